/*
 * Gson model whose only field, status, is filled from the JSON key policy_status.
 */
package com.solrelor.insureyo.model;

import com.google.gson.annotations.SerializedName;

public class Premium {

    @SerializedName("policy_status")
    String status;

}

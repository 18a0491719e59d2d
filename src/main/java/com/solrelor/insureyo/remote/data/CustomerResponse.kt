/*
 * Holds the created customer profile and server message from createCustomer.
 */
package com.solrelor.insureyo.remote.data

import com.solrelor.insureyo.model.CustomerProfile

data class CustomerResponse(
        val `data`: CustomerProfile,
        val message: String
)

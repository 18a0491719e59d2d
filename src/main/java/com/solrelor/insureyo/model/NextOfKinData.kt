/*
 * Mutable next-of-kin record tied to one customer by id; every field has a default, so it can
 * start empty and be filled in later.
 */
package com.solrelor.insureyo.model

data class NextOfKinData(
    var customerId: Long? = 0L,
    var first_name: String = "",
    var surname: String = "",
    var gender: String = "",
    var residential_name: String = "",
    var po_box_number: String? = "256",
    var phone_number: String = "",
    var relationship: String = ""

)

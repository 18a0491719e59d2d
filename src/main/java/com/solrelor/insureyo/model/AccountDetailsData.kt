/*
 * Holds one customer's bank account fields, all with defaults.
 */
package com.solrelor.insureyo.model

data class AccountDetailsData(
    var customerId: Long? = 0,
    var account_no: String= "",
    var account_name: String= "",
    var branch_name: String= "",
    var bank_id: Int= 0
)

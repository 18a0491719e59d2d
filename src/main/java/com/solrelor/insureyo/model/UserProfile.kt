/*
 * Holds one user's identity, contact and account fields, all read-only and required at
 * construction.
 */
package com.solrelor.insureyo.model

data class UserProfile(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val email: String,
    val uuid: String,
    val msisdn: String,
    val financeID: Long,
    val accountType: String,
    val createdAt: String,
    val updatedAt: String
)

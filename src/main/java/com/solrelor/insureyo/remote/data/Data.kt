/*
 * Flat customer record covering identity, contact, product and approval fields. The property names
 * must match the JSON keys for Gson to fill them.
 */
package com.solrelor.insureyo.remote.data

data class Data(
        val id: Long,
        val customerNo: String,
        val title: String,
        val firstName: String,
        val surname: String,
        val gender: String,
        val phoneNumber: String,
        val email: String,
        val uuid: String,
        val dob: String,
        val financialCompanyID: Long,
        val nationality: String,
        val identificationType: String,
        val identificationNo: String,
        val occupation: String,
        val placeOfWork: String,
        val residentialAddress: String,
        val poBox: String,
        val createdAt: String,
        val productID: Long,
        val classID: Long,
        val status: String,
        val approvedBy: Long,
        val profilePic: String,
        val identificationPic: String
)

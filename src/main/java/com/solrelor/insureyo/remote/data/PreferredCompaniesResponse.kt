package com.solrelor.insureyo.remote.data

/**
 * Names of the insurance companies a customer may prefer, under the "data" JSON key.
 */
data class PreferredCompaniesResponse(val data: List<String>)

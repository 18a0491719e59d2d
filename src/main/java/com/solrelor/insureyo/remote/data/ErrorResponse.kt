package com.solrelor.insureyo.remote.data

/**
 * The error text the server sends in the body of a failed request, under "error".
 */
data class ErrorResponse(val error: String)

package com.solrelor.insureyo.remote.data

import com.solrelor.insureyo.model.Product

/**
 * Holds the product list returned by the getProducts endpoint.
 */
data class ProductResponse(val data:List<Product>)

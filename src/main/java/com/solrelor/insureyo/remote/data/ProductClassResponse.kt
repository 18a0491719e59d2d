package com.solrelor.insureyo.remote.data

import com.solrelor.insureyo.model.ProductClass

/**
 * Holds the product-class list returned by getProductClasses.
 */
data class ProductClassResponse(val data:List<ProductClass>)

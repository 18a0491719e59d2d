/*
 * Loads products, and the product classes for a given id, through the Retrofit service, running
 * each request on the io scheduler and calling back on the main thread. Unlike the customer calls,
 * failures are not parsed from a response body. onFail receives the throwable's own message
 * instead.
 */
package com.solrelor.insureyo.remote.repository

import com.solrelor.insureyo.model.Product
import com.solrelor.insureyo.model.ProductClass
import com.solrelor.insureyo.remote.RetrofitManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ProductRepository {

    fun getProducts(onSuccess: (List<Product>) -> Unit, onFail: (String) -> Unit) {
        CompositeDisposable().add(
            RetrofitManager.getAppService().getProducts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Only products whose status equals active, ignoring case, reach the caller;
                    // for example ACTIVE and Active pass while inactive is dropped.
                    onSuccess(it.data.filter { product -> product.status.equals("active", true) })
                }) {
                    // A throwable without a message reports the generic message.
                    onFail(it.message ?: "Internal Server Error.")
                }
        )
    }

    fun getProductClasses(
        id: Int,
        onSuccess: (List<ProductClass>) -> Unit,
        onFail: (String) -> Unit
    ) {
        CompositeDisposable().add(
            RetrofitManager.getAppService().getProductClasses(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess(it.data)
                }) {
                    onFail(it.message ?: "Internal Server Error.")
                }
        )
    }


}

/*
 * Declares the backend endpoints as a Retrofit interface, whose implementation
 * RetrofitManager.getAppService builds. Customer, bank-detail and next-of-kin data are sent as
 * JSON bodies, and products and product classes come back in list wrappers. Every call returns an
 * RxJava type, so no request goes out until something subscribes.
 */
package com.solrelor.insureyo.remote

import com.solrelor.insureyo.model.AccountDetailsData
import com.solrelor.insureyo.model.CustomerProfile
import com.solrelor.insureyo.model.NextOfKinData
import com.solrelor.insureyo.remote.data.CustomerResponse
import com.solrelor.insureyo.remote.data.PreferredCompaniesResponse
import com.solrelor.insureyo.remote.data.ProductClassResponse
import com.solrelor.insureyo.remote.data.ProductResponse

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {

    @POST("/customers/api/v1/customers")
    fun createCustomer(@Body customerProfile: CustomerProfile):Observable<CustomerResponse>
    @POST("/customers/api/v1/customers/bankdetails")
    fun createCustomerAccount(@Body accountDetailsData: AccountDetailsData):Observable<Any>
    @POST("/customers/api/v1/customers/nextOfKins")
    fun createNextOfKin(@Body nextOfKinData: NextOfKinData):Observable<Any>
    /**
     * Single emits exactly one response or an error, unlike the Observable endpoints.
     */
    @GET("/customers/api/v1/customers/companies")
    fun getInsurancePreferredCompanies():Single<PreferredCompaniesResponse>
    @GET("/products/api/v1/products")
    fun getProducts():Observable<ProductResponse>
    /**
     * The id is put into the path, so productId 5 requests
     * /products/api/v1/products/classes/products/5.
     */
    @GET("/products/api/v1/products/classes/products/{id}")
    fun getProductClasses(@Path("id") productId:Int):Observable<ProductClassResponse>
}

/*
 * Sends customer onboarding requests (preferred companies, customer profile, next of kin, account
 * details) through the Retrofit service and reports each outcome through a pair of callbacks.
 * Every method runs its request on the RxJava io scheduler and calls onSuccess or onFail on the
 * Android main thread. All four failure handlers take the same path. An HttpException's error body
 * is parsed with Gson into ErrorResponse and its error text is passed on. Any other throwable, or
 * a body that cannot be read or parsed, becomes the fixed message "Internal Server Error." No
 * state is kept between calls.
 */
package com.solrelor.insureyo.remote.repository

import com.google.gson.Gson
import com.solrelor.insureyo.model.AccountDetailsData
import com.solrelor.insureyo.model.CustomerProfile
import com.solrelor.insureyo.model.NextOfKinData
import com.solrelor.insureyo.remote.RetrofitManager
import com.solrelor.insureyo.remote.data.CustomerResponse
import com.solrelor.insureyo.remote.data.ErrorResponse
import com.solrelor.insureyo.remote.data.PreferredCompaniesResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

class CustomerRepository {
    fun getPreferredCompanies(onSuccess: (List<String>) -> Unit, onFail: (String) -> Unit) {
        // subscribeOn puts the request on an io thread wherever it sits in the chain. observeOn
        // delivers both callbacks on the main thread, so callers can update views from them.
        CompositeDisposable().add(RetrofitManager.getAppService().getInsurancePreferredCompanies()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response: PreferredCompaniesResponse -> onSuccess(response.data) }
            ) { throwable: Throwable ->
                try {
                    // A failure that is not an HTTP error, such as a dropped connection, makes
                    // this cast throw, and the catch turns it into the generic message.
                    val response = (throwable as HttpException).response()
                    // string() consumes the body, so it can be read only once; a missing response
                    // or body leaves errorBody null.
                    val errorBody = response?.errorBody()?.string()
                    // Gson returns null for a null body, and the non-null declared type then makes
                    // Kotlin throw, so that case also ends in the catch.
                    val errorResponse: ErrorResponse = Gson().fromJson(
                        errorBody,
                        ErrorResponse::class.java
                    )
                    onFail(errorResponse.error)
                } catch (e: Exception) {
                    onFail("Internal Server Error.")
                }
            })
    }

    fun createCustomer(
        customerProfile: CustomerProfile,
        onSuccess: (CustomerProfile) -> Unit,
        onFail: (String) -> Unit
    ) {
        // On success the profile in the response data goes to onSuccess. Both the original
        // throwable and any parsing exception are printed to the stack trace log before onFail.
        CompositeDisposable().add(RetrofitManager.getAppService().createCustomer(customerProfile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response: CustomerResponse -> onSuccess(response.data) }
            ) { throwable: Throwable ->
                try {
                    throwable.printStackTrace()
                    val response = (throwable as HttpException).response()
                    val errorBody = response?.errorBody()?.string()
                    val errorResponse: ErrorResponse = Gson().fromJson(
                        errorBody,
                        ErrorResponse::class.java
                    )
                    onFail(errorResponse.error)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onFail("Internal Server Error.")
                }
            })
    }

    fun createNextOfKin(nextOfKinData: NextOfKinData, onSuccess: (String) -> Unit, onFail: (String) -> Unit) {
        CompositeDisposable().add(RetrofitManager.getAppService().createNextOfKin(nextOfKinData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The response content is not read; any success reports the fixed text "Success".
                onSuccess("Success")
            }) { throwable ->
                try {
                    val response = (throwable as HttpException).response()
                    val errorBody = response?.errorBody()?.string()
                    val errorResponse: ErrorResponse = Gson().fromJson(
                            errorBody,
                            ErrorResponse::class.java
                    )
                    onFail(errorResponse.error)
                } catch (e: Exception) {
                    onFail("Internal Server Error.")
                }
            })
    }

    fun createAccount(
        accountDetailsData: AccountDetailsData,
        onSuccess: (String) -> Unit,
        onFail: (String) -> Unit
    ) {
        // Same pattern as createNextOfKin: a success yields "Success" and a failure is resolved
        // from the HTTP error body.
        CompositeDisposable().add(RetrofitManager.getAppService().createCustomerAccount(accountDetailsData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess("Success")
                }) { throwable ->
                    try {
                        val response = (throwable as HttpException).response()
                        val errorBody = response?.errorBody()?.string()
                        val errorResponse: ErrorResponse = Gson().fromJson(
                                errorBody,
                                ErrorResponse::class.java
                        )
                        onFail(errorResponse.error)
                    } catch (e: Exception) {
                        onFail("Internal Server Error.")
                    }
                })
    }
}

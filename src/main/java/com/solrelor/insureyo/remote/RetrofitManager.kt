/*
 * Builds a new ApiService on each call. The OkHttp client gets the auth-header interceptor only
 * when a token is already stored, and it also logs full bodies and uses 60-second timeouts. Gson
 * and RxJava2 adapters are added on top. A service built before a token exists never sends auth
 * headers, so a new one is needed after login.
 */
package com.solrelor.insureyo.remote

import com.solrelor.insureyo.InsureYoApplication
import com.solrelor.insureyo.data.PrefManager

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager {

    companion object {
        fun getAppService():ApiService{
            //setup logging
            //setup headers


            val okHttpClientBuilder=OkHttpClient.Builder()
            val prefManager=PrefManager(InsureYoApplication.getContext())
            val accessToken=prefManager.getAcessToken()
            if(accessToken!=null) {
                // This is added before logging, so the logged requests include the headers it
                // adds.
                okHttpClientBuilder.addInterceptor(ServiceInterceptor())
            }
            val logging=HttpLoggingInterceptor()
            // BODY logs full request and response bodies; redactHeader masks the Authorization
            // value in those logs.
            logging.level=HttpLoggingInterceptor.Level.BODY
            logging.redactHeader("Authorization")
            okHttpClientBuilder.addInterceptor(logging)
            okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
            var retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("api.url", "https://api.insurer.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClientBuilder.build())
                    .build()
                    return retrofit.create<ApiService>(ApiService::class.java)
        }
    }
}

/*
 * Reads the stored token again for each request and, when one exists, adds a bearer Authorization
 * header and the appUUID header.
 */
package com.solrelor.insureyo.remote

import com.solrelor.insureyo.InsureYoApplication
import com.solrelor.insureyo.config.Security
import com.solrelor.insureyo.data.PrefManager

import okhttp3.Interceptor
import okhttp3.Response

class ServiceInterceptor :Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        var request=chain.request()
        val prefManager=PrefManager(InsureYoApplication.getContext())
        val accessToken=prefManager.getAcessToken()
        // With no token, the request goes out unchanged, without appUUID either.
        if(accessToken!=null){
            val authorization="Bearer ${accessToken}"
            request=request.newBuilder().addHeader("Authorization", authorization)
                    .addHeader("appUUID",Security.APP_UUID).build()
        }
        return chain.proceed(request)
    }


}

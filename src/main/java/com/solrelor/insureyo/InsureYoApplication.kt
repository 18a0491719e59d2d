/*
 * Keeps a static reference to the running Application, set in onCreate, so code can fetch a
 * Context through getContext.
 */
package com.solrelor.insureyo

import android.app.Application
import android.content.Context

class InsureYoApplication : Application() {

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    companion object {
        private var instance: InsureYoApplication? = null
        fun getInstance() = instance
        fun getContext(): Context? = getInstance()
    }
}

package com.solrelor.insureyo.config;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Holds the one Volley request queue that every screen sends its requests through.
 */
public class Requests {

    private static Requests instance;
    private final RequestQueue requestQueue;

    private Requests(Context context) {
        requestQueue = new RequestQueue();
    }

    /**
     * The first call creates the queue; later calls return the same instance whatever the context.
     */
    public static synchronized Requests getInstance(Context context) {
        if (instance == null) {
            instance = new Requests(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}

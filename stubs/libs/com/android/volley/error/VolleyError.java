/*
 * Stand-in for VolleyPlus's error classes (com.android.volley.error), which no registry here
 * serves: the error handed to Response.ErrorListener.
 */
package com.android.volley.error;

import com.android.volley.NetworkResponse;

/**
 * A failed request. networkResponse holds the server's answer when there was one, else null.
 */
public class VolleyError extends Exception {

    public final NetworkResponse networkResponse;

    public VolleyError() {
        this.networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        this.networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }
}

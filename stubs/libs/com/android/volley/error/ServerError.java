/*
 * Stand-in for VolleyPlus's error classes (com.android.volley.error), which no registry here
 * serves: the error for an HTTP error status.
 */
package com.android.volley.error;

import com.android.volley.NetworkResponse;

/**
 * The server answered with a status of 400 or more; networkResponse holds its status and body.
 */
public class ServerError extends VolleyError {

    public ServerError(NetworkResponse response) {
        super(response);
    }
}

/*
 * Stand-in for VolleyPlus's error classes (com.android.volley.error), which no registry here
 * serves: the error for a server that could not be reached.
 */
package com.android.volley.error;

/**
 * No answer from the server: refused or failed connection, unknown host or timeout.
 */
public class NetworkError extends VolleyError {

    public NetworkError(Throwable cause) {
        super(cause);
    }
}

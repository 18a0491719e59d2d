/*
 * Stand-in for VolleyPlus's error classes (com.android.volley.error), which no registry here
 * serves: the error that Request.getHeaders and getBody may throw.
 */
package com.android.volley.error;

/**
 * Thrown while a request's headers or body are built; delivered to the error listener.
 */
public class AuthFailureError extends VolleyError {
}

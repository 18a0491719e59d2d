/*
 * Stand-in for VolleyPlus's com.android.volley.NetworkResponse, which no registry here serves:
 * a server's raw answer.
 */
package com.android.volley;

import java.util.Map;

/**
 * HTTP status, body bytes and headers (header names looked up ignoring case).
 */
public class NetworkResponse {

    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}

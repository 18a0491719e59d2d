/*
 * Stand-in for VolleyPlus's com.android.volley.Request, which no registry here serves: the base
 * of a request that RequestQueue sends over HTTP.
 */
package com.android.volley;

import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;

import java.util.Collections;
import java.util.Map;

/**
 * A request: method, URL, headers, body and retry policy. RequestQueue calls
 * parseNetworkResponse on its network thread, then deliverResponse or deliverError on the main
 * thread.
 *
 * @param <T> the type of the parsed response
 */
public abstract class Request<T> {

    /**
     * HTTP methods.
     */
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;
    private DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Extra headers, read when the request is sent. None by default.
     */
    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * The body sent with a POST, or null for none.
     */
    public byte[] getBody() throws AuthFailureError {
        return null;
    }

    public Request<?> setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DefaultRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    /**
     * Accepted; nothing is cached here, every request goes to the server.
     */
    public Request<?> setShouldCache(boolean shouldCache) {
        return this;
    }

    /**
     * Turns the server's answer (status below 400) into a result or an error. Runs on the network
     * thread.
     */
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /**
     * Hands the result to the request's listener. Runs on the main thread.
     */
    protected abstract void deliverResponse(T response);

    /**
     * Hands the error to the error listener. Runs on the main thread.
     */
    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}

/*
 * Stand-in for VolleyPlus's com.android.volley.Response, which no registry here serves: a parsed
 * result or an error, and the two listener types of a request.
 */
package com.android.volley;

import com.android.volley.error.VolleyError;

/**
 * What Request.parseNetworkResponse returns: either a result or an error.
 */
public class Response<T> {

    /**
     * Receives the parsed result on the main thread.
     */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /**
     * Receives the error on the main thread.
     */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final VolleyError error;

    private Response(T result, VolleyError error) {
        this.result = result;
        this.error = error;
    }

    public static <T> Response<T> success(T result) {
        return new Response<>(result, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}

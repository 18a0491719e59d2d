/*
 * Stand-in for VolleyPlus's com.android.volley.RequestQueue, which no registry here serves: sends
 * each added request with java.net.HttpURLConnection on a background thread.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.NetworkError;
import com.android.volley.error.ServerError;
import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Each added request runs at once on its own network thread, a plain thread with no Looper, where
 * parseNetworkResponse runs. The listeners are called on the main thread. An unreachable server gives NetworkError; a status of 400 or more gives ServerError with
 * the NetworkResponse.
 */
public class RequestQueue {

    /**
     * Kept for callers that start a queue; requests are sent as soon as they are added.
     */
    public void start() {
    }

    public <T> Request<T> add(final Request<T> request) {
        // Each request gets its own new thread and is sent at once, whether or not start was
        // called; Volley instead puts requests on a queue that a fixed pool of dispatcher threads
        // serves only after start.
        new Thread(() -> dispatch(request), "volley-network").start();
        return request;
    }

    private <T> void dispatch(final Request<T> request) {
        Response<T> response;
        try {
            NetworkResponse networkResponse = send(request);
            // Any status of 400 or more becomes a plain ServerError here, with no retry; Volley's
            // network layer instead gives AuthFailureError for 401 and 403.
            if (networkResponse.statusCode >= 400) {
                response = Response.error(new ServerError(networkResponse));
            } else {
                response = request.parseNetworkResponse(networkResponse);
            }
        } catch (VolleyError e) {
            response = Response.error(e);
        } catch (IOException e) {
            response = Response.error(new NetworkError(e));
        } catch (RuntimeException e) {
            response = Response.error(new VolleyError(e));
        }
        final Response<T> result = response;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null && result.isSuccess()) {
                request.deliverResponse(result.result);
            } else {
                request.deliverError(result == null ? new VolleyError() : result.error);
            }
        });
    }

    /**
     * Sends the request, again after each timeout while the retry policy allows.
     */
    private NetworkResponse send(Request<?> request) throws IOException, VolleyError {
        DefaultRetryPolicy policy = request.getRetryPolicy();
        while (true) {
            try {
                return sendOnce(request, policy.getCurrentTimeout());
            } catch (SocketTimeoutException e) {
                if (!policy.retry()) {
                    throw e;
                }
            }
        }
    }

    private NetworkResponse sendOnce(Request<?> request, int timeoutMs) throws IOException, VolleyError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            boolean post = request.getMethod() == Request.Method.POST;
            connection.setRequestMethod(post ? "POST" : "GET");
            byte[] body = post ? request.getBody() : null;
            if (body != null) {
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
            }
            Map<?, ?> headers = request.getHeaders();
            for (Map.Entry<?, ?> header : headers.entrySet()) {
                connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }

            int status = connection.getResponseCode();
            Map<String, String> responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    responseHeaders.put(header.getKey(), String.join(", ", header.getValue()));
                }
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new NetworkResponse(status, readAll(in), responseHeaders);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}

/*
 * Stand-in for VolleyPlus's com.android.volley.DefaultRetryPolicy, which no registry here
 * serves: a request's timeout and how often a timed-out request is sent again.
 */
package com.android.volley;

/**
 * Timeout in milliseconds for connecting and for reading; after a timeout the request is sent
 * again up to maxNumRetries times, each time with the timeout grown by backoffMultiplier.
 */
public class DefaultRetryPolicy {

    public static final float DEFAULT_BACKOFF_MULT = 1f;

    private int currentTimeoutMs;
    private int currentRetryCount;
    private final int maxNumRetries;
    private final float backoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    /**
     * Counts a retry and grows the timeout; false when no retry is left.
     */
    boolean retry() {
        if (currentRetryCount >= maxNumRetries) {
            return false;
        }
        currentRetryCount++;
        currentTimeoutMs += Math.round(currentTimeoutMs * backoffMultiplier);
        return true;
    }
}

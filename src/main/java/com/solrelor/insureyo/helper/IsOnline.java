package com.solrelor.insureyo.helper;

import android.os.AsyncTask;

import com.solrelor.insureyo.util.UtilKt;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells whether the API server answers. Callers block on execute().get(). Any HTTP answer, whatever
 * its status code, counts as online; no answer within the timeout counts as offline.
 */
public class IsOnline extends AsyncTask<Void, Void, Boolean> {

    private static final int TIMEOUT_MS = 1500;

    @Override
    protected Boolean doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(System.getProperty("api.url", UtilKt.baseUrl));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.getResponseCode();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

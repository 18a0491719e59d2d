package com.solrelor.insureyo.config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The app's identity towards the server: the appUUID header sent with every request, and the
 * Basic credential used to sign in.
 */
public class Security {

    /** Sent as the "appUUID" header on every request. */
    public static final String APP_UUID = "5f0c2a9e-3b7d-4c1a-9e62-8d4b1f7a2c90";

    private static final String CLIENT_ID = "agent-mobile-client";
    private static final String CLIENT_SECRET = "agent-mobile-secret";

    /**
     * Base64 of "client id:secret" on one line, for an "Authorization: Basic" header.
     */
    public static String base64Key() {
        String credential = CLIENT_ID + ":" + CLIENT_SECRET;
        return Base64.encodeToString(credential.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

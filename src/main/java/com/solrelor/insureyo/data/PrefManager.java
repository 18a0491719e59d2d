package com.solrelor.insureyo.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrelor.insureyo.model.CustomerProfile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's SharedPreferences: the signed-in agent's session (user, token, expiry, finance id),
 * the customer registration in progress and the saved customer drafts. The last two are kept as
 * JSON written by Gson.
 */
public class PrefManager {

    private static final String PREF_NAME = "insureyo";

    private static final String KEY_IS_LOGGED_IN = "is_logged_in";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_FNAME = "user_fname";
    private static final String KEY_USER_LNAME = "user_lname";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_ACCOUNT_TYPE = "account_type";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRY = "expiry";
    private static final String KEY_FINANCIAL = "financial";
    private static final String KEY_CUSTOMER_REQUEST = "customer_request";
    private static final String KEY_CUSTOMER_DRAFTS = "customer_drafts";

    /**
     * The keys logout removes. The registration in progress and the drafts stay.
     */
    private static final String[] SESSION_KEYS = {KEY_IS_LOGGED_IN, KEY_USER_ID, KEY_USER_FNAME,
            KEY_USER_LNAME, KEY_EMAIL, KEY_PHONE, KEY_ACCOUNT_TYPE, KEY_ACCESS_TOKEN, KEY_EXPIRY,
            KEY_FINANCIAL};

    private final SharedPreferences pref;
    private final Gson gson = new Gson();

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        pref.edit().putBoolean(KEY_IS_LOGGED_IN, isLoggedIn).apply();
    }

    public void setUserid(String userid) {
        pref.edit().putString(KEY_USER_ID, userid).apply();
    }

    /**
     * The user id as LoginActivity stored it (decimal digits), or null when none is stored.
     */
    public String getUserid() {
        return pref.getString(KEY_USER_ID, null);
    }

    public void setUserFName(String userFName) {
        pref.edit().putString(KEY_USER_FNAME, userFName).apply();
    }

    public String getUserFName() {
        return pref.getString(KEY_USER_FNAME, "");
    }

    public void setUserLName(String userLName) {
        pref.edit().putString(KEY_USER_LNAME, userLName).apply();
    }

    public String getUserLName() {
        return pref.getString(KEY_USER_LNAME, "");
    }

    public void setEmail(String email) {
        pref.edit().putString(KEY_EMAIL, email).apply();
    }

    public String getEmail() {
        return pref.getString(KEY_EMAIL, "");
    }

    public void setPhone(String phone) {
        pref.edit().putString(KEY_PHONE, phone).apply();
    }

    public String getPhone() {
        return pref.getString(KEY_PHONE, "");
    }

    public void setAcountType(String accountType) {
        pref.edit().putString(KEY_ACCOUNT_TYPE, accountType).apply();
    }

    public String getAccountType() {
        return pref.getString(KEY_ACCOUNT_TYPE, "");
    }

    public void setAccessToken(String accessToken) {
        pref.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    /**
     * The bearer token, or null when none is stored.
     */
    public String getAcessToken() {
        return pref.getString(KEY_ACCESS_TOKEN, null);
    }

    /**
     * Stores the token's expiry in epoch seconds.
     */
    public void setExpiry(long expiry) {
        pref.edit().putLong(KEY_EXPIRY, expiry).apply();
    }

    /**
     * The token's expiry in epoch seconds, or 0 when none is stored.
     */
    public long getExpiry() {
        return pref.getLong(KEY_EXPIRY, 0L);
    }

    public void setFinancial(int financial) {
        pref.edit().putInt(KEY_FINANCIAL, financial).apply();
    }

    /**
     * The agent's finance company id, or 0 when none is stored.
     */
    public int getFinancial() {
        return pref.getInt(KEY_FINANCIAL, 0);
    }

    /**
     * Removes the session, so MainActivity sends the user to LoginActivity again.
     */
    public void logout() {
        SharedPreferences.Editor editor = pref.edit();
        for (String key : SESSION_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * The customer registration in progress, or null when none is stored.
     */
    public CustomerProfile getCustomerProfileRequest() {
        String json = pref.getString(KEY_CUSTOMER_REQUEST, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, CustomerProfile.class);
    }

    public void saveCustomerRequestProfile(CustomerProfile customerProfile) {
        pref.edit().putString(KEY_CUSTOMER_REQUEST, gson.toJson(customerProfile)).apply();
    }

    public void removerCustomerRequest() {
        pref.edit().remove(KEY_CUSTOMER_REQUEST).apply();
    }

    /**
     * The saved drafts in the order they were saved; an empty list when there are none.
     */
    public ArrayList<CustomerProfile> customerDrafts() {
        String json = pref.getString(KEY_CUSTOMER_DRAFTS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<ArrayList<CustomerProfile>>() {
        }.getType();
        ArrayList<CustomerProfile> drafts = gson.fromJson(json, type);
        return drafts != null ? drafts : new ArrayList<>();
    }

    /**
     * Replaces the saved drafts with the given list.
     */
    public void saveCustomerDrafts(List<CustomerProfile> drafts) {
        pref.edit().putString(KEY_CUSTOMER_DRAFTS, gson.toJson(drafts)).apply();
    }
}

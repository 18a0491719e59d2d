/*
 * Signs a user in with email and password. The login button checks that both fields are non-empty,
 * then `doLogin` posts them as JSON with Basic auth and app UUID headers. When the reply's `code`
 * field is "200", the user details, access token and expiry are stored in `PrefManager`,
 * `MainActivity` starts, and this activity finishes. Other codes, parse failures and network
 * errors show a snackbar and dismiss the progress dialog. Tapping either surrounding layout moves
 * focus to its field and asks for the soft keyboard.
 */
package com.solrelor.insureyo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.NetworkError;
import com.android.volley.error.ServerError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.config.Requests;
import com.solrelor.insureyo.config.Security;
import com.solrelor.insureyo.data.PrefManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {


    PrefManager prefManager;
    EditText etEmail, etPass;
    String email;
    String pass;
    ProgressDialog pd;
    MaterialButton loginButton;
    FrameLayout loginLayout;
    RelativeLayout rlWhere, rlWhereto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        prefManager = new PrefManager(this);
        pd = new ProgressDialog(this);

        etEmail = findViewById(R.id.tvName);
        etPass = findViewById(R.id.tvPass);
        loginLayout = findViewById(R.id.loginRel);
        rlWhere = findViewById(R.id.rlwhere);
        rlWhereto = findViewById(R.id.rlwhereto);

        // Tapping the layout around the email field focuses that field and requests the keyboard
        // with `SHOW_IMPLICIT`.
        rlWhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etEmail.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etEmail, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        rlWhereto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPass.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etPass, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        loginButton = findViewById(R.id.login_button);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                email = etEmail.getText().toString();
                pass = etPass.getText().toString();
                // Only empty strings are rejected; input made of spaces passes and is sent as is.
                if (email.isEmpty() || pass.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "All Fields are required", Toast.LENGTH_SHORT).show();
                } else {
                    doLogin(email, pass);
                }
            }
        });
    }

    /**
     * Builds a JSON body from the credentials and posts it to `FINANCE_AUTHENTICATE`. The outcome
     * is decided by the `code` field in the response body rather than by the HTTP status.
     */
    private void doLogin(String email, String password) {
        pd.setMessage("Please Wait");
        pd.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("email", email);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("AUTH", Network.FINANCE_AUTHENTICATE);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Network.FINANCE_AUTHENTICATE, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("ZZZZZ", "Login Response received");
                        try {
                            // Android's `JSONObject.getString` turns a numeric value into text, so
                            // a `code` of 200 sent as a number still matches "200".
                            String code = response.getString("code");
                            Log.d("PFR", code);
                            if (code.equals("200")) {
                                pd.dismiss();

                                // These stored values are what later screens read.
                                // `CustomerActivity` sends the access token, and `MainActivity`
                                // compares the stored expiry with the current Unix time in
                                // seconds.
                                prefManager.setIsLoggedIn(true);
                                prefManager.setUserid("" + response.getJSONObject("auth").getJSONObject("user").getInt("id"));
                                prefManager.setUserFName(response.getJSONObject("auth").getJSONObject("user").getString("first_name"));
                                prefManager.setEmail(response.getJSONObject("auth").getJSONObject("user").getString("email"));
                                prefManager.setPhone(response.getJSONObject("auth").getJSONObject("user").getString("msisdn"));
                                prefManager.setUserLName(response.getJSONObject("auth").getJSONObject("user").getString("last_name"));
                                prefManager.setAcountType(response.getJSONObject("auth").getJSONObject("user").getString("account_type"));
                                prefManager.setAccessToken(response.getJSONObject("auth").getJSONObject("token").getString("access_token"));
                                prefManager.setExpiry(response.getJSONObject("auth").getJSONObject("token").getLong("expires_in"));

                                // `finance_id` is optional; when the user object lacks it,
                                // `setFinancial` is not called.
                                if (response.getJSONObject("auth").getJSONObject("user").has("finance_id"))
                                    prefManager.setFinancial(response.getJSONObject("auth").getJSONObject("user").getInt("finance_id"));

                                // Finishing removes the login screen from the back stack, so
                                // pressing Back in `MainActivity` does not return here.
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                finish();

                            } else if (code.equals("401")) {
                                pd.dismiss();
                                Snackbar.make(loginLayout, "Wrong Password", Snackbar.LENGTH_LONG).show();
                            } else {
                                Snackbar.make(loginLayout, "Failed to Login", Snackbar.LENGTH_LONG).show();
                                pd.dismiss();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Snackbar.make(loginLayout, "Bad Login", Snackbar.LENGTH_LONG).show();
                            pd.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                // `NetworkError` and `ServerError` get their own messages. The last branch takes
                // every other error, since the listener always receives a `VolleyError`.
                if (error instanceof NetworkError) {
                    Snackbar.make(findViewById(android.R.id.content), "Please Check Your Internet Connection and Try Again", Snackbar.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Snackbar.make(findViewById(android.R.id.content), "Internet Connection and Try Again", Snackbar.LENGTH_LONG).show();
                } else if (error instanceof VolleyError) {
                    Snackbar.make(findViewById(android.R.id.content), "An Error Occurred. Try again later", Snackbar.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                Map params = new HashMap();
                params.put("Authorization", "Basic " + Security.base64Key());
                params.put("appUUID", Security.APP_UUID);
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        // Zero retries means the credential POST is sent once and is not repeated after a timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(
                Network.MY_SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Requests.getInstance(LoginActivity.this).addToRequestQueue(request);
    }


}

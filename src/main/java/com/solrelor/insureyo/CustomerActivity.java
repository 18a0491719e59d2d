/*
 * Shows one customer's profile, loaded for the `id` (and titled with the `name`) taken from the
 * launching intent's extras. `onCreate` wires up the views and two buttons, then calls
 * `fetchProfile`. The response handler of `fetchProfile` fills the text views, rebuilds
 * `approvedPolicies` from approved premiums, refills the `products` list that `productAdapter`
 * shows, and masks the first bank account's number. The beneficiary button reads
 * `approvedPolicies` and `products`, and the call button reads `phone_number`. Both therefore act
 * on whatever the last response set: before it arrives the lists are empty and `phone_number` is
 * null.
 */
package com.solrelor.insureyo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solrelor.insureyo.adapter.ProductListAdapter;
import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.config.Requests;
import com.solrelor.insureyo.config.Security;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.model.ApprovedPolicy;
import com.solrelor.insureyo.model.Policy;
import com.solrelor.insureyo.model.Product;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerActivity extends AppCompatActivity {

    /**
     * Supplies the access token sent in the `Authorization` header of the profile request.
     */
    PrefManager prefManager;
    TextView titleTV, fnameTV, snameTV, genderTV, nationTV, addressTV, emailTV, phoneTV, workTV, occupationTV;
    TextView banknameTV, branchTV, accnameTV, accnumberTV;
    /**
     * The same list object is handed to `ProductListAdapter` in `onCreate`, so it is cleared and
     * refilled in place and never reassigned, which keeps the adapter showing its contents.
     */
    List<Product> products;
    List<Policy> approvals;
    ProductListAdapter productAdapter;
    RecyclerView rvProducts;
    /**
     * Set only by the profile response; until then it is null and the call button does nothing.
     */
    String phone_number;
    ProgressDialog progressDialog;

    String name;
    int id;
    TextView header;
    Gson gson;

    /**
     * Holds one entry per element of `policy_approvals` under each premium whose `policy_status`
     * is Approved; an empty list makes the beneficiary button show a dialog instead of opening
     * `AddBeneficiary`.
     */
    List<ApprovedPolicy> approvedPolicies;

    FloatingActionButton fab;

    MaterialButton addBen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        prefManager = new PrefManager(this);
        progressDialog = new ProgressDialog(this);

        header = findViewById(R.id.salesHeaderTextView);
        // `name` and `id` both come from the launching intent's extras; `id` is appended to the
        // profile URL and passed on to `AddBeneficiary`.
        name = getIntent().getExtras().getString("name");
        header.setText(name + "'s Profile");

        id = getIntent().getExtras().getInt("id");

        gson = new GsonBuilder().create();

        approvedPolicies = new ArrayList<>();
        addBen = findViewById(R.id.addBen);

        addBen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is empty both when no premium is approved and when the profile response
                // has not yet arrived, so in either case only the information dialog is shown.
                if (approvedPolicies.size() == 0) {
                    new MaterialDialog.Builder(CustomerActivity.this)
                            .title("INFORMATION")
                            .content(name + " has no active policies and therefore cannot have beneficiaries")
                            .autoDismiss(true)
                            .titleGravity(GravityEnum.CENTER)
                            .positiveText("OK")
                            .contentGravity(GravityEnum.CENTER)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    Intent i = new Intent(CustomerActivity.this, AddBeneficiary.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);

                    // The lists are copied into `ArrayList`s because
                    // `Bundle.putParcelableArrayList` accepts only that type, which also requires
                    // `ApprovedPolicy` and `Product` to be `Parcelable`.
                    ArrayList<ApprovedPolicy> plist = new ArrayList<>();
                    plist.addAll(approvedPolicies);

                    ArrayList<Product> pdt_list = new ArrayList<>();
                    pdt_list.addAll(products);

                    bundle.putParcelableArrayList("policies", plist);
                    bundle.putParcelableArrayList("products", pdt_list);
                    i.putExtras(bundle);
                    startActivity(i);
                }
            }
        });
        titleTV = findViewById(R.id.title);
        fnameTV = findViewById(R.id.fnameTV);
        snameTV = findViewById(R.id.snameTV);
        genderTV = findViewById(R.id.genderTV);
        nationTV = findViewById(R.id.nationTV);
        addressTV = findViewById(R.id.addressTV);
        emailTV = findViewById(R.id.emailTV);
        phoneTV = findViewById(R.id.phoneTV);
        workTV = findViewById(R.id.workTV);
        occupationTV = findViewById(R.id.occupationTV);
        banknameTV = findViewById(R.id.banknameTV);
        branchTV = findViewById(R.id.branchTV);
        accnameTV = findViewById(R.id.accnameTV);
        accnumberTV = findViewById(R.id.accnumberTV);

        rvProducts = findViewById(R.id.recycler_view_products);
        products = new ArrayList<>();
        approvals = new ArrayList<>();
        productAdapter = new ProductListAdapter(this, products);

        RecyclerView.LayoutManager lm = new LinearLayoutManager(this);
        rvProducts.setLayoutManager(lm);
        rvProducts.setAdapter(productAdapter);

        fab = findViewById(R.id.fabCall);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `ACTION_DIAL` only opens the dialer with the number filled in; the user still
                // has to place the call.
                if (phone_number != null && !phone_number.isEmpty()) {
                    Intent in = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone_number, null));
                    startActivity(in);
                }
            }
        });
        // Called last, after every view and the adapter exist, because the response handler writes
        // to all of them.
        fetchProfile(id);
    }

    /**
     * Shows a non-cancelable progress dialog, sends an authenticated GET to `USER_PROFILE`
     * followed by the id, and fills the screen from the `data` object of the reply. Both the
     * success and error listeners dismiss the dialog.
     */
    private void fetchProfile(int id) {
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Network.USER_PROFILE + id, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed before any parsing, so a parse failure further down cannot
                        // leave the dialog blocking the screen.
                        progressDialog.dismiss();
                        Log.d("ZZZZZ ALL PRODUCTS", "List Response received");
                        try {
                            JSONObject datum = response.getJSONObject("data");
                            Log.d("ZZZZZ", "Profile " + datum.optInt("id") + " received");
                            // Each `getString` throws `JSONException` if its key is missing.
                            // Fields set before that point keep their new text, and everything
                            // after it is skipped.
                            String title = datum.getString("title");
                            titleTV.setText(title);
                            String first_name = datum.getString("first_name");
                            fnameTV.setText(first_name);
                            String last_name = datum.getString("surname");
                            snameTV.setText(last_name);
                            String gender = datum.getString("gender");
                            genderTV.setText(gender);
                            String nationality = datum.getString("nationality");
                            nationTV.setText(nationality);
                            String address = datum.getString("residential_address");
                            addressTV.setText(address);
                            phone_number = datum.getString("phone_number");
                            phoneTV.setText(phone_number);
                            String email = datum.getString("email");
                            emailTV.setText(email);
                            String place_of_work = datum.getString("place_of_work");
                            workTV.setText(place_of_work);
                            String occupation = datum.getString("occupation");
                            occupationTV.setText(occupation);

                            JSONArray premiums = datum.getJSONArray("premiums");
                            // When `premiums` is empty the list is not cleared, so
                            // `approvedPolicies` keeps whatever it held before.
                            if (premiums.length() > 0) {
                                approvedPolicies.clear();
                                for (int i = 0; i < premiums.length(); i++) {
                                    JSONObject premium = premiums.getJSONObject(i);
                                    String policyStatus = premium.getString("policy_status");
                                    // Only premiums whose status is "Approved", in any letter
                                    // case, add their policies to approvedPolicies.
                                    if (policyStatus.equalsIgnoreCase("Approved")) {
                                        // One approved premium can add several `ApprovedPolicy`
                                        // entries, one for each element of its `policy_approvals`
                                        // array.
                                        JSONArray policy_approvals = premium.getJSONArray("policy_approvals");
                                        if (policy_approvals.length() > 0) {
                                            for (int j = 0; j < policy_approvals.length(); j++) {
                                                JSONObject pending = policy_approvals.getJSONObject(j);
                                                String policy_number = pending.getString("policy_number");
                                                int policy_id = pending.getInt("policy_id");
                                                ApprovedPolicy policy = new ApprovedPolicy(policy_id, policy_number);
                                                approvedPolicies.add(policy);
                                            }
                                        }
                                    }

                                }
                            }

                            JSONArray products_array = datum.getJSONArray("products");
                            // The anonymous `TypeToken` subclass keeps the generic type
                            // `List<Product>` at runtime, so Gson builds `Product` objects rather
                            // than generic maps.
                            Type type = new TypeToken<List<Product>>() {
                            }.getType();
                            List<Product> productsList = gson.fromJson(products_array.toString(), type);
                            // Clearing and adding to the adapter's own list, then calling
                            // `notifyDataSetChanged`, redraws the `RecyclerView` with the new
                            // products.
                            products.clear();
                            products.addAll(productsList);
                            Log.d("ZZZZZ PDTS", "" + products.size());
                            productAdapter.notifyDataSetChanged();

                            JSONArray bank_array = datum.getJSONArray("bankDetails");
                            // Only the first bank entry is shown; an empty `bankDetails` array
                            // throws here, which leaves all four bank views unchanged.
                            JSONObject bankDetail = bank_array.getJSONObject(0);
                            accnameTV.setText(bankDetail.getString("account_name"));
                            String account_number = bankDetail.getString("account_number");
                            // Masks from index 2 up to four characters before the end. For
                            // example, "1234567890" (length 10) gives start 2 and end 6, so the
                            // result is "12****7890". With 6 characters nothing is masked. With
                            // fewer than 6, end drops below 2, `maskString` throws, and the bank
                            // and branch names are then not set.
                            accnumberTV.setText(maskString(account_number, 2, account_number.length() - 4, '*'));
                            banknameTV.setText(bankDetail.getString("bank_name"));
                            branchTV.setText(bankDetail.getString("branch_name"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only dismisses the dialog, so the views keep the text they had
                // in the layout.
                progressDialog.dismiss();
            }
        }) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                Map params = new HashMap();
                params.put("Authorization", "Bearer " + prefManager.getAcessToken());
                params.put("appUUID", Security.APP_UUID);
                Log.d("ZZZZZ", params.keySet().toString());
                return params;
            }
        };
        // A retry count of 0 means a request that times out after `Network.MY_SOCKET_TIMEOUT_MS`
        // is not sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(
                Network.MY_SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to queue
        Requests.getInstance(CustomerActivity.this).addToRequestQueue(request);
    }

    /**
     * Replaces the characters from index `start` up to (but not including) `end` with `maskChar`.
     * A null or empty input returns "". `start` is raised to 0 and `end` is capped at the length.
     * It throws when `start` exceeds `end` after this clamping, and returns the text unchanged
     * when the two are equal.
     */
    private static String maskString(String strText, int start, int end, char maskChar) throws Exception {

        if (strText == null || strText.equals(""))
            return "";

        if (start < 0)
            start = 0;

        if (end > strText.length())
            end = strText.length();

        if (start > end)
            throw new Exception("End index cannot be greater than start index");

        int maskLength = end - start;

        if (maskLength == 0)
            return strText;

        StringBuilder sbMaskString = new StringBuilder(maskLength);

        for (int i = 0; i < maskLength; i++) {
            sbMaskString.append(maskChar);
        }

        // Rebuilds the string as the untouched prefix, the mask, then the untouched suffix
        // starting at `end`.
        return strText.substring(0, start)
                + sbMaskString.toString()
                + strText.substring(start + maskLength);
    }
}

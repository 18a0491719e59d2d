/*
 * Bank account step of a vertical stepper form that asks for account name, account number and
 * branch. createStepContentLayout sets up PrefManager, a progress dialog and the Room database,
 * registers with EventBus and wires the buttons. Next checks the fields, attaches them as
 * AccountDetailsData to the CustomerProfile kept in PrefManager, saves it and moves on.
 * postAccount sends the same fields as a POST to Network.ACCOUNT and advances on success, while
 * CacheAccount writes a Member to Room off the main thread and advances once that write finishes.
 */
package com.solrelor.insureyo.steps;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.room.Room;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.google.android.material.button.MaterialButton;
import com.libizo.CustomEditText;
import com.solrelor.insureyo.R;
import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.config.Requests;
import com.solrelor.insureyo.config.Security;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.db.AppDB;
import com.solrelor.insureyo.model.AccountDetailsData;
import com.solrelor.insureyo.model.Customer;
import com.solrelor.insureyo.model.CustomerProfile;
import com.solrelor.insureyo.model.Member;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountDetails extends Step<String> {


    VerticalStepperFormView verticalStepperFormView;
    ProgressDialog progressDialog;
    PrefManager prefManager;
    AppDB appDB;
    CustomerProfile customerProfile;
    boolean online;


    /**
     * The constructor only stores its arguments. prefManager, appDB and progressDialog stay null
     * until createStepContentLayout runs, so postAccount and CacheAccount need that to have
     * happened first.
     */
    public AccountDetails(String stepTitle, VerticalStepperFormView verticalStepperFormView, boolean online) {
        super(stepTitle);

        this.verticalStepperFormView = verticalStepperFormView;
        this.online = online;
    }

    @Override
    protected View createStepContentLayout() {


        LayoutInflater inflater = LayoutInflater.from(getContext());
        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // in case the layout is created again.
        if(!EventBus.getDefault().isRegistered(AccountDetails.this))
            EventBus.getDefault().register(AccountDetails.this);

        progressDialog = new ProgressDialog(getContext());
        prefManager = new PrefManager(getContext());
        // A new database handle is built on each call. With destructive fallback, a schema version
        // that has no migration drops and recreates the tables, losing the cached rows.
        appDB = Room.databaseBuilder(getContext(), AppDB.class, Network.SQLITE_DATABASE_NAME).fallbackToDestructiveMigration().build();


        // The parent is null because the stepper attaches the returned view itself.
        View view = inflater.inflate(R.layout.account_layout, null, false);
        CustomEditText accountNameET = view.findViewById(R.id.accountNameET);
        CustomEditText accountNumberET = view.findViewById(R.id.accountNumberET);
        CustomEditText branchET = view.findViewById(R.id.branchET);
        MaterialButton next_button = view.findViewById(R.id.next_button);
        MaterialButton back_button = view.findViewById(R.id.back_button);

        back_button.setOnClickListener(v -> {
            verticalStepperFormView.goToPreviousStep(true);
        });
        next_button.setOnClickListener(v -> {
            String accountName = accountNameET.getText().toString();
            String accountNumber = accountNumberET.getText().toString();
            String branch = branchET.getText().toString();
            // Text is not trimmed, so a field of spaces passes. Any empty field stops here with a
            // toast, and nothing is saved.
            if(accountName.isEmpty() || accountNumber.isEmpty() || branch.isEmpty()){
                Toast.makeText(getContext(), "All Fields are required", Toast.LENGTH_SHORT).show();
            }
            else{
                // The profile is reloaded from PrefManager on each click so that data saved by
                // earlier steps is kept. It must be written back below, or this step's details are
                // lost.
                customerProfile = prefManager.getCustomerProfileRequest();

                AccountDetailsData accountDetailsData = new AccountDetailsData();
                accountDetailsData.setAccount_name(accountName);
                accountDetailsData.setAccount_no(accountNumber);
                accountDetailsData.setBranch_name(branch);
                // The bank id is the same PrefManager.getFinancial() value that ProductsFragment
                // uses to select products.
                accountDetailsData.setBank_id(prefManager.getFinancial());
                customerProfile.setAccount_details(accountDetailsData);

                prefManager.saveCustomerRequestProfile(customerProfile);
                // The form advances only after saving, so the next step reads the updated profile.
                verticalStepperFormView.goToNextStep(true);
            }

        });

        return view;
    }

    /**
     * Shows a blocking dialog, builds the JSON body from the arguments and queues an authenticated
     * POST. Success dismisses the dialog, advances the form and then clears the stored customer
     * request through PrefManager, while failure only dismisses the dialog.
     */
    private void postAccount(final String accountName, final String accountNumber, String branch, int customerId, int bankId) {
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_no", accountNumber);
            jsonObject.put("account_name", accountName);
            jsonObject.put("branch_name", branch);
            jsonObject.put("customerId", customerId);
            jsonObject.put("bank_id", bankId);

            Log.d("ZZZZZ PRofile", jsonObject.toString());

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Network.ACCOUNT, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    progressDialog.dismiss();
                    verticalStepperFormView.goToNextStep(true);
                    Log.d("ZZZZZ ALL CLASSES", "List Response is " + response.toString());
                    prefManager.removerCustomerRequest();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                }
            }) {
                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    // This runs on the network thread before the listeners. A 201 status is only
                    // logged, and parsing is left to the parent class.
                    int statusCode = response.statusCode;
                    if(statusCode == 201){
                        Log.d("ZZZZZ Status Code", statusCode + "");
                    }
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map getHeaders() throws AuthFailureError {
                    HashMap headers = new HashMap();
                    headers.put("Authorization", "Bearer " + prefManager.getAcessToken());
                    headers.put("appUUID", Security.APP_UUID);
                    Log.d("ZZZZZ", headers.keySet().toString());
                    return headers;
                }
            };

            // One attempt only, limited by MY_SOCKET_TIMEOUT_MS.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Requests.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onStepOpened(boolean animated) {
    }

    @Override
    protected void onStepClosed(boolean animated) {

    }

    @Override
    protected void onStepMarkedAsCompleted(boolean animated) {
        Toast.makeText(getContext(), "Completed", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStepMarkedAsUncompleted(boolean animated) {

    }

    /**
     * These callbacks return null, so the form gets no data or validity from this step; the input
     * travels through PrefManager instead.
     */
    @Override
    public String getStepData() {
        return null;
    }

    @Override
    public String getStepDataAsHumanReadableString() {
        return null;
    }

    @Override
    protected IsDataValid isStepDataValid(String stepData) {
        return null;
    }

    @Override
    public void restoreStepData(String data) {

    }

    @Subscribe
    public void onEvent(Customer customer){


    }

    /**
     * Shows the dialog on the main thread and writes the Member through the Room DAO in
     * doInBackground, off the main thread. It then dismisses the dialog and advances the form.
     */
    private class CacheAccount extends AsyncTask<Void, Void, Void>{
        public Member member;
        public CacheAccount(Member member){
            this.member = member;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            appDB.appDBAccess().cacheAccount(member);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoids) {
            super.onPostExecute(aVoids);
            progressDialog.dismiss();
            verticalStepperFormView.goToNextStep(true);
        }
    }


}

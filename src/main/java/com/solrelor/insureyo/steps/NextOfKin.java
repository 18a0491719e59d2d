/*
 * Next-of-kin step of the vertical stepper form that collects first name, surname, gender,
 * address, relationship, phone and an optional PO box. The constructor builds the gender choices.
 * createStepContentLayout sets up PrefManager, Room and the progress dialog, registers with
 * EventBus, and wires a gender spinner and the buttons. Next validates the input, attaches a
 * NextOfKinData to the CustomerProfile stored in PrefManager, saves it and advances. postNextOfKin
 * posts the same data to Network.NEXT_OF_KIN and advances on success, while CacheNextOfKin stores
 * a Member in Room and advances once the write finishes.
 */
package com.solrelor.insureyo.steps;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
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
import com.google.gson.Gson;
import com.libizo.CustomEditText;
import com.solrelor.insureyo.R;
import com.solrelor.insureyo.adapter.CustomSpinnerAdapter;
import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.config.Requests;
import com.solrelor.insureyo.config.Security;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.db.AppDB;
import com.solrelor.insureyo.model.Customer;
import com.solrelor.insureyo.model.CustomerProfile;
import com.solrelor.insureyo.model.Gender;
import com.solrelor.insureyo.model.Member;
import com.solrelor.insureyo.model.NextOfKinData;
import com.solrelor.insureyo.util.UtilKt;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NextOfKin extends Step<String> {

    VerticalStepperFormView verticalStepperFormView;
    ProgressDialog progressDialog;
    PrefManager prefManager;
    AppDB appDB;
    List<Gender> genders;
    List<String> genderNames;
    /**
     * Stays empty until a real gender is picked, and an empty value blocks Next.
     */
    String gender = "";
    boolean online;
    CustomerProfile customerProfile;

    /**
     * Index 0 is a placeholder, so spinner positions match indexes in genders directly, e.g.
     * position 2 gives Female. genderNames is built in the same order for the spinner adapter.
     */
    public NextOfKin(String stepTitle, VerticalStepperFormView verticalStepperFormView, boolean online) {
        super(stepTitle);
        genders = new ArrayList<>();
        genders.add(new Gender(0, "Select Gender"));
        genders.add(new Gender(1, "Male"));
        genders.add(new Gender(2, "Female"));

        genderNames = new ArrayList<>();
        for (Gender genderItem : genders){
            genderNames.add(genderItem.getName());
        }
        this.verticalStepperFormView = verticalStepperFormView;
        this.online = online;
    }

    @Override
    protected View createStepContentLayout() {

        // Guarded because EventBus throws when a subscriber is registered twice, which would
        // happen if the layout were built again.
        if(!EventBus.getDefault().isRegistered(NextOfKin.this))
            EventBus.getDefault().register(NextOfKin.this);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        prefManager = new PrefManager(getContext());
        // Each layout creation builds a new database handle. Destructive fallback drops and
        // recreates the tables when the schema version has no migration.
        appDB = Room.databaseBuilder(getContext(), AppDB.class, Network.SQLITE_DATABASE_NAME).fallbackToDestructiveMigration().build();
        progressDialog = new ProgressDialog(getContext());


        // The parent is null because the stepper library attaches the returned view.
        View view = inflater.inflate(R.layout.next_of_kin, null, false);
        Spinner genderSpin = view.findViewById(R.id.genderSpin);
        CustomSpinnerAdapter genderAdapter = new CustomSpinnerAdapter(getContext(),  genderNames);
        genderSpin.setAdapter(genderAdapter);

        genderSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is ignored, so going back to the placeholder keeps the last real
                // choice: picking Female and then Select Gender leaves gender as Female.
                if(position != 0)
                    gender = genders.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        CustomEditText fnameET = view.findViewById(R.id.fnameET);
        CustomEditText snameET = view.findViewById(R.id.snameET);
        CustomEditText addressET = view.findViewById(R.id.addressET);
        CustomEditText relationshipET = view.findViewById(R.id.relationshipET);
        CustomEditText phoneET = view.findViewById(R.id.phoneET);
        MaterialButton next_button = view.findViewById(R.id.next_button);
        MaterialButton back_button = view.findViewById(R.id.back_button);
        CustomEditText poboxET = view.findViewById(R.id.poboxET);

        back_button.setOnClickListener(v -> {
            verticalStepperFormView.goToPreviousStep(true);
        });

        next_button.setOnClickListener(v -> {

            String fname = fnameET.getText().toString();
            String sname = snameET.getText().toString();
            String address = addressET.getText().toString();
            String relationship = relationshipET.getText().toString();
            String phone = phoneET.getText().toString();
            // The PO box is optional and stays an empty string when the field is blank.
            String pobox = "";
            if(!poboxET.getText().toString().isEmpty()) pobox= poboxET.getText().toString();

            // The profile is loaded before validation, so it is logged as JSON even when the input
            // is rejected. It also supplies customerId for postNextOfKin.
            customerProfile = prefManager.getCustomerProfileRequest();

            UtilKt.logApp("Next of kin::: "+new Gson().toJson(customerProfile));

            // Gender is checked along with the text fields. No field is trimmed, so spaces count
            // as input.
            if(gender.isEmpty() || fname.isEmpty() || sname.isEmpty() || address.isEmpty() || relationship.isEmpty() || phone.isEmpty())
                Toast.makeText(getContext(), "All fields are required", Toast.LENGTH_SHORT).show();
            else{
                NextOfKinData nextOfKinData = new NextOfKinData();
                nextOfKinData.setFirst_name(fname);
                nextOfKinData.setSurname(sname);
                nextOfKinData.setGender(gender);
                nextOfKinData.setPhone_number(phone);
                nextOfKinData.setRelationship(relationship);
                // The address goes into the residential_name property.
                nextOfKinData.setResidential_name(address);
                // An empty PO box is left unset rather than set to an empty string.
                if(!pobox.isEmpty()) nextOfKinData.setPo_box_number(pobox);

                customerProfile.setNext_of_kin(nextOfKinData);

                // Saving before advancing lets later steps read the profile with the next of kin
                // attached.
                prefManager.saveCustomerRequestProfile(customerProfile);
                verticalStepperFormView.goToNextStep(true);
            }

        });

        return view;
    }

    /**
     * Shows a blocking dialog, builds the JSON body and queues an authenticated POST. Success
     * dismisses the dialog and advances the form, while failure only dismisses it. customerProfile
     * must already have been loaded by the Next handler, since its id fills customerId.
     */
    private void postNextOfKin(String fname, String sname, String gender, String address, String pobox, String phone, String relationship) {

        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("surname", sname);
            jsonObject.put("first_name", fname);
            jsonObject.put("gender", gender);
            // A leading zero is added, so a phone of 123 is sent as 0123.
            jsonObject.put("phone_number", "0"+phone);
            jsonObject.put("residential_address", address);
            // An empty PO box is sent as an empty string, not left out.
            jsonObject.put("po_box_number", pobox);
            jsonObject.put("customerId", customerProfile.getId());
            jsonObject.put("relationship", relationship);

            Log.d("ZZZZZ PRofile", jsonObject.toString());

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Network.NEXT_OF_KIN, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    progressDialog.dismiss();
                    // Unlike the account step, this does not clear the stored customer request.
                    verticalStepperFormView.goToNextStep(true);
                    Log.d("ZZZZZ ALL CLASSES", "List Response is " + response.toString());


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                }
            }) {
                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    // This runs on the network thread. A 201 status is only logged, and parsing is
                    // left to the parent class.
                    int statusCode = response.statusCode;
                    if(statusCode == 201){
                        Log.d("ZZZZZ Status Code", statusCode + "");
                    }

                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map getHeaders() throws AuthFailureError {
                    HashMap headers = new HashMap();
                    // The token is read each time the headers are built, and only the header names
                    // are logged.
                    headers.put("Authorization", "Bearer " + prefManager.getAcessToken());
                    headers.put("appUUID", Security.APP_UUID);
                    Log.d("ZZZZZ", headers.keySet().toString());
                    return headers;
                }
            };

            // Zero retries means one attempt bounded by MY_SOCKET_TIMEOUT_MS.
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

    }

    @Override
    protected void onStepMarkedAsUncompleted(boolean animated) {

    }

    /**
     * These return null, so the form gets no data or validity from this step; the profile in
     * PrefManager carries the input instead.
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
    private class CacheNextOfKin extends AsyncTask<Void, Void, Void>{
        public Member member;
        public CacheNextOfKin(Member member){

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
            appDB.appDBAccess().cacheNextOfKin(member);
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

/*
 * Collects a beneficiary's personal details, policy, product, class and payment frequency on one
 * screen and posts them as one JSON object to the beneficiary endpoint. onCreate builds each
 * spinner from a list whose index 0 is a placeholder, and each selection listener copies the
 * chosen item's id or name into a field. Choosing a product calls fetchClasses, which refills the
 * shared class lists and refreshes classesAdapter. The date picker fills dob through onDateSet,
 * and the next button checks the inputs before calling postProfile. Both network calls use the
 * shared request queue with the same bearer-token and appUUID headers, and only a 201 reply closes
 * the screen.
 */
package com.solrelor.insureyo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.libizo.CustomEditText;
import com.solrelor.insureyo.adapter.CustomSpinnerAdapter;
import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.config.Requests;
import com.solrelor.insureyo.config.Security;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.model.ApprovedPolicy;
import com.solrelor.insureyo.model.Frequency;
import com.solrelor.insureyo.model.Gender;
import com.solrelor.insureyo.model.IDType;
import com.solrelor.insureyo.model.Nationality;
import com.solrelor.insureyo.model.Product;
import com.solrelor.insureyo.model.ProductClass;
import com.solrelor.insureyo.model.Title;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBeneficiary extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Class spinner adapter kept as a field so that fetchClasses can call notifyDataSetChanged
     * after it refills class_names, the list this adapter was built on.
     */
    CustomSpinnerAdapter classesAdapter;
    int amount;
    List<Title> titles;
    List<Gender> genders;
    List<IDType> idTypes;
    List<String> idTypeNames;
    List<String> genderNames;
    List<Frequency> frequencies;
    List<String> frequencyNames;
    List<String> titleNames;
    List<ProductClass> productClasses;
    List<Nationality> nationalities;
    List<String> policyNumbers;
    CustomEditText dobET;
    List<Product> products;
    List<ApprovedPolicy> policies;
    List<String> productNames;
    List<String> nationalityNames;
    Gson gson;
    /**
     * Backing list of classesAdapter, kept aligned with productClasses by index. It is empty until
     * the first fetchClasses reply with data, and it is refilled in place rather than replaced so
     * the adapter keeps seeing it.
     */
    List<String> class_names;
    /**
     * Taken from the launching Intent's "id" extra and sent unchanged as parentId.
     */
    int parent_id;
    PrefManager prefManager;
    ProgressDialog progressDialog;
    /**
     * Spinner selections are stored as the chosen item's display name, not its id; the empty
     * string means "not chosen yet", and for idtype, nationality, gender and title that is what
     * the submit check tests.
     */
    String gender = "";
    String nationality = "";
    String idtype = "";
    String title = "";
    /**
     * productId and class_id use 0 for "not chosen", the same id the placeholder entries carry.
     */
    int productId = 0;
    int class_id = 0;
    String dob = "";
    String frequency = "";
    /**
     * Stays 0 until a real policy is picked; it is sent as policyId whether or not one was picked.
     */
    int policyId;
    String policy_number = "";
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_beneficiary);
        // getExtras() must be non-null and carry "id", "policies" and "products"; addAll of a
        // missing list throws NullPointerException.
        parent_id = getIntent().getExtras().getInt("id");
        // A placeholder entry with id 0 goes first so that spinner position i lines up with
        // policies.get(i), and position 0 can be treated as "nothing chosen".
        ApprovedPolicy policy = new ApprovedPolicy();
        policy.setNumber("Select Policy Number");
        policy.setId(0);
        policies = new ArrayList<>();
        policies.add(policy);
        ArrayList<ApprovedPolicy> policies_array = getIntent().getExtras().getParcelableArrayList("policies");
        policies.addAll(policies_array);

        // policyNumbers must stay in the same order as policies; position i in the spinner is
        // policies.get(i).
        policyNumbers = new ArrayList<>();
        for (ApprovedPolicy policy1 : policies){
            policyNumbers.add(policy1.getNumber());
        }

        // Same placeholder-at-index-0 scheme as the policy list; productNames.get(i) labels
        // products.get(i).
        productNames = new ArrayList<>();
        ArrayList<Product> products_array = getIntent().getExtras().getParcelableArrayList("products");
        Product product = new Product();
        product.setId(0);
        product.setName("Select Product");
        products = new ArrayList<>();
        products.add(product);
        products.addAll(products_array);
        for (Product product1 : products){
            productNames.add(product1.getName());
        }

        class_names = new ArrayList<>();
        gson = new GsonBuilder().create();
        // Starts empty and is filled only by fetchClasses, so the class spinner has no entries
        // until a product is chosen.
        productClasses = new ArrayList<>();

        // Fixed choice lists built in code, each with a placeholder at index 0. Only the name of
        // the chosen entry is later sent, so the numeric ids in these lists do not reach the
        // request.
        genders = new ArrayList<>();
        genders.add(new Gender(0, "Select Gender"));
        genders.add(new Gender(1, "Male"));
        genders.add(new Gender(2, "Female"));
        genderNames = new ArrayList<>();
        for (Gender gender : genders){
            genderNames.add(gender.getName());
        }
        titles = new ArrayList<>();
        titles.add(new Title(0, "Select Title"));
        titles.add(new Title(1, "Mr"));
        titles.add(new Title(2, "Mrs"));
        titles.add(new Title(2, "Miss"));
        titleNames = new ArrayList<>();
        for (Title title : titles){
            titleNames.add(title.getName());
        }

        idTypes = new ArrayList<>();
        idTypes.add(new IDType(0, "Select ID Type"));
        idTypes.add(new IDType(1, "National ID"));
        idTypes.add(new IDType(2, "Work ID"));
        idTypes.add(new IDType(3, "Personal ID"));
        idTypeNames = new ArrayList<>();
        for (IDType idType : idTypes){
            idTypeNames.add(idType.getName());
        }

        nationalities = new ArrayList<>();
        nationalities.add(new Nationality(0, "Select Nationality"));
        nationalities.add(new Nationality(1, "Ugandan"));
        nationalities.add(new Nationality(2, "Foreigner"));
        nationalityNames = new ArrayList<>();
        for (Nationality nationality : nationalities){
            nationalityNames.add(nationality.getName());
        }

        frequencies = new ArrayList<>();
        frequencies.add(new Frequency(0, "Select Frequency"));
        frequencies.add(new Frequency(1, "Weekly"));
        frequencies.add(new Frequency(3, "Monthly"));
        frequencyNames = new ArrayList<>();
        for (Frequency frequency : frequencies){
            frequencyNames.add(frequency.getName());
        }

        progressDialog = new ProgressDialog(this);
        prefManager = new PrefManager(this);

        Spinner policySpin = findViewById(R.id.policySpin);
        policySpin.setAdapter(new CustomSpinnerAdapter(this, policyNumbers));
        policySpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and is ignored, so choosing it again leaves the
                // previously stored value in place; every spinner listener below follows the same
                // rule.
                if (position != 0){
                    policyId = policies.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Spinner productSpin = findViewById(R.id.productSpin);
        productSpin.setAdapter(new CustomSpinnerAdapter(this, productNames));
        productSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0){
                    // Each product choice reloads the class spinner, and the class is chosen again
                    // from the placeholder.
                    class_id = 0;
                    ((Spinner) findViewById(R.id.classSpin)).setSelection(0);
                    fetchClasses(products.get(position).getId());
                    productId = products.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Spinner nationalitySpin = findViewById(R.id.nationalitySpin);
        nationalitySpin.setAdapter(new CustomSpinnerAdapter(this, nationalityNames));
        nationalitySpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0){
                    nationality = nationalities.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Spinner classSpin = findViewById(R.id.classSpin);
        classesAdapter = new CustomSpinnerAdapter(this, class_names);
        classSpin.setAdapter(classesAdapter);
        classSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0){
                    // Reads productClasses by the spinner position, which only works because
                    // fetchClasses rebuilds productClasses and class_names together in the same
                    // order.
                    class_id = productClasses.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Spinner titleSpin = findViewById(R.id.titleSpin);
        titleSpin.setAdapter(new CustomSpinnerAdapter(this, titleNames));
        titleSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0){
                    title = titles.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Spinner genderSpin = findViewById(R.id.genderSpin);
        genderSpin.setAdapter(new CustomSpinnerAdapter(this, genderNames));
        genderSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0){
                    gender = genders.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Spinner idtypeSpin = findViewById(R.id.idtypeSpin);
        idtypeSpin.setAdapter(new CustomSpinnerAdapter(this, idTypeNames));
        idtypeSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0){
                    idtype = idTypes.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The picker's latest allowed date is the first of the current month eighteen years back.
        // For example, if today falls in June (Calendar.MONTH 5) of year Y, the newest choosable
        // date is 1 June of Y-18, which limits the date of birth to people aged about eighteen or
        // older.
        int maxYear = Calendar.getInstance().get(Calendar.YEAR) - 18;
        int maxMonth = Calendar.getInstance().get(Calendar.MONTH);

        dobET = findViewById(R.id.dobET);
        dobET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SpinnerDatePickerDialogBuilder()
                        .context(AddBeneficiary.this)
                        .callback(AddBeneficiary.this)
                        .showTitle(true)
                        .showDaySpinner(true)
                        .defaultDate(1985, 0, 1)
                        .maxDate(maxYear, maxMonth, 1)
                        .minDate(1900, 0, 1)
                        .build()
                        .show();
            }
        });
        // Gaining focus, for example by moving through the form, also opens the picker through the
        // click listener above, so dob is only ever set by onDateSet.
        dobET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    dobET.performClick();
                }
            }
        });

        Spinner frequencySpin = findViewById(R.id.frequencySpin);
        frequencySpin.setAdapter(new CustomSpinnerAdapter(this, frequencyNames));
        frequencySpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position != 0){
                    frequency = frequencies.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        CustomEditText snameET = findViewById(R.id.snameET);
        CustomEditText lnameET = findViewById(R.id.lnameET);
        CustomEditText phoneET = findViewById(R.id.phoneET);
        CustomEditText idnumberET = findViewById(R.id.idnumberET);
        CustomEditText occupationET = findViewById(R.id.occupationET);
        CustomEditText poboxET = findViewById(R.id.poboxET);
        CustomEditText emailET = findViewById(R.id.emailET);
        CustomEditText workET = findViewById(R.id.workET);
        CustomEditText addressET = findViewById(R.id.addressET);

        MaterialButton next = findViewById(R.id.next_button);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sname = snameET.getText().toString();
                String lname = lnameET.getText().toString();
                String phone = phoneET.getText().toString();
                String idnumber = idnumberET.getText().toString();
                String occupation = occupationET.getText().toString();
                String pobox = poboxET.getText().toString();
                String email = emailET.getText().toString();
                String work = workET.getText().toString();
                String address = addressET.getText().toString();
                // Only the nine text fields and the four strings idtype, nationality, gender and
                // title are tested for emptiness; dob, frequency, productId, class_id and policyId
                // are not part of this check and are sent with whatever value they hold.
                if (!sname.isEmpty() && !lname.isEmpty() && !phone.isEmpty() && !idnumber.isEmpty()
                && !occupation.isEmpty() && !pobox.isEmpty() && !email.isEmpty() && !work.isEmpty() &&
                !address.isEmpty() && !idtype.isEmpty() && !nationality.isEmpty() && !gender.isEmpty() &&
                !title.isEmpty()){
                    // The text of lnameET is passed in the fname position and so is sent under the
                    // key first_name.
                    postProfile(sname, lname, title, gender, phone, idnumber, idtype, dob,
                            nationality, address, pobox, occupation, work);
                }else {
                    Toast.makeText(AddBeneficiary.this, "All fields are required", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // setSupportActionBar must run before getSupportActionBar, which otherwise has no toolbar
        // to return and gives null.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Beneficiary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows a non-cancelable dialog, builds the JSON body from the arguments plus the fields
     * productId, policyId, class_id, frequency and parent_id, and queues a POST. The dialog is
     * dismissed in both the success and error listeners; closing the screen is left to
     * parseNetworkResponse on a 201 status.
     */
    private void postProfile(String sname, String fname, String title, String gender, String phone,
                             String idnumber, String idtype, String dob, String nationality,
                             String address, String pobox, String occupation, String work) {
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("surname", sname);
            jsonObject.put("first_name", fname);
            jsonObject.put("title", title);
            jsonObject.put("gender", gender);
            // A leading zero is added to whatever was typed, so an input of 123456789 is sent as
            // 0123456789.
            jsonObject.put("phone_number","0" +  phone);
            jsonObject.put("identification_no", idnumber);
            jsonObject.put("identification_type", idtype);
            jsonObject.put("dob", dob);
            jsonObject.put("nationality", nationality);
            jsonObject.put("residential_address", address);
            jsonObject.put("po_box", pobox);
            jsonObject.put("occupation", occupation);
            jsonObject.put("place_of_work", work);
            jsonObject.put("product_id", productId);
            jsonObject.put("policyId", policyId);
            jsonObject.put("class_id", class_id);
            jsonObject.put("frequency", frequency);
            // The stored user id must parse as an int; a NumberFormatException here is not caught
            // by the JSONException handler below.
            jsonObject.put("userId", Integer.parseInt(prefManager.getUserid()));
            jsonObject.put("parentId", parent_id);
            Log.d("ZZZZZ PRofile", jsonObject.toString());
            JsonObjectRequest postRequest = new JsonObjectRequest(
                    Request.Method.POST, Network.ADD_BENEFICIARY, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            progressDialog.dismiss();
                            Log.d("ZZZZZ ALL CLASSES", "List Response is " + response.toString());
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                        }
                    }
            ) {
                @Override
                public Map getHeaders() throws AuthFailureError {
                    HashMap headers = new HashMap();
                    headers.put("Authorization", "Bearer " + prefManager.getAcessToken());
                    headers.put("appUUID", Security.APP_UUID);
                    return headers;
                }


                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

                    int status = response.statusCode;

                    // Only HTTP 201 shows the toast and closes the screen; any other success
                    // status just dismisses the dialog in onResponse. This runs on the network
                    // thread, so both are handed to the main thread.
                    if (status == 201) {
                        Log.d("ZZZZZ Status Code", "" + status);
                        runOnUiThread(() -> {
                            Toast.makeText(AddBeneficiary.this, "Beneficiary Added", Toast.LENGTH_SHORT).show();
                            finish();
                        });
                    }
                    // The reply is still parsed as JSON and handed to onResponse, so the dialog is
                    // dismissed there whatever the status code.
                    return super.parseNetworkResponse(response);
                }

            };
            // Zero retries: a POST that times out after Network.MY_SOCKET_TIMEOUT_MS is not sent
            // again, so the same beneficiary is not submitted twice by the retry logic.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS,
                    0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            Requests.getInstance(this).addToRequestQueue(postRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the classes for product pid by appending the id to the PRODUCT_CLASSES URL, for
     * example pid 4 gives PRODUCT_CLASSES + "4". A reply whose "data" array is non-empty replaces
     * productClasses and class_names with a "Select Class" placeholder at index 0 followed by the
     * returned classes, then notifies the adapter. An empty array changes nothing, so the spinner
     * keeps the list it showed before.
     */
    private void fetchClasses(final int pid) {
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Log.d("ZZZM", Network.PRODUCT_CLASSES + pid);

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET, Network.PRODUCT_CLASSES + pid, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        Log.d("ZZZZZ ALL CLASSES", "List Response is " + response.toString());
                        try {
                            // A reply without a "data" array throws JSONException, which is caught
                            // below after the dialog has already been dismissed.
                            JSONArray jsonArray = response.getJSONArray("data");
                            Log.d("ZZZZZ", "Array is " +  jsonArray.toString());
                            if (jsonArray.length() > 0) {
                                // A TypeToken is needed because List<ProductClass> loses its
                                // element type at runtime; with it Gson builds ProductClass
                                // objects instead of generic maps.
                                Type type = new TypeToken<List<ProductClass>>() {}.getType();
                                List<ProductClass> classList = gson.fromJson(jsonArray.toString(), type);
                                // Both lists are cleared and rebuilt in the same order so that
                                // class_names.get(i) labels productClasses.get(i), which the class
                                // spinner listener relies on.
                                productClasses.clear();
                                ProductClass ps = new ProductClass();
                                ps.setId(0);
                                ps.setName("Select Class");
                                productClasses.add(ps);
                                productClasses.addAll(classList);
                                class_names.clear();
                                for (ProductClass productClass : productClasses) {
                                    class_names.add(productClass.getName());
                                }
                                classesAdapter.notifyDataSetChanged();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }
                }
        ) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Authorization", "Bearer " + prefManager.getAcessToken());
                headers.put("appUUID", Security.APP_UUID);
                return headers;
            }
        };

        // Like the POST, the GET is not retried after a timeout; the error listener only dismisses
        // the dialog.
        request.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Requests.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String day;
        String month;
        String year_string;

        monthOfYear = monthOfYear + 1;

        // zero-pad single-digit day and month
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        } else {
            day = "" + dayOfMonth;
        }

        if (monthOfYear < 10) {
            month = "0" + monthOfYear;
        } else {
            month = monthOfYear + "";
        }

        year_string = "" + year;

        dobET.setText(year_string + "-" + month + "-" + day);
        dob = year_string + "-" + month + "-" + day;
    }
}

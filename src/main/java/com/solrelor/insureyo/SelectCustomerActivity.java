/*
 * Shows the customers of the signed-in agent's company so one can be picked. onCreate sets up the
 * toolbar and an empty list shared with a CustomerAdapter, then starts fetchCustomers.
 * fetchCustomers sends an authenticated GET through the shared Volley queue. On success, the
 * listener turns the "data" array into Customer objects with Gson and refills the shared list, so
 * the adapter redraws from it. On failure, the error listener only hides the progress bar and
 * leaves the list as it was.
 */
package com.solrelor.insureyo;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solrelor.insureyo.adapter.CustomerAdapter;
import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.config.Requests;
import com.solrelor.insureyo.config.Security;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.model.Customer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached from Home's "Add Beneficiary": lists the customers of the agent's company, as
 * CustomersFragment does, and a tap opens that customer's CustomerActivity, where a beneficiary is
 * added.
 */
public class SelectCustomerActivity extends AppCompatActivity {

    /**
     * Read twice: for the finance id when the URL is built, and again for the token each time
     * Volley asks for the headers.
     */
    PrefManager prefManager;
    Gson gson;
    List<Customer> customers;
    CustomerAdapter customerAdapter;
    RecyclerView recyclerView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_customer);

        Toolbar toolbar = findViewById(R.id.selectCustomerToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Customer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow behaves like the back button and closes this screen.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        prefManager = new PrefManager(this);
        gson = new GsonBuilder().create();
        progressBar = findViewById(R.id.progressBar);
        // Has to exist before the adapter is built on the next lines. Assigning a new list to this
        // field later would leave the adapter drawing the old one.
        customers = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_view);
        // The adapter keeps this same list, so the response refills it in place.
        customerAdapter = new CustomerAdapter(this, customers, "list");
        recyclerView.setAdapter(customerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Runs on every onCreate, so an activity that is created again sends a new request and
        // starts from an empty list.
        fetchCustomers();
    }

    /**
     * The same request as CustomersFragment's: LIST_CUSTOMERS + the finance id, one attempt,
     * uncached. Only a non-empty "data" array replaces the list.
     */
    private void fetchCustomers() {
        JsonObjectRequest customersRequest = new JsonObjectRequest(Request.Method.GET,
                Network.LIST_CUSTOMERS + prefManager.getFinancial(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Hidden in both listeners, so the spinner stops whichever way the request ends.
                // INVISIBLE keeps the bar's space in the layout.
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    // Throws JSONException when "data" is missing or is not an array. The catch
                    // only prints it, so the list keeps its previous contents.
                    JSONArray jsonArray = response.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                        // Customer objects. A raw List would give generic maps instead.
                        Type listType = new TypeToken<List<Customer>>() {}.getType();
                        List<Customer> thisCustomerList = gson.fromJson(jsonArray.toString(), listType);
                        // Cleared and refilled rather than replaced, because the adapter holds
                        // this same instance.
                        customers.clear();
                        customers.addAll(thisCustomerList);
                        customerAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No message is shown, and the list keeps whatever it already held, which is empty
                // on the first load.
                progressBar.setVisibility(View.INVISIBLE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + prefManager.getAcessToken());
                params.put("appUUID", Security.APP_UUID);
                return params;
            }
        };
        // With a timeout of Network.MY_SOCKET_TIMEOUT_MS (30000 ms) and zero retries, a timeout
        // goes straight to the error listener. The backoff multiplier has no effect when there are
        // no retries.
        customersRequest.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        customersRequest.setShouldCache(false);
        // Goes through the single queue held by Requests. The context passed here only matters on
        // the first call.
        Requests.getInstance(this).addToRequestQueue(customersRequest);
    }
}

/*
 * Lists the customers of the institution whose id PrefManager holds, and offers an add button.
 * onCreateView sets up the list and the button, then requests that institution's products. A
 * non-empty product reply shows the button and fills the list that a tap passes on. Each onResume
 * requests the customers again with Volley's cache turned off and refills the adapter's list in
 * place. Both requests send the stored bearer token and the app UUID as headers, and neither
 * retries after a timeout.
 */
package com.solrelor.insureyo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solrelor.insureyo.R;
import com.solrelor.insureyo.ProductSelectionActivity;
import com.solrelor.insureyo.adapter.CustomerAdapter;
import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.config.Requests;
import com.solrelor.insureyo.config.Security;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.model.Customer;
import com.solrelor.insureyo.model.FinancialInstitution;
import com.solrelor.insureyo.model.Product;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the customers of the financial institution stored in PrefManager. Products are loaded once
 * per view creation; the add button opens ProductSelectionActivity once they are. Customers are reloaded on
 * every resume.
 */
public class CustomersFragment extends Fragment {
    PrefManager prefManager;
    List<FinancialInstitution> financialInstitutions;
    FloatingActionButton fab;
    /**
     * The adapter is given this same instance, and fetchCustomers clears and refills it so the
     * adapter sees the new rows without being rebuilt.
     */
    List<Customer> customers;
    CustomerAdapter customerAdapter;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * This list is filled only by fetchProducts, and while it is empty the add button ignores
     * taps.
     */
    List<Product> products;
    Gson gson;
    ProgressBar progressBar;
    Toolbar toolbar;


    public CustomersFragment() {
        // Required empty public constructor
    }

    public static CustomersFragment newInstance() {
        Bundle args = new Bundle();
        CustomersFragment fragment = new CustomersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.customers_layout, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        financialInstitutions = new ArrayList<>();
        customers = new ArrayList<>();
        fab = view.findViewById(R.id.fabAdd);
        products = new ArrayList<>();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing until fetchProducts has loaded at least one product. The
                // new customer's product is chosen in ProductSelectionActivity, as Home's "New
                // Client" does; the products also go along under the key "products".
                if(products.size() != 0){
                    Bundle bundle = new Bundle();
                    // putParcelableArrayList takes an ArrayList, so the products are copied into
                    // one, and Product has to be Parcelable.
                    ArrayList<Product> theseProducts = new ArrayList<>();
                    theseProducts.addAll(products);
                    bundle.putParcelableArrayList("products", theseProducts);
                    Intent intent = new Intent(getActivity(), ProductSelectionActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        // prefManager supplies the institution id used below and the token read in getHeaders, so
        // it has to exist before either request is made.
        prefManager = new PrefManager(getActivity());
        gson = new GsonBuilder().create();
        recyclerView = view.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        customerAdapter = new CustomerAdapter(getActivity(), customers, "list");
        recyclerView.setAdapter(customerAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // Products are requested here rather than in onResume, so coming back from
        // ProductSelectionActivity reuses the list already loaded instead of fetching it again.
        fetchProducts(prefManager.getFinancial());
        return view;
    }

    private void fetchProducts(int id) {
        Log.d("ZZZMKK", Network.LIST_ALL_PRODUCTS + id);
        JsonObjectRequest productRequest = new JsonObjectRequest(Request.Method.GET,
                Network.LIST_ALL_PRODUCTS + "/" + id, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("ZZZZZ ALL PRODUCTS", "List Response is " + response.toString());
                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Log.d("ZZZZZ", "Array is " + jsonArray.toString());
                    // An empty array leaves products empty and the button's visibility unchanged,
                    // so taps are still ignored.
                    if(jsonArray.length() > 0)
                    {
                        fab.setVisibility(View.VISIBLE);
                        // The TypeToken keeps the generic element type, so Gson builds Product
                        // objects instead of generic maps.
                        Type listType = new TypeToken<List<Product>>() {}.getType();
                        List<Product> thisProductList = gson.fromJson(jsonArray.toString(), listType);
                        products.clear();
                        products.addAll(thisProductList);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored. Products stay as they were and the button does not change.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The headers are rebuilt for each request, so the token sent is whatever
                // PrefManager holds at the time.
                params.put("Authorization", "Bearer " + prefManager.getAcessToken());
                params.put("appUUID", Security.APP_UUID);

                Log.d("ZZZZZ", params.keySet().toString());
                return params;
            }

        };
        // With zero retries, a request that runs past Network.MY_SOCKET_TIMEOUT_MS fails straight
        // to onErrorResponse.
        productRequest.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Requests.getInstance(getActivity()).addToRequestQueue(productRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreateView, so customers
        // added while another screen was open appear on return.
        fetchCustomers();
    }

    private void fetchCustomers() {
        JsonObjectRequest customersRequest = new JsonObjectRequest(Request.Method.GET,
                Network.LIST_CUSTOMERS + prefManager.getFinancial(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("ZZZZZ ALL CUSTOMERS", "List Response is " + response.toString());
                // The spinner is hidden before parsing, so it goes away even when the data array
                // is missing or empty.
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Log.d("ZZZZZ", "Array is " + jsonArray.toString());
                    // With an empty array, both the list and the adapter keep the rows from the
                    // last non-empty reply.
                    if(jsonArray.length() > 0)
                    {
                        Type listType = new TypeToken<List<Customer>>() {}.getType();
                        List<Customer> thisCustomerList = gson.fromJson(jsonArray.toString(), listType);
                        customers.clear();
                        customers.addAll(thisCustomerList);
                        // The notify call comes after the refill, so the adapter redraws from the
                        // new contents.
                        customerAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error hides the spinner and leaves the rows from the previous load on screen.
                progressBar.setVisibility(View.INVISIBLE);
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + prefManager.getAcessToken());
                params.put("appUUID", Security.APP_UUID);

                Log.d("ZZZZZ", params.keySet().toString());
                return params;
            }

        };
        customersRequest.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is turned off so that each resume gets a fresh list from the server rather than
        // a stored Volley response.
        customersRequest.setShouldCache(false);
        Requests.getInstance(getActivity()).addToRequestQueue(customersRequest);
    }
}

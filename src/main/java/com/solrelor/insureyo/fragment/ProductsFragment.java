/*
 * Shows, in a vertical RecyclerView, the products the server returns for the id that
 * PrefManager.getFinancial() yields. onCreateView creates one product list, shares it with
 * ProductListAdapter and then calls fetchProducts. That method queues an authenticated GET on the
 * shared Requests queue. On success the "data" array is parsed by Gson and copied into the shared
 * list, and either outcome hides the progress bar.
 */
package com.solrelor.insureyo.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.solrelor.insureyo.R;
import com.solrelor.insureyo.adapter.ProductListAdapter;
import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.config.Requests;
import com.solrelor.insureyo.config.Security;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.model.Product;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductsFragment extends Fragment {


    PrefManager prefManager;
    Gson gson;
    /**
     * This is the same list object that ProductListAdapter is given. fetchProducts changes its
     * contents in place, so the adapter needs only a change notification.
     */
    List<Product> products;
    RecyclerView recyclerView;
    ProductListAdapter productListAdapter;
    LinearLayoutManager linearLayoutManager;
    ProgressBar progressBar;

    public static ProductsFragment newInstance() {
        Bundle args = new Bundle();
        ProductsFragment fragment = new ProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.products_layout,container, false);
        prefManager = new PrefManager(getActivity());
        gson = new GsonBuilder().create();
        products = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recycler_view);
        // The list must exist before the adapter is built, since this instance is passed to it and
        // later filled in place.
        productListAdapter = new ProductListAdapter(getActivity(), products);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(productListAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        progressBar = view.findViewById(R.id.progressBar);

        // This runs after progressBar is looked up, because both response callbacks use it.
        fetchProducts(prefManager.getFinancial());
        return view;
    }
    private void fetchProducts(int cid) {

        // The URL is the base path plus "/" and the id, e.g. id 3 gives LIST_ALL_PRODUCTS + "/3".
        // The null body suits a GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Network.LIST_ALL_PRODUCTS + "/" + cid, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The bar is hidden before parsing, so it disappears even when the body has no
                // usable "data" array.
                progressBar.setVisibility(View.INVISIBLE);
                Log.d("ZZZZZ ALL PRODUCTS", "List Response is "+response.toString());
                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Log.d("ZZZZZ","Array is "+jsonArray.toString());
                    // An empty array leaves the current items untouched instead of clearing the
                    // list.
                    if(jsonArray.length() > 0){
                        // The anonymous TypeToken subclass keeps the generic List<Product> type,
                        // which erasure would drop from a plain class literal.
                        Type type = new TypeToken<List<Product>>(){}.getType();
                        List<Product> responseProduct = gson.fromJson(jsonArray.toString(), type);
                        // Clearing and refilling the same list, then notifying, lets the adapter
                        // redraw without being rebuilt.
                        products.clear();
                        products.addAll(responseProduct);
                        productListAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    // A missing or non-array "data" key lands here, and the list keeps its
                    // previous contents.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure only hides the progress bar. No message is shown and the list is left
                // as it was.
                progressBar.setVisibility(View.INVISIBLE);
            }
        }) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Authorization", "Bearer " + prefManager.getAcessToken());
                headers.put("appUUID", Security.APP_UUID);
                Log.d("ZZZZZ", headers.keySet().toString());
                return headers;
            }
        };

        // Zero retries means one attempt bounded by MY_SOCKET_TIMEOUT_MS, so the backoff
        // multiplier has no effect.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // getActivity() is used as the context, so this must run while the fragment is attached.
        Requests.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }


}

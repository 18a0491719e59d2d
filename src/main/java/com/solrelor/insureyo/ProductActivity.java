/*
 * Shows the classes of one product: the title, description and product id come from the launching
 * intent's extras, and the id drives one authenticated GET request whose "data" array fills a list
 * shown in a RecyclerView. The list object is created once in onCreate and shared with the
 * adapter, so the network callback refills it in place and then notifies the adapter. A progress
 * bar stays visible until the request answers, with either success or error.
 */
package com.solrelor.insureyo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.solrelor.insureyo.adapter.ProductClassesAdapter;
import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.config.Requests;
import com.solrelor.insureyo.config.Security;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.model.ProductClass;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * This is the same instance the adapter receives in onCreate. It must be changed in place and
     * never reassigned, or the adapter would keep showing the old list.
     */
    List<ProductClass> productClasses;
    ProductClassesAdapter productClassesAdapter;
    PrefManager prefManager;
    Gson gson;
    LinearLayoutManager layoutManager;

    TextView productTitle, productDescription;
    /**
     * Product id read from the "id" extra; it becomes the last part of the request URL.
     */
    int pid;
    ImageView nav;

    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        productTitle = findViewById(R.id.salesHeaderTextView);
        productDescription = findViewById(R.id.description);

        prefManager = new PrefManager(this);

        // The extras read here are "name", "description" and "id". Bundle.getInt returns 0 when
        // "id" is absent.
        Bundle bundle = getIntent().getExtras();

        productTitle.setText(bundle.getString("name"));
        productDescription.setText(bundle.getString("description"));

        pid = bundle.getInt("id");

        gson = new GsonBuilder().create();
        productClasses = new ArrayList<>();
        progressBar = findViewById(R.id.progressBar);

        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this);
        productClassesAdapter = new ProductClassesAdapter(this, productClasses);
        recyclerView.setAdapter(productClassesAdapter);

        recyclerView.setLayoutManager(layoutManager);

        // The request starts before the back listener is attached. Volley delivers its callbacks
        // on the main thread, so they run only after onCreate has returned.
        fetchClasses(pid);

        nav = findViewById(R.id.menuImg);

        nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * The id is appended directly to the base URL. For pid 7, the request goes to
     * Network.PRODUCT_CLASSES followed by "7".
     */
    private void fetchClasses(int pid) {
        Log.d("ZZZM", Network.PRODUCT_CLASSES + pid);
        JsonObjectRequest request = new JsonObjectRequest(

                Request.Method.GET, Network.PRODUCT_CLASSES + pid, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The progress bar is hidden before parsing, so it disappears even when
                        // the parsing below throws.
                        progressBar.setVisibility(View.INVISIBLE);
                        Log.d("ZZZZZ ALL CLASSES","List Response is "+response.toString());
                        try {
                            JSONArray jsonArray = response.getJSONArray("data");
                            Log.d("ZZZZZ","Array is "+jsonArray.toString());
                            // An empty array leaves the current list untouched rather than
                            // clearing it; on the first load the list therefore stays empty.
                            if (jsonArray.length() > 0) {
                                // TypeToken carries the generic List<ProductClass> type, which a
                                // plain class literal cannot express, so Gson builds ProductClass
                                // elements.
                                Type type = new TypeToken<List<ProductClass>>(){}.getType();
                                List<ProductClass> results = gson.fromJson(jsonArray.toString(), type);
                                productClasses.clear();
                                productClasses.addAll(results);
                                productClassesAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            // A missing or non-array "data" field ends here, and the list is not
                            // changed.
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only hide the progress bar. The list keeps whatever it held, and the user
                // is shown no message.
                progressBar.setVisibility(View.INVISIBLE);
            }
        })
        {
            @Override
            public Map getHeaders() throws AuthFailureError {
                // Every request carries the stored access token as a Bearer token plus the app
                // UUID. The token is read when Volley asks for headers, not when the request
                // object is built.
                HashMap headers = new HashMap();
                headers.put("Authorization", "Bearer "+prefManager.getAcessToken());
                headers.put("appUUID", Security.APP_UUID);

                return headers;
            }
        };

        // With zero retries, a request that runs past Network.MY_SOCKET_TIMEOUT_MS goes straight
        // to the error listener.
        request.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request is queued on the shared queue that Requests.getInstance returns.
        Requests.getInstance(this).addToRequestQueue(request);
    }
}

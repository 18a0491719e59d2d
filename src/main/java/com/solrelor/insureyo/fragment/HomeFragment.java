/*
 * Runs the home screen: a carousel of four pictures, a horizontal row of three action tiles, and
 * the data those tiles pass on to other screens. Each resume rebuilds the tiles and starts a sync.
 * Customers are fetched from the server at once. Products come from the server when a connectivity
 * check says online, or from the Room cache when it says offline. Tile taps launch activities and
 * hand over copies of the shared products and customers lists as parcelable extras. postMember
 * chains three POSTs (profile, next of kin, bank account), and ReadMembers feeds it members stored
 * in Room. One ProgressDialog instance is shared by every step.
 */
package com.solrelor.insureyo.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.request.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solrelor.insureyo.CreateAppointment;
import com.solrelor.insureyo.ProductSelectionActivity;
import com.solrelor.insureyo.R;
import com.solrelor.insureyo.RegisterCustomer;
import com.solrelor.insureyo.SelectCustomerActivity;
import com.solrelor.insureyo.adapter.ActionAdapter;
import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.config.Requests;
import com.solrelor.insureyo.config.Security;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.db.AppDB;
import com.solrelor.insureyo.helper.IsOnline;
import com.solrelor.insureyo.listener.ActionClickListener;
import com.solrelor.insureyo.model.Action;
import com.solrelor.insureyo.model.Customer;
import com.solrelor.insureyo.model.Member;
import com.solrelor.insureyo.model.Product;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ActionClickListener so the adapter can report tile taps back through onActionClick.
 */
public class HomeFragment extends Fragment implements ActionClickListener {
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so that
     * callback can tell which request is answering.
     */
    private final static int REQUEST_ACCESS_CAMERA_STORAGE = 25;
    CarouselView carouselView;
    /**
     * The array order sets the carousel page order, and its length sets the page count.
     */
    int[] images = {R.drawable.car, R.drawable.medical, R.drawable.house, R.drawable.school};
    RecyclerView recyclerView;
    ActionAdapter actionAdapter;
    /**
     * Positions in this list are the positions onActionClick branches on, so the order built in
     * onResume matters.
     */
    List<Action> actions;
    PrefManager prefManager;
    Gson gson;
    ProgressDialog progressDialog;
    /**
     * Holds the server or cached products. It is read at tap time, so a tile tapped before any
     * sync finishes passes whatever it holds then, possibly nothing.
     */
    List<Product> products;
    List<Customer> customers;
    List<Member> members;
    AppDB appDB;
    /**
     * Overwritten by the IsOnline answer on each resume before it is used.
     */
    boolean online = true;
    /**
     * The arguments Bundle is empty, so the fragment needs no inputs to be created.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_layout, container, false);
        // With fallbackToDestructiveMigration, a schema version change that has no migration makes
        // Room drop and recreate the tables, which empties the product and member cache.
        appDB = Room.databaseBuilder(getActivity(), AppDB.class, Network.SQLITE_DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
        carouselView = view.findViewById(R.id.carouselView);
        prefManager = new PrefManager(getActivity());
        gson = new GsonBuilder().create();
        progressDialog = new ProgressDialog(getActivity());
        products = new ArrayList<>();
        customers = new ArrayList<>();
        members = new ArrayList<>();
        // Pages are indexed 0 to images.length-1, which keeps imageListener inside the array
        // bounds.
        carouselView.setPageCount(images.length);
        carouselView.setImageListener(imageListener);
        actions = new ArrayList<>();
        // Passing this as the listener routes taps to onActionClick.
        actionAdapter = new ActionAdapter(getActivity(), actions, this);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(actionAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Action action = new Action();
        action.setIcon(R.drawable.plus_circle);
        action.setName("New Client");
        Action action2 = new Action();
        action2.setIcon(R.drawable.account_plus);
        action2.setName("Add Beneficiary");
        Action action3 = new Action();
        action3.setIcon(R.drawable.calender_plus);
        action3.setName("New Appointment");
        Action[] actionArray = new Action[]{action, action2, action3};
        // onResume runs on every return to the screen, so the list is cleared first to keep the
        // three tiles from being appended again.
        actions.clear();
        actions.addAll(Arrays.asList(actionArray));
        // The IsOnline check answers in the background, so the screen does not wait for the
        // network. When online, products come from the server and are written to the Room cache.
        // When offline, the list is filled from that cache instead.
        new IsOnline() {
            @Override
            protected void onPostExecute(Boolean isAvailable) {
                // The user may have left Home before the answer came.
                if (!isAdded()) return;
                online = isAvailable;
                if(online)
                    fetchProducts(prefManager.getFinancial());
                else
                    new ReadProducts().execute();
            }
        }.execute();
        // Runs whether or not the device turns out to be online, and does not wait for the
        // IsOnline answer.
        fetchCustomers();
        // This shows the shared dialog. fetchProducts or ReadProducts later re-show it with their
        // own message and dismiss it when they finish.
        showSyncDialog();
    }

    /**
     * Blocks the screen with a non-cancelable dialog while the resume sync runs.
     */
    private void showSyncDialog() {
        progressDialog.setMessage("Wait, InsureYo is Syncing...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Fetches the product list for one financial company, replaces products with it, and caches a
     * copy in Room. For example, a cid of 7 requests LIST_ALL_PRODUCTS followed by "/7".
     */
    private void fetchProducts(int cid) {
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.d("ZZZM", Network.LIST_ALL_PRODUCTS + "/" + cid);
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Network.LIST_ALL_PRODUCTS + "/" + cid,
                null, response -> {
            progressDialog.dismiss();
            Log.d("ZZZZZ ALL PRODUCTS", "List Response is " + response.toString());
            try {
                JSONArray array = response.getJSONArray("data");
                Log.d("ZZZZZ", "Array is " + array.toString());
                // An empty "data" array leaves products and the cache as they were, so an empty
                // answer never wipes the stored list.
                if (array.length() > 0) {
                    // The anonymous TypeToken subclass keeps the generic List<Product> type, so
                    // Gson builds Product objects rather than generic maps.
                    Type type = new TypeToken<List<Product>>() {
                    }.getType();
                    List<Product> prd = gson.fromJson(array.toString(), type);
                    products.clear();
                    products.addAll(prd);
                    // CacheProducts gets its own copy, since the database write runs off the main
                    // thread while a later resume may refill products.
                    new CacheProducts(new ArrayList<>(products)).execute();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            // On any failure the dialog is only dismissed, and products keeps its earlier
            // contents.
            progressDialog.dismiss();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every request in this class sends the stored access token as a Bearer header
                // plus the app UUID. Only the header names are logged, not their values.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + prefManager.getAcessToken());
                headers.put("appUUID", Security.APP_UUID);
                Log.d("ZZZZZ", headers.keySet().toString());
                return headers;
            }
        };
        // A retry count of 0 means a single attempt, bounded by MY_SOCKET_TIMEOUT_MS.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Requests.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Loads the company's customers into customers, which the New Appointment tile passes on.
     * Unlike fetchProducts, it shows no dialog.
     */
    private void fetchCustomers() {
        // Here the financial id is appended straight to LIST_CUSTOMERS with no "/" added, unlike
        // the product URL.
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Network.LIST_CUSTOMERS + prefManager.getFinancial(),
                null, response -> {
            Log.d("ZZZZZ ALL CUSTOMERS", "List Response is " + response.toString());
            try {
                JSONArray array = response.getJSONArray("data");
                Log.d("ZZZZZ", "Array is " + array.toString());
                // An empty or missing array leaves the earlier customers in place. The error
                // listener is empty, so failures are silent too.
                if (array.length() > 0) {
                    Type type = new TypeToken<List<Customer>>() {
                    }.getType();
                    List<Customer> prd = gson.fromJson(array.toString(), type);
                    customers.clear();
                    customers.addAll(prd);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + prefManager.getAcessToken());
                headers.put("appUUID", Security.APP_UUID);
                Log.d("ZZZZZ", headers.keySet().toString());
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Turns off Volley's response cache so every resume asks the server afresh.
        jsonObjectRequest.setShouldCache(false);
        Requests.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onActionClick(int position, Action action) {
        // Positions follow the tile order built in onResume: 0 is New Client, 1 is Add Beneficiary
        // and 2 is New Appointment.
        if (position == 2) {
            Bundle bundle = new Bundle();
            // putParcelableArrayList needs an ArrayList, so the List field is copied into one.
            ArrayList<Customer> customers = new ArrayList<>();
            customers.addAll(this.customers);
            bundle.putParcelableArrayList("customers", customers);
            Intent intent = new Intent(getActivity(), CreateAppointment.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (position == 1) {
            Intent intent = new Intent(getActivity(), SelectCustomerActivity.class);
            startActivity(intent);
        } else if (position == 0) {
            // Runtime permissions exist only from Android M. On those versions, New Client needs
            // camera and storage access before product selection opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                        || (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    // Both permissions are asked for even if only one is missing, which keeps the
                    // order onRequestPermissionsResult indexes into.
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                            REQUEST_ACCESS_CAMERA_STORAGE);
                    // Navigation stops here and resumes from onRequestPermissionsResult once the
                    // user answers.
                    return;
                }
                Bundle bundle = new Bundle();
                ArrayList<Product> products = new ArrayList<>();
                products.addAll(this.products);
                bundle.putParcelableArrayList("products", products);
                Intent intent = new Intent(getActivity(), ProductSelectionActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                // Below M, New Client opens RegisterCustomer instead of ProductSelectionActivity,
                // still with the products list attached.
                Bundle bundle = new Bundle();
                ArrayList<Product> products = new ArrayList<>();
                products.addAll(this.products);
                bundle.putParcelableArrayList("products", products);
                Intent intent = new Intent(getActivity(), RegisterCustomer.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Uploads one member in three chained POSTs: the profile, then the next of kin using the
     * profile's returned id, then the bank account. The dialog shown here is dismissed by the
     * account answer or by an error at any step. The pos argument is not read.
     */
    private void postMember(final Member member, final int pos) {
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("financial_company_id", prefManager.getFinancial());
            jsonObject.put("surname", member.getSurname());
            jsonObject.put("first_name", member.getFirst_name());
            jsonObject.put("title", member.getTitle());
            jsonObject.put("gender", member.getGender());
            // A "0" is prepended to the stored number, so a stored value of 712345678 is sent as
            // "0712345678". The next-of-kin phone gets the same treatment.
            jsonObject.put("phone_number", "0" + member.getPhone_number());
            jsonObject.put("identification_no", member.getIdentification_no());
            jsonObject.put("identification_type", member.getIdentification_type());
            jsonObject.put("dob", member.getDob());
            jsonObject.put("nationality", member.getNationality());
            jsonObject.put("residential_address", member.getResidential_address());
            jsonObject.put("po_box", member.getPo_box());
            jsonObject.put("occupation", member.getOccupation());
            jsonObject.put("place_of_work", member.getPlace_of_work());
            jsonObject.put("product_id", member.getProduct_id());
            jsonObject.put("class_id", member.getClass_id());
            jsonObject.put("amount", member.getAmount());
            jsonObject.put("frequency", member.getFrequency());
            // The stored user id must be a decimal integer string for Integer.parseInt.
            jsonObject.put("userId", Integer.parseInt(prefManager.getUserid()));
            Log.d("ZZZZZ PRofile", jsonObject.toString());

            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    Network.PROFILE, jsonObject, response -> {
                        try
                        {
                        // The server's new record id comes from data.id. It is stored on the
                        // member because the account request reads it back through getMemberId.
                        JSONObject object = response.getJSONObject("data");
                        int customer_id = object.getInt("id");
                        member.setMemberId(customer_id);
                        JSONObject j = new JSONObject();
                        try {
                            j.put("surname", member.getNext_surname());
                            j.put("first_name", member.getNext_first_name());
                            j.put("gender", member.getNext_gender());
                            j.put("phone_number", "0" + member.getNext_phone());
                            j.put("residential_address", member.getNext_residential_address());
                            j.put("po_box_number", member.getNext_pobox());
                            j.put("customerId", customer_id);
                            j.put("relationship", member.getNext_relationship());
                            Log.d("ZZZZZ PRofile", j.toString());

                            // The bank account is posted once the next of kin has been created
                            final JsonObjectRequest jsonObjectRequest2 = new JsonObjectRequest(Request.Method.POST,
                                    Network.NEXT_OF_KIN, j, response2 -> {

                            }, error -> {
                                progressDialog.dismiss();
                            }) {
                                @Override
                                public Map<String, String> getHeaders() throws AuthFailureError {
                                    Map<String, String> headers = new HashMap<>();
                                    headers.put("Authorization", "Bearer " + prefManager.getAcessToken());
                                    headers.put("appUUID", Security.APP_UUID);
                                    Log.d("ZZZZZ", headers.keySet().toString());
                                    return headers;
                                }

                                @Override
                                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                                    // Volley calls parseNetworkResponse on its network thread
                                    // before delivering the answer. The account POST is queued
                                    // only when the next-of-kin answer has status 201.
                                    int statCode = response.statusCode;
                                    if(statCode == 201){
                                        Log.d("ZZZZZ Status Code", statCode + "");
                                        JSONObject j = new JSONObject();
                                        try {
                                            j.put("account_no", member.getAccount_no());
                                            j.put("account_name", member.getAccount_name());
                                            j.put("branch_name", member.getBranch_name());
                                            // This is the id returned by the profile POST, so the
                                            // account links to the same customer as the next of
                                            // kin.
                                            j.put("customer_id", member.getMemberId());
                                            j.put("bank_id", member.getBank_id());
                                            Log.d("ZZZZZ PRofile", j.toString());

                                            final JsonObjectRequest jsonObjectRequest1 = new JsonObjectRequest(Request.Method.POST,
                                                    Network.ACCOUNT, j, response1 -> {
                                                // Either outcome of the account POST ends the chain
                                                // and closes the dialog.
                                                progressDialog.dismiss();
                                            }, error -> {
                                                progressDialog.dismiss();
                                            }) {
                                                @Override
                                                public Map<String, String> getHeaders() throws AuthFailureError {
                                                    Map<String, String> headers = new HashMap<>();
                                                    headers.put("Authorization", "Bearer " + prefManager.getAcessToken());
                                                    headers.put("appUUID", Security.APP_UUID);
                                                    Log.d("ZZZZZ", headers.keySet().toString());
                                                    return headers;
                                                }
                                            };
                                            jsonObjectRequest1.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS,
                                                    0,
                                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                            Requests.getInstance(getContext()).addToRequestQueue(jsonObjectRequest1);
                                        }catch (JSONException e){
                                            e.printStackTrace();
                                        }
                                    }
                                    // Delegates to the standard JSON parsing so the normal
                                    // listeners still get the answer.
                                    return super.parseNetworkResponse(response);
                                }
                            };
                            jsonObjectRequest2.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS,
                                    0,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            Requests.getInstance(getContext()).addToRequestQueue(jsonObjectRequest2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        }catch(JSONException jsonException){

                        }

                // Logged even when the profile answer had no data.id, because that JSONException
                // is caught and ignored just above.
                Log.d("ZZZZZ ALL CLASSES", "List Response is " + response.toString());
            }, error -> {
                progressDialog.dismiss();
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + prefManager.getAcessToken());
                    headers.put("appUUID", Security.APP_UUID);
                    Log.d("ZZZZZ", headers.keySet().toString());
                    return headers;
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    int statCode = response.statusCode;
                    if(statCode == 201){
                        Log.d("ZZZZZ Status Code", statCode + "");
                    }
                    return super.parseNetworkResponse(response);
                }
            };
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Requests.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
        }catch(JSONException ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_ACCESS_CAMERA_STORAGE) {
            // Relies on the answer arrays keeping the order passed to requestPermissions: camera
            // at index 0, storage at index 1. Both must be granted.
            if ((permissions[0].equalsIgnoreCase(Manifest.permission.CAMERA)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    && (permissions[1].equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                //Proceed to product selection, as a tap with the permissions granted does
                Bundle bundle = new Bundle();
                ArrayList<Product> products = new ArrayList<>();
                products.addAll(this.products);
                bundle.putParcelableArrayList("products", products);
                Intent intent = new Intent(getActivity(), ProductSelectionActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }else{
                // Any denial leaves the user on Home with this explanation, and a later tap asks
                // again.
                Toast.makeText(getActivity(), "You need to allow these permissions to enable the app capture a customer's photo, and National ID", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads cached products off the main thread for offline use, then replaces products on the
     * main thread.
     */
    private class ReadProducts extends AsyncTask<Void, Void, List<Product>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected List<Product> doInBackground(Void... voids) {
            // Room queries have to run off the main thread, which is why this sits in
            // doInBackground.
            return appDB.appDBAccess().readProducts();
        }

        @Override
        protected void onPostExecute(List<Product> productList) {
            super.onPostExecute(productList);
            products.clear();
            products.addAll(productList);
            // Closes the dialog that showSyncDialog or onPreExecute opened.
            progressDialog.dismiss();
        }
    }

    /**
     * Reads members saved in Room and passes each one to postMember for upload.
     */
    private class ReadMembers extends AsyncTask<Void, Void, List<Member>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected List<Member> doInBackground(Void... voids) {
            return appDB.appDBAccess().readMembers();
        }

        @Override
        protected void onPostExecute(List<Member> memberList) {
            super.onPostExecute(memberList);
            members.clear();
            members.addAll(memberList);
            // Each member starts its own request chain, and every call re-shows the same shared
            // dialog. It closes as soon as any one chain finishes or fails.
            for(int i = 0; i < memberList.size(); i++){
                Member m = memberList.get(i);
                postMember(m, i);
            }
        }
    }

    /**
     * Writes a product list to Room in the background. It holds its own list reference, so later
     * changes to the fragment's products do not affect the write.
     */
    private class CacheProducts extends AsyncTask<Void, Void, Void> {
        public List<Product> products;
        public CacheProducts(List<Product> products){
            this.products = products;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a background thread because Room disallows main-thread writes.
            appDB.appDBAccess().cacheProducts(products);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoids) {
            super.onPostExecute(aVoids);

        }
    }

    /**
     * CarouselView asks for each page's image by position, and this listener answers from images
     * at the same index.
     */
    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            imageView.setImageResource(images[position]);
        }
    };
}

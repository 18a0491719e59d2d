/*
 * Shows the appointments stored on the device and lets the user start a new one. onCreateView
 * wires up the list, the add button and a Room database, then asks the server for the customer
 * list using the stored bearer token. When that reply holds customers, the button is shown, and a
 * tap hands them to CreateAppointment. Each onResume runs GetAppointments, which reads
 * appointments from Room on a background thread and swaps them into the list the adapter was built
 * with. Both lists are created once per view and are only refilled in place after that.
 */
package com.solrelor.insureyo.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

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
import com.solrelor.insureyo.CreateAppointment;
import com.solrelor.insureyo.R;
import com.solrelor.insureyo.adapter.AppointmentAdapter;
import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.config.Requests;
import com.solrelor.insureyo.config.Security;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.db.AppDB;
import com.solrelor.insureyo.model.Appointment;
import com.solrelor.insureyo.model.Customer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentsFragment extends Fragment {
    PrefManager prefManager;
    FloatingActionButton fab;
    /**
     * The adapter is given this same list instance, and GetAppointments clears and refills it
     * rather than replacing it, so the adapter always reads the current rows.
     */
    List<Appointment> appointments;
    RecyclerView recyclerView;
    AppointmentAdapter appointmentAdapter;
    /**
     * This list is filled only by fetchCustomers. It stays empty until a reply with a non-empty
     * data array arrives, and until then the add button ignores taps.
     */
    List<Customer> customers;
    Gson gson;
    ProgressBar progressBar;
    AppDB appDB;

    public AppointmentsFragment() {
        // Required empty public constructor
    }

    public static AppointmentsFragment newInstance() {
        Bundle args = new Bundle();
        AppointmentsFragment fragment = new AppointmentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.appointments_layout, container, false);
        customers = new ArrayList<>();
        gson = new GsonBuilder().create();
        progressBar = view.findViewById(R.id.progressBar);
        // fallbackToDestructiveMigration makes Room drop and recreate its tables when the schema
        // version changes without a migration, so the stored appointments are discarded instead of
        // the app failing. A new database instance is built each time the view is created.
        appDB = Room.databaseBuilder(getActivity(), AppDB.class,
                Network.SQLITE_DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
        fab = view.findViewById(R.id.fabAdd);
        recyclerView = view.findViewById(R.id.recycler_view);
        appointments = new ArrayList<>();
        appointmentAdapter = new AppointmentAdapter(getActivity(), appointments);
        recyclerView.setAdapter(appointmentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customers arrive asynchronously from fetchCustomers, so a tap before at least
                // one has been stored does nothing.
                if(customers.size() != 0)
                {
                    Bundle bundle = new Bundle();
                    // putParcelableArrayList only accepts an ArrayList, so the List is copied into
                    // one, and Customer has to be Parcelable for this to work.
                    ArrayList<Customer> arrayCustomers = new ArrayList<>();
                    arrayCustomers.addAll(customers);
                    bundle.putParcelableArrayList("customers", arrayCustomers);
                    Intent intent = new Intent(getActivity(), CreateAppointment.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // This must be set before fetchCustomers queues its request, because getHeaders reads the
        // access token from it.
        prefManager = new PrefManager(getActivity());
        fetchCustomers();
        return view;
    }

    private void fetchCustomers() {
        JsonObjectRequest customersRequest = new JsonObjectRequest(Request.Method.GET,
                Network.CUSTOMERS, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("ZZZZZ ALL CUSTOMERS", "List Response is " + response.toString());
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    // If the reply has no data array, a JSONException is thrown and only printed.
                    // The spinner is already hidden at that point and the button stays as it was.
                    JSONArray jsonArray = response.getJSONArray("data");
                    Log.d("ZZZZZ", "Array is " + jsonArray.toString());
                    // An empty array leaves the earlier customers and the button's visibility
                    // unchanged.
                    if(jsonArray.length() > 0)
                    {
                        fab.setVisibility(View.VISIBLE);
                        // The TypeToken keeps the generic element type, so Gson builds Customer
                        // objects instead of generic maps.
                        Type listType = new TypeToken<List<Customer>>() {}.getType();
                        List<Customer> thisCustomerList = gson.fromJson(jsonArray.toString(), listType);
                        customers.clear();
                        customers.addAll(thisCustomerList);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error only hides the spinner, so customers stays empty and the add button
                // does nothing.
                progressBar.setVisibility(View.INVISIBLE);
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Volley calls getHeaders when it sends the request, so the token sent is whatever
                // PrefManager holds at that moment.
                params.put("Authorization", "Bearer " + prefManager.getAcessToken());
                params.put("appUUID", Security.APP_UUID);

                Log.d("ZZZZZ", params.keySet().toString());
                return params;
            }

        };
        // With zero retries, a request that runs past Network.MY_SOCKET_TIMEOUT_MS goes straight
        // to onErrorResponse.
        customersRequest.setRetryPolicy(new DefaultRetryPolicy(Network.MY_SOCKET_TIMEOUT_MS, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Requests.getInstance(getActivity()).addToRequestQueue(customersRequest);
    }

    /**
     * Reloads on every resume, so an appointment created in CreateAppointment shows up on return.
     * The list is refilled when the query has finished, without the screen waiting for it.
     */
    @Override
    public void onResume() {
        super.onResume();
        new GetAppointments().execute();
    }

    /**
     * As a non-static inner class it uses the fragment's appDB, progressBar and list. The
     * lifecycle runs onCreateView before onResume, so these are set before it starts.
     */
    public class GetAppointments extends AsyncTask<Void, Void, List<Appointment>> {
        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<Appointment> doInBackground(Void... voids) {
            // The query runs on a background thread because Room rejects queries on the main
            // thread by default.
            return appDB.appDBAccess().getAppointments();
        }

        @Override
        protected void onPostExecute(List<Appointment> appointmentList) {
            super.onPostExecute(appointmentList);
            // Refilling in place rather than reassigning keeps the adapter bound to the same list,
            // and notifyDataSetChanged then redraws every row.
            appointments.clear();
            appointments.addAll(appointmentList);
            for(Appointment appointment: appointments)
            {
                Log.d("ZZZZZ Appointment", appointment.getDate() + " " + appointment.getTime() + " " + appointment.getName());
            }
            appointmentAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}

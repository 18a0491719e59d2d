/*
 * Lists the customer profiles stored as drafts in PrefManager and lets the user upload or discard
 * each one through the adapter's uploadItem and deleteItem callbacks. An upload chains three
 * repository calls, each started from the previous call's success callback, so the next of kin and
 * account can carry the id returned for the new customer. The draft is removed from preferences
 * and the screen relaunched only after all three calls succeed. Any failure shows a snackbar and
 * closes the progress dialog, and the draft stays stored.
 */
package com.solrelor.insureyo

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrelor.insureyo.adapter.DraftsAdapter
import com.solrelor.insureyo.data.PrefManager
import com.solrelor.insureyo.databinding.ActivityCustomerDraftsBinding
import com.solrelor.insureyo.model.CustomerProfile
import com.solrelor.insureyo.remote.repository.CustomerRepository
import com.solrelor.insureyo.util.logApp
import com.solrelor.insureyo.util.showSnackBar
import com.solrelor.insureyo.util.showToast

class CustomerDraftsActivity : AppCompatActivity() {
    private var binding: ActivityCustomerDraftsBinding? = null
    private var prefManager: PrefManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One dialog serves every upload: it is shown before the first request and cancelled on
        // the final success or on any failure.
        val dialog = ProgressDialog(this)
        binding = ActivityCustomerDraftsBinding.inflate(layoutInflater)

        setContentView(binding!!.getRoot())

        val toolbar: Toolbar = findViewById(R.id.productToolbar)
        setSupportActionBar(toolbar)
        getSupportActionBar()!!.setTitle("Drafts")
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        // The Up arrow goes through onBackPressed, so it behaves like the system back button.
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        prefManager = PrefManager(getApplicationContext())
        var customers: ArrayList<CustomerProfile>? = prefManager!!.customerDrafts()
        var adapter: DraftsAdapter? = null
        if (customers != null) {
            adapter = DraftsAdapter(this, customers)
        }
        // The choice between the empty view and the list is made once, from the drafts read at
        // creation.
        if (adapter!!.getItemCount() == 0) {
            binding?.recyclerView?.setVisibility(View.GONE)
            binding?.emptyView?.setVisibility(View.VISIBLE)
        } else {
            binding?.recyclerView?.setVisibility(View.VISIBLE)
            binding?.emptyView?.setVisibility(View.GONE)
        }
        binding?.recyclerView?.setLayoutManager(LinearLayoutManager(getApplicationContext()))
        binding?.recyclerView?.setAdapter(adapter)
        binding?.recyclerView?.addItemDecoration(
            DividerItemDecoration(
                getApplicationContext(),
                DividerItemDecoration.VERTICAL
            )
        )


        // Uploads a draft: creates the customer, then its next of kin, then its account
        adapter?.uploadItem = { profile ->
            val repository = CustomerRepository()
            if (prefManager != null) {
                dialog.setMessage("Please Wait...")
                dialog.setCancelable(false)
                dialog.show()
                logApp(profile.next_of_kin.toString())
                repository.createCustomer(profile, { response ->
                    val nextOfKin = profile.next_of_kin
                    val accountDetails = profile.account_details
                    // The id from the create response links both dependent records to the new
                    // customer, and both are set before either request is sent.
                    nextOfKin?.customerId = response.id
                    accountDetails?.customerId = response.id
                    repository.createNextOfKin(nextOfKin!!, { kinResponse ->
                        repository.createAccount(accountDetails!!, { accountResponse ->
                            deleteFromPrefs(profile)
                            dialog.cancel()
                            showToast("Customer created successfully")
                            // finish plus startActivity with the same intent relaunches this
                            // screen, and onCreate reads the drafts again, so the uploaded one no
                            // longer appears.
                            finish()
                            startActivity(getIntent())
                        }, { failure ->
                            showSnackBar(failure)
                            dialog.cancel()
                        }
                        )
                    }, { failure ->
                        showSnackBar(failure)
                        dialog.cancel()
                    })
                }, { failure ->
                    showSnackBar(failure)
                    dialog.cancel()
                })
            }
        }

        // Discarding a draft only rewrites the stored list through deleteFromPrefs.
        adapter?.deleteItem = { profile ->
            deleteFromPrefs(profile)
        }
    }

    // Removes the stored draft matching the profile's phone number and surname
    private fun deleteFromPrefs(profile: CustomerProfile) {
        // The list is reread from preferences and matched by field values, not by the passed
        // object. With two drafts that share a phone number and surname, the loop breaks on the
        // first, so only the earlier one is removed.
        val list: ArrayList<CustomerProfile?>? = prefManager!!.customerDrafts()
        var index = -1
        var position = 0
        for (p in list!!) {
            if (p!!.phone_number == profile.phone_number && p.surname == profile.surname) {
                index = position
                break
            }
            position++
        }
        list.removeAt(index)
        // The shortened list is written back so the removal persists.
        prefManager!!.saveCustomerDrafts(list)
        logApp(profile.first_name)
    }
}

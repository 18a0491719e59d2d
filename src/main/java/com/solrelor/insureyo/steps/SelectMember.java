/*
 * Shows a stepper step where the user picks a client from a spinner of customer names and passes
 * the choice on as an Appointment event. The constructor builds the display names once, with a
 * placeholder at index 0. The spinner listener stores the chosen name, and the next button posts a
 * sticky Appointment holding only that name before moving forward.
 */
package com.solrelor.insureyo.steps;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.solrelor.insureyo.R;
import com.solrelor.insureyo.adapter.CustomSpinnerAdapter;
import com.solrelor.insureyo.model.Appointment;
import com.solrelor.insureyo.model.Customer;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectMember extends Step<String> {

    List<Customer> customers;
    List<String> names;
    /**
     * Empty until a real client is picked; the next button uses the empty value to block moving
     * on.
     */
    String name = "";
    VerticalStepperFormView verticalStepperFormView;

    public SelectMember(String title, List<Customer> customers,
                        VerticalStepperFormView verticalStepperFormView) {
        super(title);
        this.customers = customers;
        names = new ArrayList<>();
        // The placeholder shifts every customer name by one, so spinner position p shows
        // customers.get(p - 1).
        names.add("Select Client");

        for (Customer customer : customers) {
            // Only the "first surname" text is kept, so two customers with the same full name
            // can't be told apart later.
            names.add(customer.getFirst_name() + " " + customer.getSurname());
        }
        this.verticalStepperFormView = verticalStepperFormView;
    }

    @Override
    protected View createStepContentLayout() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View newView = inflater.inflate(R.layout.select_member, null, false);
        Spinner memberSpinner = newView.findViewById(R.id.memberSpin);
        memberSpinner.setAdapter(new CustomSpinnerAdapter(getContext(), names));
        memberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Position 0 is the placeholder; picking it after a client keeps that client's
                // name.
                if (position > 0) {
                    Log.d("ZZZZZ", "Position is " + position);
                    name = names.get(position);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final MaterialButton nextbtn = newView.findViewById(R.id.next_button);
        final MaterialButton backbtn = newView.findViewById(R.id.back_button);
        backbtn.setOnClickListener(v -> verticalStepperFormView.goToPreviousStep(true));
        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (name.isEmpty()) {
                    Toast.makeText(getContext(), "Please Select a Client", Toast.LENGTH_SHORT).show();

                } else {
                    Appointment appointment = new Appointment();
                    appointment.setName(name);
                    // Posted sticky, so a subscriber that registers later can still get the last
                    // Appointment; SetDate reads the name from it.
                    EventBus.getDefault().postSticky(appointment);
                    verticalStepperFormView.goToNextStep(true);
                }
            }

        });


        return newView;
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
     * Returns null; the choice leaves this step through the Appointment event, not the form's data
     * hooks.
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
    public void restoreStepData(String data) {

    }


    /**
     * Returns null; the next button does this step's check itself.
     */
    @Override
    protected IsDataValid isStepDataValid(String s) {
        return null;
    }
}

/*
 * Runs a three-step vertical form that picks a client from the customers passed in, then a date,
 * then a time, and closes the screen when the last step is finished. The steps come in that fixed
 * order with non-linear navigation, bottom navigation and per-step buttons turned off, so each
 * step moves the form forward itself. onDestroy unregisters the SetDate step from the default
 * EventBus when the screen goes away.
 */
package com.solrelor.insureyo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solrelor.insureyo.model.Customer;
import com.solrelor.insureyo.steps.SelectMember;
import com.solrelor.insureyo.steps.SetDate;
import com.solrelor.insureyo.steps.SetTime;

import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;
import ernestoyaquello.com.verticalstepperform.listener.StepperFormListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CreateAppointment extends AppCompatActivity implements StepperFormListener {

    private VerticalStepperFormView verticalStepperForm;
    SelectMember selectMember;
    SetDate setDate;
    SetTime setTime;
    Toolbar toolbar;
    /**
     * Handed as-is to the SelectMember step, which offers these customers as the clients to choose
     * from.
     */
    ArrayList<Customer> customers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_appointment);

        // The launching Intent must carry a "customers" parcelable list.
        customers = getIntent().getExtras().getParcelableArrayList("customers");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        verticalStepperForm = findViewById(R.id.stepper_form);
        // Each step gets the form view so it can drive the form itself; the order passed to setup
        // below, client then date then time, is the order shown.
        selectMember = new SelectMember("Select Client", customers, verticalStepperForm);
        setDate = new SetDate("Set Date", verticalStepperForm);
        setTime = new SetTime("Set Time", verticalStepperForm);
        // Finally, set up the form
        verticalStepperForm.setup(this,
                selectMember,
                setDate,
                setTime
        )
                .allowNonLinearNavigation(false)
                .displayBottomNavigation(false)
                .displayStepButtons(false)
                .lastStepNextButtonText("Finish")
                .init();

        // Valid only because setSupportActionBar(toolbar) ran earlier in this method.
        getSupportActionBar().setTitle("New Appointment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onCompletedForm() {
        finish();
    }

    @Override
    public void onCancelledForm() {

    }

    /**
     * SetDate registers itself on the EventBus when the form builds it, so it is unregistered here,
     * with the screen.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(setDate);
        super.onDestroy();
    }
}

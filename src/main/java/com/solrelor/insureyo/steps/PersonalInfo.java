/*
 * Collects a customer's personal details as one step of a vertical stepper form and writes them
 * into the customer profile request kept by PrefManager. The constructor builds fixed choice lists
 * for gender, title, ID type, nationality and frequency, each with a placeholder at index 0, plus
 * a parallel list of display names for the spinner adapters. createStepContentLayout inflates the
 * form and wires its listeners. Spinner picks and the date picker's onDateSet fill shared string
 * fields, and the amount box reformats itself with thousands separators as the user types. When
 * Next is pressed, those fields and the text boxes are checked, copied onto the stored or a new
 * profile, saved, and the form moves to the next step.
 */
package com.solrelor.insureyo.steps;

import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.room.Room;

import com.google.android.material.button.MaterialButton;
import com.libizo.CustomEditText;
import com.solrelor.insureyo.R;
import com.solrelor.insureyo.adapter.CustomSpinnerAdapter;
import com.solrelor.insureyo.config.Network;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.db.AppDB;
import com.solrelor.insureyo.model.CustomerProfile;
import com.solrelor.insureyo.model.Frequency;
import com.solrelor.insureyo.model.Gender;
import com.solrelor.insureyo.model.IDType;
import com.solrelor.insureyo.model.Nationality;
import com.solrelor.insureyo.model.Product;
import com.solrelor.insureyo.model.ProductClass;
import com.solrelor.insureyo.model.Title;
import com.solrelor.insureyo.util.UtilKt;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own date-set callback, so the picker dialog opened from dobET reports the chosen
 * date back to onDateSet in this class.
 */
public class PersonalInfo extends Step<String> implements DatePickerDialog.OnDateSetListener {

    /**
     * Each model list and its names list share indexes, so a spinner position maps straight back
     * to its model. Index 0 holds the "Select ..." placeholder, which the listeners ignore.
     */
    List<Gender> genders;
    List<String> genderNames;
    List<Title> titles;
    List<String> titleNames;
    List<IDType> idTypes;
    List<String> idTypeNames;
    List<Nationality> nationalities;
    List<String> nationalityNames;
    List<Frequency> frequencies;
    List<String> frequencyNames;
    String title = "";
    String gender = "";
    String nationality = "";
    String idtype = "";
    String dob = "";
    String frequency = "";
    boolean online;
    /**
     * hasWeatherDetails or hasRearingDetails hides the amount box; hasWeatherDetails alone also
     * keeps any amount off the saved profile.
     */
    boolean hasWeatherDetails;
    boolean hasRearingDetails;
    /**
     * The ids of product and productClass are copied onto the profile when the step is submitted.
     */
    Product product;
    ProductClass productClass;
    /**
     * Holds the profile last built by the Next handler, the same object passed to
     * saveCustomerRequestProfile.
     */
    CustomerProfile member;

    /**
     * Kept as a field because onDateSet, which runs outside createStepContentLayout, writes the
     * picked date into it.
     */
    CustomEditText dobET;
    VerticalStepperFormView verticalStepperFormView;
    AppDB appDB;
    ProgressDialog progressDialog;
    PrefManager prefManager;

    /**
     * product and productClass must be non-null, since getName is called on both here in the
     * constructor.
     */
    public PersonalInfo(String title, Product product, ProductClass productClass, VerticalStepperFormView verticalStepperFormView, boolean online, boolean hasWeatherDetails, boolean hasRearingDetails) {
        super(title);

        this.product = product;
        this.productClass = productClass;
        this.online = online;
        this.hasWeatherDetails = hasWeatherDetails;
        this.hasRearingDetails = hasRearingDetails;
        this.verticalStepperFormView = verticalStepperFormView;

        // The spinner handlers store each entry's name rather than its id, so these names are what
        // reach the profile.
        genders = new ArrayList<>();
        genders.add(new Gender(0, "Select Gender"));
        genders.add(new Gender(1, "Male"));
        genders.add(new Gender(2, "Female"));

        UtilKt.logApp(product.getName());
        UtilKt.logApp(productClass.getName());

        genderNames = new ArrayList<>();
        for (Gender gender : genders) {
            genderNames.add(gender.getName());
        }

        titles = new ArrayList<>();
        titles.add(new Title(0, "Select Title"));
        titles.add(new Title(1, "Mr"));
        titles.add(new Title(2, "Mrs"));
        titles.add(new Title(2, "Miss"));

        titleNames = new ArrayList<>();
        for (Title title1 : titles) {
            titleNames.add(title1.getName());
        }

        idTypes = new ArrayList<>();
        idTypes.add(new IDType(0, "Select ID Type"));
        idTypes.add(new IDType(1, "National ID"));
        idTypes.add(new IDType(2, "Work ID"));
        idTypes.add(new IDType(3, "Personal ID"));

        idTypeNames = new ArrayList<>();
        for (IDType idType : idTypes) {
            idTypeNames.add(idType.getName());
        }

        nationalities = new ArrayList<>();
        nationalities.add(new Nationality(0, "Select Nationality"));
        nationalities.add(new Nationality(1, "Ugandan"));
        nationalities.add(new Nationality(2, "Foreigner"));

        nationalityNames = new ArrayList<>();
        for (Nationality nationality : nationalities) {
            nationalityNames.add(nationality.getName());
        }

        frequencies = new ArrayList<>();
        frequencies.add(new Frequency(0, "Select Frequency"));
        frequencies.add(new Frequency(1, "Weekly"));
        frequencies.add(new Frequency(3, "Monthly"));
        frequencies.add(new Frequency(4, "One time"));

        frequencyNames = new ArrayList<>();
        for (Frequency frequency : frequencies) {
            frequencyNames.add(frequency.getName());
        }
    }
    @Override
    public String getStepData() {
        return null;
    }

    @Override
    public String getStepDataAsHumanReadableString() {
        return null;
    }

    @Override
    protected IsDataValid isStepDataValid(String stepData) {
        return null;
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

    @Override
    public void restoreStepData(String data) {

    }

    @Override
    protected View createStepContentLayout() {

        progressDialog = new ProgressDialog(getContext());
        // fallbackToDestructiveMigration makes Room drop and recreate the database when the schema
        // version changes without a migration, which discards the stored rows.
        appDB = Room.databaseBuilder(getContext(), AppDB.class, Network.SQLITE_DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
        prefManager = new PrefManager(getContext());

        // Inflated with no parent; the view is returned at the end as this step's content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.personal_info, null, false);

        Spinner nationalitySpin = view.findViewById(R.id.nationalitySpin);
        CustomSpinnerAdapter nationalityAdapter = new CustomSpinnerAdapter(getContext(), nationalityNames);
        nationalitySpin.setAdapter(nationalityAdapter);
        nationalitySpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so it leaves nationality unchanged. Picking it
                // after a real choice keeps the earlier value rather than clearing it.
                if (position != 0) {
                    nationality = nationalities.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        MaterialButton nextBtn = view.findViewById(R.id.next_button);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verticalStepperFormView.goToNextStep(true);
            }
        });


        // Follows the same placeholder rule as the nationality spinner: only positions above 0 set
        // title.
        Spinner titleSpin = view.findViewById(R.id.titleSpin);
        CustomSpinnerAdapter titleAdapter = new CustomSpinnerAdapter(getContext(), titleNames);
        titleSpin.setAdapter(titleAdapter);
        titleSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    title = titles.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Spinner genderSpin = view.findViewById(R.id.genderSpin);
        CustomSpinnerAdapter genderAdapter = new CustomSpinnerAdapter(getContext(), genderNames);
        genderSpin.setAdapter(genderAdapter);
        genderSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    gender = genders.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Spinner idtypeSpin = view.findViewById(R.id.idtypeSpin);
        CustomSpinnerAdapter idtypeAdapter = new CustomSpinnerAdapter(getContext(), idTypeNames);
        idtypeSpin.setAdapter(idtypeAdapter);
        idtypeSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    idtype = idTypes.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The latest allowed birth date is the first day of the current month eighteen years back.
        // For example, in month M of year Y the limit is day 1 of month M in year Y-18. The
        // earliest is 1 January 1900.
        int maxYear = Calendar.getInstance().get(Calendar.YEAR) - 18;
        final int currentMonth = Calendar.getInstance().get(Calendar.MONTH);

        dobET = view.findViewById(R.id.dobET);
        dobET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Months are passed zero-based here, so defaultDate(1985, 0, 1) opens the picker
                // on 1 January 1985.
                new SpinnerDatePickerDialogBuilder()
                        .context(getContext())
                        .callback(PersonalInfo.this)
                        .showTitle(true)
                        .showDaySpinner(true)
                        .defaultDate(1985, 0, 1)
                        .maxDate(maxYear, currentMonth, 1)
                        .minDate(1900, 0, 1)
                        .build()
                        .show();
            }
        });
        dobET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus fires the click listener above, so moving into the field by focus
                // also opens the picker.
                if (hasFocus) {
                    dobET.performClick();
                }
            }
        });

        Spinner frequencySpin = view.findViewById(R.id.frequencySpin);
        CustomSpinnerAdapter frequencyAdapter = new CustomSpinnerAdapter(getContext(), frequencyNames);
        frequencySpin.setAdapter(frequencyAdapter);
        frequencySpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    frequency = frequencies.get(position).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final CustomEditText snameET = view.findViewById(R.id.snameET);
        final CustomEditText lnameET = view.findViewById(R.id.lnameET);
        final CustomEditText phoneET = view.findViewById(R.id.phoneET);
        final CustomEditText idnumberET = view.findViewById(R.id.idnumberET);
        final CustomEditText occupationET = view.findViewById(R.id.occupationET);
        final CustomEditText workET = view.findViewById(R.id.workET);
        final CustomEditText addressET = view.findViewById(R.id.addressET);
        final CustomEditText amountET = view.findViewById(R.id.amountET);

        amountET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Runs on every edit, including the programmatic setText below, which is why the
                // watcher detaches itself before reformatting.
                String str = charSequence.toString();
                if (!str.isEmpty()) {

                    // Existing commas are stripped before parsing. For example, "1,2345" after an
                    // insertion becomes 12345 and is regrouped as "12,345".
                    str = str.replace(",", "");
                    // The pattern has no fraction digits, so any decimal part is rounded away when
                    // the text is reformatted.
                    DecimalFormat formatter = new DecimalFormat("#,###,###");
                    String formattedText = formatter.format(Double.parseDouble(str));

                    // Without detaching, setText would call onTextChanged again and reformat in a
                    // loop.
                    amountET.removeTextChangedListener(this);
                    amountET.setText(formattedText);
                    // setText moves the cursor back to the start; this puts it after the last
                    // digit so typing continues naturally.
                    amountET.setSelection(formattedText.length());
                    amountET.addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }
        });

        // The amount is hidden for weather or rearing products, and the required-field check below
        // does not look at it in any case.
        if (hasWeatherDetails || hasRearingDetails) {
            amountET.setVisibility(View.GONE);
        }

        // Checks run in order: first that every required field is filled, then the phone format.
        // The profile is saved and the stepper advanced only when both pass.
        nextBtn.setOnClickListener(v -> {

            String snameStr = snameET.getText().toString();
            String lnameStr = lnameET.getText().toString();
            String phoneStr = phoneET.getText().toString();
            String idnumberStr = idnumberET.getText().toString();
            String occupationStr = occupationET.getText().toString();
            String workStr = workET.getText().toString();
            String addressStr = addressET.getText().toString();
            // The grouping commas added by the watcher are removed so the text parses as a plain
            // number.
            String amountStr = amountET.getText().toString().replace(",", "");

            // Every spinner field and the date of birth start as "" and only change when a
            // non-placeholder entry or a date is picked, so an empty string here means no real
            // choice was made. The amount is not part of this check.
            if (snameStr.isEmpty() || lnameStr.isEmpty() || phoneStr.isEmpty() || idnumberStr.isEmpty()
                    || occupationStr.isEmpty() || workStr.isEmpty() || addressStr.isEmpty() || idtype.isEmpty()
                    || nationality.isEmpty() || gender.isEmpty() || title.isEmpty() || frequency.isEmpty() || dob.isEmpty()) {
                Toast.makeText(getContext(), "All fields are required", Toast.LENGTH_SHORT).show();
            } else {
                if (!UtilKt.validatePhoneNumber(phoneStr)) {
                    UtilKt.showToast(getContext(), "Invalid phone number");
                } else {

                    // Reusing the stored request keeps any of its values that this step does not
                    // overwrite; a new profile is created only when none is stored.
                    CustomerProfile customerProfileRequest = prefManager.getCustomerProfileRequest();

                    if (customerProfileRequest != null) {
                        member = customerProfileRequest;
                    } else {
                        member = new CustomerProfile();
                    }

                    member.setFinancial_company_id(prefManager.getFinancial());
                    member.setSurname(snameStr);
                    // snameET feeds the surname and lnameET feeds the first name.
                    member.setFirst_name(lnameStr);
                    member.setTitle(title);
                    member.setGender(gender);
                    // The phone is stored in the form returned by formatMobileNumber, not exactly
                    // as typed.
                    member.setPhone_number(UtilKt.formatMobileNumber(phoneStr));
                    member.setIdentification_no(idnumberStr);
                    member.setIdentification_type(idtype);
                    member.setDob(dob);
                    member.setNationality(nationality);
                    member.setResidential_address(addressStr);
                    member.setOccupation(occupationStr);
                    member.setPlace_of_work(workStr);
                    member.setProduct_id(product.getId());
                    member.setClass_id(productClass.getId());
                    member.setFrequency(frequency);

                    // The amount field may be hidden or left blank
                    if (!hasWeatherDetails && !amountStr.isEmpty()) {
                        // Only reached with a non-empty amount that has had its commas removed, so
                        // the parse sees digits without grouping.
                        member.setAmount(Double.parseDouble(amountStr));
                    }

                    // Saved before advancing, so the stored request already holds these details
                    // when the stepper moves on.
                    prefManager.saveCustomerRequestProfile(member);
                    verticalStepperFormView.goToNextStep(true);
                }
            }
        });

        return view;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // The picker reports months zero-based, so January arrives as 0 and is turned into 1 here.
        monthOfYear = monthOfYear + 1;
        String day;
        String month;
        // Pad to two digits: a leading zero is added, then dropped again if the value already had two digits
        if (dayOfMonth % 10 != 0) {
            day = "0" + dayOfMonth;
        } else {
            day = dayOfMonth + "";
        }
        if (monthOfYear % 10 != 0) {
            month = "0" + monthOfYear;
        } else {
            month = monthOfYear + "";
        }
        // minDate keeps the year at 1900 or later, so it is always four digits and needs no
        // padding.
        String yeer = year + "";

        // Worked cases: day 7 gives "07" and stays as it is; day 17 gives "017" and is cut to
        // "17"; day 20 skips the zero and stays "20". Likewise, month 12 becomes "012" and then
        // "12".
        if (day.length() == 3) {
            day = day.substring(1, 3);
        }
        if (month.length() == 3) {
            month = month.substring(1, 3);
        }
        // The field shows, and dob keeps, the date as year-month-day, for example 1985-01-01. A
        // non-empty dob is what the Next check requires.
        dobET.setText(yeer + "-" + month + "-" + day);
        dob = yeer + "-" + month + "-" + day;
    }
}

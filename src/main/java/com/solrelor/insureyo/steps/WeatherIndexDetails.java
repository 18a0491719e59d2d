/*
 * Collects a farmer's weather-index insurance details in one step of a vertical stepper form. A
 * flag fixed at construction picks one of two modes, loan amount or expected yield, and each mode
 * shows its own inputs and result panel. Text watchers on the money and percentage fields
 * recompute a PremiumPayable through UtilKt and show it in the matching panel, and that object is
 * the state the watchers share with the Next button. On Next the fields are checked, a
 * WeatherIndexDetailsRequest is built, the premium is recomputed from the submitted values, and
 * the request is stored in the saved customer profile before the form moves on. Every listener and
 * helper reads views through the binding, so all of them depend on createStepContentLayout having
 * run first.
 */
package com.solrelor.insureyo.steps;

import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.solrelor.insureyo.R;
import com.solrelor.insureyo.adapter.CustomSpinnerAdapter;
import com.solrelor.insureyo.data.PrefManager;
import com.solrelor.insureyo.databinding.WeatherIndexDetailsLayoutBinding;
import com.solrelor.insureyo.model.CustomerProfile;
import com.solrelor.insureyo.model.District;
import com.solrelor.insureyo.model.PremiumPayable;
import com.solrelor.insureyo.model.WeatherIndexDetailsRequest;
import com.solrelor.insureyo.util.UtilKt;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class WeatherIndexDetails extends Step<String> implements DatePickerDialog.OnDateSetListener {

    /**
     * Set once in createStepContentLayout, and read by every listener and calculation below, so
     * none of them may run before the layout is built.
     */
    private WeatherIndexDetailsLayoutBinding binding;
    PrefManager prefManager;
    ProgressDialog progressDialog;
    /**
     * Latest premium result. Each successful calculation replaces it, and the watchers set it to
     * null when a field they need is emptied. Next reads it for the premium fields and the profile
     * amount.
     */
    private PremiumPayable premiumPayable;
    /**
     * True shows the loan-amount inputs and result panel 1, false shows the expected-yield inputs
     * and panel 2. It also decides which fields Next requires and which index_type is sent.
     */
    boolean isLoanAmountIndex;
    /**
     * Spinner display list with the placeholder included. The district listener indexes this same
     * list by the picked position, so the list and the adapter must stay in step.
     */
    List<String> districtNames = new ArrayList<>();
    /**
     * Stays null until a real district is picked, and Next refuses to go on while it is null.
     */
    String districtName = null;
    /**
     * Next does not check this, so it can be sent as null when no insurer was picked.
     */
    String preferredInsurance = null;
    /**
     * Required by Next only in expected-yield mode, and stays null until a non-placeholder entry
     * is picked.
     */
    String selectedMeasurement;
    VerticalStepperFormView verticalStepperFormView;

    /**
     * Position 0 is a placeholder that the measurement listener ignores.
     */
    List<String> itemMeasurements = Arrays.asList(
            "-- Select measurement --",
            "Kilos",
            "Bags");

    boolean online;
    List<District> districts;

    /**
     * The districts list must not be null: createStepContentLayout iterates over it to fill the
     * spinner.
     */
    public WeatherIndexDetails(String stepTitle, VerticalStepperFormView verticalStepperFormView, List<District> districts,
                               boolean online, boolean isLoanAmountIndex) {
        super(stepTitle);
        this.verticalStepperFormView = verticalStepperFormView;
        this.online = online;
        this.districts = districts;
        this.isLoanAmountIndex = isLoanAmountIndex;

    }

    @Override
    protected View createStepContentLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        prefManager = new PrefManager(getContext());
        // Inflated with no parent; the stepper form places the returned view itself.
        View view = layoutInflater.inflate(R.layout.weather_index_details_layout, null, false);
        binding = WeatherIndexDetailsLayoutBinding.bind(view);

        // Today's date is the default and the latest allowed date for both pickers, and it also
        // prefills the planting date.
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);

        // The placeholder goes in before the cities so that the district spinner starts on it.
        districtNames.add("-- Select District --");
        for (District district : districts) {
            districtNames.add(district.getCity());
        }

        if (isLoanAmountIndex) {
            binding.loanAmountWrapper.setVisibility(View.VISIBLE);
            binding.expectedWrapper.setVisibility(View.GONE);
        } else {
            binding.loanAmountWrapper.setVisibility(View.GONE);
            binding.expectedWrapper.setVisibility(View.VISIBLE);
        }

        // The sort keeps the placeholder first as long as no city name sorts before '-', which
        // holds for names that start with a letter or digit. Duplicate city names stay as separate
        // entries.
        Collections.sort(districtNames);

        setupDistrictSpinner(districtNames);
        setupItemMeasurementSpinner(itemMeasurements);
        setupInsuranceSpinner();

        // The loan-date picker reports back through onDateSet on this object. It allows no date
        // after today and none before 1 January 1900, since month 0 is January.
        binding.loanDate.setOnClickListener(v -> new SpinnerDatePickerDialogBuilder()
                .context(getContext())
                .callback(this)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(year, month, day)
                .maxDate(year, month, day)
                .minDate(1900, 0, 1)
                .build()
                .show());
        // Reaching the field by keyboard focus opens the same dialog as tapping it.
        binding.loanDate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) binding.loanDate.performClick();
        });

        // Calendar months are zero-based, as the picker's are, so today is written the way a
        // picked date is
        onPlantingDateSet(null, year, month, day);
        // The planting picker reports to onPlantingDateSet instead, so the two dates never
        // overwrite each other's field.
        binding.plantingDate.setOnClickListener(v -> new SpinnerDatePickerDialogBuilder()
                .context(getContext())
                .callback(this::onPlantingDateSet)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(year, month, day)
                .maxDate(year, month, day)
                .minDate(1900, 0, 1)
                .build()
                .show());
        binding.plantingDate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) binding.plantingDate.performClick();
        });

        // Validation runs in two stages, the shared fields first and then the fields of the
        // current mode. Each failing stage shows its own toast and returns before anything is
        // built or saved.
        binding.nextButton.setOnClickListener(v -> {
            if (districtName == null || binding.subCounty.getText().toString().isEmpty() ||
                    binding.parish.getText().toString().isEmpty() ||
                    binding.village.getText().toString().isEmpty() ||
                    binding.cropPlanted.getText().toString().isEmpty() ||
                    binding.sizeOfGarden.getText().toString().isEmpty()) {
                UtilKt.showToast(getContext(), "All fields are required 1.");
                return;
            }

            UtilKt.logApp("Is loan amount: " + isLoanAmountIndex);

            if (isLoanAmountIndex) {
                if (binding.loanAmount.getText().toString().isEmpty() ||
                        binding.loanPeriod.getText().toString().isEmpty() ||
                        binding.loanDate.getText().toString().isEmpty()) {
                    UtilKt.showToast(getContext(), "All fields are required 2.");
                    return;
                }
            } else {
                if (binding.plantingDate.getText().toString().isEmpty() || selectedMeasurement == null ||
                        binding.yieldPerAcre.getText().toString().isEmpty() ||
                        binding.pricePerItem.getText().toString().isEmpty()) {
                    UtilKt.showToast(getContext(), "All fields are required 3.");
                    return;
                }
            }

            WeatherIndexDetailsRequest request = new WeatherIndexDetailsRequest();
            request.setDistrict_of_farmer(districtName);
            request.setPreferred_insurance(preferredInsurance);
            request.setSub_county(binding.subCounty.getText().toString());
            request.setParish(binding.parish.getText().toString());
            request.setVillage(binding.village.getText().toString());
            request.setCrop_planted(binding.cropPlanted.getText().toString());
            // Garden size has no comma formatting, so it is parsed as typed.
            request.setSize_of_garden(Double.parseDouble(binding.sizeOfGarden.getText().toString()));

            if (isLoanAmountIndex) {
                // Commas added by the loan-amount watcher are stripped before parsing; for
                // example, "1,500,000" becomes 1500000.0.
                request.setLoan_amount(Double.parseDouble(binding.loanAmount.getText().toString().replace(",", "")));
                request.setLoan_period(binding.loanPeriod.getText().toString());
                request.setLoan_date(binding.loanDate.getText().toString());
                request.setIndex_type("loan_amount");
                // The premium is recomputed from the submitted amount, so premiumPayable matches
                // what is sent even if the last watcher call was skipped.
                calculatePremiumWithLoanAmount(binding.loanAmount.getText().toString().replace(",", ""));
            } else {
                request.setIndex_type("expected_yield");
                // This must run before the next line, which reads the value to be insured from the
                // fresh result.
                calculatePremiumWithExpectedYield(binding.pricePerItem.getText().toString().replace(",", ""),
                        binding.sizeOfGarden.getText().toString(), binding.yieldPerAcre.getText().toString());
                request.setValue_to_be_insured(premiumPayable.getValueToBeInsured());
                request.setPlanting_date(binding.plantingDate.getText().toString());
                request.setItem_measurement(selectedMeasurement);
                request.setYield_per_acre(Double.parseDouble(binding.yieldPerAcre.getText().toString()));
                request.setPrice_per_item_measurement(Double.parseDouble(binding.pricePerItem.getText().toString().replace(",", "")));
                if (request.getYield_per_acre() != null) {
                    // Total items is yield per acre times garden size; for example, 10 per acre on
                    // 2.5 acres gives 25.0.
                    request.setTotal_items(request.getYield_per_acre() * request.getSize_of_garden());
                }
            }

            // Premium figures come from the calculation made above with the fields as submitted, so
            // edits the text watchers missed, such as garden size or yield per acre, count too.
            if (premiumPayable != null) {
                request.setPremium_to_be_paid(premiumPayable.getPremiumToBePaid());
                request.setNet_basic_premium(premiumPayable.getNetBasicPremium());
                request.setNet_premium_payable(premiumPayable.getNetPremiumPayable());
                request.setTraining_levy(premiumPayable.getTrainingLevy());
            }

            // The stored profile is read, given these details and the net premium payable as its
            // amount, and then saved back before navigation. The next step therefore sees the
            // updated profile.
            CustomerProfile customerProfile = prefManager.getCustomerProfileRequest();
            customerProfile.setWeather_index_details(request);
            customerProfile.setAmount(premiumPayable.getNetPremiumPayable());

            prefManager.saveCustomerRequestProfile(customerProfile);

            verticalStepperFormView.goToNextStep(true);

        });

        binding.backButton.setOnClickListener(v -> verticalStepperFormView.goToPreviousStep(true));
        // Typing a loan-mode percentage hides the yield panel and recomputes from the current loan
        // amount. With no loan amount it returns, keeping the previous premiumPayable. Clearing
        // the percentage clears the result and hides panel 1.
        binding.premiumPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.calcWrapper2.setVisibility(View.GONE);
                if (s.length() != 0) {
                    String loanAmount = binding.loanAmount.getText().toString();
                    if (loanAmount.isEmpty()) {
                        return;
                    }
                    calculatePremiumWithLoanAmount(loanAmount.replace(",", ""));
                } else {
                    premiumPayable = null;
                    binding.calcWrapper1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // The yield-mode percentage recomputes only when garden size, yield per acre and price are
        // all filled. A missing garden size or yield clears the result, while a missing price
        // returns with the previous result left in place.
        binding.premiumPercentage2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.calcWrapper1.setVisibility(View.GONE);
                String sizeOfGarden = binding.sizeOfGarden.getText().toString();
                String yieldPerAcre = binding.yieldPerAcre.getText().toString();

                if (s.length() != 0 && !sizeOfGarden.isEmpty() && !yieldPerAcre.isEmpty()) {
                    String pricePerItem = binding.pricePerItem.getText().toString();
                    if (pricePerItem.isEmpty()) {
                        return;
                    }
                    calculatePremiumWithExpectedYield(pricePerItem.replace(",", ""), sizeOfGarden, yieldPerAcre);
                } else {
                    premiumPayable = null;
                    binding.calcWrapper2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Reformats the loan amount with thousands separators as the user types; for example,
        // "1234567" becomes "1,234,567". The pattern has no fraction digits, so a decimal part is
        // rounded away.
        binding.loanAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (!str.isEmpty()) {
                    String value = str.replace(",", "");
                    double parsed = Double.parseDouble(value);
                    String formattedString = new DecimalFormat("#,###,###").format(parsed);
                    // The watcher detaches itself while it rewrites the text, because setText
                    // would otherwise call onTextChanged again and recurse. It then puts the
                    // cursor at the end so typing continues after the last digit.
                    binding.loanAmount.removeTextChangedListener(this);
                    binding.loanAmount.setText(formattedString);
                    binding.loanAmount.setSelection(formattedString.length());
                    binding.loanAmount.addTextChangedListener(this);
                }

                // Recomputes from the comma-free text, or clears the result and hides panel 1 once
                // the field is empty.
                if (s.length() != 0) {
                    calculatePremiumWithLoanAmount(s.toString().replace(",", ""));
                } else {
                    premiumPayable = null;
                    binding.calcWrapper1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Applies the same thousands grouping to the price per item. It recomputes the yield
        // premium only when garden size and yield per acre are also filled, and clears the result
        // otherwise.
        binding.pricePerItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (!str.isEmpty()) {
                    String value = str.replace(",", "");
                    double parsed = Double.parseDouble(value);
                    String formattedString = new DecimalFormat("#,###,###").format(parsed);
                    binding.pricePerItem.removeTextChangedListener(this);
                    binding.pricePerItem.setText(formattedString);
                    binding.pricePerItem.setSelection(formattedString.length());
                    binding.pricePerItem.addTextChangedListener(this);
                }

                String sizeOfGarden = binding.sizeOfGarden.getText().toString();
                String yieldPerAcre = binding.yieldPerAcre.getText().toString();

                if (s.length() != 0 && !sizeOfGarden.isEmpty() && !yieldPerAcre.isEmpty()) {
                    calculatePremiumWithExpectedYield(s.toString().replace(",", ""), sizeOfGarden, yieldPerAcre);
                } else {
                    premiumPayable = null;
                    binding.calcWrapper2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        return view;
    }

    /**
     * Reads the yield-mode percentage itself, treating an empty field as 0, then parses the three
     * inputs and delegates to UtilKt.calculateExpectYieldPremium. On success it fills panel 2. Any
     * parse or calculation failure is caught and printed, and because parsing happens before the
     * assignment, premiumPayable and the panel keep their earlier contents.
     */
    private void calculatePremiumWithExpectedYield(String pricePerItem, String sizeOfGarden, String yieldPerAcre) {
        try {
            String premiumPercentageString = binding.premiumPercentage2.getText().toString();
            double premiumPercentage = premiumPercentageString.isEmpty() ? 0 : Double.parseDouble(premiumPercentageString);

            premiumPayable = UtilKt.calculateExpectYieldPremium(
                    Double.parseDouble(sizeOfGarden),
                    Double.parseDouble(yieldPerAcre),
                    Double.parseDouble(pricePerItem),
                    0.055,
                    premiumPercentage);

            binding.calcWrapper2.setVisibility(View.VISIBLE);
            // Each amount is passed to currencyFormat as its String.valueOf text.
            binding.valueToInsure2.setText(UtilKt.currencyFormat(String.valueOf(premiumPayable.getValueToBeInsured())));
            binding.premium2.setText(UtilKt.currencyFormat(String.valueOf(premiumPayable.getPremiumToBePaid())));
            binding.netBasicPremium2.setText(UtilKt.currencyFormat(String.valueOf(premiumPayable.getNetBasicPremium())));
            binding.trainingLevy2.setText(UtilKt.currencyFormat(String.valueOf(premiumPayable.getTrainingLevy())));
            binding.netPayablePremium2.setText(UtilKt.currencyFormat(String.valueOf(premiumPayable.getNetPremiumPayable())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loan-mode counterpart works the same way: an empty percentage counts as 0, the result
     * fills panel 1, and a failure is caught with premiumPayable left as it was. Panel 1 has no
     * value-to-insure line, so that figure is not shown here.
     */
    private void calculatePremiumWithLoanAmount(String loanAmount) {
        try {
            String premiumPercentagePercentageString = binding.premiumPercentage.getText().toString();
            double premiumPercentage = premiumPercentagePercentageString.isEmpty() ? 0 : Double.parseDouble(premiumPercentagePercentageString);
            UtilKt.logApp("Premium % " + premiumPercentage);
            premiumPayable = UtilKt.calculatePremium(Double.parseDouble(loanAmount), 0.055, premiumPercentage);
            binding.calcWrapper1.setVisibility(View.VISIBLE);
            binding.premium1.setText(UtilKt.currencyFormat(String.valueOf(premiumPayable.getPremiumToBePaid())));
            binding.netBasicPremium1.setText(UtilKt.currencyFormat(String.valueOf(premiumPayable.getNetBasicPremium())));
            binding.trainingLevy1.setText(UtilKt.currencyFormat(String.valueOf(premiumPayable.getTrainingLevy())));
            binding.netPayablePremium1.setText(UtilKt.currencyFormat(String.valueOf(premiumPayable.getNetPremiumPayable())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupInsuranceSpinner() {
        List<String> myInsuranceList = Arrays.asList(
                "-- Preferred insurance --",
                "APA Insurance (U) Limited",
                "CIC General Insurance Uganda Ltd",
                "First Insurance Company Ltd",
                "Jubilee Insurance Company Uganda Ltd",
                "Sanlam General Insurance Uganda",
                "UAP Old Mutual Insurance Uganda Ltd",
                "NIC General Insurance Company Ltd",
                "MAU Insurance (Uganda) Ltd",
                "PAX Insurance Co Ltd",
                "GA Insurance Uganda Ltd",
                "Alliance Africa General Insurance Limited",
                "Mayfair Insurance Uganda Ltd",
                "Excel Insurance Company Ltd",
                "Grand Micro Insurance Company");

        CustomSpinnerAdapter spinnerArrayAdapter = new CustomSpinnerAdapter(getContext(), myInsuranceList);
        binding.insuranceSpinner.setAdapter(spinnerArrayAdapter);
        binding.insuranceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the placeholder. Picking it again after choosing an insurer keeps
                // the earlier choice instead of clearing it.
                if (position != 0) {
                    preferredInsurance = myInsuranceList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    /**
     * The names list passed in must be the same list given to the adapter, because the picked
     * position indexes it directly.
     */
    private void setupDistrictSpinner(List<String> namesList) {
        CustomSpinnerAdapter spinnerArrayAdapter = new CustomSpinnerAdapter(getContext(), namesList);
        binding.districtSpinner.setAdapter(spinnerArrayAdapter);
        binding.districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // As with insurance, going back to the placeholder leaves the last real district
                // in place.
                if (i != 0) {
                    districtName = namesList.get(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    private void setupItemMeasurementSpinner(List<String> listData) {
        CustomSpinnerAdapter spinnerArrayAdapter = new CustomSpinnerAdapter(getContext(), listData);
        binding.itemMeasurementSpinner.setAdapter(spinnerArrayAdapter);
        binding.itemMeasurementSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    selectedMeasurement = listData.get(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    /**
     * Writes the loan date as year-month-day with two-digit month and day. The month is
     * incremented because picker months are zero-based.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        monthOfYear++;
        // The padding always adds a zero except for multiples of ten, and the length check below
        // trims a surplus one. For example, day 5 gives "05", day 12 gives "012" trimmed to "12",
        // and day 20 stays "20".
        String _dayOfMonth = dayOfMonth % 10 != 0 ? "0" + dayOfMonth : "" + dayOfMonth;
        String _monthOfYear = monthOfYear % 10 != 0 ? "0" + monthOfYear : "" + monthOfYear;
        String _year = year + "";

        if (_dayOfMonth.length() == 3) {
            _dayOfMonth = _dayOfMonth.substring(1, 3);
        }

        if (_monthOfYear.length() == 3) {
            _monthOfYear = _monthOfYear.substring(1, 3);
        }

        binding.loanDate.setText(_year + "-" + _monthOfYear + "-" + _dayOfMonth);
    }

    /**
     * Uses the same formatting as onDateSet but fills the planting date. It is also called
     * directly while the layout is built to prefill today.
     */
    private void onPlantingDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        monthOfYear++;
        String _dayOfMonth = dayOfMonth % 10 != 0 ? "0" + dayOfMonth : "" + dayOfMonth;
        String _monthOfYear = monthOfYear % 10 != 0 ? "0" + monthOfYear : "" + monthOfYear;
        String _year = year + "";

        if (_dayOfMonth.length() == 3) {
            _dayOfMonth = _dayOfMonth.substring(1, 3);
        }

        if (_monthOfYear.length() == 3) {
            _monthOfYear = _monthOfYear.substring(1, 3);
        }

        binding.plantingDate.setText(_year + "-" + _monthOfYear + "-" + _dayOfMonth);
    }

    /**
     * Returns no step data; the details gathered here reach later steps only through the profile
     * saved by Next.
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

}

/*
 * Builds one step of a vertical stepper form that collects where and what a farmer rears, works
 * out an insurance premium on a loan, and saves the result into the stored customer profile. The
 * constructor maps the step title to a RearingType. createStepContentLayout inflates the layout,
 * fills the district spinner, then lets initViews set hints, rates and spinners for that type.
 * Spinner listeners and the loan-amount watcher write into shared fields, which the next button
 * reads when it builds a RearingDetailsRequest. The step hands nothing to the stepper's own data
 * hooks; it moves only through its own next and back buttons.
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
import com.solrelor.insureyo.databinding.RearingDetailsLayoutBinding;
import com.solrelor.insureyo.model.CustomerProfile;
import com.solrelor.insureyo.model.District;
import com.solrelor.insureyo.model.RearingDetailsRequest;
import com.solrelor.insureyo.util.UtilKt;

import ernestoyaquello.com.verticalstepperform.Step;
import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RearingDetailsView extends Step<String> {

    private RearingDetailsLayoutBinding binding;
    PrefManager prefManager;
    ProgressDialog progressDialog;
    /**
     * Grouped premium text from the last successful premium calculation, or null once the loan
     * field is cleared; the next button strips its commas and saves it as the profile amount.
     */
    private String premiumPayable = null;


    /**
     * Spinner entries: a placeholder plus one city per district, filled in
     * createStepContentLayout.
     */
    List<String> districtNames = new ArrayList<>();
    String districtName = null;
    /**
     * For aquaculture this holds the fishing type and is sent as the request type. For livestock
     * it holds the picked breed, which only picks the rate; the request type is then the enum
     * name.
     */
    String type = null;
    String subCategory = null;
    String preferredInsurance = null;
    /**
     * Replaced by the breed's rate when a livestock breed is picked; the premium itself reads the
     * percentage field, not this field.
     */
    double insuranceRate = 3;
    /**
     * Livestock breed name to insurance percentage; keys must match the breed spinner's entries,
     * as the lookup result is unboxed into a double.
     */
    Map<String, Double> cattleInsuranceRates = new HashMap<String, Double>() {{
        put("Local", 3.5);
        put("Hybrid", 5.0);
        put("Exotic", 6d);
    }};

    VerticalStepperFormView verticalStepperFormView;
    boolean online;
    List<District> districts;
    /**
     * Decides which fields, hints, default rate and sub-category list the layout gets, and whether
     * type comes from the fishing spinner.
     */
    RearingType rearingType;

    public RearingDetailsView(String title, VerticalStepperFormView verticalStepperFormView,
                              List<District> districts, boolean online) {
        super(title);
        this.verticalStepperFormView = verticalStepperFormView;
        this.online = online;
        this.districts = districts;
        // Done in the constructor, so an unknown title fails when the step is created, before any
        // layout exists.
        rearingType = rearingTypeOf(title);
    }

    /**
     * Maps a step title to its rearing type, ignoring case, so "Livestock" and "LIVESTOCK" both
     * give LIVESTOCK. A null or unmatched title throws IllegalArgumentException.
     */
    private RearingType rearingTypeOf(String title) {

        if (title == null) {
            throw new IllegalArgumentException("Title cannot be null");
        }

        switch (title.toLowerCase()) {
            case "livestock":
                return RearingType.LIVESTOCK;
            case "aquaculture":
                return RearingType.AQUACULTURE;
            case "poultry":
                return RearingType.POULTRY;

            default:
                throw new IllegalArgumentException("Unknown rearing type: " + title);
        }
    }

    @Override
    protected View createStepContentLayout() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        prefManager = new PrefManager(getContext());

        // Inflated with no parent; the stepper places the returned view itself.
        View newView = inflater.inflate(R.layout.rearing_details_layout, null, false);
        binding = RearingDetailsLayoutBinding.bind(newView);

        // The placeholder is added first but sorted with the cities. Natural String order puts '-'
        // before letters and digits, so it stays at index 0, which each spinner listener treats as
        // no choice.
        districtNames.add("-- Select District --");
        for (District district : districts) {
            districtNames.add(district.getCity());
        }
        // namesList in setupDistrictSpinner is this same sorted list, so a spinner position maps
        // straight to its name.
        Collections.sort(districtNames);

        setupDistrictSpinner(districtNames);
        initViews();

        binding.nextButton.setOnClickListener(v -> {


            // Aquaculture needs a fishing type picked in its spinner; the other types send the
            // enum name, such as "POULTRY".
            String typeToUse = rearingType == RearingType.AQUACULTURE ? type : rearingType.toString();
            // Every field must be filled except fish kilograms, which is optional. A spinner left
            // on its placeholder leaves its field null and fails this check.
            if (districtName != null && !binding.subCounty.getText().toString().isEmpty() &&
                    !binding.parish.getText().toString().isEmpty() &&
                    !binding.village.getText().toString().isEmpty() &&
                    subCategory != null && typeToUse != null &&
                    !binding.totalNumberOfSpecies.getText().toString().isEmpty() &&!binding.insurancePercentage.getText().toString().isEmpty()&& !binding.totalPremiumToPay.getText().toString().isEmpty()
                    &&!binding.loanAmount.getText().toString().isEmpty()&& !binding.valueOfEachAtStocking.getText().toString().isEmpty() && !binding.valueOfEachAtMaturity.getText().toString().isEmpty()) {

                // Commas from grouped input are stripped before parsing, as with the other money
                // fields; the species count is parsed as typed.
                Integer valueOfEachAtMaturity = Integer.parseInt(binding.valueOfEachAtMaturity.getText().toString().replace(",", ""));
                Integer totalSpeciesNumber = Integer.parseInt(binding.totalNumberOfSpecies.getText().toString());

                RearingDetailsRequest request = new RearingDetailsRequest();
                request.setDistrict_of_farmer(districtName);
                request.setSub_county(binding.subCounty.getText().toString());
                request.setParish(binding.parish.getText().toString());
                request.setVillage(binding.village.getText().toString());
                request.setType(typeToUse);
                request.setSub_category(subCategory);
                request.setTotal_number_of_species(totalSpeciesNumber);

                // The percentage sent is the field's current text, which may differ from the rate
                // used for the shown premium if it was edited by hand after the last loan edit.
                request.setInsurance_rate(Double.parseDouble(binding.insurancePercentage.getText().toString()));
                request.setTotal_amount_premium(Double.parseDouble(binding.totalPremiumToPay.getText().toString().replace(",", "")));
                request.setLoan_amount(Integer.parseInt(binding.loanAmount.getText().toString().replace(",", "")));
                request.setValue_of_each_species_on_stocking(Integer.parseInt(binding.valueOfEachAtStocking.getText().toString().replace(",","")));
                request.setValue_of_each_species_at_maturity(valueOfEachAtMaturity);
                // Worked example: 200 animals at 150,000 each give 30,000,000. The product is
                // worked out as a double, so it does not wrap past 2,147,483,647.
                request.setTotal_value_at_maturity((double) totalSpeciesNumber * valueOfEachAtMaturity);

                // Only aquaculture shows this field; the other types hide its wrapper, so it stays
                // empty and is left out of the request.
                if (!binding.fishKgsAtMaturity.getText().toString().isEmpty()) {
                    request.setTotal_kgs_at_maturity(Integer.parseInt(binding.fishKgsAtMaturity.getText().toString()));
                }

                // Reads the profile saved by earlier steps, adds this step's data and writes it
                // back, so earlier fields are kept.
                CustomerProfile profileRequest = prefManager.getCustomerProfileRequest();
                profileRequest.setRearing_details(request);
                // The amount comes from premiumPayable, not the premium field, so both must come
                // from the same calculation.
                profileRequest.setAmount(Double.valueOf(premiumPayable.replace(",", "")));
                prefManager.saveCustomerRequestProfile(profileRequest);

                // Reached only after the profile is saved, so later steps read the updated
                // profile.
                verticalStepperFormView.goToNextStep(true);

            } else {
                UtilKt.showToast(getContext(), "All fields are required.");
            }
        });


        //Listener that goes back
        binding.backButton.setOnClickListener((v) -> verticalStepperFormView.goToPreviousStep(true));

        // Regroups the loan amount as it is typed and recomputes the premium on each change.
        binding.loanAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "1000000" becomes "1,000,000". The pattern has no decimal part,
                // so any fraction is rounded away when regrouped.
                if (!s.toString().isEmpty()) {
                    String actualLoanAmount = s.toString().replace(",", "");
                    DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
                    String formatted = decimalFormat.format(Double.parseDouble(actualLoanAmount));

                    // The listener is removed around setText so that setting the grouped text does
                    // not call onTextChanged again and loop.
                    binding.loanAmount.removeTextChangedListener(this);
                    binding.loanAmount.setText(formatted);
                    // Keeps the cursor at the end, since the new text can be longer than what was
                    // typed.
                    binding.loanAmount.setSelection(formatted.length());
                    binding.loanAmount.addTextChangedListener(this);
                }

                // Commas are stripped again because the calculation parses a plain number.
                if (s.length() != 0) {
                    calculatePremiumWithLoanAmount(s.toString().replace(",",""));
                } else {
                    // Clearing the loan clears the premium and hides the breakdown, so the empty
                    // premium field then blocks the next button.
                    premiumPayable = null;
                    binding.totalPremiumToPay.setText(null);
                    binding.calcWrapper1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return newView;
    }

    /**
     * Premium is loan × percentage / 100, plus a training levy of 0.5% of that. Example: a loan of
     * 1,000,000 at 6% gives 60,000 net, a 300 levy and 60,300 payable. An empty percentage counts
     * as 0. This runs on loan edits and breed picks, so a rate typed by hand keeps the old premium
     * until the loan is edited again. Parse failures are only printed, and the previous figures
     * stay on screen.
     */
    private void calculatePremiumWithLoanAmount(String loanAmount) {

        try {
            String percentageText = binding.insurancePercentage.getText().toString();

            double percentage =  percentageText.isEmpty() ? 0 : Double.parseDouble(percentageText);
            double baseRate = percentage / 100d;
            double loanAmountDeposited = Double.parseDouble(loanAmount);
            double netBasicPremium = loanAmountDeposited * baseRate;
            // training levy is 0.5% of the net basic premium
            double trainingLevy = 0.005d * netBasicPremium;

            // The same grouped text goes to the premium field and the payable line, and is kept
            // for the profile amount.
            premiumPayable = UtilKt.currencyFormat(String.valueOf(netBasicPremium + trainingLevy));
            binding.totalPremiumToPay.setText(premiumPayable);
            binding.calcWrapper1.setVisibility(View.VISIBLE);
            binding.netBasicPremium1.setText(UtilKt.currencyFormat(String.valueOf(netBasicPremium)));
            binding.trainingLevy1.setText(UtilKt.currencyFormat(String.valueOf(trainingLevy)));
            binding.netPayablePremium1.setText(premiumPayable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once from createStepContentLayout, after the district spinner is set up; the
     * sub-category list is set last since it is chosen by the same type.
     */
    private void initViews() {
        UtilKt.logApp("Rearing type: " + rearingType);

        if (rearingType == RearingType.AQUACULTURE) {
            initFishingView();
        } else if (rearingType == RearingType.POULTRY) {
            initPoultryView();
        } else if (rearingType == RearingType.LIVESTOCK) {
            initLiveStockView();
        }
        setUpSubCategories();
    }

    /**
     * Shows the breed spinner and sets livestock hints; the rate is left to the breed choice
     * rather than a fixed default.
     */
    private void initLiveStockView() {
        binding.fishingTypeSpinner.setVisibility(View.GONE);
        binding.fishKgsWrapper.setVisibility(View.GONE);
        binding.typeOfFarming.setVisibility(View.GONE);
        binding.cattleTypeDropDown.setVisibility(View.VISIBLE);
        binding.totalNumberOfSpecies.setHint("Number of livestock stocked");
        binding.valueOfEachAtStocking.setHint("Value of each livestock at time of stocking");
        binding.valueOfEachAtMaturity.setHint("Value of each livestock at time of maturity");

        // Index 0 is a placeholder, so real breeds start at 1 and match the keys of
        // cattleInsuranceRates.
        List<String> cattleTypes = Arrays.asList("-- Type of breed --", "Local", "Hybrid", "Exotic");
        binding.cattleTypeDropDown.setAdapter(new CustomSpinnerAdapter(getContext(), cattleTypes));
        binding.cattleTypeDropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder keeps the earlier breed and rate.
                if (position != 0) {
                    type = cattleTypes.get(position);
                    // Example: picking "Hybrid" gives 5.0, shown as "5.0" in the percentage field.
                    insuranceRate = cattleInsuranceRates.get(type);

                    binding.insurancePercentage.setText(String.valueOf(insuranceRate));
                    // A breed picked before any loan is entered only sets the rate; the premium
                    // appears once the loan is typed.
                    if (binding.loanAmount.length() != 0)
                        calculatePremiumWithLoanAmount(binding.loanAmount.getText().toString().replace(",", ""));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Aquaculture keeps the fishing-type spinner and fish kilograms field visible and uses a fixed
     * default rate.
     */
    private void initFishingView() {
        binding.typeOfFarming.setVisibility(View.GONE);
        binding.totalNumberOfSpecies.setHint("Number of fish kgs stocked");
        binding.valueOfEachAtStocking.setHint("Value of each fish stocked");
        binding.valueOfEachAtMaturity.setHint("Value of each fish stocked at maturity");
        // Default percentage for aquaculture; it is not tied to the fishing type.
        binding.insurancePercentage.setText("6");


        List<String> fishingTypes = Arrays.asList("-- Type of fish farming --", "On Shore", "Offshore");
        binding.fishingTypeSpinner.setAdapter(new CustomSpinnerAdapter(getContext(), fishingTypes));
        binding.fishingTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Placeholder picks are ignored, so type stays null until a real fishing type
                    // is chosen and the next button refuses to continue.
                    type = fishingTypes.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Poultry hides the fishing and breed controls and uses a fixed default rate.
     */
    private void initPoultryView() {
        binding.fishingTypeSpinner.setVisibility(View.GONE);
        binding.fishKgsWrapper.setVisibility(View.GONE);
        binding.typeOfFarming.setVisibility(View.GONE);
        binding.totalNumberOfSpecies.setHint("Total number of birds stocked");
        binding.valueOfEachAtStocking.setHint("Value of each poultry bird at time of stocking");
        binding.valueOfEachAtMaturity.setHint("Value of each poultry bird at time of maturity");
        binding.insurancePercentage.setText("7");
    }

    private void setupDistrictSpinner(List<String> namesList) {
        binding.districtSpinner.setAdapter(new CustomSpinnerAdapter(getContext(), namesList));
        binding.districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so districtName stays null, or keeps the earlier
                // pick, until a city is chosen.
                if (position != 0) {
                    districtName = namesList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fills the sub-category spinner with the list for this rearing type, each led by a
     * placeholder at index 0.
     */
    private void setUpSubCategories() {
        List<String> fishingTypes = Arrays.asList("-- Type of fish --", "Tilapia", "Cat fish");
        List<String> cattleTypes = Arrays.asList("-- Type of livestock farming --", "Cattle (Diary & Beef)", "Goats (Savannah & Local)", "Sheep", "Piggery", "Rabbits");
        List<String> poultryTypes =  Arrays.asList("-- Type of poultry farming --", "Chicken-(Layers & Boilers)", "Kroilers", "Ducks", "Turkeys");
        List<String> emptyList = Arrays.asList();

        // RearingType has three values, each matched here, so the empty list is reached only if
        // the enum grows.
        List<String> subtypes = rearingType == RearingType.AQUACULTURE ? fishingTypes : (rearingType == RearingType.LIVESTOCK ? cattleTypes : (rearingType == RearingType.POULTRY ? poultryTypes : emptyList));
        binding.subCategorySpinner.setAdapter(new CustomSpinnerAdapter(getContext(), subtypes));
        binding.subCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    subCategory = subtypes.get(position);
                    // Only the cattle entry shows the breed spinner; other livestock kinds hide
                    // it, while the breed and rate picked earlier stay in their fields.
                    if (subCategory == "Cattle (Diary & Beef)") {
                        binding.cattleTypeDropDown.setVisibility(View.VISIBLE);
                    } else {
                        binding.cattleTypeDropDown.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Left empty: this step needs no work when the stepper opens, closes or marks it.
     */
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
     * Returns null; this step's data goes to the stored profile from the next button instead.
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
     * Returns null; the next button does this step's checks itself.
     */
    @Override
    protected IsDataValid isStepDataValid(String s) {
        return null;
    }
}

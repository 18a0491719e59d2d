/*
 * Wraps the rearing details layout, a ScrollView root holding 23 required child views, in an
 * object whose final public fields give typed access to each view. Callers either give a
 * LayoutInflater to inflate, which inflates the layout and passes it to bind, or call bind
 * directly on a view that already holds this layout. bind looks up every child by id in a fixed
 * order and builds the instance only if all are found. Otherwise it throws, naming the first
 * missing id. The private constructor sets the fields once and nothing reassigns them.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.libizo.CustomEditText;
import com.solrelor.insureyo.R;

/**
 * Instances come only from bind because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class RearingDetailsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the bound view, so a root
   * of any other type fails with ClassCastException before construction.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from R.id.back_button. The id's spelling differs from the field name, so searching the
   * layout for "backButton" will not find it.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final LinearLayout calcWrapper1;

  @NonNull
  public final Spinner cattleTypeDropDown;

  @NonNull
  public final Spinner districtSpinner;

  @NonNull
  public final CustomEditText fishKgsAtMaturity;

  @NonNull
  public final RelativeLayout fishKgsWrapper;

  @NonNull
  public final Spinner fishingTypeSpinner;

  @NonNull
  public final CustomEditText insurancePercentage;

  @NonNull
  public final CustomEditText loanAmount;

  @NonNull
  public final LinearLayout loanAmountWrapper;

  @NonNull
  public final TextView netBasicPremium1;

  @NonNull
  public final TextView netPayablePremium1;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CustomEditText parish;

  @NonNull
  public final Spinner subCategorySpinner;

  @NonNull
  public final CustomEditText subCounty;

  @NonNull
  public final CustomEditText totalNumberOfSpecies;

  @NonNull
  public final CustomEditText totalPremiumToPay;

  @NonNull
  public final TextView trainingLevy1;

  @NonNull
  public final CustomEditText typeOfFarming;

  @NonNull
  public final CustomEditText valueOfEachAtMaturity;

  @NonNull
  public final CustomEditText valueOfEachAtStocking;

  @NonNull
  public final CustomEditText village;

  private RearingDetailsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton backButton, @NonNull LinearLayout calcWrapper1,
      @NonNull Spinner cattleTypeDropDown, @NonNull Spinner districtSpinner,
      @NonNull CustomEditText fishKgsAtMaturity, @NonNull RelativeLayout fishKgsWrapper,
      @NonNull Spinner fishingTypeSpinner, @NonNull CustomEditText insurancePercentage,
      @NonNull CustomEditText loanAmount, @NonNull LinearLayout loanAmountWrapper,
      @NonNull TextView netBasicPremium1, @NonNull TextView netPayablePremium1,
      @NonNull MaterialButton nextButton, @NonNull CustomEditText parish,
      @NonNull Spinner subCategorySpinner, @NonNull CustomEditText subCounty,
      @NonNull CustomEditText totalNumberOfSpecies, @NonNull CustomEditText totalPremiumToPay,
      @NonNull TextView trainingLevy1, @NonNull CustomEditText typeOfFarming,
      @NonNull CustomEditText valueOfEachAtMaturity, @NonNull CustomEditText valueOfEachAtStocking,
      @NonNull CustomEditText village) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.calcWrapper1 = calcWrapper1;
    this.cattleTypeDropDown = cattleTypeDropDown;
    this.districtSpinner = districtSpinner;
    this.fishKgsAtMaturity = fishKgsAtMaturity;
    this.fishKgsWrapper = fishKgsWrapper;
    this.fishingTypeSpinner = fishingTypeSpinner;
    this.insurancePercentage = insurancePercentage;
    this.loanAmount = loanAmount;
    this.loanAmountWrapper = loanAmountWrapper;
    this.netBasicPremium1 = netBasicPremium1;
    this.netPayablePremium1 = netPayablePremium1;
    this.nextButton = nextButton;
    this.parish = parish;
    this.subCategorySpinner = subCategorySpinner;
    this.subCounty = subCounty;
    this.totalNumberOfSpecies = totalNumberOfSpecies;
    this.totalPremiumToPay = totalPremiumToPay;
    this.trainingLevy1 = trainingLevy1;
    this.typeOfFarming = typeOfFarming;
    this.valueOfEachAtMaturity = valueOfEachAtMaturity;
    this.valueOfEachAtStocking = valueOfEachAtStocking;
    this.village = village;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call. When the binding came from the one-argument
    // inflate, this is the view the caller must attach or set as content.
    return rootView;
  }

  @NonNull
  public static RearingDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the layout is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RearingDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the root takes layout params from parent but is not added yet.
    // Adding happens below, under the caller's flag.
    View root = inflater.inflate(R.layout.rearing_details_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException. The view is
    // added before bind runs, so a bind failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so inflated and pre-existing views go through the same required-view
    // checks.
    return bind(root);
  }

  /**
   * Does no inflation and works on any view holding this layout. Each call returns a new instance
   * that points at the same child views.
   */
  @NonNull
  public static RearingDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // back_button is checked first, so when several views are missing the message names the
      // earliest in this sequence. For example, with back_button and village both absent, it
      // reports back_button.
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // If back_button is found but calcWrapper1 is absent, id equals R.id.calcWrapper1 at the
      // break, and the exception message names calcWrapper1's resource.
      id = R.id.calcWrapper1;
      LinearLayout calcWrapper1 = ViewBindings.findChildViewById(rootView, id);
      if (calcWrapper1 == null) {
        break missingId;
      }

      id = R.id.cattleTypeDropDown;
      Spinner cattleTypeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (cattleTypeDropDown == null) {
        break missingId;
      }

      id = R.id.districtSpinner;
      Spinner districtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.fishKgsAtMaturity;
      CustomEditText fishKgsAtMaturity = ViewBindings.findChildViewById(rootView, id);
      if (fishKgsAtMaturity == null) {
        break missingId;
      }

      id = R.id.fishKgsWrapper;
      RelativeLayout fishKgsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fishKgsWrapper == null) {
        break missingId;
      }

      id = R.id.fishingTypeSpinner;
      Spinner fishingTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fishingTypeSpinner == null) {
        break missingId;
      }

      id = R.id.insurancePercentage;
      CustomEditText insurancePercentage = ViewBindings.findChildViewById(rootView, id);
      if (insurancePercentage == null) {
        break missingId;
      }

      id = R.id.loanAmount;
      CustomEditText loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.loanAmountWrapper;
      LinearLayout loanAmountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loanAmountWrapper == null) {
        break missingId;
      }

      id = R.id.netBasicPremium1;
      TextView netBasicPremium1 = ViewBindings.findChildViewById(rootView, id);
      if (netBasicPremium1 == null) {
        break missingId;
      }

      id = R.id.netPayablePremium1;
      TextView netPayablePremium1 = ViewBindings.findChildViewById(rootView, id);
      if (netPayablePremium1 == null) {
        break missingId;
      }

      // The constant is next_button while the local and field are nextButton. Renaming the id in
      // the layout means changing this reference too.
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.parish;
      CustomEditText parish = ViewBindings.findChildViewById(rootView, id);
      if (parish == null) {
        break missingId;
      }

      id = R.id.subCategorySpinner;
      Spinner subCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (subCategorySpinner == null) {
        break missingId;
      }

      id = R.id.subCounty;
      CustomEditText subCounty = ViewBindings.findChildViewById(rootView, id);
      if (subCounty == null) {
        break missingId;
      }

      id = R.id.totalNumberOfSpecies;
      CustomEditText totalNumberOfSpecies = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberOfSpecies == null) {
        break missingId;
      }

      id = R.id.totalPremiumToPay;
      CustomEditText totalPremiumToPay = ViewBindings.findChildViewById(rootView, id);
      if (totalPremiumToPay == null) {
        break missingId;
      }

      id = R.id.trainingLevy1;
      TextView trainingLevy1 = ViewBindings.findChildViewById(rootView, id);
      if (trainingLevy1 == null) {
        break missingId;
      }

      id = R.id.typeOfFarming;
      CustomEditText typeOfFarming = ViewBindings.findChildViewById(rootView, id);
      if (typeOfFarming == null) {
        break missingId;
      }

      id = R.id.valueOfEachAtMaturity;
      CustomEditText valueOfEachAtMaturity = ViewBindings.findChildViewById(rootView, id);
      if (valueOfEachAtMaturity == null) {
        break missingId;
      }

      id = R.id.valueOfEachAtStocking;
      CustomEditText valueOfEachAtStocking = ViewBindings.findChildViewById(rootView, id);
      if (valueOfEachAtStocking == null) {
        break missingId;
      }

      id = R.id.village;
      CustomEditText village = ViewBindings.findChildViewById(rootView, id);
      if (village == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The ScrollView cast can still throw
      // ClassCastException after every child was found.
      return new RearingDetailsLayoutBinding((ScrollView) rootView, backButton, calcWrapper1,
          cattleTypeDropDown, districtSpinner, fishKgsAtMaturity, fishKgsWrapper, fishingTypeSpinner,
          insurancePercentage, loanAmount, loanAmountWrapper, netBasicPremium1, netPayablePremium1,
          nextButton, parish, subCategorySpinner, subCounty, totalNumberOfSpecies, totalPremiumToPay,
          trainingLevy1, typeOfFarming, valueOfEachAtMaturity, valueOfEachAtStocking, village);
    }
    // Runs only after a break, never on success. getResourceName turns the numeric id into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than returning null, so callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

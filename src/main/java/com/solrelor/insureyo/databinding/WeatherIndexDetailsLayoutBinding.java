/*
 * Binds the views of the weather_index_details_layout resource to typed fields, so callers reach
 * each button, spinner, input field and label without doing their own ID lookups. Callers either
 * inflate the layout through one of the two inflate methods, which hand the new view tree to bind,
 * or call bind directly on a tree that is already inflated. bind looks up every child by resource
 * ID in a fixed order and builds an instance through the private constructor only when all of them
 * are found. The first missing ID stops the lookup and throws an exception that names it. Each
 * instance keeps its views in final fields and exposes the ScrollView root through getRoot.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Each instance is a holder of final references into one inflated view tree, and every public
 * field points at a view found below the root. Nothing here reads or changes the views, so any
 * state in them belongs to the code that uses the binding.
 */
public final class WeatherIndexDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final LinearLayout calcWrapper1;

  @NonNull
  public final LinearLayout calcWrapper2;

  @NonNull
  public final CustomEditText cropPlanted;

  @NonNull
  public final Spinner districtSpinner;

  @NonNull
  public final LinearLayout expectedWrapper;

  @NonNull
  public final Spinner insuranceSpinner;

  @NonNull
  public final Spinner itemMeasurementSpinner;

  @NonNull
  public final CustomEditText loanAmount;

  @NonNull
  public final LinearLayout loanAmountWrapper;

  @NonNull
  public final CustomEditText loanDate;

  @NonNull
  public final CustomEditText loanPeriod;

  @NonNull
  public final TextView netBasicPremium1;

  @NonNull
  public final TextView netBasicPremium2;

  @NonNull
  public final TextView netPayablePremium1;

  @NonNull
  public final TextView netPayablePremium2;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CustomEditText parish;

  @NonNull
  public final CustomEditText plantingDate;

  @NonNull
  public final TextView premium1;

  @NonNull
  public final TextView premium2;

  @NonNull
  public final CustomEditText premiumPercentage;

  @NonNull
  public final CustomEditText premiumPercentage2;

  @NonNull
  public final CustomEditText pricePerItem;

  @NonNull
  public final CustomEditText sizeOfGarden;

  @NonNull
  public final CustomEditText subCounty;

  @NonNull
  public final TextView trainingLevy1;

  @NonNull
  public final TextView trainingLevy2;

  @NonNull
  public final TextView valueToInsure2;

  @NonNull
  public final CustomEditText village;

  @NonNull
  public final CustomEditText yieldPerAcre;

  /**
   * The constructor is private, so the only way to get an instance is bind. bind passes a view
   * here only after its null check, and that check is what the NonNull annotations rely on.
   */
  private WeatherIndexDetailsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton backButton, @NonNull LinearLayout calcWrapper1,
      @NonNull LinearLayout calcWrapper2, @NonNull CustomEditText cropPlanted,
      @NonNull Spinner districtSpinner, @NonNull LinearLayout expectedWrapper,
      @NonNull Spinner insuranceSpinner, @NonNull Spinner itemMeasurementSpinner,
      @NonNull CustomEditText loanAmount, @NonNull LinearLayout loanAmountWrapper,
      @NonNull CustomEditText loanDate, @NonNull CustomEditText loanPeriod,
      @NonNull TextView netBasicPremium1, @NonNull TextView netBasicPremium2,
      @NonNull TextView netPayablePremium1, @NonNull TextView netPayablePremium2,
      @NonNull MaterialButton nextButton, @NonNull CustomEditText parish,
      @NonNull CustomEditText plantingDate, @NonNull TextView premium1, @NonNull TextView premium2,
      @NonNull CustomEditText premiumPercentage, @NonNull CustomEditText premiumPercentage2,
      @NonNull CustomEditText pricePerItem, @NonNull CustomEditText sizeOfGarden,
      @NonNull CustomEditText subCounty, @NonNull TextView trainingLevy1,
      @NonNull TextView trainingLevy2, @NonNull TextView valueToInsure2, @NonNull CustomEditText village,
      @NonNull CustomEditText yieldPerAcre) {
    // Plain assignments with no checks or copies, so the fields refer to the very views that bind
    // found.
    this.rootView = rootView;
    this.backButton = backButton;
    this.calcWrapper1 = calcWrapper1;
    this.calcWrapper2 = calcWrapper2;
    this.cropPlanted = cropPlanted;
    this.districtSpinner = districtSpinner;
    this.expectedWrapper = expectedWrapper;
    this.insuranceSpinner = insuranceSpinner;
    this.itemMeasurementSpinner = itemMeasurementSpinner;
    this.loanAmount = loanAmount;
    this.loanAmountWrapper = loanAmountWrapper;
    this.loanDate = loanDate;
    this.loanPeriod = loanPeriod;
    this.netBasicPremium1 = netBasicPremium1;
    this.netBasicPremium2 = netBasicPremium2;
    this.netPayablePremium1 = netPayablePremium1;
    this.netPayablePremium2 = netPayablePremium2;
    this.nextButton = nextButton;
    this.parish = parish;
    this.plantingDate = plantingDate;
    this.premium1 = premium1;
    this.premium2 = premium2;
    this.premiumPercentage = premiumPercentage;
    this.premiumPercentage2 = premiumPercentage2;
    this.pricePerItem = pricePerItem;
    this.sizeOfGarden = sizeOfGarden;
    this.subCounty = subCounty;
    this.trainingLevy1 = trainingLevy1;
    this.trainingLevy2 = trainingLevy2;
    this.valueToInsure2 = valueToInsure2;
    this.village = village;
    this.yieldPerAcre = yieldPerAcre;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the view that bind received and cast. When the layout is inflated without attaching,
    // callers must add this view to their hierarchy themselves.
    return rootView;
  }

  @NonNull
  public static WeatherIndexDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The view is therefore inflated without a parent's layout
    // parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherIndexDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater here, so the parent serves only to build layout
    // parameters. LayoutInflater returns the parent instead of the new root when told to attach,
    // so attaching is done separately below to keep root pointing at the layout's own top view.
    View root = inflater.inflate(R.layout.weather_index_details_layout, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on parent
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is missing, the inflated tree has already been
    // added to parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static WeatherIndexDetailsLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was not
    // found, and it is declared outside the labeled block so the code after the block can read it.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and landing on the
    // exception code below. The block itself can only end in that return, so reaching the code
    // after it always means an ID was missing.
    missingId: {
      id = R.id.back_button;
      // findChildViewById returns null when no view with this ID is found under rootView, which is
      // the case each null check catches.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Lookups run strictly in this order and stop at the first miss. For example, if back_button
      // is found but calcWrapper1 is not, id holds R.id.calcWrapper1 at the break, the message
      // names calcWrapper1, and the views after it are never looked up.
      id = R.id.calcWrapper1;
      LinearLayout calcWrapper1 = ViewBindings.findChildViewById(rootView, id);
      if (calcWrapper1 == null) {
        break missingId;
      }

      id = R.id.calcWrapper2;
      LinearLayout calcWrapper2 = ViewBindings.findChildViewById(rootView, id);
      if (calcWrapper2 == null) {
        break missingId;
      }

      id = R.id.cropPlanted;
      CustomEditText cropPlanted = ViewBindings.findChildViewById(rootView, id);
      if (cropPlanted == null) {
        break missingId;
      }

      // The three Spinner lookups only fetch the widgets. Adapters and selection handling are left
      // to whoever holds the binding.
      id = R.id.districtSpinner;
      Spinner districtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.expectedWrapper;
      LinearLayout expectedWrapper = ViewBindings.findChildViewById(rootView, id);
      if (expectedWrapper == null) {
        break missingId;
      }

      id = R.id.insuranceSpinner;
      Spinner insuranceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (insuranceSpinner == null) {
        break missingId;
      }

      id = R.id.itemMeasurementSpinner;
      Spinner itemMeasurementSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemMeasurementSpinner == null) {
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

      id = R.id.loanDate;
      CustomEditText loanDate = ViewBindings.findChildViewById(rootView, id);
      if (loanDate == null) {
        break missingId;
      }

      id = R.id.loanPeriod;
      CustomEditText loanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (loanPeriod == null) {
        break missingId;
      }

      // The numbered pairs (netBasicPremium1 and 2, netPayablePremium1 and 2, premium1 and 2,
      // trainingLevy1 and 2) are separate TextViews with their own IDs, so a missing pair member
      // fails on its own.
      id = R.id.netBasicPremium1;
      TextView netBasicPremium1 = ViewBindings.findChildViewById(rootView, id);
      if (netBasicPremium1 == null) {
        break missingId;
      }

      id = R.id.netBasicPremium2;
      TextView netBasicPremium2 = ViewBindings.findChildViewById(rootView, id);
      if (netBasicPremium2 == null) {
        break missingId;
      }

      id = R.id.netPayablePremium1;
      TextView netPayablePremium1 = ViewBindings.findChildViewById(rootView, id);
      if (netPayablePremium1 == null) {
        break missingId;
      }

      id = R.id.netPayablePremium2;
      TextView netPayablePremium2 = ViewBindings.findChildViewById(rootView, id);
      if (netPayablePremium2 == null) {
        break missingId;
      }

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

      id = R.id.plantingDate;
      CustomEditText plantingDate = ViewBindings.findChildViewById(rootView, id);
      if (plantingDate == null) {
        break missingId;
      }

      id = R.id.premium1;
      TextView premium1 = ViewBindings.findChildViewById(rootView, id);
      if (premium1 == null) {
        break missingId;
      }

      id = R.id.premium2;
      TextView premium2 = ViewBindings.findChildViewById(rootView, id);
      if (premium2 == null) {
        break missingId;
      }

      id = R.id.premiumPercentage;
      CustomEditText premiumPercentage = ViewBindings.findChildViewById(rootView, id);
      if (premiumPercentage == null) {
        break missingId;
      }

      id = R.id.premiumPercentage2;
      CustomEditText premiumPercentage2 = ViewBindings.findChildViewById(rootView, id);
      if (premiumPercentage2 == null) {
        break missingId;
      }

      id = R.id.pricePerItem;
      CustomEditText pricePerItem = ViewBindings.findChildViewById(rootView, id);
      if (pricePerItem == null) {
        break missingId;
      }

      id = R.id.sizeOfGarden;
      CustomEditText sizeOfGarden = ViewBindings.findChildViewById(rootView, id);
      if (sizeOfGarden == null) {
        break missingId;
      }

      id = R.id.subCounty;
      CustomEditText subCounty = ViewBindings.findChildViewById(rootView, id);
      if (subCounty == null) {
        break missingId;
      }

      id = R.id.trainingLevy1;
      TextView trainingLevy1 = ViewBindings.findChildViewById(rootView, id);
      if (trainingLevy1 == null) {
        break missingId;
      }

      id = R.id.trainingLevy2;
      TextView trainingLevy2 = ViewBindings.findChildViewById(rootView, id);
      if (trainingLevy2 == null) {
        break missingId;
      }

      id = R.id.valueToInsure2;
      TextView valueToInsure2 = ViewBindings.findChildViewById(rootView, id);
      if (valueToInsure2 == null) {
        break missingId;
      }

      id = R.id.village;
      CustomEditText village = ViewBindings.findChildViewById(rootView, id);
      if (village == null) {
        break missingId;
      }

      id = R.id.yieldPerAcre;
      CustomEditText yieldPerAcre = ViewBindings.findChildViewById(rootView, id);
      if (yieldPerAcre == null) {
        break missingId;
      }

      // Reached only after all thirty-one child views are found. The cast to ScrollView runs last,
      // so a root of another type throws ClassCastException rather than the missing-view
      // exception.
      return new WeatherIndexDetailsLayoutBinding((ScrollView) rootView, backButton, calcWrapper1,
          calcWrapper2, cropPlanted, districtSpinner, expectedWrapper, insuranceSpinner,
          itemMeasurementSpinner, loanAmount, loanAmountWrapper, loanDate, loanPeriod,
          netBasicPremium1, netBasicPremium2, netPayablePremium1, netPayablePremium2, nextButton,
          parish, plantingDate, premium1, premium2, premiumPercentage, premiumPercentage2,
          pricePerItem, sizeOfGarden, subCounty, trainingLevy1, trainingLevy2, valueToInsure2,
          village, yieldPerAcre);
    }
    // Turns the numeric ID left in id into its full resource name in the form package:type/entry,
    // for example com.solrelor.insureyo:id/back_button, so the message names the view instead of
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Callers get either a binding in which every field is set or this
    // exception, and the message gives only the first missing view even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

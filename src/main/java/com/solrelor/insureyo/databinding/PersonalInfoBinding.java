/*
 * Holds direct references to the views of the personal_info layout: a scroll view with ten text
 * inputs, seven spinners and a next button. Either inflate overload inflates that layout and
 * passes the root to bind. bind checks each child in turn and returns a fully populated instance,
 * or throws as soon as one lookup comes back null. Every field is final, so an instance stays tied
 * to the one view tree it was bound from.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.libizo.CustomEditText;
import com.solrelor.insureyo.R;

public final class PersonalInfoBinding implements ViewBinding {
  /**
   * Private so the root is exposed only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomEditText addressET;

  @NonNull
  public final CustomEditText amountET;

  @NonNull
  public final Spinner classSpin;

  @NonNull
  public final CustomEditText dobET;

  @NonNull
  public final CustomEditText emailET;

  @NonNull
  public final Spinner frequencySpin;

  @NonNull
  public final Spinner genderSpin;

  @NonNull
  public final CustomEditText idnumberET;

  @NonNull
  public final Spinner idtypeSpin;

  @NonNull
  public final CustomEditText lnameET;

  @NonNull
  public final Spinner nationalitySpin;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CustomEditText occupationET;

  @NonNull
  public final CustomEditText phoneET;

  @NonNull
  public final Spinner productSpin;

  @NonNull
  public final CustomEditText snameET;

  @NonNull
  public final Spinner titleSpin;

  @NonNull
  public final CustomEditText workET;

  /**
   * Private, so the only way to build an instance is bind, which guarantees that all eighteen
   * views exist before any of them is stored.
   */
  private PersonalInfoBinding(@NonNull ScrollView rootView, @NonNull CustomEditText addressET,
      @NonNull CustomEditText amountET, @NonNull Spinner classSpin, @NonNull CustomEditText dobET,
      @NonNull CustomEditText emailET, @NonNull Spinner frequencySpin,
      @NonNull Spinner genderSpin, @NonNull CustomEditText idnumberET,
      @NonNull Spinner idtypeSpin, @NonNull CustomEditText lnameET,
      @NonNull Spinner nationalitySpin, @NonNull MaterialButton nextButton,
      @NonNull CustomEditText occupationET, @NonNull CustomEditText phoneET,
      @NonNull Spinner productSpin, @NonNull CustomEditText snameET, @NonNull Spinner titleSpin,
      @NonNull CustomEditText workET) {
    this.rootView = rootView;
    this.addressET = addressET;
    this.amountET = amountET;
    this.classSpin = classSpin;
    this.dobET = dobET;
    this.emailET = emailET;
    this.frequencySpin = frequencySpin;
    this.genderSpin = genderSpin;
    this.idnumberET = idnumberET;
    this.idtypeSpin = idtypeSpin;
    this.lnameET = lnameET;
    this.nationalitySpin = nationalitySpin;
    this.nextButton = nextButton;
    this.occupationET = occupationET;
    this.phoneET = phoneET;
    this.productSpin = productSpin;
    this.snameET = snameET;
    this.titleSpin = titleSpin;
    this.workET = workET;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout parameters from. This form
   * suits callers that attach the view some other way.
   */
  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater so that it returns the inflated root rather than the
   * parent; when attachToParent is true, addView performs the attach explicitly.
   */
  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of personal_info; any other root type makes the final
   * cast throw ClassCastException.
   */
  @NonNull
  public static PersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a lookup fails the break leaves id holding that
    // view's ID. The checks run in declaration order, so only the first missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.addressET;
      CustomEditText addressET = ViewBindings.findChildViewById(rootView, id);
      if (addressET == null) {
        break missingId;
      }

      id = R.id.amountET;
      CustomEditText amountET = ViewBindings.findChildViewById(rootView, id);
      if (amountET == null) {
        break missingId;
      }

      id = R.id.classSpin;
      Spinner classSpin = ViewBindings.findChildViewById(rootView, id);
      if (classSpin == null) {
        break missingId;
      }

      id = R.id.dobET;
      CustomEditText dobET = ViewBindings.findChildViewById(rootView, id);
      if (dobET == null) {
        break missingId;
      }

      id = R.id.emailET;
      CustomEditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.frequencySpin;
      Spinner frequencySpin = ViewBindings.findChildViewById(rootView, id);
      if (frequencySpin == null) {
        break missingId;
      }

      id = R.id.genderSpin;
      Spinner genderSpin = ViewBindings.findChildViewById(rootView, id);
      if (genderSpin == null) {
        break missingId;
      }

      id = R.id.idnumberET;
      CustomEditText idnumberET = ViewBindings.findChildViewById(rootView, id);
      if (idnumberET == null) {
        break missingId;
      }

      id = R.id.idtypeSpin;
      Spinner idtypeSpin = ViewBindings.findChildViewById(rootView, id);
      if (idtypeSpin == null) {
        break missingId;
      }

      id = R.id.lnameET;
      CustomEditText lnameET = ViewBindings.findChildViewById(rootView, id);
      if (lnameET == null) {
        break missingId;
      }

      id = R.id.nationalitySpin;
      Spinner nationalitySpin = ViewBindings.findChildViewById(rootView, id);
      if (nationalitySpin == null) {
        break missingId;
      }

      // The resource ID is next_button while the field is nextButton; renaming the ID in the
      // layout means changing this reference as well.
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.occupationET;
      CustomEditText occupationET = ViewBindings.findChildViewById(rootView, id);
      if (occupationET == null) {
        break missingId;
      }

      id = R.id.phoneET;
      CustomEditText phoneET = ViewBindings.findChildViewById(rootView, id);
      if (phoneET == null) {
        break missingId;
      }

      id = R.id.productSpin;
      Spinner productSpin = ViewBindings.findChildViewById(rootView, id);
      if (productSpin == null) {
        break missingId;
      }

      id = R.id.snameET;
      CustomEditText snameET = ViewBindings.findChildViewById(rootView, id);
      if (snameET == null) {
        break missingId;
      }

      id = R.id.titleSpin;
      Spinner titleSpin = ViewBindings.findChildViewById(rootView, id);
      if (titleSpin == null) {
        break missingId;
      }

      id = R.id.workET;
      CustomEditText workET = ViewBindings.findChildViewById(rootView, id);
      if (workET == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as idnumberET and lnameET, so swapping two of them would still compile but would
      // store each view in the other's field.
      return new PersonalInfoBinding((ScrollView) rootView, addressET, amountET, classSpin, dobET,
          emailET, frequencySpin, genderSpin, idnumberET, idtypeSpin, lnameET, nationalitySpin,
          nextButton, occupationET, phoneET, productSpin, snameET, titleSpin, workET);
    }
    // Reached only through a break; converts the numeric ID into its resource name so the error
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

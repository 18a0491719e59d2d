/*
 * Gives typed access to every input of the activity_add_beneficiary screen: a LinearLayout root
 * with an app bar and toolbar, eleven CustomEditText fields, eight Spinners and a next
 * MaterialButton. The inflate overloads create the view tree and pass it to bind. Bind resolves
 * all twenty-two children by ID before calling the private constructor, so a binding never exists
 * with a null field. A single missing ID stops the whole bind with an exception naming that ID.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.libizo.CustomEditText;
import com.solrelor.insureyo.R;

/**
 * The root is held privately and exposed only through getRoot(), which narrows the ViewBinding
 * return type to LinearLayout so callers get the concrete class without a cast.
 */
public final class ActivityAddBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText addressET;

  @NonNull
  public final CustomEditText amountET;

  @NonNull
  public final AppBarLayout appbar;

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
  public final CustomEditText poboxET;

  @NonNull
  public final Spinner policySpin;

  @NonNull
  public final Spinner productSpin;

  @NonNull
  public final CustomEditText snameET;

  @NonNull
  public final Spinner titleSpin;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomEditText workET;

  /**
   * Takes the root plus the twenty-two children in alphabetical order of field name, and bind
   * passes them in exactly this order. Many parameters share a type (CustomEditText or Spinner),
   * so swapping two would still compile but bind the wrong views; change this list and the call in
   * bind together.
   */
  private ActivityAddBeneficiaryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText addressET, @NonNull CustomEditText amountET,
      @NonNull AppBarLayout appbar, @NonNull Spinner classSpin, @NonNull CustomEditText dobET,
      @NonNull CustomEditText emailET, @NonNull Spinner frequencySpin,
      @NonNull Spinner genderSpin, @NonNull CustomEditText idnumberET,
      @NonNull Spinner idtypeSpin, @NonNull CustomEditText lnameET,
      @NonNull Spinner nationalitySpin, @NonNull MaterialButton nextButton,
      @NonNull CustomEditText occupationET, @NonNull CustomEditText phoneET,
      @NonNull CustomEditText poboxET, @NonNull Spinner policySpin, @NonNull Spinner productSpin,
      @NonNull CustomEditText snameET, @NonNull Spinner titleSpin, @NonNull Toolbar toolbar,
      @NonNull CustomEditText workET) {
    this.rootView = rootView;
    this.addressET = addressET;
    this.amountET = amountET;
    this.appbar = appbar;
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
    this.poboxET = poboxET;
    this.policySpin = policySpin;
    this.productSpin = productSpin;
    this.snameET = snameET;
    this.titleSpin = titleSpin;
    this.toolbar = toolbar;
    this.workET = workET;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent the root gets no container layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps inflation and attachment separate;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBeneficiaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // exception code after it; id is reassigned before each search so it always names the view
    // being looked up.
    missingId: {
      id = R.id.addressET;
      // findChildViewById returns null when no view under rootView has this ID, and that is the
      // only case that reaches the break; a view of the wrong class instead fails the assignment
      // with ClassCastException.
      CustomEditText addressET = ViewBindings.findChildViewById(rootView, id);
      if (addressET == null) {
        break missingId;
      }

      id = R.id.amountET;
      CustomEditText amountET = ViewBindings.findChildViewById(rootView, id);
      if (amountET == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.poboxET;
      CustomEditText poboxET = ViewBindings.findChildViewById(rootView, id);
      if (poboxET == null) {
        break missingId;
      }

      id = R.id.policySpin;
      Spinner policySpin = ViewBindings.findChildViewById(rootView, id);
      if (policySpin == null) {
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

      // Toolbar is the AndroidX appcompat class imported above, not android.widget.Toolbar, so the
      // layout element must use the matching class for this assignment to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workET;
      CustomEditText workET = ViewBindings.findChildViewById(rootView, id);
      if (workET == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root element is a LinearLayout; any other
      // root type fails here with ClassCastException even after every child was found.
      return new ActivityAddBeneficiaryBinding((LinearLayout) rootView, addressET, amountET,
          appbar, classSpin, dobET, emailET, frequencySpin, genderSpin, idnumberET, idtypeSpin,
          lnameET, nationalitySpin, nextButton, occupationET, phoneET, poboxET, policySpin,
          productSpin, snameET, titleSpin, toolbar, workET);
    }
    // Converts the failing numeric ID into its full resource name. For example, a missing toolbar
    // produces a message ending in :id/toolbar, which is easier to match to the layout than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

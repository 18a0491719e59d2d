/*
 * Binds the activity_create_appointment resource: a LinearLayout root with an AppBarLayout, an
 * AndroidX Toolbar and a VerticalStepperFormView. Either inflate overload ends in bind, which
 * looks up the three children in the order appbar, stepper_form, toolbar. It builds the binding
 * only if all three are present. The first absent one is reported by resource name in a
 * NullPointerException, so bind never returns a partly filled binding.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solrelor.insureyo.R;

import ernestoyaquello.com.verticalstepperform.VerticalStepperFormView;

public final class ActivityCreateAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VerticalStepperFormView stepperForm;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreateAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VerticalStepperFormView stepperForm,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.stepperForm = stepperForm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView below, so parent serves only for layout
    // params during inflation and must be non-null when attaching.
    View root = inflater.inflate(R.layout.activity_create_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAppointmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // If both stepper_form and toolbar are missing, only stepper_form is reported, because the
      // lookups stop at the first failure.
      id = R.id.stepper_form;
      VerticalStepperFormView stepperForm = ViewBindings.findChildViewById(rootView, id);
      if (stepperForm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout; a different root class
      // throws ClassCastException here.
      return new ActivityCreateAppointmentBinding((LinearLayout) rootView, appbar, stepperForm,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

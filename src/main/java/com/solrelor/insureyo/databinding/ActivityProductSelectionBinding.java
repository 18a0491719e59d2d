/*
 * Turns an inflated activity_product_selection layout into typed view fields. Either inflate
 * overload inflates the layout and passes its root to bind, which looks up each required view by
 * id under that root and builds the binding only when all of them are found. The fields are final
 * and set once by the private constructor, so a binding stays fixed after bind returns; getRoot
 * hands the root back for the caller to show.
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

import com.google.android.material.button.MaterialButton;
import com.solrelor.insureyo.R;

/**
 * Holds the views of the activity_product_selection layout: the toolbar, the product and class
 * spinners and the continue button. All four fields are non-null once bind returns.
 */
public final class ActivityProductSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final Spinner classSpin;

  @NonNull
  public final Spinner productSpin;

  @NonNull
  public final Toolbar productToolbar;

  /**
   * Private, so every instance comes through bind, after each view has been checked for null.
   */
  private ActivityProductSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull Spinner classSpin, @NonNull Spinner productSpin,
      @NonNull Toolbar productToolbar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.classSpin = classSpin;
    this.productSpin = productSpin;
    this.productToolbar = productToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // parent, which the LinearLayout cast in bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_product_selection, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the view that failed; if
      // btnContinue is found but classSpin is absent, the error names classSpin.
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.classSpin;
      Spinner classSpin = ViewBindings.findChildViewById(rootView, id);
      if (classSpin == null) {
        break missingId;
      }

      id = R.id.productSpin;
      Spinner productSpin = ViewBindings.findChildViewById(rootView, id);
      if (productSpin == null) {
        break missingId;
      }

      id = R.id.productToolbar;
      Toolbar productToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productToolbar == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a LinearLayout.
      return new ActivityProductSelectionBinding((LinearLayout) rootView, btnContinue, classSpin,
          productSpin, productToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws here instead of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

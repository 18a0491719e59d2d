/*
 * Holds typed references to the views of the account_layout resource: a ScrollView root with three
 * CustomEditText fields and back and next MaterialButtons. Callers either inflate the layout
 * through one of the inflate overloads or wrap an already-inflated view with bind. Both routes end
 * in bind, which looks up every child by ID and builds an instance only when all five are found.
 * The fields are final, so one instance stays tied to the single view tree it was built from.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.libizo.CustomEditText;
import com.solrelor.insureyo.R;

public final class AccountLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomEditText accountNameET;

  @NonNull
  public final CustomEditText accountNumberET;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final CustomEditText branchET;

  @NonNull
  public final MaterialButton nextButton;

  private AccountLayoutBinding(@NonNull ScrollView rootView, @NonNull CustomEditText accountNameET,
      @NonNull CustomEditText accountNumberET, @NonNull MaterialButton backButton,
      @NonNull CustomEditText branchET, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.accountNameET = accountNameET;
    this.accountNumberET = accountNumberET;
    this.backButton = backButton;
    this.branchET = branchET;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here and attaches by hand below, so the parent only supplies
    // layout params; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found, checked in the order listed.
    missingId: {
      id = R.id.accountNameET;
      CustomEditText accountNameET = ViewBindings.findChildViewById(rootView, id);
      if (accountNameET == null) {
        break missingId;
      }

      id = R.id.accountNumberET;
      CustomEditText accountNumberET = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberET == null) {
        break missingId;
      }

      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.branchET;
      CustomEditText branchET = ViewBindings.findChildViewById(rootView, id);
      if (branchET == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; any other root class throws
      // ClassCastException here after all children were found.
      return new AccountLayoutBinding((ScrollView) rootView, accountNameET, accountNumberET,
          backButton, branchET, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

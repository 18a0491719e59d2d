/*
 * Binds the set time layout, a ScrollView root with a next button and a time CustomEditText.
 * Unlike the date binding, bind checks next_button before timeET, so when both are missing the
 * exception names next_button. inflate inflates the layout, attaches it only if asked, and
 * delegates to bind.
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

public final class SetTimeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CustomEditText timeET;

  private SetTimeBinding(@NonNull ScrollView rootView, @NonNull MaterialButton nextButton,
      @NonNull CustomEditText timeET) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.timeET = timeET;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false attach means the returned root has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_time, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. addView happens before bind, so a
      // bind failure still leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.timeET;
      CustomEditText timeET = ViewBindings.findChildViewById(rootView, id);
      if (timeET == null) {
        break missingId;
      }

      return new SetTimeBinding((ScrollView) rootView, nextButton, timeET);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

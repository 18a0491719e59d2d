/*
 * Holds direct references to the views of the next_of_kin layout, so callers can read and set them
 * without repeated lookups. The layout is a scroll view with six text inputs, a gender spinner and
 * back and next buttons. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up every required child in a fixed order and builds the object only when all of them
 * are found; otherwise it throws, naming the first missing ID.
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

public final class NextOfKinBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it typed as ScrollView
   * rather than as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomEditText addressET;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final CustomEditText fnameET;

  @NonNull
  public final Spinner genderSpin;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CustomEditText phoneET;

  @NonNull
  public final CustomEditText poboxET;

  @NonNull
  public final CustomEditText relationshipET;

  @NonNull
  public final CustomEditText snameET;

  private NextOfKinBinding(@NonNull ScrollView rootView, @NonNull CustomEditText addressET,
      @NonNull MaterialButton backButton, @NonNull CustomEditText fnameET,
      @NonNull Spinner genderSpin, @NonNull MaterialButton nextButton,
      @NonNull CustomEditText phoneET, @NonNull CustomEditText poboxET,
      @NonNull CustomEditText relationshipET, @NonNull CustomEditText snameET) {
    this.rootView = rootView;
    this.addressET = addressET;
    this.backButton = backButton;
    this.fnameET = fnameET;
    this.genderSpin = genderSpin;
    this.nextButton = nextButton;
    this.phoneET = phoneET;
    this.poboxET = poboxET;
    this.relationshipET = relationshipET;
    this.snameET = snameET;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NextOfKinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given the parent but false for attaching. The parent then only supplies layout
   * parameters, and the call returns the inflated root itself rather than the parent. addView
   * attaches the root afterwards when asked.
   */
  @NonNull
  public static NextOfKinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.next_of_kin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of next_of_kin, or the cast at the end fails with
   * ClassCastException.
   */
  @NonNull
  public static NextOfKinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves id at the first child not found. For example, if addressET exists but back_button
    // does not, id ends as R.id.back_button.
    missingId: {
      id = R.id.addressET;
      CustomEditText addressET = ViewBindings.findChildViewById(rootView, id);
      if (addressET == null) {
        break missingId;
      }

      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fnameET;
      CustomEditText fnameET = ViewBindings.findChildViewById(rootView, id);
      if (fnameET == null) {
        break missingId;
      }

      id = R.id.genderSpin;
      Spinner genderSpin = ViewBindings.findChildViewById(rootView, id);
      if (genderSpin == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      id = R.id.relationshipET;
      CustomEditText relationshipET = ViewBindings.findChildViewById(rootView, id);
      if (relationshipET == null) {
        break missingId;
      }

      id = R.id.snameET;
      CustomEditText snameET = ViewBindings.findChildViewById(rootView, id);
      if (snameET == null) {
        break missingId;
      }

      return new NextOfKinBinding((ScrollView) rootView, addressET, backButton, fnameET,
          genderSpin, nextButton, phoneET, poboxET, relationshipET, snameET);
    }
    // Reached only through a break; turns the numeric ID into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns an inflated customer_item layout into typed fields for one list row. inflate creates the
 * view, adds it to parent only on request, then defers to bind, which finds the five required
 * views under the root and builds the binding only if each one is present. The binding holds only
 * references, so its fields can be given new data repeatedly without calling bind again.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrelor.insureyo.R;

/**
 * Holds the views of the customer_item layout: the lettered circle, the name and second line, and
 * the options text. bind builds it only when all five ids are found, so no field is null.
 */
public final class CustomerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView iconProfile;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView textViewOptions;

  /**
   * Private; bind is the only way in.
   */
  private CustomerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView iconProfile, @NonNull TextView iconText, @NonNull TextView name,
      @NonNull TextView textViewOptions) {
    this.rootView = rootView;
    this.address = address;
    this.iconProfile = iconProfile;
    this.iconText = iconText;
    this.name = name;
    this.textViewOptions = textViewOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, so bind receives the
    // LinearLayout itself, not parent.
    View root = inflater.inflate(R.layout.customer_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The ids keep the layout's snake_case names while the fields use camelCase; only the id
      // matters to the lookup.
      id = R.id.icon_profile;
      ImageView iconProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.icon_text;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // R.id.name is also used by activity_user_profile, but the search covers only the
      // descendants of this rootView, so the two do not clash.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.textViewOptions;
      TextView textViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptions == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a LinearLayout.
      return new CustomerItemBinding((LinearLayout) rootView, address, iconProfile, iconText, name,
          textViewOptions);
    }
    // Only a break reaches here, with id naming the first view missing in lookup order, address
    // through textViewOptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns an inflated activity_user_profile layout into six typed view fields plus its root. inflate
 * inflates the layout without attaching it, adds it to the parent only on request, and passes the
 * root to bind. bind checks the views one by one under that root and either returns a complete
 * binding or throws. Nothing is shared between instances, and every field is final once the
 * private constructor has run.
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

import com.google.android.material.button.MaterialButton;
import com.solrelor.insureyo.R;

/**
 * Holds the views of the activity_user_profile layout: the four profile texts, the back image and
 * the logout button. bind builds it only when all six ids are found, so no field is null.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Only bind calls this, with views it has already found.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView accountType,
      @NonNull MaterialButton btnLogout, @NonNull TextView email, @NonNull ImageView menuImg,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.btnLogout = btnLogout;
    this.email = email;
    this.menuImg = menuImg;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false is accepted, because parent is only touched when attachToParent is
    // true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; with true, inflate
    // would return parent and hand that to bind instead.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, accountType first and phone last, so when several views
      // are missing only the earliest is reported; if email and phone are both absent, the message
      // names email.
      id = R.id.accountType;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.email;
      // If the view with this id is not a TextView, this assignment fails with a
      // ClassCastException rather than giving null.
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.menuImg;
      ImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a LinearLayout.
      return new ActivityUserProfileBinding((LinearLayout) rootView, accountType, btnLogout, email,
          menuImg, name, phone);
    }
    // Reached only through a break; getResourceName gives the id in its full package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

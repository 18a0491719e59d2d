/*
 * Binds the select profile photo layout, a ScrollView root, to two MaterialButtons and two
 * ImageViews found by id. inflate inflates the layout, attaches it if asked, then calls bind. bind
 * requires all four children and throws with the first missing id's resource name.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrelor.insureyo.R;

public final class SelectProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Filled from R.id.selectProfile, an id that none of the other bindings here look up, unlike
   * image, which the ID photo binding also uses.
   */
  @NonNull
  public final ImageView selectProfile;

  private SelectProfilePhotoBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton backButton, @NonNull ImageView image,
      @NonNull MaterialButton nextButton, @NonNull ImageView selectProfile) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.image = image;
    this.nextButton = nextButton;
    this.selectProfile = selectProfile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the root take layout params from it,
    // while the flag below decides whether it is added.
    View root = inflater.inflate(R.layout.select_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectProfilePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // If back_button exists but image does not, id equals R.id.image at the break, so the
      // message names image rather than a later view.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.selectProfile;
      ImageView selectProfile = ViewBindings.findChildViewById(rootView, id);
      if (selectProfile == null) {
        break missingId;
      }

      return new SelectProfilePhotoBinding((ScrollView) rootView, backButton, image, nextButton,
          selectProfile);
    }
    // Runs only after a break. getResourceName maps the int id to its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

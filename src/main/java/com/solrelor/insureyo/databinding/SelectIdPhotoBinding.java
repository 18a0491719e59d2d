/*
 * Binds the select ID photo layout, whose root is a ScrollView, to four typed children: two
 * MaterialButtons and two ImageViews. inflate inflates the layout and delegates to bind, which
 * finds each child by id. bind builds the instance only when all four exist and otherwise throws
 * with the first missing id's name.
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

public final class SelectIdPhotoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Found under the id image, which the profile photo binding also looks up. Each binding searches
   * only its own root, so the two lookups never pick up each other's view.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ImageView selectId;

  private SelectIdPhotoBinding(@NonNull ScrollView rootView, @NonNull MaterialButton backButton,
      @NonNull ImageView image, @NonNull MaterialButton nextButton, @NonNull ImageView selectId) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.image = image;
    this.nextButton = nextButton;
    this.selectId = selectId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectIdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectIdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done below only on request, so a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.select_id_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectIdPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run back_button, image, next_button, selectId. With image and selectId both
      // absent, the message names image, the first of them tried.
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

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

      id = R.id.selectId;
      ImageView selectId = ViewBindings.findChildViewById(rootView, id);
      if (selectId == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView. Any other root type throws
      // ClassCastException even when all four children were found.
      return new SelectIdPhotoBinding((ScrollView) rootView, backButton, image, nextButton,
          selectId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

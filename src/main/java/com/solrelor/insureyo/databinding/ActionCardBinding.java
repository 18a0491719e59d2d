/*
 * Binds the action_card resource, whose root is a MaterialCardView holding an image and a text
 * view. Both inflate overloads lead into bind, which finds the two children by ID and reuses the
 * root itself for the card field. On the first missing child it throws with that view's resource
 * name rather than returning a partial binding.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solrelor.insureyo.R;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final MaterialCardView card;

  private ActionCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView actionImage,
      @NonNull TextView actionText, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.actionText = actionText;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so parent is only used for layout params during
    // inflation and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.action_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actionImage;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The card is the root view itself, so no ID lookup is needed; card and getRoot() return the
      // same object, and a root that is not a MaterialCardView fails with ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      return new ActionCardBinding((MaterialCardView) rootView, actionImage, actionText, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the select member layout, a LinearLayout root with a back button, a member Spinner and a
 * next button. inflate inflates the layout and delegates to bind, which looks up the three
 * children by id and throws naming the first one absent. relProduct needs no lookup because it is
 * the root view itself.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrelor.insureyo.R;

public final class SelectMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final Spinner memberSpin;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Refers to the same object that getRoot() returns, not to a child, so changes made through
   * either reference affect the one view.
   */
  @NonNull
  public final LinearLayout relProduct;

  private SelectMemberBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton,
      @NonNull Spinner memberSpin, @NonNull MaterialButton nextButton,
      @NonNull LinearLayout relProduct) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.memberSpin = memberSpin;
    this.nextButton = nextButton;
    this.relProduct = relProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.memberSpin;
      Spinner memberSpin = ViewBindings.findChildViewById(rootView, id);
      if (memberSpin == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // No id check comes before this, so relProduct can never be the reported missing view. This
      // cast, like the one below, throws ClassCastException if the root is not a LinearLayout.
      LinearLayout relProduct = (LinearLayout) rootView;

      return new SelectMemberBinding((LinearLayout) rootView, backButton, memberSpin, nextButton,
          relProduct);
    }
    // Only three ids can reach here: back_button, memberSpin or next_button, whichever lookup was
    // last tried before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

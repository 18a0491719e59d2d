/*
 * Binds the activity_customer_drafts layout: the inflate methods build its tree, and bind looks up
 * the appbar, emptyView, productToolbar and recyclerView ids. bind throws a NullPointerException
 * naming the first of those ids it cannot find. The root must be a LinearLayout and is kept only
 * as the value getRoot returns.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solrelor.insureyo.R;

public final class ActivityCustomerDraftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final Toolbar productToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCustomerDraftsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout emptyView, @NonNull Toolbar productToolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptyView = emptyView;
    this.productToolbar = productToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, the layout is inflated without attaching, so the returned root is
   * the layout's own root; attachToParent set to true needs a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCustomerDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four ids in the order written here, so when several are absent the message names
   * the earliest, appbar first. The LinearLayout cast of rootView happens only after all four
   * lookups succeed.
   */
  @NonNull
  public static ActivityCustomerDraftsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.productToolbar;
      Toolbar productToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productToolbar == null) {
        break missingId;
      }

      // The layout id recycler_view is held in the field recyclerView, so renaming either means
      // changing this line too.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCustomerDraftsBinding((LinearLayout) rootView, appbar, emptyView,
          productToolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of product_list_item. Its root is a FrameLayout; beneath it
 * sit an llProduct layout, a name text, an icon area with a profile image and icon text, a
 * description, a container, an ExpansionLayout and a header indicator. Either inflate overload
 * inflates the layout and passes the root to bind. bind resolves all nine children by ID and
 * throws on the first that is missing. Unlike the class layout, llProduct here is a descendant
 * found by its own ID rather than the root.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.solrelor.insureyo.R;

public final class ProductListItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final AppCompatImageView headerIndicator;

  @NonNull
  public final RelativeLayout iconFront;

  @NonNull
  public final ImageView iconProfile;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView pname;

  /**
   * Private, so instances exist only after bind has found every one of the nine children.
   */
  private ProductListItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView description, @NonNull ExpansionLayout expansionLayout,
      @NonNull AppCompatImageView headerIndicator, @NonNull RelativeLayout iconFront,
      @NonNull ImageView iconProfile, @NonNull TextView iconText, @NonNull LinearLayout llProduct,
      @NonNull TextView pname) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.expansionLayout = expansionLayout;
    this.headerIndicator = headerIndicator;
    this.iconFront = iconFront;
    this.iconProfile = iconProfile;
    this.iconText = iconText;
    this.llProduct = llProduct;
    this.pname = pname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to the inflater so the parent supplies only layout parameters and the inflated
   * root comes back; addView attaches it when requested.
   */
  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, since the final cast would otherwise throw ClassCastException.
   */
  @NonNull
  public static ProductListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first absent view; the throw below
    // uses it to name that view.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expansionLayout;
      ExpansionLayout expansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout == null) {
        break missingId;
      }

      id = R.id.headerIndicator;
      AppCompatImageView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      // Underscored resource IDs map to camel-case fields (icon_front to iconFront); renaming an
      // ID in the layout means updating the matching R.id reference here.
      id = R.id.icon_front;
      RelativeLayout iconFront = ViewBindings.findChildViewById(rootView, id);
      if (iconFront == null) {
        break missingId;
      }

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

      // llProduct is found as a descendant, so the layout must give a child view this ID; an ID
      // placed only on the root would not match, because findChildViewById skips the view it is
      // given.
      id = R.id.llProduct;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.pname;
      TextView pname = ViewBindings.findChildViewById(rootView, id);
      if (pname == null) {
        break missingId;
      }

      return new ProductListItemBinding((FrameLayout) rootView, container, description,
          expansionLayout, headerIndicator, iconFront, iconProfile, iconText, llProduct, pname);
    }
    // Reached only through a break; the resource name makes the error identify which ID the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of product_class_layout. Its root is a LinearLayout
 * containing class-name and description text views, a container layout, an ExpansionLayout and a
 * header indicator image. bind finds those five children by ID and uses the root itself as
 * llProduct. If any lookup fails, it throws with that view's resource name.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.solrelor.insureyo.R;

public final class ProductClassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classname;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final AppCompatImageView headerIndicator;

  @NonNull
  public final LinearLayout llProduct;

  /**
   * bind passes the same object as rootView and llProduct, so both fields always point at the
   * root.
   */
  private ProductClassLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView classname,
      @NonNull LinearLayout container, @NonNull TextView description,
      @NonNull ExpansionLayout expansionLayout, @NonNull AppCompatImageView headerIndicator,
      @NonNull LinearLayout llProduct) {
    this.rootView = rootView;
    this.classname = classname;
    this.container = container;
    this.description = description;
    this.expansionLayout = expansionLayout;
    this.headerIndicator = headerIndicator;
    this.llProduct = llProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false for attaching so it returns the inflated root; addView attaches it
   * when requested.
   */
  @NonNull
  public static ProductClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast twice below and serves as both the root and
   * llProduct.
   */
  @NonNull
  public static ProductClassLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.classname;
      TextView classname = ViewBindings.findChildViewById(rootView, id);
      if (classname == null) {
        break missingId;
      }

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

      // The root view itself is the llProduct layout
      LinearLayout llProduct = (LinearLayout) rootView;

      // llProduct is taken from the root rather than looked up, because findChildViewById searches
      // only descendants and skips the view it is given.
      return new ProductClassLayoutBinding((LinearLayout) rootView, classname, container,
          description, expansionLayout, headerIndicator, llProduct);
    }
    // Reached only through a break, with id set to the first child that was not found, for example
    // R.id.description when classname and container were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the activity_customer layout into a typed holder whose public fields reach each named
 * child view directly. Both inflate methods build the view tree from that layout and hand its root
 * to bind. bind looks up every required child by id and fails with a NullPointerException naming
 * the first id it cannot find. When bind succeeds it passes every view, plus the root, to a
 * private constructor, so an instance exists only with all fields filled. The root must be a
 * CoordinatorLayout, because bind casts it to that type.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrelor.insureyo.R;

/**
 * Holds final references only and never searches the tree again, so each field keeps pointing at
 * the view found at bind time even if that view is later removed or replaced in the hierarchy.
 */
public final class ActivityCustomerBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; the coordinatorLayout field below refers to
   * this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView accnameTV;

  @NonNull
  public final TextView accnumberTV;

  @NonNull
  public final MaterialButton addBen;

  @NonNull
  public final TextView addressTV;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final TextView banknameTV;

  @NonNull
  public final TextView branchTV;

  /**
   * Declared as a plain FrameLayout, so the lookup in bind works only if the view under
   * R.id.collapsing_toolbar is a FrameLayout or a subclass of one.
   */
  @NonNull
  public final FrameLayout collapsingToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final LinearLayout container3;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView emailTV;

  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final ExpansionLayout expansionLayout2;

  @NonNull
  public final ExpansionLayout expansionLayout3;

  @NonNull
  public final FloatingActionButton fabCall;

  @NonNull
  public final TextView fnameTV;

  @NonNull
  public final TextView genderTV;

  @NonNull
  public final AppCompatImageView headerIndicator;

  @NonNull
  public final AppCompatImageView headerIndicator2;

  @NonNull
  public final AppCompatImageView headerIndicator3;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final KenBurnsView image;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llProduct2;

  @NonNull
  public final LinearLayout llProduct3;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final TextView nationTV;

  @NonNull
  public final TextView occupationTV;

  @NonNull
  public final TextView phoneTV;

  @NonNull
  public final TextView pname;

  @NonNull
  public final TextView pname2;

  @NonNull
  public final TextView pname3;

  @NonNull
  public final RecyclerView recyclerViewPolicies;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final TextView salesHeaderTextView;

  @NonNull
  public final TextView snameTV;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView workTV;

  /**
   * Private, so bind is the only way to create an instance. The argument order must match the call
   * in bind exactly: many parameters share a type, such as the TextViews, so a swap would compile
   * yet wire the wrong view to a field.
   */
  private ActivityCustomerBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView accnameTV,
      @NonNull TextView accnumberTV, @NonNull MaterialButton addBen, @NonNull TextView addressTV,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout appbar,
      @NonNull TextView banknameTV, @NonNull TextView branchTV,
      @NonNull FrameLayout collapsingToolbar, @NonNull LinearLayout container,
      @NonNull LinearLayout container2, @NonNull LinearLayout container3,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView emailTV,
      @NonNull ExpansionLayout expansionLayout, @NonNull ExpansionLayout expansionLayout2,
      @NonNull ExpansionLayout expansionLayout3, @NonNull FloatingActionButton fabCall,
      @NonNull TextView fnameTV, @NonNull TextView genderTV,
      @NonNull AppCompatImageView headerIndicator, @NonNull AppCompatImageView headerIndicator2,
      @NonNull AppCompatImageView headerIndicator3, @NonNull RelativeLayout headerLayout,
      @NonNull KenBurnsView image, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llProduct2, @NonNull LinearLayout llProduct3,
      @NonNull ImageView menuImg, @NonNull TextView nationTV, @NonNull TextView occupationTV,
      @NonNull TextView phoneTV, @NonNull TextView pname, @NonNull TextView pname2,
      @NonNull TextView pname3, @NonNull RecyclerView recyclerViewPolicies,
      @NonNull RecyclerView recyclerViewProducts, @NonNull TextView salesHeaderTextView,
      @NonNull TextView snameTV, @NonNull TextView title, @NonNull TextView workTV) {
    this.rootView = rootView;
    this.accnameTV = accnameTV;
    this.accnumberTV = accnumberTV;
    this.addBen = addBen;
    this.addressTV = addressTV;
    this.appBarLayout = appBarLayout;
    this.appbar = appbar;
    this.banknameTV = banknameTV;
    this.branchTV = branchTV;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.container2 = container2;
    this.container3 = container3;
    this.coordinatorLayout = coordinatorLayout;
    this.emailTV = emailTV;
    this.expansionLayout = expansionLayout;
    this.expansionLayout2 = expansionLayout2;
    this.expansionLayout3 = expansionLayout3;
    this.fabCall = fabCall;
    this.fnameTV = fnameTV;
    this.genderTV = genderTV;
    this.headerIndicator = headerIndicator;
    this.headerIndicator2 = headerIndicator2;
    this.headerIndicator3 = headerIndicator3;
    this.headerLayout = headerLayout;
    this.image = image;
    this.llProduct = llProduct;
    this.llProduct2 = llProduct2;
    this.llProduct3 = llProduct3;
    this.menuImg = menuImg;
    this.nationTV = nationTV;
    this.occupationTV = occupationTV;
    this.phoneTV = phoneTV;
    this.pname = pname;
    this.pname2 = pname2;
    this.pname3 = pname3;
    this.recyclerViewPolicies = recyclerViewPolicies;
    this.recyclerViewProducts = recyclerViewProducts;
    this.salesHeaderTextView = salesHeaderTextView;
    this.snameTV = snameTV;
    this.title = title;
    this.workTV = workTV;
  }

  /**
   * Returns the root that was given to bind, typed as the CoordinatorLayout that bind checked it
   * to be.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment; with no parent, LayoutInflater has
   * nothing to build the root's layout params from, so the root gets none.
   */
  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
    // rather than the parent; passing parent still lets the root's layout_ attributes become
    // LayoutParams for that parent.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    // Attaching by hand after inflation means the view handed to bind is the inflated layout root
    // in both cases, never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only on one made by inflate. If the
   * root is not a CoordinatorLayout, the cast throws ClassCastException, but only after the
   * lookups written before the cast have all succeeded.
   */
  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so at a break id still holds the id of the view just
    // found missing; the code after the block depends on that to build its message.
    missingId: {
      id = R.id.accnameTV;
      // findChildViewById searches below rootView, skipping rootView itself, and its generic
      // result is cast to the declared local type; a view with this id but of another class throws
      // ClassCastException here instead of giving null.
      TextView accnameTV = ViewBindings.findChildViewById(rootView, id);
      if (accnameTV == null) {
        break missingId;
      }

      id = R.id.accnumberTV;
      TextView accnumberTV = ViewBindings.findChildViewById(rootView, id);
      if (accnumberTV == null) {
        break missingId;
      }

      id = R.id.addBen;
      MaterialButton addBen = ViewBindings.findChildViewById(rootView, id);
      if (addBen == null) {
        break missingId;
      }

      id = R.id.addressTV;
      TextView addressTV = ViewBindings.findChildViewById(rootView, id);
      if (addressTV == null) {
        break missingId;
      }

      // The layout id app_bar_layout differs in form from the field appBarLayout, so renaming the
      // id in the layout means changing this line as well.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banknameTV;
      TextView banknameTV = ViewBindings.findChildViewById(rootView, id);
      if (banknameTV == null) {
        break missingId;
      }

      id = R.id.branchTV;
      TextView branchTV = ViewBindings.findChildViewById(rootView, id);
      if (branchTV == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      FrameLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      // The root is used for this field instead of a lookup, since findChildViewById skips the
      // root. If rootView is not a CoordinatorLayout, this cast throws ClassCastException before
      // any later lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.emailTV;
      TextView emailTV = ViewBindings.findChildViewById(rootView, id);
      if (emailTV == null) {
        break missingId;
      }

      id = R.id.expansionLayout;
      ExpansionLayout expansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout == null) {
        break missingId;
      }

      id = R.id.expansionLayout2;
      ExpansionLayout expansionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout2 == null) {
        break missingId;
      }

      id = R.id.expansionLayout3;
      ExpansionLayout expansionLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout3 == null) {
        break missingId;
      }

      id = R.id.fabCall;
      FloatingActionButton fabCall = ViewBindings.findChildViewById(rootView, id);
      if (fabCall == null) {
        break missingId;
      }

      id = R.id.fnameTV;
      TextView fnameTV = ViewBindings.findChildViewById(rootView, id);
      if (fnameTV == null) {
        break missingId;
      }

      id = R.id.genderTV;
      TextView genderTV = ViewBindings.findChildViewById(rootView, id);
      if (genderTV == null) {
        break missingId;
      }

      id = R.id.headerIndicator;
      AppCompatImageView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.headerIndicator2;
      AppCompatImageView headerIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator2 == null) {
        break missingId;
      }

      id = R.id.headerIndicator3;
      AppCompatImageView headerIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator3 == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image;
      KenBurnsView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.llProduct2;
      LinearLayout llProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct2 == null) {
        break missingId;
      }

      id = R.id.llProduct3;
      LinearLayout llProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (llProduct3 == null) {
        break missingId;
      }

      id = R.id.menuImg;
      ImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.nationTV;
      TextView nationTV = ViewBindings.findChildViewById(rootView, id);
      if (nationTV == null) {
        break missingId;
      }

      id = R.id.occupationTV;
      TextView occupationTV = ViewBindings.findChildViewById(rootView, id);
      if (occupationTV == null) {
        break missingId;
      }

      id = R.id.phoneTV;
      TextView phoneTV = ViewBindings.findChildViewById(rootView, id);
      if (phoneTV == null) {
        break missingId;
      }

      id = R.id.pname;
      TextView pname = ViewBindings.findChildViewById(rootView, id);
      if (pname == null) {
        break missingId;
      }

      id = R.id.pname2;
      TextView pname2 = ViewBindings.findChildViewById(rootView, id);
      if (pname2 == null) {
        break missingId;
      }

      id = R.id.pname3;
      TextView pname3 = ViewBindings.findChildViewById(rootView, id);
      if (pname3 == null) {
        break missingId;
      }

      // The underscored ids recycler_view_policies and recycler_view_products are held in the
      // camelCase fields recyclerViewPolicies and recyclerViewProducts.
      id = R.id.recycler_view_policies;
      RecyclerView recyclerViewPolicies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPolicies == null) {
        break missingId;
      }

      id = R.id.recycler_view_products;
      RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      id = R.id.salesHeaderTextView;
      TextView salesHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesHeaderTextView == null) {
        break missingId;
      }

      id = R.id.snameTV;
      TextView snameTV = ViewBindings.findChildViewById(rootView, id);
      if (snameTV == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.workTV;
      TextView workTV = ViewBindings.findChildViewById(rootView, id);
      if (workTV == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what makes the @NonNull
      // fields hold. The second cast of rootView cannot fail here, because the same cast already
      // succeeded above.
      return new ActivityCustomerBinding((CoordinatorLayout) rootView, accnameTV, accnumberTV,
          addBen, addressTV, appBarLayout, appbar, banknameTV, branchTV, collapsingToolbar,
          container, container2, container3, coordinatorLayout, emailTV, expansionLayout,
          expansionLayout2, expansionLayout3, fabCall, fnameTV, genderTV, headerIndicator,
          headerIndicator2, headerIndicator3, headerLayout, image, llProduct, llProduct2,
          llProduct3, menuImg, nationTV, occupationTV, phoneTV, pname, pname2, pname3,
          recyclerViewPolicies, recyclerViewProducts, salesHeaderTextView, snameTV, title, workTV);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example one
    // ending in id/emailTV when emailTV was the first missing view; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding; the
    // message carries the readable resource name, not the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

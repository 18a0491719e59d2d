/*
 * Binds the activity_login layout, whose FrameLayout root is reachable both through getRoot and
 * through the loginRel field. The inflate methods build the tree and hand its root to bind. bind
 * finds the button, the two RelativeLayouts, the title and the two EditText fields by id. It
 * throws a NullPointerException naming the first missing id, so every field of a returned instance
 * is non-null.
 */
package com.solrelor.insureyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solrelor.insureyo.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  /**
   * Same object as rootView: bind stores the root itself here rather than searching for it by id.
   */
  @NonNull
  public final FrameLayout loginRel;

  @NonNull
  public final RelativeLayout rlwhere;

  @NonNull
  public final RelativeLayout rlwhereto;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvPass;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton loginButton,
      @NonNull FrameLayout loginRel, @NonNull RelativeLayout rlwhere,
      @NonNull RelativeLayout rlwhereto, @NonNull TextView title, @NonNull EditText tvName,
      @NonNull EditText tvPass) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginRel = loginRel;
    this.rlwhere = rlwhere;
    this.rlwhereto = rlwhereto;
    this.title = title;
    this.tvName = tvName;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a FrameLayout throws ClassCastException right after login_button is found,
   * before the remaining lookups run.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout id login_button is held in the field loginButton, so renaming either means
      // changing this line too.
      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      FrameLayout loginRel = (FrameLayout) rootView;

      id = R.id.rlwhere;
      RelativeLayout rlwhere = ViewBindings.findChildViewById(rootView, id);
      if (rlwhere == null) {
        break missingId;
      }

      id = R.id.rlwhereto;
      RelativeLayout rlwhereto = ViewBindings.findChildViewById(rootView, id);
      if (rlwhereto == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvName;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPass;
      // tvName and tvPass are typed EditText, so a view of another class under these ids makes the
      // assignment throw ClassCastException instead of breaking out with a missing-id message.
      EditText tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      return new ActivityLoginBinding((FrameLayout) rootView, loginButton, loginRel, rlwhere,
          rlwhereto, title, tvName, tvPass);
    }
    // id still holds the id checked last before the break, so the message names that view, ending
    // in id/tvPass for example when only tvPass is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

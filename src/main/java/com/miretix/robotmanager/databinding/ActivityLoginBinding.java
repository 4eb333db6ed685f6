/*
 * Wraps the activity_login layout in typed references: the root, seven children looked up by ID,
 * and loginLayout. inflate loads the layout and passes its root to bind. bind checks the children
 * in a fixed order, and the first missing one ends the search with a NullPointerException naming
 * its resource. loginLayout is not a lookup but the root itself, so getRoot and loginLayout return
 * the same view.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

/**
 * Login screen: phone, SMS code with its button, the agreement box and its two links, and the login button.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CheckBox ischeckClause;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView ownerTextUser;

  @NonNull
  public final TextView ownerTxtPrivacy;

  @NonNull
  public final TextView tvGetcode;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCode,
      @NonNull EditText etPhone,
      @NonNull CheckBox ischeckClause,
      @NonNull Button loginBtn,
      @NonNull LinearLayout loginLayout,
      @NonNull TextView ownerTextUser,
      @NonNull TextView ownerTxtPrivacy,
      @NonNull TextView tvGetcode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ischeckClause = ischeckClause;
    this.loginBtn = loginBtn;
    this.loginLayout = loginLayout;
    this.ownerTextUser = ownerTextUser;
    this.ownerTxtPrivacy = ownerTxtPrivacy;
    this.tvGetcode = tvGetcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root takes no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true it is added to
    // parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the failure path can name the view that was missing.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the exception
    // below.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ischeck_clause;
      CheckBox ischeckClause = ViewBindings.findChildViewById(rootView, id);
      if (ischeckClause == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.owner_text_user;
      TextView ownerTextUser = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextUser == null) {
        break missingId;
      }

      id = R.id.owner_txt_privacy;
      TextView ownerTxtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ownerTxtPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_getcode;
      TextView tvGetcode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetcode == null) {
        break missingId;
      }

      // The root doubles as loginLayout. Both casts below throw ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout loginLayout = (LinearLayout) rootView;

      return new ActivityLoginBinding((LinearLayout) rootView, etCode, etPhone, ischeckClause, loginBtn, loginLayout, ownerTextUser, ownerTxtPrivacy, tvGetcode);
    }
    // getResourceName gives the package-qualified name of the missing ID, and that name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

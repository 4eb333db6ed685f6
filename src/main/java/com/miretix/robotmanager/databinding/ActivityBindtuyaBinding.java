/*
 * Resolves the children of the activity_bindtuya layout once and keeps them as typed final fields.
 * Control runs from inflate, which builds the tree, into bind, which looks up each required child
 * by ID. Only after every lookup succeeds does bind call the private constructor, so no instance
 * ever holds a null view. bind can also be called on a tree the caller inflated elsewhere, and
 * getRoot hands back that tree's top view.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityBindtuyaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWw;

  @NonNull
  public final LinearLayout wwLayout;

  private ActivityBindtuyaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull Button loginBtn,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle, @NonNull TextView tvWw,
      @NonNull LinearLayout wwLayout) {
    this.rootView = rootView;
    this.back = back;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.loginBtn = loginBtn;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvWw = tvWw;
    this.wwLayout = wwLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindtuyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindtuyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to it. Attaching is done by hand
    // below, which keeps the value handed to bind the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_bindtuya, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException, so the two
      // arguments must be given together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindtuyaBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Each break leaves this block and skips the constructor, with id still set to the lookup that
    // failed. For example, if back and et_phone resolve but et_pwd does not, the error names
    // et_pwd and the later IDs are never tried.
    missingId: {
      id = R.id.back;
      // The result is cast to the declared variable type, so a view of another class under this ID
      // throws ClassCastException rather than the missing-view error.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ww;
      TextView tvWw = ViewBindings.findChildViewById(rootView, id);
      if (tvWw == null) {
        break missingId;
      }

      id = R.id.ww_layout;
      LinearLayout wwLayout = ViewBindings.findChildViewById(rootView, id);
      if (wwLayout == null) {
        break missingId;
      }

      return new ActivityBindtuyaBinding((LinearLayout) rootView, back, etPhone, etPwd, loginBtn,
          toolbar, tvTitle, tvWw, wwLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

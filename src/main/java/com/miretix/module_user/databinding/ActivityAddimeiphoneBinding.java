/*
 * Binds the activity_addimeiphone layout to an object with its root ConstraintLayout and six child
 * views: a LinearLayout, a Button, an EditText, an ImageView, a RelativeLayout and a TextView.
 * inflate creates the tree and calls bind. bind looks up the six ids in order and throws
 * NullPointerException naming the first one that is absent, so a returned instance always has all
 * six.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

/**
 * Pure view holder: it keeps references and has no behaviour of its own beyond creating and
 * checking them.
 */
public final class ActivityAddimeiphoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button btAddchild;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView phoneAvatarBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after all six lookups have succeeded.
   */
  private ActivityAddimeiphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull Button btAddchild, @NonNull EditText etPhone,
      @NonNull ImageView phoneAvatarBack, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btAddchild = btAddchild;
    this.etPhone = etPhone;
    this.phoneAvatarBack = phoneAvatarBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddimeiphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: without a parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddimeiphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; attaching, if asked for, is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_addimeiphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so getRoot always returns the inflated
    // layout root.
    return bind(root);
  }

  @NonNull
  public static ActivityAddimeiphoneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Every failing lookup breaks out of this block to the throw, skipping the constructor.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_addchild;
      Button btAddchild = ViewBindings.findChildViewById(rootView, id);
      if (btAddchild == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.phone_avatar_back;
      ImageView phoneAvatarBack = ViewBindings.findChildViewById(rootView, id);
      if (phoneAvatarBack == null) {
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

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAddimeiphoneBinding((ConstraintLayout) rootView, back, btAddchild, etPhone,
          phoneAvatarBack, toolbar, tvTitle);
    }
    // id names the lookup that failed, for example R.id.et_phone when back and bt_addchild
    // resolved first; getResourceName turns it into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

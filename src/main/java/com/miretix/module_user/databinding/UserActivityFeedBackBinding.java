/*
 * Inflates R.layout.user_activity_feed_back and holds final references to ten views under a
 * LinearLayout root. These are two EditTexts, a Button, a RecyclerView, a RelativeLayout, a
 * LinearLayout and four TextViews. Instances come only from bind, and both inflate methods end
 * there. bind verifies every id before the private constructor stores the references, so no field
 * is null in a constructed instance.
 */
package com.miretix.module_user.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class UserActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final EditText content;

  @NonNull
  public final Button enter;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView recyclerViewIcon;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Like type2 and type3, this is a separate field. bind checks only its presence and its TextView
   * type.
   */
  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView type3;

  private UserActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull EditText content, @NonNull Button enter, @NonNull EditText etPhone,
      @NonNull RecyclerView recyclerViewIcon, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle, @NonNull TextView type1, @NonNull TextView type2,
      @NonNull TextView type3) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.enter = enter;
    this.etPhone = etPhone;
    this.recyclerViewIcon = recyclerViewIcon;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is returned detached and its layout_ attributes are not
   * applied against a parent.
   */
  @NonNull
  public static UserActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only to resolve layout params during inflation. The root is attached by hand
   * afterwards, and only when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static UserActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run first, and any one that returns null ends the block before the cast. The cast
   * then requires rootView to be a LinearLayout.
   */
  @NonNull
  public static UserActivityFeedBackBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block; id then names the missing one.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.enter;
      Button enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.recycler_view_icon;
      RecyclerView recyclerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIcon == null) {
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

      // If only type3 is missing, the first nine lookups succeed, and the exception names
      // R.id.type3, the last id tried.
      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      TextView type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      return new UserActivityFeedBackBinding((LinearLayout) rootView, back, content, enter, etPhone,
          recyclerViewIcon, toolbar, tvTitle, type1, type2, type3);
    }
    // getResourceName turns id into its package-qualified resource name, which is appended to a
    // fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

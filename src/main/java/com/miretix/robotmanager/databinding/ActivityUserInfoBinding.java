/*
 * Binds the activity_user_info layout to eight typed fields, one per child view looked up by id,
 * with a LinearLayout root. The inflate overloads create the view tree and hand its root to bind.
 * bind checks each child in declaration order and calls the private constructor only after all
 * eight are found. A missing view stops bind with an exception naming its id, so a returned
 * binding has no null fields. The image field is a CircleImageView, so the view under that id must
 * be of that type.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; bind performs the one cast when
   * the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout layoutEditavater;

  @NonNull
  public final LinearLayout layoutEditnickname;

  @NonNull
  public final CircleImageView mineHeadicon;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final Button settingBtnLogout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references that bind has already checked; nothing here validates them.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull LinearLayout layoutEditavater, @NonNull LinearLayout layoutEditnickname,
      @NonNull CircleImageView mineHeadicon, @NonNull TextView nickname,
      @NonNull Button settingBtnLogout, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.layoutEditavater = layoutEditavater;
    this.layoutEditnickname = layoutEditnickname;
    this.mineHeadicon = mineHeadicon;
    this.nickname = nickname;
    this.settingBtnLogout = settingBtnLogout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned unattached and
    // without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with attachment would return parent,
    // and bind must receive the inflated root; parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each null lookup breaks here with id left at the failed view's identifier; if only
    // setting_btn_logout is absent, the five earlier lookups pass and the message names
    // setting_btn_logout.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout_editavater;
      LinearLayout layoutEditavater = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditavater == null) {
        break missingId;
      }

      id = R.id.layout_editnickname;
      LinearLayout layoutEditnickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditnickname == null) {
        break missingId;
      }

      id = R.id.mine_headicon;
      // The assignment casts the found view to CircleImageView, so a view of another type under
      // this id throws ClassCastException rather than breaking out as missing.
      CircleImageView mineHeadicon = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadicon == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.setting_btn_logout;
      Button settingBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnLogout == null) {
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

      // The root cast to LinearLayout succeeds only for that root type; any other root view throws
      // ClassCastException here.
      return new ActivityUserInfoBinding((LinearLayout) rootView, back, layoutEditavater,
          layoutEditnickname, mineHeadicon, nickname, settingBtnLogout, toolbar, tvTitle);
    }
    // Converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

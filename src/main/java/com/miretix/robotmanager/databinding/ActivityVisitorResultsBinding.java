/*
 * Holds typed references to the views of the activity_visitor_results layout, so callers reach
 * them without repeated ID lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or hands an already inflated root to bind directly. bind
 * resolves every required ID in a fixed order and builds an instance only when all of them are
 * found, so each public field of a returned object is non-null. Otherwise it throws a
 * NullPointerException naming the first ID it could not find. getRoot returns the top
 * ConstraintLayout.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityVisitorResultsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * The numbered TextView fields carry their layout IDs as they stand. They are required just like
   * the named ones, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button visitorResultsBtnShare;

  @NonNull
  public final ImageView visitorResultsImgQrcode;

  @NonNull
  public final TextView visitorResultsTxtCommuntiyName;

  @NonNull
  public final TextView visitorResultsTxtEndTime;

  @NonNull
  public final TextView visitorResultsTxtPhone;

  @NonNull
  public final TextView visitorResultsTxtRealName;

  @NonNull
  public final TextView visitorResultsTxtReason;

  @NonNull
  public final TextView visitorResultsTxtStartTime;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument. The constructor does no checks of its own and only stores the references.
   */
  private ActivityVisitorResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull TextView textView59, @NonNull TextView textView60,
      @NonNull TextView textView62, @NonNull TextView textView63, @NonNull TextView textView65,
      @NonNull TextView textView67, @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle,
      @NonNull Button visitorResultsBtnShare, @NonNull ImageView visitorResultsImgQrcode,
      @NonNull TextView visitorResultsTxtCommuntiyName, @NonNull TextView visitorResultsTxtEndTime,
      @NonNull TextView visitorResultsTxtPhone, @NonNull TextView visitorResultsTxtRealName,
      @NonNull TextView visitorResultsTxtReason, @NonNull TextView visitorResultsTxtStartTime) {
    this.rootView = rootView;
    this.back = back;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView65 = textView65;
    this.textView67 = textView67;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.visitorResultsBtnShare = visitorResultsBtnShare;
    this.visitorResultsImgQrcode = visitorResultsImgQrcode;
    this.visitorResultsTxtCommuntiyName = visitorResultsTxtCommuntiyName;
    this.visitorResultsTxtEndTime = visitorResultsTxtEndTime;
    this.visitorResultsTxtPhone = visitorResultsTxtPhone;
    this.visitorResultsTxtRealName = visitorResultsTxtRealName;
    this.visitorResultsTxtReason = visitorResultsTxtReason;
    this.visitorResultsTxtStartTime = visitorResultsTxtStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityVisitorResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a container, and
    // attaching is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout's own root
    // rather than parent. parent is still supplied so the root gets layout params that match that
    // container.
    View root = inflater.inflate(R.layout.activity_visitor_results, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorResultsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID just tried, and
    // only a full pass reaches the return inside.
    missingId: {
      // id is assigned before every lookup so the error path can name it. For example, if back and
      // textView59 are found but textView60 is not, id holds R.id.textView60 when the break runs.
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.visitor_results_btn_share;
      Button visitorResultsBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (visitorResultsBtnShare == null) {
        break missingId;
      }

      id = R.id.visitor_results_img_qrcode;
      ImageView visitorResultsImgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (visitorResultsImgQrcode == null) {
        break missingId;
      }

      id = R.id.visitor_results_txt_communtiy_name;
      TextView visitorResultsTxtCommuntiyName = ViewBindings.findChildViewById(rootView, id);
      if (visitorResultsTxtCommuntiyName == null) {
        break missingId;
      }

      id = R.id.visitor_results_txt_end_time;
      TextView visitorResultsTxtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (visitorResultsTxtEndTime == null) {
        break missingId;
      }

      id = R.id.visitor_results_txt_phone;
      TextView visitorResultsTxtPhone = ViewBindings.findChildViewById(rootView, id);
      if (visitorResultsTxtPhone == null) {
        break missingId;
      }

      id = R.id.visitor_results_txt_real_name;
      TextView visitorResultsTxtRealName = ViewBindings.findChildViewById(rootView, id);
      if (visitorResultsTxtRealName == null) {
        break missingId;
      }

      id = R.id.visitor_results_txt_reason;
      TextView visitorResultsTxtReason = ViewBindings.findChildViewById(rootView, id);
      if (visitorResultsTxtReason == null) {
        break missingId;
      }

      id = R.id.visitor_results_txt_start_time;
      TextView visitorResultsTxtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (visitorResultsTxtStartTime == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the layout's top ConstraintLayout; any other
      // view type throws ClassCastException here, even after all lookups succeeded.
      return new ActivityVisitorResultsBinding((ConstraintLayout) rootView, back, textView59,
          textView60, textView62, textView63, textView65, textView67, toolbar, tvTitle,
          visitorResultsBtnShare, visitorResultsImgQrcode, visitorResultsTxtCommuntiyName,
          visitorResultsTxtEndTime, visitorResultsTxtPhone, visitorResultsTxtRealName,
          visitorResultsTxtReason, visitorResultsTxtStartTime);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, ending for example
    // in id/textView60, so the message names the view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block. The message is the
    // fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_call_video layout into one object, giving typed access to a
 * status ConstraintLayout, two linear layouts, two text labels, two image views and a frame panel.
 * inflate builds the tree and passes its root to bind. bind looks up eight required children by id
 * in a fixed order, throws on the first one that is absent, and otherwise hands them to the
 * private constructor. Every field is final, so each binding stays tied to the one tree it was
 * built from.
 */
package com.miretix.module_call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_call.R;

/**
 * Activity Binding 类
 */
public final class ActivityCallVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout callConstaintStatus;

  @NonNull
  public final LinearLayout callLinearlayout;

  @NonNull
  public final TextView callTxtDescribe;

  @NonNull
  public final TextView callTxtName;

  @NonNull
  public final ImageView callVideoBtnAnswer;

  @NonNull
  public final ImageView callVideoBtnTerm;

  @NonNull
  public final FrameLayout callVideoFramePanel;

  @NonNull
  public final LinearLayout callVideoLinearAnswer;

  /**
   * Private so that the only way to get an instance is through bind, after every lookup has
   * succeeded.
   */
  private ActivityCallVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callConstaintStatus, @NonNull LinearLayout callLinearlayout,
      @NonNull TextView callTxtDescribe, @NonNull TextView callTxtName,
      @NonNull ImageView callVideoBtnAnswer, @NonNull ImageView callVideoBtnTerm,
      @NonNull FrameLayout callVideoFramePanel, @NonNull LinearLayout callVideoLinearAnswer) {
    this.rootView = rootView;
    this.callConstaintStatus = callConstaintStatus;
    this.callLinearlayout = callLinearlayout;
    this.callTxtDescribe = callTxtDescribe;
    this.callTxtName = callTxtName;
    this.callVideoBtnAnswer = callVideoBtnAnswer;
    this.callVideoBtnTerm = callVideoBtnTerm;
    this.callVideoFramePanel = callVideoFramePanel;
    this.callVideoLinearAnswer = callVideoLinearAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root is returned without
    // being added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the new root rather than the parent; when
    // attachment is wanted, the root is added to the parent separately below.
    View root = inflater.inflate(R.layout.activity_call_video, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first null in this sequence breaks out of the block, leaving id set to the view that
      // could not be found.
      id = R.id.call_constaint_status;
      ConstraintLayout callConstaintStatus = ViewBindings.findChildViewById(rootView, id);
      if (callConstaintStatus == null) {
        break missingId;
      }

      id = R.id.call_linearlayout;
      LinearLayout callLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (callLinearlayout == null) {
        break missingId;
      }

      id = R.id.call_txt_describe;
      TextView callTxtDescribe = ViewBindings.findChildViewById(rootView, id);
      if (callTxtDescribe == null) {
        break missingId;
      }

      id = R.id.call_txt_name;
      TextView callTxtName = ViewBindings.findChildViewById(rootView, id);
      if (callTxtName == null) {
        break missingId;
      }

      id = R.id.call_video_btn_answer;
      ImageView callVideoBtnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (callVideoBtnAnswer == null) {
        break missingId;
      }

      id = R.id.call_video_btn_term;
      ImageView callVideoBtnTerm = ViewBindings.findChildViewById(rootView, id);
      if (callVideoBtnTerm == null) {
        break missingId;
      }

      id = R.id.call_video_frame_panel;
      FrameLayout callVideoFramePanel = ViewBindings.findChildViewById(rootView, id);
      if (callVideoFramePanel == null) {
        break missingId;
      }

      id = R.id.call_video_linear_answer;
      LinearLayout callVideoLinearAnswer = ViewBindings.findChildViewById(rootView, id);
      if (callVideoLinearAnswer == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a tree with a different root type throws
      // ClassCastException.
      return new ActivityCallVideoBinding((ConstraintLayout) rootView, callConstaintStatus,
          callLinearlayout, callTxtDescribe, callTxtName, callVideoBtnAnswer, callVideoBtnTerm,
          callVideoFramePanel, callVideoLinearAnswer);
    }
    // getResourceName turns the failed id into its full resource name; for example, if
    // call_video_frame_panel is missing, the NullPointerException message ends with
    // id/call_video_frame_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

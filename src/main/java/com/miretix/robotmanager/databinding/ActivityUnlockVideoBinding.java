/*
 * Wraps the views of the activity_unlock_video layout so callers reach fourteen named child views
 * through typed fields instead of looking them up by id. Both inflate overloads lead into bind,
 * which resolves every required child of a given root. Only when all are found does bind call the
 * private constructor that stores them in final fields. If any lookup fails, bind throws instead
 * of returning a partly filled object, so every instance holds non-null references. The root must
 * be a ConstraintLayout, since bind casts it and getRoot returns it with that type.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityUnlockVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is the same
   * view object bind received, so the public fields point to views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final Button ownerBtnOpen;

  @NonNull
  public final ConstraintLayout ownerConstaintStatus;

  @NonNull
  public final LinearLayout ownerLinearlayout;

  @NonNull
  public final TextView ownerTxtDescribe;

  @NonNull
  public final TextView ownerTxtName;

  @NonNull
  public final ImageView ownerVideoBtnAnswer;

  @NonNull
  public final ImageView ownerVideoBtnMute;

  @NonNull
  public final ImageView ownerVideoBtnTerm;

  @NonNull
  public final CardView ownerVideoCardShop;

  @NonNull
  public final FrameLayout ownerVideoFramePanel;

  @NonNull
  public final LinearLayout ownerVideoLinearAnswer;

  @NonNull
  public final LinearLayout ownerVideoLinearMute;

  @NonNull
  public final TextView textView38;

  /**
   * Private so that instances come only from bind, which passes references it has already checked
   * for null; the constructor itself only stores them and checks nothing.
   */
  private ActivityUnlockVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView34, @NonNull Button ownerBtnOpen,
      @NonNull ConstraintLayout ownerConstaintStatus, @NonNull LinearLayout ownerLinearlayout,
      @NonNull TextView ownerTxtDescribe, @NonNull TextView ownerTxtName,
      @NonNull ImageView ownerVideoBtnAnswer, @NonNull ImageView ownerVideoBtnMute,
      @NonNull ImageView ownerVideoBtnTerm, @NonNull CardView ownerVideoCardShop,
      @NonNull FrameLayout ownerVideoFramePanel, @NonNull LinearLayout ownerVideoLinearAnswer,
      @NonNull LinearLayout ownerVideoLinearMute, @NonNull TextView textView38) {
    this.rootView = rootView;
    this.imageView34 = imageView34;
    this.ownerBtnOpen = ownerBtnOpen;
    this.ownerConstaintStatus = ownerConstaintStatus;
    this.ownerLinearlayout = ownerLinearlayout;
    this.ownerTxtDescribe = ownerTxtDescribe;
    this.ownerTxtName = ownerTxtName;
    this.ownerVideoBtnAnswer = ownerVideoBtnAnswer;
    this.ownerVideoBtnMute = ownerVideoBtnMute;
    this.ownerVideoBtnTerm = ownerVideoBtnTerm;
    this.ownerVideoCardShop = ownerVideoCardShop;
    this.ownerVideoFramePanel = ownerVideoFramePanel;
    this.ownerVideoLinearAnswer = ownerVideoLinearAnswer;
    this.ownerVideoLinearMute = ownerVideoLinearMute;
    this.textView38 = textView38;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrower than the View type the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller places it.
   */
  @NonNull
  public static ActivityUnlockVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because this method calls
   * parent.addView itself; with attachToParent false a null parent is allowed.
   */
  @NonNull
  public static ActivityUnlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params suited to that
    // container; attaching stays false because inflating with attachment would return the parent
    // rather than the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_unlock_video, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if a lookup in bind fails, the exception comes
      // after the root has already been added to parent.
      parent.addView(root);
    }
    // The returned binding wraps root, not parent, even when root was attached.
    return bind(root);
  }

  /**
   * Takes an already inflated view from this layout and checks the required views in a fixed
   * order, imageView34 first and textView38 last.
   */
  @NonNull
  public static ActivityUnlockVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return, while id still
    // holds the identifier of the view just searched.
    missingId: {
      // Setting id before each lookup is what lets the error path name the failed view; if
      // owner_btn_open and textView38 were both missing, only owner_btn_open is reported because
      // the search stops at the first gap.
      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.owner_btn_open;
      Button ownerBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (ownerBtnOpen == null) {
        break missingId;
      }

      id = R.id.owner_constaint_status;
      ConstraintLayout ownerConstaintStatus = ViewBindings.findChildViewById(rootView, id);
      if (ownerConstaintStatus == null) {
        break missingId;
      }

      id = R.id.owner_linearlayout;
      LinearLayout ownerLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerLinearlayout == null) {
        break missingId;
      }

      id = R.id.owner_txt_describe;
      TextView ownerTxtDescribe = ViewBindings.findChildViewById(rootView, id);
      if (ownerTxtDescribe == null) {
        break missingId;
      }

      id = R.id.owner_txt_name;
      TextView ownerTxtName = ViewBindings.findChildViewById(rootView, id);
      if (ownerTxtName == null) {
        break missingId;
      }

      id = R.id.owner_video_btn_answer;
      ImageView ownerVideoBtnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ownerVideoBtnAnswer == null) {
        break missingId;
      }

      id = R.id.owner_video_btn_mute;
      ImageView ownerVideoBtnMute = ViewBindings.findChildViewById(rootView, id);
      if (ownerVideoBtnMute == null) {
        break missingId;
      }

      id = R.id.owner_video_btn_term;
      ImageView ownerVideoBtnTerm = ViewBindings.findChildViewById(rootView, id);
      if (ownerVideoBtnTerm == null) {
        break missingId;
      }

      id = R.id.owner_video_card_shop;
      CardView ownerVideoCardShop = ViewBindings.findChildViewById(rootView, id);
      if (ownerVideoCardShop == null) {
        break missingId;
      }

      id = R.id.owner_video_frame_panel;
      FrameLayout ownerVideoFramePanel = ViewBindings.findChildViewById(rootView, id);
      if (ownerVideoFramePanel == null) {
        break missingId;
      }

      id = R.id.owner_video_linear_answer;
      LinearLayout ownerVideoLinearAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ownerVideoLinearAnswer == null) {
        break missingId;
      }

      id = R.id.owner_video_linear_mute;
      LinearLayout ownerVideoLinearMute = ViewBindings.findChildViewById(rootView, id);
      if (ownerVideoLinearMute == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even though every child was found.
      return new ActivityUnlockVideoBinding((ConstraintLayout) rootView, imageView34, ownerBtnOpen,
          ownerConstaintStatus, ownerLinearlayout, ownerTxtDescribe, ownerTxtName,
          ownerVideoBtnAnswer, ownerVideoBtnMute, ownerVideoBtnTerm, ownerVideoCardShop,
          ownerVideoFramePanel, ownerVideoLinearAnswer, ownerVideoLinearMute, textView38);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the NullPointerException carries the name of the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

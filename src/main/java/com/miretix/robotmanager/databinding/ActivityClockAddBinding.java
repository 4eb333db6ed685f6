/*
 * Gathers the fourteen children of the activity_clock_add layout into typed final fields under a
 * ConstraintLayout root, among them three WheelView widgets and an EditText. The flow matches the
 * other bindings: inflate builds the tree, bind resolves each child by ID in a fixed order, and
 * the private constructor runs only once all are found. getRoot exposes the root to the caller,
 * and the class keeps no state beyond these references.
 */
package com.miretix.robotmanager.databinding;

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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.contrarywind.view.WheelView;

public final class ActivityClockAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button btSave;

  @NonNull
  public final LinearLayout clockLinearRepeat;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  /**
   * Typed as plain View, so whatever widget class carries R.id.layout_driver is accepted without a
   * cast failure.
   */
  @NonNull
  public final View layoutDriver;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final WheelView wheelviewDay;

  @NonNull
  public final WheelView wheelviewHour;

  @NonNull
  public final WheelView wheelviewMinute;

  /**
   * Parameter order follows the field order; bind passes its locals in that same order.
   */
  private ActivityClockAddBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull Button btSave, @NonNull LinearLayout clockLinearRepeat, @NonNull EditText etContent,
      @NonNull ImageView ivClear, @NonNull LinearLayoutCompat layoutContent,
      @NonNull View layoutDriver, @NonNull LinearLayout layoutTime,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull WheelView wheelviewDay, @NonNull WheelView wheelviewHour,
      @NonNull WheelView wheelviewMinute) {
    this.rootView = rootView;
    this.back = back;
    this.btSave = btSave;
    this.clockLinearRepeat = clockLinearRepeat;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.layoutContent = layoutContent;
    this.layoutDriver = layoutDriver;
    this.layoutTime = layoutTime;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.wheelviewDay = wheelviewDay;
    this.wheelviewHour = wheelviewHour;
    this.wheelviewMinute = wheelviewMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root; the optional parent only
    // supplies layout params, and attachment happens below.
    View root = inflater.inflate(R.layout.activity_clock_add, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockAddBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // A break jumps straight past the return to the error lines, with id frozen at the failing
    // lookup. For example, if wheelview_hour is absent, the twelve earlier lookups succeed and id
    // becomes R.id.wheelview_hour. wheelview_minute is then never searched, and the exception
    // names wheelview_hour.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.clock_linear_repeat;
      LinearLayout clockLinearRepeat = ViewBindings.findChildViewById(rootView, id);
      if (clockLinearRepeat == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // LinearLayoutCompat is the AndroidX class and not a LinearLayout subclass, so a plain
      // LinearLayout under this ID would fail the assignment with ClassCastException.
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_driver;
      View layoutDriver = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriver == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Unlike ActivityCancelResultBinding, toolbar here is a RelativeLayout; each binding's field
      // types follow its own layout.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.wheelview_day;
      WheelView wheelviewDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDay == null) {
        break missingId;
      }

      id = R.id.wheelview_hour;
      WheelView wheelviewHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewHour == null) {
        break missingId;
      }

      id = R.id.wheelview_minute;
      WheelView wheelviewMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewMinute == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast; any other root class throws
      // ClassCastException even though every child was found.
      return new ActivityClockAddBinding((ConstraintLayout) rootView, back, btSave,
          clockLinearRepeat, etContent, ivClear, layoutContent, layoutDriver, layoutTime, toolbar,
          tvTitle, tvType, wheelviewDay, wheelviewHour, wheelviewMinute);
    }
    // id still holds the failing lookup's ID, which is turned into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

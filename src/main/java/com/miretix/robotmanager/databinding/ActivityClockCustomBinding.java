/*
 * Holds typed references to the views of R.layout.activity_clock_custom. inflate builds the view
 * tree, adds it to a parent only when asked, and passes the root to bind. bind looks up all
 * twenty-six required children by their R.id values and calls the private constructor only after
 * every lookup succeeds, so no binding exists with a null field. The fields are final and set
 * once, so a binding stays tied to the tree it was built from, and a new tree needs a new bind
 * call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.libcommon.view.SmoothCheckBox;
import com.miretix.robotmanager.R;

public final class ActivityClockCustomBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached only through getRoot; its static type is ConstraintLayout
   * because bind casts the incoming view to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button customBtnSave;

  /**
   * First of seven SmoothCheckBox fields. customCheckN, customTxtN and customWeekN share the index
   * N and are each bound from the ID with the same suffix, for example customCheck3 from
   * R.id.custom_check_3 and customWeek3 from R.id.custom_week_3.
   */
  @NonNull
  public final SmoothCheckBox customCheck1;

  @NonNull
  public final SmoothCheckBox customCheck2;

  @NonNull
  public final SmoothCheckBox customCheck3;

  @NonNull
  public final SmoothCheckBox customCheck4;

  @NonNull
  public final SmoothCheckBox customCheck5;

  @NonNull
  public final SmoothCheckBox customCheck6;

  @NonNull
  public final SmoothCheckBox customCheck7;

  @NonNull
  public final TextView customTxt1;

  @NonNull
  public final TextView customTxt2;

  @NonNull
  public final TextView customTxt3;

  @NonNull
  public final TextView customTxt4;

  @NonNull
  public final TextView customTxt5;

  @NonNull
  public final TextView customTxt6;

  @NonNull
  public final TextView customTxt7;

  /**
   * Bound from R.id.custom_week, which is a separate ID from the seven indexed custom_week_N
   * layouts; this one is a LinearLayout while those are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout customWeek;

  @NonNull
  public final ConstraintLayout customWeek1;

  @NonNull
  public final ConstraintLayout customWeek2;

  @NonNull
  public final ConstraintLayout customWeek3;

  @NonNull
  public final ConstraintLayout customWeek4;

  @NonNull
  public final ConstraintLayout customWeek5;

  @NonNull
  public final ConstraintLayout customWeek6;

  @NonNull
  public final ConstraintLayout customWeek7;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller and runs it only after every lookup returned non-null; the
   * argument order must match the order at the call site in bind, or views of the same type could
   * land in the wrong field.
   */
  private ActivityClockCustomBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull Button customBtnSave, @NonNull SmoothCheckBox customCheck1,
      @NonNull SmoothCheckBox customCheck2, @NonNull SmoothCheckBox customCheck3,
      @NonNull SmoothCheckBox customCheck4, @NonNull SmoothCheckBox customCheck5,
      @NonNull SmoothCheckBox customCheck6, @NonNull SmoothCheckBox customCheck7,
      @NonNull TextView customTxt1, @NonNull TextView customTxt2, @NonNull TextView customTxt3,
      @NonNull TextView customTxt4, @NonNull TextView customTxt5, @NonNull TextView customTxt6,
      @NonNull TextView customTxt7, @NonNull LinearLayout customWeek,
      @NonNull ConstraintLayout customWeek1, @NonNull ConstraintLayout customWeek2,
      @NonNull ConstraintLayout customWeek3, @NonNull ConstraintLayout customWeek4,
      @NonNull ConstraintLayout customWeek5, @NonNull ConstraintLayout customWeek6,
      @NonNull ConstraintLayout customWeek7, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.customBtnSave = customBtnSave;
    this.customCheck1 = customCheck1;
    this.customCheck2 = customCheck2;
    this.customCheck3 = customCheck3;
    this.customCheck4 = customCheck4;
    this.customCheck5 = customCheck5;
    this.customCheck6 = customCheck6;
    this.customCheck7 = customCheck7;
    this.customTxt1 = customTxt1;
    this.customTxt2 = customTxt2;
    this.customTxt3 = customTxt3;
    this.customTxt4 = customTxt4;
    this.customTxt5 = customTxt5;
    this.customTxt6 = customTxt6;
    this.customTxt7 = customTxt7;
    this.customWeek = customWeek;
    this.customWeek1 = customWeek1;
    this.customWeek2 = customWeek2;
    this.customWeek3 = customWeek3;
    this.customWeek4 = customWeek4;
    this.customWeek5 = customWeek5;
    this.customWeek6 = customWeek6;
    this.customWeek7 = customWeek7;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns exactly the view that was passed to bind, which is the top of the inflated tree when
   * the binding came from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the inflater has no container from which to build layout
   * params for the root.
   */
  @NonNull
  public static ActivityClockCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to the parent's type, while
    // false keeps the root detached so the attach below happens only once and only on request.
    View root = inflater.inflate(R.layout.activity_clock_custom, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point when attaching was requested, so if bind throws,
    // that root remains attached.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided it is a ConstraintLayout whose subtree holds
   * every required ID; ViewBindings.findChildViewById searches the descendants of rootView, not
   * rootView itself.
   */
  @NonNull
  public static ActivityClockCustomBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its ID so it can be reported below.
    int id;
    // The order of the lookups decides which ID is reported when several are missing: with both
    // back and tv_title absent, only back is named, because it is checked first and the block is
    // left at once.
    missingId: {
      id = R.id.back;
      // The generic result is cast to LinearLayout on assignment, so a view with this ID but of
      // another class throws ClassCastException instead of taking the missing-view path.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.custom_btn_save;
      Button customBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (customBtnSave == null) {
        break missingId;
      }

      id = R.id.custom_check_1;
      SmoothCheckBox customCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (customCheck1 == null) {
        break missingId;
      }

      id = R.id.custom_check_2;
      SmoothCheckBox customCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (customCheck2 == null) {
        break missingId;
      }

      id = R.id.custom_check_3;
      SmoothCheckBox customCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (customCheck3 == null) {
        break missingId;
      }

      id = R.id.custom_check_4;
      SmoothCheckBox customCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (customCheck4 == null) {
        break missingId;
      }

      id = R.id.custom_check_5;
      SmoothCheckBox customCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (customCheck5 == null) {
        break missingId;
      }

      id = R.id.custom_check_6;
      SmoothCheckBox customCheck6 = ViewBindings.findChildViewById(rootView, id);
      if (customCheck6 == null) {
        break missingId;
      }

      id = R.id.custom_check_7;
      SmoothCheckBox customCheck7 = ViewBindings.findChildViewById(rootView, id);
      if (customCheck7 == null) {
        break missingId;
      }

      id = R.id.custom_txt_1;
      TextView customTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (customTxt1 == null) {
        break missingId;
      }

      id = R.id.custom_txt_2;
      TextView customTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (customTxt2 == null) {
        break missingId;
      }

      id = R.id.custom_txt_3;
      TextView customTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (customTxt3 == null) {
        break missingId;
      }

      id = R.id.custom_txt_4;
      TextView customTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (customTxt4 == null) {
        break missingId;
      }

      id = R.id.custom_txt_5;
      TextView customTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (customTxt5 == null) {
        break missingId;
      }

      id = R.id.custom_txt_6;
      TextView customTxt6 = ViewBindings.findChildViewById(rootView, id);
      if (customTxt6 == null) {
        break missingId;
      }

      id = R.id.custom_txt_7;
      TextView customTxt7 = ViewBindings.findChildViewById(rootView, id);
      if (customTxt7 == null) {
        break missingId;
      }

      // Same pattern for the week containers; an absent custom_week stops the lookups before any
      // custom_week_N is tried.
      id = R.id.custom_week;
      LinearLayout customWeek = ViewBindings.findChildViewById(rootView, id);
      if (customWeek == null) {
        break missingId;
      }

      id = R.id.custom_week_1;
      ConstraintLayout customWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (customWeek1 == null) {
        break missingId;
      }

      id = R.id.custom_week_2;
      ConstraintLayout customWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (customWeek2 == null) {
        break missingId;
      }

      id = R.id.custom_week_3;
      ConstraintLayout customWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (customWeek3 == null) {
        break missingId;
      }

      id = R.id.custom_week_4;
      ConstraintLayout customWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (customWeek4 == null) {
        break missingId;
      }

      id = R.id.custom_week_5;
      ConstraintLayout customWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (customWeek5 == null) {
        break missingId;
      }

      id = R.id.custom_week_6;
      ConstraintLayout customWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (customWeek6 == null) {
        break missingId;
      }

      id = R.id.custom_week_7;
      ConstraintLayout customWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (customWeek7 == null) {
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

      // Reached only when all lookups succeeded; the cast still throws ClassCastException if the
      // root itself is not a ConstraintLayout.
      return new ActivityClockCustomBinding((ConstraintLayout) rootView, back, customBtnSave,
          customCheck1, customCheck2, customCheck3, customCheck4, customCheck5, customCheck6,
          customCheck7, customTxt1, customTxt2, customTxt3, customTxt4, customTxt5, customTxt6,
          customTxt7, customWeek, customWeek1, customWeek2, customWeek3, customWeek4, customWeek5,
          customWeek6, customWeek7, toolbar, tvTitle);
    }
    // id still holds the value that failed, and getResourceName turns it into the
    // package:type/entry form, so the message ends in something like id/custom_txt_4 instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers either get every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

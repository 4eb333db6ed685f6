/*
 * Collects the required views of the dialog_aiui layout under a RelativeLayout root: a
 * PrinterTextView from the app's own view package, several layout containers and plain TextViews.
 * Instances are created one way: either inflate overload inflates the layout and calls bind. bind
 * looks up the thirteen IDs in a fixed order and builds the instance only if every one resolves. A
 * missing ID ends binding with a NullPointerException whose message carries that ID's resource
 * name, so the first absent view in lookup order is the one reported.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.miretix.robotmanager.view.PrinterTextView;

public final class DialogAiuiBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the RelativeLayout type; the cast in bind relies on
   * this.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Field types come from the lookups in bind, where each findChildViewById result is assigned to
   * the declared type. A view of a different class under the same ID fails with ClassCastException
   * rather than returning null.
   */
  @NonNull
  public final NestedScrollView layoutFromRobot;

  @NonNull
  public final ConstraintLayout layoutFromRobotAll;

  @NonNull
  public final LinearLayoutCompat layoutFromUser;

  @NonNull
  public final ConstraintLayout layoutTextDemo;

  /**
   * Declared as the app's PrinterTextView, so the tv_fromRobot view in the layout must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final PrinterTextView tvFromRobot;

  @NonNull
  public final TextView tvFromUser;

  @NonNull
  public final TextView tvText0;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references in the order they are looked up; it performs no checks of its own and is
   * called only from bind.
   */
  private DialogAiuiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull NestedScrollView layoutFromRobot,
      @NonNull ConstraintLayout layoutFromRobotAll,
      @NonNull LinearLayoutCompat layoutFromUser, @NonNull ConstraintLayout layoutTextDemo,
      @NonNull PrinterTextView tvFromRobot, @NonNull TextView tvFromUser, @NonNull TextView tvText0,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3,
      @NonNull TextView tvText4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutFromRobot = layoutFromRobot;
    this.layoutFromRobotAll = layoutFromRobotAll;
    this.layoutFromUser = layoutFromUser;
    this.layoutTextDemo = layoutTextDemo;
    this.tvFromRobot = tvFromRobot;
    this.tvFromUser = tvFromUser;
    this.tvText0 = tvText0;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent, when given, only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.dialog_aiui, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiuiBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // First of thirteen lookups. With iv_close and layout_fromRobot present but
      // layout_fromRobot_all absent, id ends as R.id.layout_fromRobot_all, and that is the ID the
      // exception names.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_fromRobot;
      NestedScrollView layoutFromRobot = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromRobot == null) {
        break missingId;
      }

      id = R.id.layout_fromRobot_all;
      ConstraintLayout layoutFromRobotAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromRobotAll == null) {
        break missingId;
      }

      id = R.id.layout_fromUser;
      LinearLayoutCompat layoutFromUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromUser == null) {
        break missingId;
      }

      id = R.id.layout_text_demo;
      ConstraintLayout layoutTextDemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextDemo == null) {
        break missingId;
      }

      id = R.id.tv_fromRobot;
      PrinterTextView tvFromRobot = ViewBindings.findChildViewById(rootView, id);
      if (tvFromRobot == null) {
        break missingId;
      }

      id = R.id.tv_fromUser;
      TextView tvFromUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFromUser == null) {
        break missingId;
      }

      id = R.id.tv_text0;
      TextView tvText0 = ViewBindings.findChildViewById(rootView, id);
      if (tvText0 == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned views, so none of the stored fields is
      // null.
      return new DialogAiuiBinding((RelativeLayout) rootView, ivClose, layoutFromRobot,
          layoutFromRobotAll, layoutFromUser, layoutTextDemo, tvFromRobot, tvFromUser, tvText0,
          tvText1, tvText2, tvText3, tvText4, tvTitle);
    }
    // Converts id, which still holds the value from the failed lookup, to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_robotset layout to its ConstraintLayout root and nine typed child references,
 * among them two buttons, two image views and three text views. The inflate methods inflate the
 * layout and pass the root to bind. bind checks every id in a fixed order and constructs the
 * binding only when all nine are present. Any absent view ends the lookups with a
 * NullPointerException that carries the first missing id's resource name.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityRobotsetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button returnFactory;

  @NonNull
  public final ImageView robotEdit;

  @NonNull
  public final TextView robotid;

  @NonNull
  public final ImageView robotsetBack;

  @NonNull
  public final TextView robotsetName;

  @NonNull
  public final Button robotsetUnbind;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument is non-null.
   */
  private ActivityRobotsetBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull Button returnFactory, @NonNull ImageView robotEdit, @NonNull TextView robotid,
      @NonNull ImageView robotsetBack, @NonNull TextView robotsetName,
      @NonNull Button robotsetUnbind, @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.returnFactory = returnFactory;
    this.robotEdit = robotEdit;
    this.robotid = robotid;
    this.robotsetBack = robotsetBack;
    this.robotsetName = robotsetName;
    this.robotsetUnbind = robotsetUnbind;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotsetBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root's layout_ attributes cannot be turned into layout
    // params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so parent only supplies the root's layout
    // params and the return value stays the inflated root.
    View root = inflater.inflate(R.layout.activity_robotset, parent, false);
    // A true flag with a null parent makes addView run on null and throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobotsetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so the order of the checks decides which view is
    // reported. For example, if robot_edit and tv_title were both missing, robot_edit is checked
    // first, so the message names robot_edit and the remaining lookups are skipped.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.return_factory;
      // The found view is cast to Button on assignment. A view of a different class under
      // return_factory therefore raises ClassCastException rather than a missing-view error.
      Button returnFactory = ViewBindings.findChildViewById(rootView, id);
      if (returnFactory == null) {
        break missingId;
      }

      id = R.id.robot_edit;
      ImageView robotEdit = ViewBindings.findChildViewById(rootView, id);
      if (robotEdit == null) {
        break missingId;
      }

      id = R.id.robotid;
      TextView robotid = ViewBindings.findChildViewById(rootView, id);
      if (robotid == null) {
        break missingId;
      }

      id = R.id.robotset_back;
      ImageView robotsetBack = ViewBindings.findChildViewById(rootView, id);
      if (robotsetBack == null) {
        break missingId;
      }

      id = R.id.robotset_name;
      TextView robotsetName = ViewBindings.findChildViewById(rootView, id);
      if (robotsetName == null) {
        break missingId;
      }

      id = R.id.robotset_unbind;
      Button robotsetUnbind = ViewBindings.findChildViewById(rootView, id);
      if (robotsetUnbind == null) {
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

      // Reached only after all nine lookups succeed. The root is cast to ConstraintLayout, which
      // fails with ClassCastException if the layout root is some other class.
      return new ActivityRobotsetBinding((ConstraintLayout) rootView, back, returnFactory, robotEdit,
          robotid, robotsetBack, robotsetName, robotsetUnbind, toolbar, tvTitle);
    }
    // Only reachable via a break, so id always holds the id of the missing view. getResourceName
    // converts it to its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

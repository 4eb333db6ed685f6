/*
 * Binds the activity_robot_function layout to its ConstraintLayout root and six typed child
 * references. The inflate methods produce the view tree and pass it to bind. bind resolves each id
 * in order and either returns a fully populated instance or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityRobotFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView funImgRobotType;

  @NonNull
  public final RecyclerView funRecyRobotFun;

  @NonNull
  public final TextView funTxtRobotName;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Only bind calls this constructor, and only after every argument has been found, so no field is
   * ever null.
   */
  private ActivityRobotFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView funImgRobotType, @NonNull RecyclerView funRecyRobotFun,
      @NonNull TextView funTxtRobotName, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.constraintLayout = constraintLayout;
    this.funImgRobotType = funImgRobotType;
    this.funRecyRobotFun = funRecyRobotFun;
    this.funTxtRobotName = funTxtRobotName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container when it
    // is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without being attached, so parent only shapes the
    // root's layout params. The addView below does the attaching when it is requested, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_robot_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobotFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated just before each lookup, so a break leaves it at the view that failed. For
    // example, with back present but fun_recy_robot_fun absent, the error reports
    // fun_recy_robot_fun, and fun_txt_robot_name and toolbar are never looked up.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fun_img_robot_type;
      ImageView funImgRobotType = ViewBindings.findChildViewById(rootView, id);
      if (funImgRobotType == null) {
        break missingId;
      }

      id = R.id.fun_recy_robot_fun;
      // The found view is cast to RecyclerView on assignment. A view of another class under this
      // id therefore throws ClassCastException instead of producing null.
      RecyclerView funRecyRobotFun = ViewBindings.findChildViewById(rootView, id);
      if (funRecyRobotFun == null) {
        break missingId;
      }

      id = R.id.fun_txt_robot_name;
      TextView funTxtRobotName = ViewBindings.findChildViewById(rootView, id);
      if (funTxtRobotName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all six lookups have already succeeded.
      return new ActivityRobotFunctionBinding((ConstraintLayout) rootView, back, constraintLayout,
          funImgRobotType, funRecyRobotFun, funTxtRobotName, toolbar);
    }
    // This line is only reachable after a break, so id names a view that was not found.
    // getResourceName expands that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

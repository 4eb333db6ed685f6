/*
 * Holds typed references to six views of the activity_binding_robot layout plus its
 * ConstraintLayout root. It follows the same inflate-then-bind path: inflate builds the tree, bind
 * checks each id in order, and the private constructor runs only when all six are found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

/**
 * A view binding class for the layout resource {@code activity_binding_robot.xml}.
 */
@SuppressWarnings("all")
public final class ActivityBindingRobotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button bindingRobotBtnConfirm;

  @NonNull
  public final ImageView bindingRobotImageType;

  @NonNull
  public final EditText bindingRobotTextName;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, which passes the views in parameter order after checking
   * each one.
   */
  private ActivityBindingRobotBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull Button bindingRobotBtnConfirm,
      @NonNull ImageView bindingRobotImageType, @NonNull EditText bindingRobotTextName,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bindingRobotBtnConfirm = bindingRobotBtnConfirm;
    this.bindingRobotImageType = bindingRobotImageType;
    this.bindingRobotTextName = bindingRobotTextName;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from the parent but is not attached here. With
    // attachToParent true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_binding_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up back, the confirm button, the image, the name field, the toolbar and the title in
   * that order among rootView's children; the first one absent ends the search.
   */
  @NonNull
  public static ActivityBindingRobotBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast to LinearLayout, so a view of another type under this id throws ClassCastException
      // rather than being reported as missing.
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.binding_robot_btn_confirm;
      Button bindingRobotBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bindingRobotBtnConfirm == null) {
        break missingId;
      }

      id = R.id.binding_robot_image_type;
      ImageView bindingRobotImageType = ViewBindings.findChildViewById(rootView, id);
      if (bindingRobotImageType == null) {
        break missingId;
      }

      id = R.id.binding_robot_text_name;
      EditText bindingRobotTextName = ViewBindings.findChildViewById(rootView, id);
      if (bindingRobotTextName == null) {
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

      // The layout's root element must be a ConstraintLayout for this cast to hold.
      return new ActivityBindingRobotBinding((ConstraintLayout) rootView, back,
          bindingRobotBtnConfirm, bindingRobotImageType, bindingRobotTextName, toolbar, tvTitle);
    }
    // id still holds the failed lookup's id, e.g. R.id.toolbar if the first four lookups
    // succeeded, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

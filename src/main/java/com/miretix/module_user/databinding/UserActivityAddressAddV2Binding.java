/*
 * Inflates R.layout.user_activity_address_add_v2 and holds final references to twenty-one views
 * found beneath a ConstraintLayout root. Callers use one of the two inflate methods or call bind
 * on a view that is already inflated. Both inflate paths end in bind, which looks up each id in a
 * fixed order. It then either builds the object through the private constructor or throws, naming
 * the first id it could not find. Every field is assigned once and is non-null, so callers can
 * read the views without null checks.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class UserActivityAddressAddV2Binding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns the same view that bind
   * received and cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addAddress;

  @NonNull
  public final EditText address;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final EditText editname;

  /**
   * Typed as android.widget.Switch, so the element with id item_phone_switch must be a Switch or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch itemPhoneSwitch;

  @NonNull
  public final LinearLayout layoutModi;

  @NonNull
  public final EditText phone;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvRobotAddAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout userConstraintlayout;

  @NonNull
  public final ConstraintLayout userConstraintlayout2;

  @NonNull
  public final TextView userTextview3;

  @NonNull
  public final TextView userTextview4;

  @NonNull
  public final TextView userTextview5;

  @NonNull
  public final TextView userTextview6;

  @NonNull
  public final TextView userTxtCommunity;

  @NonNull
  public final TextView userTxtRobot;

  /**
   * Typed only as View, like userView2 and userView3, so bind checks that these ids are present
   * but places no limit on the widget class.
   */
  @NonNull
  public final View userView;

  @NonNull
  public final View userView2;

  @NonNull
  public final View userView3;

  /**
   * Private, so instances come only from bind, after every reference has been checked against
   * null. The constructor itself stores its arguments without any checks.
   */
  private UserActivityAddressAddV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button addAddress, @NonNull EditText address, @NonNull LinearLayout back,
      @NonNull EditText editname, @NonNull Switch itemPhoneSwitch,
      @NonNull LinearLayout layoutModi, @NonNull EditText phone, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvRobotAddAddress, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout userConstraintlayout, @NonNull ConstraintLayout userConstraintlayout2,
      @NonNull TextView userTextview3, @NonNull TextView userTextview4,
      @NonNull TextView userTextview5, @NonNull TextView userTextview6,
      @NonNull TextView userTxtCommunity, @NonNull TextView userTxtRobot, @NonNull View userView,
      @NonNull View userView2, @NonNull View userView3) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.address = address;
    this.back = back;
    this.editname = editname;
    this.itemPhoneSwitch = itemPhoneSwitch;
    this.layoutModi = layoutModi;
    this.phone = phone;
    this.toolbar = toolbar;
    this.tvRobotAddAddress = tvRobotAddAddress;
    this.tvTitle = tvTitle;
    this.userConstraintlayout = userConstraintlayout;
    this.userConstraintlayout2 = userConstraintlayout2;
    this.userTextview3 = userTextview3;
    this.userTextview4 = userTextview4;
    this.userTextview5 = userTextview5;
    this.userTextview6 = userTextview6;
    this.userTxtCommunity = userTxtCommunity;
    this.userTxtRobot = userTxtRobot;
    this.userView = userView;
    this.userView2 = userView2;
    this.userView3 = userView3;
  }

  /**
   * Returns the view passed to bind. On the inflate paths this is the freshly inflated top of the
   * layout, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and its layout_ attributes are not
   * resolved against any parent.
   */
  @NonNull
  public static UserActivityAddressAddV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that parent only supplies the root's layout params, then adds
   * the root by hand when attachToParent is true. The returned root is therefore always the
   * inflated view itself. With attachToParent true, parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static UserActivityAddressAddV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_address_add_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all twenty-one ids are found. rootView must also be a
   * ConstraintLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static UserActivityAddressAddV2Binding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block; id then names the missing one.
    int id;
    missingId: {
      // Ids are tried in this order, so the first absent one is the one reported. For example, if
      // address and phone are both missing, id still holds R.id.address when the block is left,
      // and phone is never searched for.
      id = R.id.addAddress;
      Button addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.editname;
      EditText editname = ViewBindings.findChildViewById(rootView, id);
      if (editname == null) {
        break missingId;
      }

      id = R.id.item_phone_switch;
      Switch itemPhoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneSwitch == null) {
        break missingId;
      }

      id = R.id.layout_modi;
      LinearLayout layoutModi = ViewBindings.findChildViewById(rootView, id);
      if (layoutModi == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_robot_add_address;
      TextView tvRobotAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_constraintlayout;
      ConstraintLayout userConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (userConstraintlayout == null) {
        break missingId;
      }

      id = R.id.user_constraintlayout2;
      ConstraintLayout userConstraintlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (userConstraintlayout2 == null) {
        break missingId;
      }

      id = R.id.user_textview3;
      TextView userTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (userTextview3 == null) {
        break missingId;
      }

      id = R.id.user_textview4;
      TextView userTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (userTextview4 == null) {
        break missingId;
      }

      id = R.id.user_textview5;
      TextView userTextview5 = ViewBindings.findChildViewById(rootView, id);
      if (userTextview5 == null) {
        break missingId;
      }

      id = R.id.user_textview6;
      TextView userTextview6 = ViewBindings.findChildViewById(rootView, id);
      if (userTextview6 == null) {
        break missingId;
      }

      id = R.id.user_txt_community;
      TextView userTxtCommunity = ViewBindings.findChildViewById(rootView, id);
      if (userTxtCommunity == null) {
        break missingId;
      }

      id = R.id.user_txt_robot;
      TextView userTxtRobot = ViewBindings.findChildViewById(rootView, id);
      if (userTxtRobot == null) {
        break missingId;
      }

      id = R.id.user_view;
      View userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.user_view2;
      View userView2 = ViewBindings.findChildViewById(rootView, id);
      if (userView2 == null) {
        break missingId;
      }

      id = R.id.user_view3;
      View userView3 = ViewBindings.findChildViewById(rootView, id);
      if (userView3 == null) {
        break missingId;
      }

      return new UserActivityAddressAddV2Binding((ConstraintLayout) rootView, addAddress, address,
          back, editname, itemPhoneSwitch, layoutModi, phone, toolbar, tvRobotAddAddress, tvTitle,
          userConstraintlayout, userConstraintlayout2, userTextview3, userTextview4, userTextview5,
          userTextview6, userTxtCommunity, userTxtRobot, userView, userView2, userView3);
    }
    // Converts the numeric id of the first missing view into its resource name, so the message
    // names the id instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id fails here, at bind time, rather than later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the activity_device_setting layout into one object that holds typed references to its root
 * and to 23 named child views. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after every lookup has succeeded. Every field is final and set once, so a
 * binding always points at the views of the one tree it was built from. A tree missing any of
 * those ids makes bind throw rather than return a partial binding.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityDeviceSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is exposed only through getRoot, which returns it as a
   * LinearLayoutCompat rather than a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * driver1 and driver2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View driver1;

  @NonNull
  public final View driver2;

  @NonNull
  public final EditText editTime;

  @NonNull
  public final ImageView editTimeIv;

  @NonNull
  public final TextView eidtTimeEnter;

  @NonNull
  public final TextView enterTime;

  @NonNull
  public final Switch issms;

  @NonNull
  public final LinearLayout layoutLineAlarmInvade;

  @NonNull
  public final LinearLayout layoutLineAlarmInvadeTime;

  @NonNull
  public final LinearLayout layoutLineGasAlarm;

  @NonNull
  public final LinearLayout layoutLineVitalSignsAlarm;

  @NonNull
  public final LinearLayout setAlarmLinear;

  @NonNull
  public final LinearLayout setSms;

  @NonNull
  public final CheckBox smsCheck0;

  @NonNull
  public final CheckBox smsCheck1;

  @NonNull
  public final LinearLayout smstype1Layout;

  @NonNull
  public final LinearLayout smstype2Layout;

  @NonNull
  public final Switch switchGas;

  @NonNull
  public final Switch switchInvade;

  @NonNull
  public final Switch switchVitalSignsAlarm;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityDeviceSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout back, @NonNull View driver1, @NonNull View driver2,
      @NonNull EditText editTime, @NonNull ImageView editTimeIv, @NonNull TextView eidtTimeEnter,
      @NonNull TextView enterTime, @NonNull Switch issms,
      @NonNull LinearLayout layoutLineAlarmInvade,
      @NonNull LinearLayout layoutLineAlarmInvadeTime, @NonNull LinearLayout layoutLineGasAlarm,
      @NonNull LinearLayout layoutLineVitalSignsAlarm, @NonNull LinearLayout setAlarmLinear,
      @NonNull LinearLayout setSms, @NonNull CheckBox smsCheck0, @NonNull CheckBox smsCheck1,
      @NonNull LinearLayout smstype1Layout, @NonNull LinearLayout smstype2Layout,
      @NonNull Switch switchGas, @NonNull Switch switchInvade,
      @NonNull Switch switchVitalSignsAlarm, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.driver1 = driver1;
    this.driver2 = driver2;
    this.editTime = editTime;
    this.editTimeIv = editTimeIv;
    this.eidtTimeEnter = eidtTimeEnter;
    this.enterTime = enterTime;
    this.issms = issms;
    this.layoutLineAlarmInvade = layoutLineAlarmInvade;
    this.layoutLineAlarmInvadeTime = layoutLineAlarmInvadeTime;
    this.layoutLineGasAlarm = layoutLineGasAlarm;
    this.layoutLineVitalSignsAlarm = layoutLineVitalSignsAlarm;
    this.setAlarmLinear = setAlarmLinear;
    this.setSms = setSms;
    this.smsCheck0 = smsCheck0;
    this.smsCheck1 = smsCheck1;
    this.smstype1Layout = smstype1Layout;
    this.smstype2Layout = smstype2Layout;
    this.switchGas = switchGas;
    this.switchInvade = switchInvade;
    this.switchVitalSignsAlarm = switchVitalSignsAlarm;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers can use
   * LinearLayoutCompat methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater builds no
   * LayoutParams from the root element's layout_ attributes, so those attributes are dropped.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException. When a parent is given, the root's layout_ attributes are resolved
   * against it even if it is not attached.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater would return parent instead
    // of the layout's own root. Attaching is done separately below, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    // The view is added before bind runs, so if bind then throws for a missing child, the root is
    // already in parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Children are searched for beneath it, and the final
   * cast needs a LinearLayoutCompat, or it throws ClassCastException. findChildViewById searches
   * only the descendants of rootView, never rootView itself, and returns null when rootView is not
   * a ViewGroup.
   */
  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block and is reported below.
    int id;
    // A failed check breaks out of this labeled block with id still holding the id that failed. A
    // full pass returns from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so its result is cast to LinearLayout at this assignment. A
      // view with this id but of another type throws ClassCastException here instead of being
      // reported as missing. With duplicate ids, the first match found while scanning the root's
      // children in order wins.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Example: if back is found but driver1 is not, id was just set to R.id.driver1, the break
      // leaves the block, and the message names driver1. The later ids, from driver2 onward, are
      // never looked up.
      id = R.id.driver1;
      View driver1 = ViewBindings.findChildViewById(rootView, id);
      if (driver1 == null) {
        break missingId;
      }

      id = R.id.driver2;
      View driver2 = ViewBindings.findChildViewById(rootView, id);
      if (driver2 == null) {
        break missingId;
      }

      id = R.id.edit_time;
      EditText editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.edit_time_iv;
      ImageView editTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (editTimeIv == null) {
        break missingId;
      }

      id = R.id.eidt_time_enter;
      TextView eidtTimeEnter = ViewBindings.findChildViewById(rootView, id);
      if (eidtTimeEnter == null) {
        break missingId;
      }

      id = R.id.enter_time;
      TextView enterTime = ViewBindings.findChildViewById(rootView, id);
      if (enterTime == null) {
        break missingId;
      }

      id = R.id.issms;
      Switch issms = ViewBindings.findChildViewById(rootView, id);
      if (issms == null) {
        break missingId;
      }

      id = R.id.layout_line_alarm_invade;
      LinearLayout layoutLineAlarmInvade = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineAlarmInvade == null) {
        break missingId;
      }

      id = R.id.layout_line_alarm_invade_time;
      LinearLayout layoutLineAlarmInvadeTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineAlarmInvadeTime == null) {
        break missingId;
      }

      id = R.id.layout_line_gas_alarm;
      LinearLayout layoutLineGasAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineGasAlarm == null) {
        break missingId;
      }

      id = R.id.layout_line_vital_signs_alarm;
      LinearLayout layoutLineVitalSignsAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineVitalSignsAlarm == null) {
        break missingId;
      }

      id = R.id.set_alarm_linear;
      LinearLayout setAlarmLinear = ViewBindings.findChildViewById(rootView, id);
      if (setAlarmLinear == null) {
        break missingId;
      }

      id = R.id.set_sms;
      LinearLayout setSms = ViewBindings.findChildViewById(rootView, id);
      if (setSms == null) {
        break missingId;
      }

      id = R.id.sms_check0;
      CheckBox smsCheck0 = ViewBindings.findChildViewById(rootView, id);
      if (smsCheck0 == null) {
        break missingId;
      }

      id = R.id.sms_check1;
      CheckBox smsCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (smsCheck1 == null) {
        break missingId;
      }

      id = R.id.smstype1_layout;
      LinearLayout smstype1Layout = ViewBindings.findChildViewById(rootView, id);
      if (smstype1Layout == null) {
        break missingId;
      }

      id = R.id.smstype2_layout;
      LinearLayout smstype2Layout = ViewBindings.findChildViewById(rootView, id);
      if (smstype2Layout == null) {
        break missingId;
      }

      id = R.id.switch_gas;
      Switch switchGas = ViewBindings.findChildViewById(rootView, id);
      if (switchGas == null) {
        break missingId;
      }

      id = R.id.switch_invade;
      Switch switchInvade = ViewBindings.findChildViewById(rootView, id);
      if (switchInvade == null) {
        break missingId;
      }

      id = R.id.switch_vital_signs_alarm;
      Switch switchVitalSignsAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchVitalSignsAlarm == null) {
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

      // Reached only when all 23 lookups returned non-null. rootView is cast only at this point,
      // so a missing child is reported even when the root has the wrong type.
      return new ActivityDeviceSettingBinding((LinearLayoutCompat) rootView, back, driver1, driver2,
          editTime, editTimeIv, eidtTimeEnter, enterTime, issms, layoutLineAlarmInvade,
          layoutLineAlarmInvadeTime, layoutLineGasAlarm, layoutLineVitalSignsAlarm, setAlarmLinear,
          setSms, smsCheck0, smsCheck1, smstype1Layout, smstype2Layout, switchGas, switchInvade,
          switchVitalSignsAlarm, toolbar, tvTitle);
    }
    // This turns the int id back into its "package:id/name" form, e.g.
    // "com.miretix.robotmanager:id/back". An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

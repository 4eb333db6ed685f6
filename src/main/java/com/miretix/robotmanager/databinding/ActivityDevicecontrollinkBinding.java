/*
 * Binds the activity_devicecontrollink layout, with a FrameLayout root, to typed references for 15
 * child views. Both inflate overloads inflate the resource and hand the root to bind. bind looks
 * up each id in a fixed order and builds the binding through the private constructor only when
 * none is missing. A missing id ends the lookups at once, and bind throws NullPointerException
 * naming that id, so no binding with null fields ever exists.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityDevicecontrollinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final View driver;

  /**
   * driver1 is typed as ImageView here, while driver is a plain View. The declared type must match
   * the view in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView driver1;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView linkAlarm;

  @NonNull
  public final TextView linkmodeSet;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView position;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it passes views already checked for null.
   */
  private ActivityDevicecontrollinkBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout back,
      @NonNull View driver, @NonNull ImageView driver1, @NonNull ImageView edit,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView icon, @NonNull TextView linkAlarm,
      @NonNull TextView linkmodeSet, @NonNull TextView name, @NonNull TextView online,
      @NonNull TextView position, @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.driver = driver;
    this.driver1 = driver1;
    this.edit = edit;
    this.emptyLayout = emptyLayout;
    this.icon = icon;
    this.linkAlarm = linkAlarm;
    this.linkmodeSet = linkmodeSet;
    this.name = name;
    this.online = online;
    this.position = position;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a FrameLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout root's layout_ attributes yield no LayoutParams.
   */
  @NonNull
  public static ActivityDevicecontrollinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static ActivityDevicecontrollinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent. Attaching is done
    // separately so that bind receives that root.
    View root = inflater.inflate(R.layout.activity_devicecontrollink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of this layout. Children are searched for among its
   * descendants only, and the cast happens after every lookup succeeds.
   */
  @NonNull
  public static ActivityDevicecontrollinkBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block and is reported below.
    int id;
    // Example: if back, driver, driver1 and edit are found but empty_layout is not, id holds
    // R.id.empty_layout at the break. The message names it, and icon and the later ids are never
    // looked up.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.driver1;
      ImageView driver1 = ViewBindings.findChildViewById(rootView, id);
      if (driver1 == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // With duplicate ids, the first match found while scanning the root's children in order is
      // bound.
      id = R.id.link_alarm;
      TextView linkAlarm = ViewBindings.findChildViewById(rootView, id);
      if (linkAlarm == null) {
        break missingId;
      }

      id = R.id.linkmode_set;
      TextView linkmodeSet = ViewBindings.findChildViewById(rootView, id);
      if (linkmodeSet == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only when all 15 lookups returned non-null views.
      return new ActivityDevicecontrollinkBinding((FrameLayout) rootView, back, driver, driver1,
          edit, emptyLayout, icon, linkAlarm, linkmodeSet, name, online, position, recyclerView,
          title, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

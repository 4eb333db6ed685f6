/*
 * Binds the activity_devicecontrol layout, whose root must be a FrameLayout, to typed references
 * for 13 child views. Both inflate overloads build the tree and pass its root to bind. bind looks
 * up each id in a fixed order and creates the binding through the private constructor only if
 * every one is found. Otherwise it throws NullPointerException naming the first id that is absent.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityDevicecontrolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final View driver;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView position;

  @NonNull
  public final Button power;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivityDevicecontrolBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout back,
      @NonNull View driver, @NonNull ImageView edit, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull TextView online, @NonNull TextView position, @NonNull Button power,
      @NonNull RecyclerView recyclerView, @NonNull Switch switch1, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.driver = driver;
    this.edit = edit;
    this.icon = icon;
    this.name = name;
    this.online = online;
    this.position = position;
    this.power = power;
    this.recyclerView = recyclerView;
    this.switch1 = switch1;
    this.title = title;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as FrameLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes produce no LayoutParams.
   */
  @NonNull
  public static ActivityDevicecontrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityDevicecontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the inflated root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_devicecontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root. Only its descendants are searched, and the
   * cast at the end fails for any other root type.
   */
  @NonNull
  public static ActivityDevicecontrolBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block and is reported below.
    int id;
    // Example: if every view up to recycler_view is found but switch1 is not, id is R.id.switch1
    // at the break, and the exception message names switch1.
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

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.power;
      // The result is cast to Button at this assignment, so a view with this id of another type
      // throws ClassCastException rather than being reported as missing.
      Button power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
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

      // Reached only when all 13 lookups succeeded. The root is cast only after that.
      return new ActivityDevicecontrolBinding((FrameLayout) rootView, back, driver, edit, icon,
          name, online, position, power, recyclerView, switch1, title, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

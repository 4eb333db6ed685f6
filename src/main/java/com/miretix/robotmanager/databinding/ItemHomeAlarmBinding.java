/*
 * Keeps typed references to the item_home_alarm layout: three TextViews and an ImageView under a
 * ConstraintLayout root. bind fills them by searching for each id in turn below the root, and
 * stops at the first one that is not found. It then throws a NullPointerException naming that id.
 * Both inflate overloads inflate the layout detached, attach it to the parent only when asked, and
 * then call bind.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ItemHomeAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemHomeAlarmContent;

  @NonNull
  public final ImageView itemHomeAlarmIcon;

  @NonNull
  public final TextView itemHomeAlarmName;

  @NonNull
  public final TextView itemHomeAlarmTime;

  @NonNull
  public final ConstraintLayout layoutview;

  private ItemHomeAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemHomeAlarmContent, @NonNull ImageView itemHomeAlarmIcon,
      @NonNull TextView itemHomeAlarmName, @NonNull TextView itemHomeAlarmTime,
      @NonNull ConstraintLayout layoutview) {
    this.rootView = rootView;
    this.itemHomeAlarmContent = itemHomeAlarmContent;
    this.itemHomeAlarmIcon = itemHomeAlarmIcon;
    this.itemHomeAlarmName = itemHomeAlarmName;
    this.itemHomeAlarmTime = itemHomeAlarmTime;
    this.layoutview = layoutview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps the parent's layout params but never attaches the view, so the returned view
    // is always the item root. A true attachToParent needs a non-null parent for the addView call
    // below.
    View root = inflater.inflate(R.layout.item_home_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_home_alarm_content;
      // The order of these lookups decides which id is reported when several are missing; here the
      // content view is checked first.
      TextView itemHomeAlarmContent = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeAlarmContent == null) {
        break missingId;
      }

      id = R.id.item_home_alarm_icon;
      ImageView itemHomeAlarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeAlarmIcon == null) {
        break missingId;
      }

      id = R.id.item_home_alarm_name;
      TextView itemHomeAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeAlarmName == null) {
        break missingId;
      }

      id = R.id.item_home_alarm_time;
      TextView itemHomeAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeAlarmTime == null) {
        break missingId;
      }

      // layoutview is the root view under a second name. It is cast only after the four children
      // are found, so a root of the wrong type surfaces as a ClassCastException instead of a
      // missing-view error.
      ConstraintLayout layoutview = (ConstraintLayout) rootView;

      return new ItemHomeAlarmBinding((ConstraintLayout) rootView, itemHomeAlarmContent,
          itemHomeAlarmIcon, itemHomeAlarmName, itemHomeAlarmTime, layoutview);
    }
    // getResourceName turns the numeric id left by the failed lookup into a readable
    // package:id/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

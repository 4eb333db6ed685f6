/*
 * Binds the test activity layout, whose root is a LinearLayout, to twelve typed fields: eight
 * TextViews, a plain View, a RelativeLayout and two WebViews of the WebView type imported from the
 * SDK package rather than android.webkit. inflate hands the inflated root to bind, which looks
 * each view up in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoStart;

  @NonNull
  public final TextView bandName;

  @NonNull
  public final TextView batteryOptimization;

  @NonNull
  public final TextView left;

  /**
   * Typed as plain View, so any widget with this id in the layout satisfies the lookup, and
   * callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView lockApp;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tutorials;

  /**
   * Uses the imported SDK WebView class, so code that needs android.webkit.WebView cannot take
   * these fields directly.
   */
  @NonNull
  public final WebView webView1;

  @NonNull
  public final WebView webView2;

  /**
   * The eight TextView parameters are positional, so reordering them in the call inside bind would
   * still compile but swap fields such as left and right.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull TextView autoStart,
      @NonNull TextView bandName, @NonNull TextView batteryOptimization, @NonNull TextView left,
      @NonNull View line, @NonNull TextView lockApp, @NonNull TextView right, @NonNull TextView title,
      @NonNull RelativeLayout titleBar, @NonNull TextView tutorials, @NonNull WebView webView1,
      @NonNull WebView webView2) {
    this.rootView = rootView;
    this.autoStart = autoStart;
    this.bandName = bandName;
    this.batteryOptimization = batteryOptimization;
    this.left = left;
    this.line = line;
    this.lockApp = lockApp;
    this.right = right;
    this.title = title;
    this.titleBar = titleBar;
    this.tutorials = tutorials;
    this.webView1 = webView1;
    this.webView2 = webView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root, not the parent, is returned and passed
    // to bind; attaching happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both left and right were absent, only left would be
      // reported.
      id = R.id.autoStart;
      TextView autoStart = ViewBindings.findChildViewById(rootView, id);
      if (autoStart == null) {
        break missingId;
      }

      id = R.id.bandName;
      TextView bandName = ViewBindings.findChildViewById(rootView, id);
      if (bandName == null) {
        break missingId;
      }

      id = R.id.battery_optimization;
      TextView batteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimization == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lockApp;
      TextView lockApp = ViewBindings.findChildViewById(rootView, id);
      if (lockApp == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tutorials;
      TextView tutorials = ViewBindings.findChildViewById(rootView, id);
      if (tutorials == null) {
        break missingId;
      }

      // The cast to the SDK WebView type fails if the layout declares these ids on a different
      // class.
      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      id = R.id.webView2;
      WebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityTestBinding((LinearLayout) rootView, autoStart, bandName,
          batteryOptimization, left, line, lockApp, right, title, titleBar, tutorials, webView1,
          webView2);
    }
    // Reached only by a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

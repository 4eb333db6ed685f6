/*
 * Gives typed access to the views of the fragment_robot layout. A caller either inflates the
 * layout through one of the two inflate overloads or passes an already inflated root to bind. Both
 * routes end in bind, which looks up 26 child views by resource ID, stops at the first absent one
 * and throws, and otherwise hands every reference to the private constructor. All fields are
 * final, so each keeps pointing at the same view for as long as the binding is held.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so code written against that interface reaches the root through getRoot.
 * The other 26 views are reached through the public fields, and all of them are non-null once bind
 * has returned.
 */
public final class FragmentRobotBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts whatever root it receives to ConstraintLayout, so a
   * root of another type fails with ClassCastException only after every child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID header. Like every field below it, it is set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView ivRobotCall;

  @NonNull
  public final ImageView ivRobotChat;

  @NonNull
  public final ImageView ivRobotClock;

  @NonNull
  public final ImageView ivRobotMonitor;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivScan2;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  @NonNull
  public final LinearLayoutCompat layoutChild;

  @NonNull
  public final LinearLayoutCompat layoutConsContant;

  @NonNull
  public final LinearLayoutCompat layoutMedical;

  @NonNull
  public final LinearLayoutCompat layoutNoRobot;

  /**
   * This is the only layout field typed ConstraintLayout. A view of another class under
   * layout_robot fails with ClassCastException in bind, not with the missing-view error.
   */
  @NonNull
  public final ConstraintLayout layoutRobot;

  @NonNull
  public final LinearLayoutCompat layoutRobot1;

  @NonNull
  public final LinearLayoutCompat layoutRobot2;

  @NonNull
  public final LinearLayoutCompat layoutRobotAddress;

  @NonNull
  public final CardView layoutRobotCard;

  @NonNull
  public final RelativeLayout layoutRobotIcon;

  @NonNull
  public final LinearLayoutCompat layoutRobotName;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout swipelayout;

  @NonNull
  public final TextView tvIsMine;

  @NonNull
  public final TextView tvRobotName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all lookups succeeded, so every argument is non-null. The
   * constructor stores the references in declaration order without checking them.
   */
  private FragmentRobotBinding(@NonNull ConstraintLayout rootView, @NonNull ClassicsHeader header,
      @NonNull ImageView ivRobotCall, @NonNull ImageView ivRobotChat,
      @NonNull ImageView ivRobotClock, @NonNull ImageView ivRobotMonitor, @NonNull ImageView ivScan,
      @NonNull ImageView ivScan2, @NonNull ImageView ivTop,
      @NonNull LinearLayoutCompat layoutBottom, @NonNull LinearLayoutCompat layoutChild,
      @NonNull LinearLayoutCompat layoutConsContant, @NonNull LinearLayoutCompat layoutMedical,
      @NonNull LinearLayoutCompat layoutNoRobot, @NonNull ConstraintLayout layoutRobot,
      @NonNull LinearLayoutCompat layoutRobot1, @NonNull LinearLayoutCompat layoutRobot2,
      @NonNull LinearLayoutCompat layoutRobotAddress, @NonNull CardView layoutRobotCard,
      @NonNull RelativeLayout layoutRobotIcon, @NonNull LinearLayoutCompat layoutRobotName,
      @NonNull RelativeLayout layoutToolbar, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout swipelayout, @NonNull TextView tvIsMine,
      @NonNull TextView tvRobotName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivRobotCall = ivRobotCall;
    this.ivRobotChat = ivRobotChat;
    this.ivRobotClock = ivRobotClock;
    this.ivRobotMonitor = ivRobotMonitor;
    this.ivScan = ivScan;
    this.ivScan2 = ivScan2;
    this.ivTop = ivTop;
    this.layoutBottom = layoutBottom;
    this.layoutChild = layoutChild;
    this.layoutConsContant = layoutConsContant;
    this.layoutMedical = layoutMedical;
    this.layoutNoRobot = layoutNoRobot;
    this.layoutRobot = layoutRobot;
    this.layoutRobot1 = layoutRobot1;
    this.layoutRobot2 = layoutRobot2;
    this.layoutRobotAddress = layoutRobotAddress;
    this.layoutRobotCard = layoutRobotCard;
    this.layoutRobotIcon = layoutRobotIcon;
    this.layoutRobotName = layoutRobotName;
    this.layoutToolbar = layoutToolbar;
    this.scrollView = scrollView;
    this.swipelayout = swipelayout;
    this.tvIsMine = tvIsMine;
    this.tvRobotName = tvRobotName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static FragmentRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated standalone: it gets no layout
    // parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent only supplies layout
    // parameters here, and the returned view is the layout's own root rather than the parent.
    // Attachment, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_robot, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths finish here, so an incomplete layout fails the same way as a direct bind
    // call.
    return bind(root);
  }

  @NonNull
  public static FragmentRobotBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id always holds the ID currently being tried. For
      // example, if both header and tv_title were absent, only header would be named in the error.
      id = R.id.header;
      // findChildViewById is generic, so the declared type of each local decides the cast. A view
      // of a different class under the ID throws ClassCastException at the assignment rather than
      // taking the missing-view path.
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_robot_call;
      ImageView ivRobotCall = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotCall == null) {
        break missingId;
      }

      id = R.id.iv_robot_chat;
      ImageView ivRobotChat = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotChat == null) {
        break missingId;
      }

      id = R.id.iv_robot_clock;
      ImageView ivRobotClock = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotClock == null) {
        break missingId;
      }

      id = R.id.iv_robot_monitor;
      ImageView ivRobotMonitor = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotMonitor == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_scan2;
      ImageView ivScan2 = ViewBindings.findChildViewById(rootView, id);
      if (ivScan2 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_child;
      LinearLayoutCompat layoutChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutChild == null) {
        break missingId;
      }

      id = R.id.layout_cons_contant;
      LinearLayoutCompat layoutConsContant = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsContant == null) {
        break missingId;
      }

      id = R.id.layout_medical;
      LinearLayoutCompat layoutMedical = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedical == null) {
        break missingId;
      }

      id = R.id.layout_no_robot;
      LinearLayoutCompat layoutNoRobot = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRobot == null) {
        break missingId;
      }

      id = R.id.layout_robot;
      ConstraintLayout layoutRobot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobot == null) {
        break missingId;
      }

      id = R.id.layout_robot1;
      LinearLayoutCompat layoutRobot1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobot1 == null) {
        break missingId;
      }

      id = R.id.layout_robot2;
      LinearLayoutCompat layoutRobot2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobot2 == null) {
        break missingId;
      }

      id = R.id.layout_robot_address;
      LinearLayoutCompat layoutRobotAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobotAddress == null) {
        break missingId;
      }

      id = R.id.layout_robot_card;
      CardView layoutRobotCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobotCard == null) {
        break missingId;
      }

      id = R.id.layout_robot_icon;
      RelativeLayout layoutRobotIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobotIcon == null) {
        break missingId;
      }

      id = R.id.layout_robot_name;
      LinearLayoutCompat layoutRobotName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRobotName == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Typed NestedScrollView, so a plain ScrollView under this ID fails at the assignment, as
      // described for header.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipelayout;
      SmartRefreshLayout swipelayout = ViewBindings.findChildViewById(rootView, id);
      if (swipelayout == null) {
        break missingId;
      }

      id = R.id.tv_is_mine;
      TextView tvIsMine = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMine == null) {
        break missingId;
      }

      id = R.id.tv_robot_name;
      TextView tvRobotName = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The root itself is cast rather than
      // searched, because the lookups look only at views below it.
      return new FragmentRobotBinding((ConstraintLayout) rootView, header, ivRobotCall, ivRobotChat,
          ivRobotClock, ivRobotMonitor, ivScan, ivScan2, ivTop, layoutBottom, layoutChild,
          layoutConsContant, layoutMedical, layoutNoRobot, layoutRobot, layoutRobot1, layoutRobot2,
          layoutRobotAddress, layoutRobotCard, layoutRobotIcon, layoutRobotName, layoutToolbar,
          scrollView, swipelayout, tvIsMine, tvRobotName, tvTitle);
    }
    // id still holds the ID of the failed lookup. getResourceName turns it into package:type/entry
    // form, so a missing header gives a name ending in id/header. For an ID unknown to the
    // resources, getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers can rely on every public field
    // being non-null. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

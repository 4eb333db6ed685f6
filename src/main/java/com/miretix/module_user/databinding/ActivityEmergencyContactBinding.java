/*
 * Binds the activity_emergency_contact layout. bind looks up twelve required views beneath a
 * LinearLayout root, among them a RecyclerView, a nested ConstraintLayout and a
 * LinearLayoutCompat, and hands them to a private constructor. The inflate overloads inflate the
 * layout and then call bind on its root. Lookups run one by one in a fixed order, and the first
 * absent view ends binding with a NullPointerException carrying its resource name.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class ActivityEmergencyContactBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView acEcRecyclerList;

  @NonNull
  public final ImageView add;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayoutCompat layoutShowQr;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final TextView textScan;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userTextview;

  /**
   * Private: bind calls it only once all twelve lookups have returned non-null views.
   */
  private ActivityEmergencyContactBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView acEcRecyclerList, @NonNull ImageView add, @NonNull LinearLayout back,
      @NonNull ConstraintLayout emptyLayout, @NonNull ImageView ivEmpty,
      @NonNull LinearLayoutCompat layoutShowQr, @NonNull ImageView scan,
      @NonNull TextView textScan, @NonNull RelativeLayout toolbar, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle, @NonNull TextView userTextview) {
    this.rootView = rootView;
    this.acEcRecyclerList = acEcRecyclerList;
    this.add = add;
    this.back = back;
    this.emptyLayout = emptyLayout;
    this.ivEmpty = ivEmpty;
    this.layoutShowQr = layoutShowQr;
    this.scan = scan;
    this.textScan = textScan;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.userTextview = userTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent instead of the layout root;
    // the parent still supplies layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.activity_emergency_contact, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true reaches addView directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyContactBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ac_ec_recycler_list;
      RecyclerView acEcRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (acEcRecyclerList == null) {
        break missingId;
      }

      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Nested containers are found like any other view, since findChildViewById searches the
      // subtrees of rootView's children, not just the direct children.
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_show_qr;
      // The view under layout_show_qr must be a LinearLayoutCompat; otherwise the generic lookup's
      // cast at this assignment throws ClassCastException.
      LinearLayoutCompat layoutShowQr = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowQr == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.text_scan;
      TextView textScan = ViewBindings.findChildViewById(rootView, id);
      if (textScan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last in the chain: if user_textview alone is missing, the eleven earlier lookups all
      // succeed before id is left holding R.id.user_textview for the message.
      id = R.id.user_textview;
      TextView userTextview = ViewBindings.findChildViewById(rootView, id);
      if (userTextview == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type fails the cast here with
      // ClassCastException.
      return new ActivityEmergencyContactBinding((LinearLayout) rootView, acEcRecyclerList, add,
          back, emptyLayout, ivEmpty, layoutShowQr, scan, textScan, toolbar, tvEmpty, tvTitle,
          userTextview);
    }
    // The name comes from rootView's resources, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_child layout, whose root is a FrameLayout, and exposes its delete
 * button, icon and three text views as fields. The static inflate and bind methods are the only
 * entry points. Each one returns a fully bound instance or throws before any instance exists.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class ItemChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as Button, so the XML element with this ID must be a Button or subclass for the
   * assignment in bind to succeed; otherwise it throws a ClassCastException.
   */
  @NonNull
  public final Button delete;

  @NonNull
  public final ImageView headicon;

  @NonNull
  public final TextView ismine;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ItemChildBinding(@NonNull FrameLayout rootView, @NonNull Button delete,
      @NonNull ImageView headicon, @NonNull TextView ismine, @NonNull TextView name,
      @NonNull TextView phone) {
    this.rootView = rootView;
    this.delete = delete;
    this.headicon = headicon;
    this.ismine = ismine;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent; attaching through the inflater
    // would make it return the parent instead of the row root that bind expects.
    View root = inflater.inflate(R.layout.item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The first lookup: if delete is absent, no other ID is tried and the error names delete.
      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.headicon;
      ImageView headicon = ViewBindings.findChildViewById(rootView, id);
      if (headicon == null) {
        break missingId;
      }

      id = R.id.ismine;
      TextView ismine = ViewBindings.findChildViewById(rootView, id);
      if (ismine == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The cast assumes the root element is a FrameLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view message.
      return new ItemChildBinding((FrameLayout) rootView, delete, headicon, ismine, name, phone);
    }
    // id still holds the last ID attempted; for example, when only phone is missing it is
    // R.id.phone, so the message ends with id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

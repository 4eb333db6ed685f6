/*
 * Gives typed access to the item_visitor_info layout: a ConstraintLayout root with three
 * TextViews. Either inflate overload builds the view tree and delegates to bind, which finds all
 * three children by ID. bind returns a binding only when every child exists and throws, naming the
 * first missing ID, otherwise.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ItemVisitorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemVisitorTxtName;

  @NonNull
  public final TextView itemVisitorTxtStartTime;

  /**
   * Looked up by R.id.textView53 and required to be a TextView, like the other two fields.
   */
  @NonNull
  public final TextView textView53;

  private ItemVisitorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemVisitorTxtName, @NonNull TextView itemVisitorTxtStartTime,
      @NonNull TextView textView53) {
    this.rootView = rootView;
    this.itemVisitorTxtName = itemVisitorTxtName;
    this.itemVisitorTxtStartTime = itemVisitorTxtStartTime;
    this.textView53 = textView53;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root's XML layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout parameters. With attachToParent true
    // it is added through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_visitor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorInfoBinding bind(@NonNull View rootView) {
    int id;
    // Assigned before each lookup in the order name, start time, textView53. After a break it
    // holds the first ID that was not found.
    missingId: {
      id = R.id.item_visitor_txt_name;
      TextView itemVisitorTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemVisitorTxtName == null) {
        break missingId;
      }

      id = R.id.item_visitor_txt_start_time;
      TextView itemVisitorTxtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (itemVisitorTxtStartTime == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      // Reached only once all three TextViews are found. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ItemVisitorInfoBinding((ConstraintLayout) rootView, itemVisitorTxtName,
          itemVisitorTxtStartTime, textView53);
    }
    // For example, if item_visitor_txt_start_time is absent, the message ends in
    // id/item_visitor_txt_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

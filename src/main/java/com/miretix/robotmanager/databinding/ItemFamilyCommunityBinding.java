/*
 * Keeps typed references to the views of the item_family_community layout, so callers reach them
 * without repeated lookups. Both inflate overloads lead into bind, and a caller may also pass an
 * already inflated root straight to bind. bind looks up eight child views by id in a fixed order
 * and builds the holder only when every one is found. Otherwise it throws with the resource name
 * of the first id it could not find. The root must be a ConstraintLayout, because bind casts it to
 * that type.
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

public final class ItemFamilyCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemFcConsRemarks;

  @NonNull
  public final TextView itemFcTxtApplication;

  @NonNull
  public final TextView itemFcTxtMessage;

  @NonNull
  public final TextView itemFcTxtName;

  @NonNull
  public final TextView itemFcTxtState;

  @NonNull
  public final View itemFcViewFailed;

  @NonNull
  public final View itemFcViewSuccess;

  @NonNull
  public final TextView textView70;

  private ItemFamilyCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemFcConsRemarks, @NonNull TextView itemFcTxtApplication,
      @NonNull TextView itemFcTxtMessage, @NonNull TextView itemFcTxtName,
      @NonNull TextView itemFcTxtState, @NonNull View itemFcViewFailed,
      @NonNull View itemFcViewSuccess, @NonNull TextView textView70) {
    this.rootView = rootView;
    this.itemFcConsRemarks = itemFcConsRemarks;
    this.itemFcTxtApplication = itemFcTxtApplication;
    this.itemFcTxtMessage = itemFcTxtMessage;
    this.itemFcTxtName = itemFcTxtName;
    this.itemFcTxtState = itemFcTxtState;
    this.itemFcViewFailed = itemFcViewFailed;
    this.itemFcViewSuccess = itemFcViewSuccess;
    this.textView70 = textView70;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached every time. The parent is passed only so the root's layout attributes
    // become params for that container. Attaching is done separately so that the view handed to
    // bind is the item root itself; inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_family_community, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_fc_cons_remarks;
      // findChildViewById searches the views below rootView and returns null instead of throwing
      // when no view has the id, which is what sends control out of the block.
      ConstraintLayout itemFcConsRemarks = ViewBindings.findChildViewById(rootView, id);
      if (itemFcConsRemarks == null) {
        break missingId;
      }

      id = R.id.item_fc_txt_application;
      TextView itemFcTxtApplication = ViewBindings.findChildViewById(rootView, id);
      if (itemFcTxtApplication == null) {
        break missingId;
      }

      id = R.id.item_fc_txt_message;
      TextView itemFcTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemFcTxtMessage == null) {
        break missingId;
      }

      id = R.id.item_fc_txt_name;
      TextView itemFcTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemFcTxtName == null) {
        break missingId;
      }

      id = R.id.item_fc_txt_state;
      TextView itemFcTxtState = ViewBindings.findChildViewById(rootView, id);
      if (itemFcTxtState == null) {
        break missingId;
      }

      id = R.id.item_fc_view_failed;
      View itemFcViewFailed = ViewBindings.findChildViewById(rootView, id);
      if (itemFcViewFailed == null) {
        break missingId;
      }

      id = R.id.item_fc_view_success;
      View itemFcViewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (itemFcViewSuccess == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout,
      // even when all eight children were found.
      return new ItemFamilyCommunityBinding((ConstraintLayout) rootView, itemFcConsRemarks,
          itemFcTxtApplication, itemFcTxtMessage, itemFcTxtName, itemFcTxtState,
          itemFcViewFailed, itemFcViewSuccess, textView70);
    }
    // For example, if item_fc_txt_message is absent, the first two lookups succeed and id still
    // holds R.id.item_fc_txt_message at the break. The message then ends with that id's full
    // resource name, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_building_bottom layout to typed fields: a LinearLayout root holding two
 * ImageViews, a RecyclerView, a title TextView and a nested LinearLayout. inflate creates the view
 * hierarchy and hands its root to bind. bind checks the five IDs in order and throws a
 * NullPointerException naming the first one not found, so a returned instance has every field set.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class DialogBuildingBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogBuildingImgBack;

  @NonNull
  public final ImageView dialogBuildingImgClose;

  /**
   * Bound as the widget only; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dialogBuildingRecycler;

  @NonNull
  public final TextView dialogBuildingTxtTitle;

  @NonNull
  public final LinearLayout dialogLine;

  /**
   * Private, so instances come only from bind, with all five views already found.
   */
  private DialogBuildingBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogBuildingImgBack, @NonNull ImageView dialogBuildingImgClose,
      @NonNull RecyclerView dialogBuildingRecycler, @NonNull TextView dialogBuildingTxtTitle,
      @NonNull LinearLayout dialogLine) {
    this.rootView = rootView;
    this.dialogBuildingImgBack = dialogBuildingImgBack;
    this.dialogBuildingImgClose = dialogBuildingImgClose;
    this.dialogBuildingRecycler = dialogBuildingRecycler;
    this.dialogBuildingTxtTitle = dialogBuildingTxtTitle;
    this.dialogLine = dialogLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuildingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuildingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.dialog_building_bottom, parent, false);
    // This branch needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuildingBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookup order matches field order. If dialog_building_img_back is missing, the very first
      // check breaks out and no later ID is tried.
      id = R.id.dialog_building_img_back;
      ImageView dialogBuildingImgBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogBuildingImgBack == null) {
        break missingId;
      }

      id = R.id.dialog_building_img_close;
      ImageView dialogBuildingImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBuildingImgClose == null) {
        break missingId;
      }

      id = R.id.dialog_building_recycler;
      RecyclerView dialogBuildingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogBuildingRecycler == null) {
        break missingId;
      }

      id = R.id.dialog_building_txt_title;
      TextView dialogBuildingTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBuildingTxtTitle == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      LinearLayout dialogLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogLine == null) {
        break missingId;
      }

      return new DialogBuildingBottomBinding((LinearLayout) rootView, dialogBuildingImgBack,
          dialogBuildingImgClose, dialogBuildingRecycler, dialogBuildingTxtTitle, dialogLine);
    }
    // Reached only through a break, with id holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

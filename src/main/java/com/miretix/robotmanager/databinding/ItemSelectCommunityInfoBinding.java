/*
 * Holds the views of one item_select_community_info layout: the root LinearLayout, exposed both
 * through getRoot() and as communityLineAll, and two TextViews found by id. inflate builds the
 * tree and forwards it to bind. bind checks that both text views exist before it constructs the
 * binding, and throws otherwise.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ItemSelectCommunityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout communityLineAll;

  @NonNull
  public final TextView communityTxtAddress;

  @NonNull
  public final TextView communityTxtName;

  private ItemSelectCommunityInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout communityLineAll, @NonNull TextView communityTxtAddress,
      @NonNull TextView communityTxtName) {
    this.rootView = rootView;
    this.communityLineAll = communityLineAll;
    this.communityTxtAddress = communityTxtAddress;
    this.communityTxtName = communityTxtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCommunityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCommunityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_community_info, parent, false);
    // The root is inflated detached and added here only on request; if attachToParent is true with
    // a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCommunityInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is checked, so a root of the wrong type fails with
      // ClassCastException first. communityLineAll and rootView end up as the same object.
      LinearLayout communityLineAll = (LinearLayout) rootView;

      id = R.id.community_txt_address;
      TextView communityTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (communityTxtAddress == null) {
        break missingId;
      }

      id = R.id.community_txt_name;
      TextView communityTxtName = ViewBindings.findChildViewById(rootView, id);
      if (communityTxtName == null) {
        break missingId;
      }

      return new ItemSelectCommunityInfoBinding((LinearLayout) rootView, communityLineAll,
          communityTxtAddress, communityTxtName);
    }
    // Example: if community_txt_name is absent, id still holds R.id.community_txt_name from its
    // last assignment, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

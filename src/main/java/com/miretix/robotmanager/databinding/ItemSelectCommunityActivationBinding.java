/*
 * Binds an item_select_community_activation view tree: the root LinearLayout plus a SmoothCheckBox
 * and two TextViews found by id. Callers either use the static inflate methods, which forward to
 * bind, or call bind on an existing view. The resulting final references point into that one view
 * tree. If a child id is missing, bind throws a NullPointerException naming the resource.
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

import com.miretix.libcommon.view.SmoothCheckBox;
import com.miretix.robotmanager.R;

public final class ItemSelectCommunityActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox activationCommunityCheck;

  @NonNull
  public final LinearLayout communityLineAll;

  @NonNull
  public final TextView communityTxtAddress;

  @NonNull
  public final TextView communityTxtName;

  private ItemSelectCommunityActivationBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox activationCommunityCheck, @NonNull LinearLayout communityLineAll,
      @NonNull TextView communityTxtAddress, @NonNull TextView communityTxtName) {
    this.rootView = rootView;
    this.activationCommunityCheck = activationCommunityCheck;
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
  public static ItemSelectCommunityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach; the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCommunityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_community_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCommunityActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activation_community_check;
      // findChildViewById is generic and its result is cast at this assignment, so a view with
      // this id but of another class fails with ClassCastException.
      SmoothCheckBox activationCommunityCheck = ViewBindings.findChildViewById(rootView, id);
      if (activationCommunityCheck == null) {
        break missingId;
      }

      // communityLineAll is the root itself, not a child, so it is cast without a lookup. A root
      // that is not a LinearLayout throws ClassCastException here, before either text view is
      // checked.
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

      return new ItemSelectCommunityActivationBinding((LinearLayout) rootView,
          activationCommunityCheck, communityLineAll, communityTxtAddress, communityTxtName);
    }
    // Reached only by break. id still holds the resource of the lookup that returned null, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

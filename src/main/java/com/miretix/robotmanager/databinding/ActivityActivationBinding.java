/*
 * Builds the activation screen's view holder from R.layout.activity_activation. inflate calls
 * bind, which finds the community RecyclerView, the activate button and the back image by id. It
 * then passes them, with the root cast to LinearLayout, to the private constructor. A missing view
 * stops bind with NullPointerException naming its id, so a returned binding always has all three.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

/**
 * Activation: back, the community list to pick from and the activate button.
 */
public final class ActivityActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView actionRecyclerViewCommunity;

  @NonNull
  public final Button activationBtnActivation;

  @NonNull
  public final ImageView ownerImgBack;

  private ActivityActivationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView actionRecyclerViewCommunity,
      @NonNull Button activationBtnActivation,
      @NonNull ImageView ownerImgBack) {
    this.rootView = rootView;
    this.actionRecyclerViewCommunity = actionRecyclerViewCommunity;
    this.activationBtnActivation = activationBtnActivation;
    this.ownerImgBack = ownerImgBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes give no layout params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. attachToParent true calls addView on it, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that a break leaves it on the view not found, for
    // example owner_img_back when only the back image is absent.
    missingId: {
      id = R.id.action_recycler_view_community;
      RecyclerView actionRecyclerViewCommunity = ViewBindings.findChildViewById(rootView, id);
      if (actionRecyclerViewCommunity == null) {
        break missingId;
      }

      id = R.id.activation_btn_activation;
      Button activationBtnActivation = ViewBindings.findChildViewById(rootView, id);
      if (activationBtnActivation == null) {
        break missingId;
      }

      id = R.id.owner_img_back;
      ImageView ownerImgBack = ViewBindings.findChildViewById(rootView, id);
      if (ownerImgBack == null) {
        break missingId;
      }

      return new ActivityActivationBinding((LinearLayout) rootView, actionRecyclerViewCommunity, activationBtnActivation, ownerImgBack);
    }
    // Reached only by a break; the message carries the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

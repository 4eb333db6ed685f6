/*
 * Holds references to the five required child views of the activity_web_view layout, including the
 * imported WebView type, under a ConstraintLayout root. Both inflate overloads end in bind, which
 * finds each ID in order. bind either returns a fully populated instance or throws a
 * NullPointerException naming the first ID it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView ownerImgBack;

  @NonNull
  public final TextView ownerTxtTitle;

  /**
   * Typed as the imported WebView, so the layout must declare that same class under owner_web; a
   * view of another class would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final WebView ownerWeb;

  @NonNull
  public final ConstraintLayout titleConstraint;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout4, @NonNull ImageView ownerImgBack,
      @NonNull TextView ownerTxtTitle, @NonNull WebView ownerWeb,
      @NonNull ConstraintLayout titleConstraint) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.ownerImgBack = ownerImgBack;
    this.ownerTxtTitle = ownerTxtTitle;
    this.ownerWeb = ownerWeb;
    this.titleConstraint = titleConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Checks run in the same order as the constructor parameters. If linearLayout4 is found but
      // owner_img_back is not, the exception names owner_img_back.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.owner_img_back;
      ImageView ownerImgBack = ViewBindings.findChildViewById(rootView, id);
      if (ownerImgBack == null) {
        break missingId;
      }

      id = R.id.owner_txt_title;
      TextView ownerTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerTxtTitle == null) {
        break missingId;
      }

      id = R.id.owner_web;
      WebView ownerWeb = ViewBindings.findChildViewById(rootView, id);
      if (ownerWeb == null) {
        break missingId;
      }

      id = R.id.title_constraint;
      ConstraintLayout titleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraint == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must itself be a ConstraintLayout
      // for the cast to hold.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, linearLayout4, ownerImgBack,
          ownerTxtTitle, ownerWeb, titleConstraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

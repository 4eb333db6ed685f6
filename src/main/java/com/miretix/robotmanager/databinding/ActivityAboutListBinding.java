/*
 * Builds the about screen's view holder from R.layout.activity_about_list. Both inflate overloads
 * end in bind, which finds the four entry rows and the back view by id. It hands them, with the
 * root cast to LinearLayout, to the private constructor. An instance therefore exists only once
 * every view was found; otherwise bind throws NullPointerException naming the first missing id in
 * lookup order. getRoot hands back that same root.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

/**
 * Holds typed references to the views of R.layout.activity_about_list: the back button and the
 * four entries (about, user agreement, privacy, account).
 */
public final class ActivityAboutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout aboutConsAbout;

  @NonNull
  public final ConstraintLayout aboutConsAccount;

  @NonNull
  public final ConstraintLayout aboutConsPrivacy;

  @NonNull
  public final ConstraintLayout aboutConsUserAgreement;

  @NonNull
  public final LinearLayout back;

  private ActivityAboutListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout aboutConsAbout, @NonNull ConstraintLayout aboutConsAccount,
      @NonNull ConstraintLayout aboutConsPrivacy, @NonNull ConstraintLayout aboutConsUserAgreement,
      @NonNull LinearLayout back) {
    this.rootView = rootView;
    this.aboutConsAbout = aboutConsAbout;
    this.aboutConsAccount = aboutConsAccount;
    this.aboutConsPrivacy = aboutConsPrivacy;
    this.aboutConsUserAgreement = aboutConsUserAgreement;
    this.back = back;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added separately, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves it on the missing view.
    // If about_cons_privacy is absent, the about and account lookups pass and the message names
    // about_cons_privacy.
    missingId: {
      id = R.id.about_cons_about;
      ConstraintLayout aboutConsAbout = ViewBindings.findChildViewById(rootView, id);
      if (aboutConsAbout == null) {
        break missingId;
      }

      id = R.id.about_cons_account;
      ConstraintLayout aboutConsAccount = ViewBindings.findChildViewById(rootView, id);
      if (aboutConsAccount == null) {
        break missingId;
      }

      id = R.id.about_cons_privacy;
      ConstraintLayout aboutConsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (aboutConsPrivacy == null) {
        break missingId;
      }

      id = R.id.about_cons_user_agreement;
      ConstraintLayout aboutConsUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (aboutConsUserAgreement == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout; calling
      // bind on any other view fails the same way.
      return new ActivityAboutListBinding((LinearLayout) rootView, aboutConsAbout, aboutConsAccount,
          aboutConsPrivacy, aboutConsUserAgreement, back);
    }
    // Reached only through a break, with id naming the absent view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

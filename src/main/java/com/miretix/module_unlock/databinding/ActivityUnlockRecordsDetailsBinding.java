/*
 * Binds the activity_unlock_records_details layout to typed fields. Its root is a
 * LinearLayoutCompat holding twenty required child views: a title ConstraintLayout, two
 * ImageViews, three LinearLayoutCompat containers and fourteen TextViews. inflate creates the
 * hierarchy and hands it to bind. bind looks up each child in a fixed order and constructs the
 * instance only when all twenty are found. The fields expose the views only; this class sets no
 * text, image or visibility on any of them, so callers fill them in after binding.
 */
package com.miretix.module_unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_unlock.R;

public final class ActivityUnlockRecordsDetailsBinding implements ViewBinding {
  /**
   * Unlike ActivityUnlockBinding, ActivityUnlockRecordsBinding and DialogSelectOpenDoorBinding,
   * the root here is a LinearLayoutCompat. getRoot and the cast in bind both depend on that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A container separate from the unlockRecordsDetailsTxtIdcard TextView. bind requires both ids,
   * so neither can be dropped from the layout without making bind throw.
   */
  @NonNull
  public final LinearLayoutCompat layoutIdcard;

  @NonNull
  public final ConstraintLayout titleConstraint;

  @NonNull
  public final ImageView unlockBack;

  /**
   * No image is loaded into this view here, so it shows whatever the layout gives it until a
   * caller sets one.
   */
  @NonNull
  public final ImageView unlockRecordsDetailsImgFace;

  /**
   * The tip and type containers are required even if a caller later hides them. Changing their
   * visibility does not affect bind, but removing them from the layout does.
   */
  @NonNull
  public final LinearLayoutCompat unlockRecordsDetailsLinearTip;

  @NonNull
  public final LinearLayoutCompat unlockRecordsDetailsLinearType;

  /**
   * Each TextView keeps the layout's own text until a caller sets it, because bind only finds the
   * views and writes nothing to them.
   */
  @NonNull
  public final TextView unlockRecordsDetailsTxtCode;

  @NonNull
  public final TextView unlockRecordsDetailsTxtFs;

  @NonNull
  public final TextView unlockRecordsDetailsTxtHs;

  @NonNull
  public final TextView unlockRecordsDetailsTxtHsjg;

  @NonNull
  public final TextView unlockRecordsDetailsTxtIdcard;

  @NonNull
  public final TextView unlockRecordsDetailsTxtName;

  @NonNull
  public final TextView unlockRecordsDetailsTxtPhone;

  @NonNull
  public final TextView unlockRecordsDetailsTxtRealName;

  @NonNull
  public final TextView unlockRecordsDetailsTxtTime;

  @NonNull
  public final TextView unlockRecordsDetailsTxtTip;

  @NonNull
  public final TextView unlockRecordsDetailsTxtTiwu;

  @NonNull
  public final TextView unlockRecordsDetailsTxtType;

  @NonNull
  public final TextView unlockRecordsDetailsTxtYm;

  @NonNull
  public final TextView unlockTitle;

  /**
   * Private, with bind as its only caller. The arguments follow bind's lookup order, after
   * rootView.
   */
  private ActivityUnlockRecordsDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutIdcard, @NonNull ConstraintLayout titleConstraint,
      @NonNull ImageView unlockBack, @NonNull ImageView unlockRecordsDetailsImgFace,
      @NonNull LinearLayoutCompat unlockRecordsDetailsLinearTip,
      @NonNull LinearLayoutCompat unlockRecordsDetailsLinearType,
      @NonNull TextView unlockRecordsDetailsTxtCode, @NonNull TextView unlockRecordsDetailsTxtFs,
      @NonNull TextView unlockRecordsDetailsTxtHs, @NonNull TextView unlockRecordsDetailsTxtHsjg,
      @NonNull TextView unlockRecordsDetailsTxtIdcard,
      @NonNull TextView unlockRecordsDetailsTxtName,
      @NonNull TextView unlockRecordsDetailsTxtPhone,
      @NonNull TextView unlockRecordsDetailsTxtRealName,
      @NonNull TextView unlockRecordsDetailsTxtTime, @NonNull TextView unlockRecordsDetailsTxtTip,
      @NonNull TextView unlockRecordsDetailsTxtTiwu,
      @NonNull TextView unlockRecordsDetailsTxtType, @NonNull TextView unlockRecordsDetailsTxtYm,
      @NonNull TextView unlockTitle) {
    this.rootView = rootView;
    this.layoutIdcard = layoutIdcard;
    this.titleConstraint = titleConstraint;
    this.unlockBack = unlockBack;
    this.unlockRecordsDetailsImgFace = unlockRecordsDetailsImgFace;
    this.unlockRecordsDetailsLinearTip = unlockRecordsDetailsLinearTip;
    this.unlockRecordsDetailsLinearType = unlockRecordsDetailsLinearType;
    this.unlockRecordsDetailsTxtCode = unlockRecordsDetailsTxtCode;
    this.unlockRecordsDetailsTxtFs = unlockRecordsDetailsTxtFs;
    this.unlockRecordsDetailsTxtHs = unlockRecordsDetailsTxtHs;
    this.unlockRecordsDetailsTxtHsjg = unlockRecordsDetailsTxtHsjg;
    this.unlockRecordsDetailsTxtIdcard = unlockRecordsDetailsTxtIdcard;
    this.unlockRecordsDetailsTxtName = unlockRecordsDetailsTxtName;
    this.unlockRecordsDetailsTxtPhone = unlockRecordsDetailsTxtPhone;
    this.unlockRecordsDetailsTxtRealName = unlockRecordsDetailsTxtRealName;
    this.unlockRecordsDetailsTxtTime = unlockRecordsDetailsTxtTime;
    this.unlockRecordsDetailsTxtTip = unlockRecordsDetailsTxtTip;
    this.unlockRecordsDetailsTxtTiwu = unlockRecordsDetailsTxtTiwu;
    this.unlockRecordsDetailsTxtType = unlockRecordsDetailsTxtType;
    this.unlockRecordsDetailsTxtYm = unlockRecordsDetailsTxtYm;
    this.unlockTitle = unlockTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat root, the parent of all twenty bound views.
    return rootView;
  }

  @NonNull
  public static ActivityUnlockRecordsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockRecordsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root rather than parent. Attaching,
    // when asked, is done by addView below.
    View root = inflater.inflate(R.layout.activity_unlock_records_details, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockRecordsDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // missingId labels the block. The String declared after it under the same name is a separate
    // identifier, because labels and variables live in different namespaces.
    missingId: {
      // Twenty lookups follow in a fixed order. If several ids are absent, only the earliest one
      // in this order is ever reported.
      id = R.id.layout_idcard;
      LinearLayoutCompat layoutIdcard = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdcard == null) {
        break missingId;
      }

      id = R.id.title_constraint;
      ConstraintLayout titleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraint == null) {
        break missingId;
      }

      id = R.id.unlock_back;
      ImageView unlockBack = ViewBindings.findChildViewById(rootView, id);
      if (unlockBack == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_img_face;
      ImageView unlockRecordsDetailsImgFace = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsImgFace == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_linear_tip;
      LinearLayoutCompat unlockRecordsDetailsLinearTip = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsLinearTip == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_linear_type;
      LinearLayoutCompat unlockRecordsDetailsLinearType = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsLinearType == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_txt_code;
      TextView unlockRecordsDetailsTxtCode = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsTxtCode == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_txt_fs;
      TextView unlockRecordsDetailsTxtFs = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsTxtFs == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_txt_hs;
      TextView unlockRecordsDetailsTxtHs = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsTxtHs == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_txt_hsjg;
      TextView unlockRecordsDetailsTxtHsjg = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsTxtHsjg == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_txt_idcard;
      TextView unlockRecordsDetailsTxtIdcard = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsTxtIdcard == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_txt_name;
      TextView unlockRecordsDetailsTxtName = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsTxtName == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_txt_phone;
      TextView unlockRecordsDetailsTxtPhone = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsTxtPhone == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_txt_real_name;
      TextView unlockRecordsDetailsTxtRealName = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsTxtRealName == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_txt_time;
      TextView unlockRecordsDetailsTxtTime = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsTxtTime == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_txt_tip;
      TextView unlockRecordsDetailsTxtTip = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsTxtTip == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_txt_tiwu;
      TextView unlockRecordsDetailsTxtTiwu = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsTxtTiwu == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_txt_type;
      TextView unlockRecordsDetailsTxtType = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsTxtType == null) {
        break missingId;
      }

      id = R.id.unlock_records_details_txt_ym;
      TextView unlockRecordsDetailsTxtYm = ViewBindings.findChildViewById(rootView, id);
      if (unlockRecordsDetailsTxtYm == null) {
        break missingId;
      }

      id = R.id.unlock_title;
      TextView unlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned a non-null view. The cast needs rootView to be a
      // LinearLayoutCompat, so a root of another layout type throws ClassCastException.
      return new ActivityUnlockRecordsDetailsBinding((LinearLayoutCompat) rootView, layoutIdcard,
          titleConstraint, unlockBack, unlockRecordsDetailsImgFace, unlockRecordsDetailsLinearTip,
          unlockRecordsDetailsLinearType, unlockRecordsDetailsTxtCode, unlockRecordsDetailsTxtFs,
          unlockRecordsDetailsTxtHs, unlockRecordsDetailsTxtHsjg, unlockRecordsDetailsTxtIdcard,
          unlockRecordsDetailsTxtName, unlockRecordsDetailsTxtPhone,
          unlockRecordsDetailsTxtRealName, unlockRecordsDetailsTxtTime,
          unlockRecordsDetailsTxtTip, unlockRecordsDetailsTxtTiwu, unlockRecordsDetailsTxtType,
          unlockRecordsDetailsTxtYm, unlockTitle);
    }
    // Example: if unlock_records_details_txt_phone is the first missing id, the twelve earlier
    // checks pass, id equals R.id.unlock_records_details_txt_phone, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no try block at the call site. A layout mismatch
    // surfaces at inflate or bind time, not as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

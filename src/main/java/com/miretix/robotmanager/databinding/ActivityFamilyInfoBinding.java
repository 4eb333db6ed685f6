/*
 * Holds typed references to the twelve named views of the activity_family_info layout, plus its
 * ConstraintLayout root. A binding comes only from bind, reached directly or through either
 * inflate overload. bind searches below the root for each view by ID in a fixed order and stops at
 * the first absent one, throwing a NullPointerException with that ID's resource name. Fields are
 * final and set once, so the references stay valid for as long as the binding is held.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityFamilyInfoBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is never looked up by ID, only cast from the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView11;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final Button familyAddBtnSave;

  @NonNull
  public final ImageView familyImgBack;

  @NonNull
  public final ImageView familyImgFace;

  /**
   * Typed as ConstraintLayout. bind assigns the found view to that type, so a view of another
   * class under this ID ends in a ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout familyImgSelectFace;

  @NonNull
  public final EditText familyInfoTxtName;

  @NonNull
  public final TextView familyTxtTitle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final ConstraintLayout titleConstraint;

  /**
   * Stores references that bind has already checked. It adds no checks, so it must not be reached
   * with null arguments.
   */
  private ActivityFamilyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView11, @NonNull ConstraintLayout constraintLayout7,
      @NonNull Button familyAddBtnSave, @NonNull ImageView familyImgBack,
      @NonNull ImageView familyImgFace, @NonNull ConstraintLayout familyImgSelectFace,
      @NonNull EditText familyInfoTxtName, @NonNull TextView familyTxtTitle,
      @NonNull ImageView ivDelete, @NonNull TextView textView69, @NonNull TextView textView73,
      @NonNull ConstraintLayout titleConstraint) {
    this.rootView = rootView;
    this.cardView11 = cardView11;
    this.constraintLayout7 = constraintLayout7;
    this.familyAddBtnSave = familyAddBtnSave;
    this.familyImgBack = familyImgBack;
    this.familyImgFace = familyImgFace;
    this.familyImgSelectFace = familyImgSelectFace;
    this.familyInfoTxtName = familyInfoTxtName;
    this.familyTxtTitle = familyTxtTitle;
    this.ivDelete = ivDelete;
    this.textView69 = textView69;
    this.textView73 = textView73;
    this.titleConstraint = titleConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params come only from the layout file, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for layout params and attaches by hand afterwards. Letting the
   * inflater attach would return the parent instead of the layout root, and bind would then search
   * from the wrong view. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, after any attaching.
    return bind(root);
  }

  /**
   * Resolves every view below rootView before building the binding. Either all twelve lookups
   * succeed, or none of the references are kept.
   */
  @NonNull
  public static ActivityFamilyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Because id is assigned just
    // before each lookup, it names the view that failed. Example: if cardView11 is found but
    // constraintLayout7 is not, the message names constraintLayout7.
    missingId: {
      id = R.id.cardView11;
      CardView cardView11 = ViewBindings.findChildViewById(rootView, id);
      if (cardView11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.family_add_btn_save;
      Button familyAddBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (familyAddBtnSave == null) {
        break missingId;
      }

      id = R.id.family_img_back;
      ImageView familyImgBack = ViewBindings.findChildViewById(rootView, id);
      if (familyImgBack == null) {
        break missingId;
      }

      id = R.id.family_img_face;
      ImageView familyImgFace = ViewBindings.findChildViewById(rootView, id);
      if (familyImgFace == null) {
        break missingId;
      }

      id = R.id.family_img_select_face;
      ConstraintLayout familyImgSelectFace = ViewBindings.findChildViewById(rootView, id);
      if (familyImgSelectFace == null) {
        break missingId;
      }

      id = R.id.family_info_txt_name;
      EditText familyInfoTxtName = ViewBindings.findChildViewById(rootView, id);
      if (familyInfoTxtName == null) {
        break missingId;
      }

      id = R.id.family_txt_title;
      TextView familyTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTxtTitle == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.title_constraint;
      ConstraintLayout titleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraint == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only after all lookups pass.
      return new ActivityFamilyInfoBinding((ConstraintLayout) rootView, cardView11,
          constraintLayout7, familyAddBtnSave, familyImgBack, familyImgFace, familyImgSelectFace,
          familyInfoTxtName, familyTxtTitle, ivDelete, textView69, textView73, titleConstraint);
    }
    // Converts the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

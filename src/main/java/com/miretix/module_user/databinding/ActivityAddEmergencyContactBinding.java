/*
 * Binds the activity_add_emergency_contact layout to an object that holds its root
 * ConstraintLayout and twenty-three child views as final fields. Both inflate overloads end in
 * bind. bind walks the ids in a fixed order, stops at the first one it cannot find and reports it
 * by resource name. Only when all twenty-three resolve does bind call the private constructor, so
 * an instance exists only for a tree that contains every one of these views.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

/**
 * 紧急联系人设置界面布局文件
 */
public final class ActivityAddEmergencyContactBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout; getRoot returns it so ViewBinding users get
   * that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addEcBtnCode;

  @NonNull
  public final Button addEcBtnDel;

  @NonNull
  public final Button addEcBtnSave;

  @NonNull
  public final CardView addEcCardFamily;

  @NonNull
  public final CardView addEcCardNeighbor;

  @NonNull
  public final CardView addEcCardPm;

  @NonNull
  public final EditText addEcEditCode;

  @NonNull
  public final EditText addEcEditName;

  @NonNull
  public final EditText addEcEditPhone;

  @NonNull
  public final LinearLayout addEcLinearCode;

  @NonNull
  public final LinearLayout addEcLinearCodeLine;

  @NonNull
  public final LinearLayout addEcLinearName;

  @NonNull
  public final LinearLayout addEcLinearPhone;

  @NonNull
  public final LinearLayout addEcLinearTag;

  @NonNull
  public final TextView addEcTxtFamily;

  @NonNull
  public final TextView addEcTxtNeighbor;

  @NonNull
  public final TextView addEcTxtPm;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final View driver;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which passes each argument after a null check;
   * the assignments copy references, so the fields point at the views in the inflated tree.
   */
  private ActivityAddEmergencyContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addEcBtnCode, @NonNull Button addEcBtnDel, @NonNull Button addEcBtnSave,
      @NonNull CardView addEcCardFamily, @NonNull CardView addEcCardNeighbor,
      @NonNull CardView addEcCardPm, @NonNull EditText addEcEditCode, @NonNull EditText addEcEditName,
      @NonNull EditText addEcEditPhone, @NonNull LinearLayout addEcLinearCode,
      @NonNull LinearLayout addEcLinearCodeLine, @NonNull LinearLayout addEcLinearName,
      @NonNull LinearLayout addEcLinearPhone, @NonNull LinearLayout addEcLinearTag,
      @NonNull TextView addEcTxtFamily, @NonNull TextView addEcTxtNeighbor,
      @NonNull TextView addEcTxtPm, @NonNull LinearLayout back, @NonNull View driver,
      @NonNull ImageView imageView3, @NonNull TextView textView, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addEcBtnCode = addEcBtnCode;
    this.addEcBtnDel = addEcBtnDel;
    this.addEcBtnSave = addEcBtnSave;
    this.addEcCardFamily = addEcCardFamily;
    this.addEcCardNeighbor = addEcCardNeighbor;
    this.addEcCardPm = addEcCardPm;
    this.addEcEditCode = addEcEditCode;
    this.addEcEditName = addEcEditName;
    this.addEcEditPhone = addEcEditPhone;
    this.addEcLinearCode = addEcLinearCode;
    this.addEcLinearCodeLine = addEcLinearCodeLine;
    this.addEcLinearName = addEcLinearName;
    this.addEcLinearPhone = addEcLinearPhone;
    this.addEcLinearTag = addEcLinearTag;
    this.addEcTxtFamily = addEcTxtFamily;
    this.addEcTxtNeighbor = addEcTxtNeighbor;
    this.addEcTxtPm = addEcTxtPm;
    this.back = back;
    this.driver = driver;
    this.imageView3 = imageView3;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant override of ViewBinding.getRoot: the interface declares View, and this returns the
   * concrete root type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with no parent, the root gets no layout params from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_emergency_contact, parent, false);
    // Attaching happens after inflation through addView; asking for it while passing a null parent
    // throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound whether or not it was added to parent, so the result's getRoot is
    // always the inflated layout root.
    return bind(root);
  }

  /**
   * Can be called on a tree inflated elsewhere from this layout; it builds nothing and only finds
   * and checks views.
   */
  @NonNull
  public static ActivityAddEmergencyContactBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // The labeled block gives every failed lookup one exit: break leaves the block, skips the
    // return and falls through to the throw below.
    missingId: {
      id = R.id.add_ec_btn_code;
      // The lookup searches below rootView; a view with this id that is not a Button fails with
      // ClassCastException at this assignment, not through the missing-id path.
      Button addEcBtnCode = ViewBindings.findChildViewById(rootView, id);
      if (addEcBtnCode == null) {
        break missingId;
      }

      id = R.id.add_ec_btn_del;
      Button addEcBtnDel = ViewBindings.findChildViewById(rootView, id);
      if (addEcBtnDel == null) {
        break missingId;
      }

      id = R.id.add_ec_btn_save;
      Button addEcBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (addEcBtnSave == null) {
        break missingId;
      }

      id = R.id.add_ec_card_family;
      CardView addEcCardFamily = ViewBindings.findChildViewById(rootView, id);
      if (addEcCardFamily == null) {
        break missingId;
      }

      id = R.id.add_ec_card_neighbor;
      CardView addEcCardNeighbor = ViewBindings.findChildViewById(rootView, id);
      if (addEcCardNeighbor == null) {
        break missingId;
      }

      id = R.id.add_ec_card_pm;
      CardView addEcCardPm = ViewBindings.findChildViewById(rootView, id);
      if (addEcCardPm == null) {
        break missingId;
      }

      id = R.id.add_ec_edit_code;
      EditText addEcEditCode = ViewBindings.findChildViewById(rootView, id);
      if (addEcEditCode == null) {
        break missingId;
      }

      id = R.id.add_ec_edit_name;
      EditText addEcEditName = ViewBindings.findChildViewById(rootView, id);
      if (addEcEditName == null) {
        break missingId;
      }

      id = R.id.add_ec_edit_phone;
      EditText addEcEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (addEcEditPhone == null) {
        break missingId;
      }

      id = R.id.add_ec_linear_code;
      LinearLayout addEcLinearCode = ViewBindings.findChildViewById(rootView, id);
      if (addEcLinearCode == null) {
        break missingId;
      }

      id = R.id.add_ec_linear_code_line;
      LinearLayout addEcLinearCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (addEcLinearCodeLine == null) {
        break missingId;
      }

      id = R.id.add_ec_linear_name;
      LinearLayout addEcLinearName = ViewBindings.findChildViewById(rootView, id);
      if (addEcLinearName == null) {
        break missingId;
      }

      id = R.id.add_ec_linear_phone;
      LinearLayout addEcLinearPhone = ViewBindings.findChildViewById(rootView, id);
      if (addEcLinearPhone == null) {
        break missingId;
      }

      id = R.id.add_ec_linear_tag;
      LinearLayout addEcLinearTag = ViewBindings.findChildViewById(rootView, id);
      if (addEcLinearTag == null) {
        break missingId;
      }

      id = R.id.add_ec_txt_family;
      TextView addEcTxtFamily = ViewBindings.findChildViewById(rootView, id);
      if (addEcTxtFamily == null) {
        break missingId;
      }

      id = R.id.add_ec_txt_neighbor;
      TextView addEcTxtNeighbor = ViewBindings.findChildViewById(rootView, id);
      if (addEcTxtNeighbor == null) {
        break missingId;
      }

      id = R.id.add_ec_txt_pm;
      TextView addEcTxtPm = ViewBindings.findChildViewById(rootView, id);
      if (addEcTxtPm == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.driver;
      // Declared as plain View, so any widget class under this id is accepted and only its absence
      // can fail.
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three views are non-null; the cast requires rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAddEmergencyContactBinding((ConstraintLayout) rootView, addEcBtnCode,
          addEcBtnDel, addEcBtnSave, addEcCardFamily, addEcCardNeighbor, addEcCardPm, addEcEditCode,
          addEcEditName, addEcEditPhone, addEcLinearCode, addEcLinearCodeLine, addEcLinearName,
          addEcLinearPhone, addEcLinearTag, addEcTxtFamily, addEcTxtNeighbor, addEcTxtPm, back,
          driver, imageView3, textView, toolbar, tvTitle);
    }
    // id still holds the lookup that broke out: if the first three buttons resolve but
    // add_ec_card_family is absent, id is that card's id and the message names it. getResourceName
    // gives the package:type/entry form and throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix followed
    // by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

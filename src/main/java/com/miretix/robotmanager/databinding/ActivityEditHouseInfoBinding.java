/*
 * Holds typed references to the views of the activity_edit_house_info layout, so callers do not
 * look views up one by one. Both inflate overloads build the view tree and hand its root to bind.
 * bind is the only place a binding is built: it looks up each required child by ID in a fixed
 * order. If any child is absent, bind throws a NullPointerException naming that ID rather than
 * returning a partial binding. The root must be a ConstraintLayout, and the same object is
 * returned by getRoot and stored in houseConsAll.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

/**
 * Instances do not change. Every field is final and set once by the private constructor, which
 * only bind calls, so each reference is non-null for as long as the binding is held.
 */
public final class ActivityEditHouseInfoBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and it is the same object as houseConsAll.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button houseBtnSave;

  /**
   * Not looked up by ID. bind assigns the root view itself here, so this field and rootView refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout houseConsAll;

  @NonNull
  public final ConstraintLayout houseConsRoomBase;

  @NonNull
  public final ConstraintLayout houseConsRoomEdit;

  @NonNull
  public final ConstraintLayout houseConsRoomTxt;

  @NonNull
  public final ConstraintLayout houseConsUnit;

  @NonNull
  public final TextView houseEditLou;

  @NonNull
  public final EditText houseEditRoom;

  @NonNull
  public final EditText houseEditUnit;

  @NonNull
  public final ConstraintLayout houseSelectCommunity;

  @NonNull
  public final TextView houseTxtCommunityAddress;

  @NonNull
  public final TextView houseTxtCommunityName;

  @NonNull
  public final TextView houseTxtRoom;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView ownerImgBack;

  @NonNull
  public final TextView ownerTxtTitle;

  /**
   * Typed as ImageView. bind assigns the found view to that type, so a view of any other class
   * under this ID ends in a ClassCastException during bind.
   */
  @NonNull
  public final ImageView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ConstraintLayout titleConstraint;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only records the views that bind has already found and null-checked. It does no lookups or
   * checks of its own, so the non-null promise on every field depends on bind.
   */
  private ActivityEditHouseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button houseBtnSave, @NonNull ConstraintLayout houseConsAll,
      @NonNull ConstraintLayout houseConsRoomBase, @NonNull ConstraintLayout houseConsRoomEdit,
      @NonNull ConstraintLayout houseConsRoomTxt, @NonNull ConstraintLayout houseConsUnit,
      @NonNull TextView houseEditLou, @NonNull EditText houseEditRoom,
      @NonNull EditText houseEditUnit, @NonNull ConstraintLayout houseSelectCommunity,
      @NonNull TextView houseTxtCommunityAddress, @NonNull TextView houseTxtCommunityName,
      @NonNull TextView houseTxtRoom, @NonNull ImageView imageView11,
      @NonNull ImageView imageView25, @NonNull ImageView ownerImgBack,
      @NonNull TextView ownerTxtTitle, @NonNull ImageView textView11, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView textView9, @NonNull ConstraintLayout titleConstraint, @NonNull View view,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.houseBtnSave = houseBtnSave;
    this.houseConsAll = houseConsAll;
    this.houseConsRoomBase = houseConsRoomBase;
    this.houseConsRoomEdit = houseConsRoomEdit;
    this.houseConsRoomTxt = houseConsRoomTxt;
    this.houseConsUnit = houseConsUnit;
    this.houseEditLou = houseEditLou;
    this.houseEditRoom = houseEditRoom;
    this.houseEditUnit = houseEditUnit;
    this.houseSelectCommunity = houseSelectCommunity;
    this.houseTxtCommunityAddress = houseTxtCommunityAddress;
    this.houseTxtCommunityName = houseTxtCommunityName;
    this.houseTxtRoom = houseTxtRoom;
    this.imageView11 = imageView11;
    this.imageView25 = imageView25;
    this.ownerImgBack = ownerImgBack;
    this.ownerTxtTitle = ownerTxtTitle;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView9 = textView9;
    this.titleConstraint = titleConstraint;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the top-level view that the host shows as its content or attaches elsewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params come only from the layout file, and
   * nothing is attached; the caller places the root itself.
   */
  @NonNull
  public static ActivityEditHouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params that fit that parent, but always with
   * attach set to false. If attachToParent is true, the root is added afterwards by hand. Passing
   * true to the inflater instead would make it return the parent, and bind would then search the
   * wrong view. A non-null parent is required whenever attachToParent is true.
   */
  @NonNull
  public static ActivityEditHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_house_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated layout root, not the parent, whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Builds a binding from an already-inflated tree. Each view is searched for below rootView by
   * its ID, and lookups run in declaration order, so when several views are absent the error names
   * the first one reached.
   */
  @NonNull
  public static ActivityEditHouseInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: every failed null check breaks out of it, skipping the constructor and
    // falling through to the error path. id is set before each lookup, so at the break it holds
    // the ID that failed. Example: if house_btn_save is found but house_cons_room_base is not, id
    // equals R.id.house_cons_room_base on exit.
    missingId: {
      id = R.id.house_btn_save;
      Button houseBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (houseBtnSave == null) {
        break missingId;
      }

      // The root doubles as houseConsAll, so no lookup or null check is needed. The cast throws a
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout houseConsAll = (ConstraintLayout) rootView;

      id = R.id.house_cons_room_base;
      ConstraintLayout houseConsRoomBase = ViewBindings.findChildViewById(rootView, id);
      if (houseConsRoomBase == null) {
        break missingId;
      }

      id = R.id.house_cons_room_edit;
      ConstraintLayout houseConsRoomEdit = ViewBindings.findChildViewById(rootView, id);
      if (houseConsRoomEdit == null) {
        break missingId;
      }

      id = R.id.house_cons_room_txt;
      ConstraintLayout houseConsRoomTxt = ViewBindings.findChildViewById(rootView, id);
      if (houseConsRoomTxt == null) {
        break missingId;
      }

      id = R.id.house_cons_unit;
      ConstraintLayout houseConsUnit = ViewBindings.findChildViewById(rootView, id);
      if (houseConsUnit == null) {
        break missingId;
      }

      id = R.id.house_edit_lou;
      TextView houseEditLou = ViewBindings.findChildViewById(rootView, id);
      if (houseEditLou == null) {
        break missingId;
      }

      id = R.id.house_edit_room;
      EditText houseEditRoom = ViewBindings.findChildViewById(rootView, id);
      if (houseEditRoom == null) {
        break missingId;
      }

      id = R.id.house_edit_unit;
      EditText houseEditUnit = ViewBindings.findChildViewById(rootView, id);
      if (houseEditUnit == null) {
        break missingId;
      }

      id = R.id.house_select_community;
      ConstraintLayout houseSelectCommunity = ViewBindings.findChildViewById(rootView, id);
      if (houseSelectCommunity == null) {
        break missingId;
      }

      id = R.id.house_txt_community_address;
      TextView houseTxtCommunityAddress = ViewBindings.findChildViewById(rootView, id);
      if (houseTxtCommunityAddress == null) {
        break missingId;
      }

      id = R.id.house_txt_community_name;
      TextView houseTxtCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (houseTxtCommunityName == null) {
        break missingId;
      }

      id = R.id.house_txt_room;
      TextView houseTxtRoom = ViewBindings.findChildViewById(rootView, id);
      if (houseTxtRoom == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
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

      id = R.id.textView11;
      ImageView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.title_constraint;
      ConstraintLayout titleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraint == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast here yields the same object
      // already stored in houseConsAll.
      return new ActivityEditHouseInfoBinding((ConstraintLayout) rootView, houseBtnSave,
          houseConsAll, houseConsRoomBase, houseConsRoomEdit, houseConsRoomTxt, houseConsUnit,
          houseEditLou, houseEditRoom, houseEditUnit, houseSelectCommunity, houseTxtCommunityAddress,
          houseTxtCommunityName, houseTxtRoom, imageView11, imageView25, ownerImgBack, ownerTxtTitle,
          textView11, textView13, textView14, textView19, textView20, textView9, titleConstraint,
          view, view1, view2);
    }
    // Turns the numeric ID into its full resource name, in the form package:type/entry, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every field, since no binding with a null view
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

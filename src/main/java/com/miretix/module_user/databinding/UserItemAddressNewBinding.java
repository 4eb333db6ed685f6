/*
 * Holds direct references to the twelve id-carrying child views of the user_item_address_new
 * layout, whose root is a ConstraintLayout. The inflate overloads create that layout and pass its
 * root to bind, which looks up each view in declaration order and hands all twelve to the private
 * constructor. The first missing id stops the lookups and is reported in a NullPointerException,
 * so a returned binding never has a null field. Each instance holds only final references and
 * shares nothing with others.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class UserItemAddressNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAddressDef;

  @NonNull
  public final TextView itemAddressDel;

  @NonNull
  public final ImageView itemAddressEdit;

  @NonNull
  public final TextView itemAddressHead;

  @NonNull
  public final TextView itemAddressName;

  @NonNull
  public final TextView itemAddressPhone;

  @NonNull
  public final RadioButton itemAddressRadio;

  @NonNull
  public final TextView itemAddressRadioText;

  @NonNull
  public final TextView itemAddressTextAddress;

  @NonNull
  public final TextView itemCommunityName;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout userItemConsOperation;

  /**
   * Private and positional; eight of the arguments are TextViews, so their order must match the
   * call in bind or fields get swapped without a compile error.
   */
  private UserItemAddressNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAddressDef, @NonNull TextView itemAddressDel,
      @NonNull ImageView itemAddressEdit, @NonNull TextView itemAddressHead,
      @NonNull TextView itemAddressName, @NonNull TextView itemAddressPhone,
      @NonNull RadioButton itemAddressRadio, @NonNull TextView itemAddressRadioText,
      @NonNull TextView itemAddressTextAddress, @NonNull TextView itemCommunityName,
      @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout userItemConsOperation) {
    this.rootView = rootView;
    this.itemAddressDef = itemAddressDef;
    this.itemAddressDel = itemAddressDel;
    this.itemAddressEdit = itemAddressEdit;
    this.itemAddressHead = itemAddressHead;
    this.itemAddressName = itemAddressName;
    this.itemAddressPhone = itemAddressPhone;
    this.itemAddressRadio = itemAddressRadio;
    this.itemAddressRadioText = itemAddressRadioText;
    this.itemAddressTextAddress = itemAddressTextAddress;
    this.itemCommunityName = itemCommunityName;
    this.linearLayout3 = linearLayout3;
    this.userItemConsOperation = userItemConsOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemAddressNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemAddressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not parent; passing a
    // container as parent with attachToParent false gives the root proper LayoutParams without
    // adding it.
    View root = inflater.inflate(R.layout.user_item_address_new, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemAddressNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The first absent view in this order ends the lookups; later ids are not checked.
    missingId: {
      id = R.id.item_address_def;
      TextView itemAddressDef = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressDef == null) {
        break missingId;
      }

      id = R.id.item_address_del;
      TextView itemAddressDel = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressDel == null) {
        break missingId;
      }

      id = R.id.item_address_edit;
      ImageView itemAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressEdit == null) {
        break missingId;
      }

      id = R.id.item_address_head;
      TextView itemAddressHead = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressHead == null) {
        break missingId;
      }

      id = R.id.item_address_name;
      TextView itemAddressName = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressName == null) {
        break missingId;
      }

      id = R.id.item_address_phone;
      TextView itemAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressPhone == null) {
        break missingId;
      }

      id = R.id.item_address_radio;
      // Typed by this variable, so a view with this id that is not a RadioButton fails with
      // ClassCastException instead of the missing-view error.
      RadioButton itemAddressRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressRadio == null) {
        break missingId;
      }

      id = R.id.item_address_radio_text;
      TextView itemAddressRadioText = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressRadioText == null) {
        break missingId;
      }

      id = R.id.item_address_text_address;
      TextView itemAddressTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressTextAddress == null) {
        break missingId;
      }

      id = R.id.item_community_name;
      TextView itemCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityName == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.user_item_cons_operation;
      // Found by searching below rootView, so this is a nested ConstraintLayout with its own id, a
      // different view from the one getRoot returns.
      ConstraintLayout userItemConsOperation = ViewBindings.findChildViewById(rootView, id);
      if (userItemConsOperation == null) {
        break missingId;
      }

      // Reached only when all twelve views exist; the cast requires rootView to be a
      // ConstraintLayout.
      return new UserItemAddressNewBinding((ConstraintLayout) rootView, itemAddressDef,
          itemAddressDel, itemAddressEdit, itemAddressHead, itemAddressName, itemAddressPhone,
          itemAddressRadio, itemAddressRadioText, itemAddressTextAddress, itemCommunityName,
          linearLayout3, userItemConsOperation);
    }
    // id holds the id that failed; getResourceName gives its package:type/entry name, for example
    // one ending in id/item_address_radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

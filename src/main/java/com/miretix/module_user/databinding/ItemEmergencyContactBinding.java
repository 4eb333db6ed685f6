/*
 * Inflates or wraps the item_emergency_contact layout and exposes seven child views, including a
 * CardView and an inner ConstraintLayout, as typed fields. Every lookup starts at the root, so
 * each field gives direct access no matter how deep its view sits in the tree. bind builds the
 * instance only after all seven IDs are found.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class ItemEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CardView itemEcCardType;

  /**
   * A ConstraintLayout found by ID under the root; it is distinct from rootView, which is the
   * outer ConstraintLayout returned by getRoot and has no lookup of its own.
   */
  @NonNull
  public final ConstraintLayout itemEcClContent;

  @NonNull
  public final TextView itemEcTxtName;

  @NonNull
  public final TextView itemEcTxtPhoneNumber;

  @NonNull
  public final TextView itemEcTxtType;

  @NonNull
  public final LinearLayout linearLayout2;

  private ItemEmergencyContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull CardView itemEcCardType,
      @NonNull ConstraintLayout itemEcClContent, @NonNull TextView itemEcTxtName,
      @NonNull TextView itemEcTxtPhoneNumber, @NonNull TextView itemEcTxtType,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.itemEcCardType = itemEcCardType;
    this.itemEcClContent = itemEcClContent;
    this.itemEcTxtName = itemEcTxtName;
    this.itemEcTxtPhoneNumber = itemEcTxtPhoneNumber;
    this.itemEcTxtType = itemEcTxtType;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, addView below appends the root as
    // the parent's last child.
    View root = inflater.inflate(R.layout.item_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyContactBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each ID constant must match the android:id in the XML exactly, or the lookup returns null
      // and bind throws.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.item_ec_card_type;
      CardView itemEcCardType = ViewBindings.findChildViewById(rootView, id);
      if (itemEcCardType == null) {
        break missingId;
      }

      id = R.id.item_ec_cl_content;
      ConstraintLayout itemEcClContent = ViewBindings.findChildViewById(rootView, id);
      if (itemEcClContent == null) {
        break missingId;
      }

      id = R.id.item_ec_txt_name;
      TextView itemEcTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemEcTxtName == null) {
        break missingId;
      }

      id = R.id.item_ec_txt_phone_number;
      TextView itemEcTxtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemEcTxtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.item_ec_txt_type;
      TextView itemEcTxtType = ViewBindings.findChildViewById(rootView, id);
      if (itemEcTxtType == null) {
        break missingId;
      }

      // The last required view; control reaches the constructor call only after it is found.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The adjacent TextView arguments could
      // be swapped without a compile error, so this list must be kept in step with the parameter
      // list.
      return new ItemEmergencyContactBinding((ConstraintLayout) rootView, imageView2, itemEcCardType,
          itemEcClContent, itemEcTxtName, itemEcTxtPhoneNumber, itemEcTxtType, linearLayout2);
    }
    // Reached only through a break; id names the first view, in the order above, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

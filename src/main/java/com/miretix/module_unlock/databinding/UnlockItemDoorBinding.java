/*
 * Binds unlock_item_door, whose root is a CardView holding the Button unlockBtnOpen, the ImageView
 * unlockImageview3 and the TextView unlockTxtDoorName. Both inflate overloads end in bind, which
 * resolves those three ids in turn and hands them to the private constructor, so every field of a
 * returned binding is non-null.
 */
package com.miretix.module_unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_unlock.R;

public final class UnlockItemDoorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button unlockBtnOpen;

  @NonNull
  public final ImageView unlockImageview3;

  @NonNull
  public final TextView unlockTxtDoorName;

  private UnlockItemDoorBinding(@NonNull CardView rootView, @NonNull Button unlockBtnOpen,
      @NonNull ImageView unlockImageview3, @NonNull TextView unlockTxtDoorName) {
    this.rootView = rootView;
    this.unlockBtnOpen = unlockBtnOpen;
    this.unlockImageview3 = unlockImageview3;
    this.unlockTxtDoorName = unlockTxtDoorName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The return type is narrowed from ViewBinding's View to CardView, so card properties can be
    // set on the root without a cast.
    return rootView;
  }

  @NonNull
  public static UnlockItemDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockItemDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, inflation succeeds but the addView call then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.unlock_item_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockItemDoorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.unlock_btn_open;
      Button unlockBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (unlockBtnOpen == null) {
        break missingId;
      }

      id = R.id.unlock_imageview3;
      ImageView unlockImageview3 = ViewBindings.findChildViewById(rootView, id);
      if (unlockImageview3 == null) {
        break missingId;
      }

      id = R.id.unlock_txt_door_name;
      TextView unlockTxtDoorName = ViewBindings.findChildViewById(rootView, id);
      if (unlockTxtDoorName == null) {
        break missingId;
      }

      // The CardView cast runs only after all three children are found. A tree with the right
      // children but another root type therefore fails with ClassCastException rather than the
      // missing-view message.
      return new UnlockItemDoorBinding((CardView) rootView, unlockBtnOpen, unlockImageview3,
          unlockTxtDoorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the unlock_manage_item_door layout, a CardView holding an open button, an
 * image and a door-name text. The inflate variants inflate the layout and pass its root to bind.
 * bind checks the three children in order and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. The root itself is cast, not
 * searched for.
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

public final class UnlockManageItemDoorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button unlockManageBtnOpen;

  @NonNull
  public final ImageView unlockManageImageview3;

  @NonNull
  public final TextView unlockManageTxtDoorName;

  /**
   * Private; only bind calls it, after each view has been found.
   */
  private UnlockManageItemDoorBinding(@NonNull CardView rootView,
      @NonNull Button unlockManageBtnOpen, @NonNull ImageView unlockManageImageview3,
      @NonNull TextView unlockManageTxtDoorName) {
    this.rootView = rootView;
    this.unlockManageBtnOpen = unlockManageBtnOpen;
    this.unlockManageImageview3 = unlockManageImageview3;
    this.unlockManageTxtDoorName = unlockManageTxtDoorName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockManageItemDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockManageItemDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately so that bind receives the CardView
    // root rather than the parent.
    View root = inflater.inflate(R.layout.unlock_manage_item_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockManageItemDoorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the missing view's ID, so the throw below names
    // exactly that view.
    missingId: {
      id = R.id.unlock_manage_btn_open;
      Button unlockManageBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (unlockManageBtnOpen == null) {
        break missingId;
      }

      id = R.id.unlock_manage_imageview3;
      ImageView unlockManageImageview3 = ViewBindings.findChildViewById(rootView, id);
      if (unlockManageImageview3 == null) {
        break missingId;
      }

      id = R.id.unlock_manage_txt_door_name;
      TextView unlockManageTxtDoorName = ViewBindings.findChildViewById(rootView, id);
      if (unlockManageTxtDoorName == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails this cast with ClassCastException.
      return new UnlockManageItemDoorBinding((CardView) rootView, unlockManageBtnOpen,
          unlockManageImageview3, unlockManageTxtDoorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the dialog_shop_info_item layout, which has a recycler list, a close
 * button, a text view, a constraint layout and a plain view. The inflate overloads create the view
 * tree and defer to bind. bind checks each required id in turn and builds the holder from the
 * root, cast to ConstraintLayout. The first id with no matching child ends binding with a
 * NullPointerException that names that id.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class DialogShopInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final RecyclerView dialogRecyclerCart;

  /**
   * Typed as Button, so the view with this id must be a Button or a subclass of it.
   */
  @NonNull
  public final Button dialogShopItemBtnClose;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final View view7;

  private DialogShopInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4,
      @NonNull RecyclerView dialogRecyclerCart, @NonNull Button dialogShopItemBtnClose,
      @NonNull TextView textView26, @NonNull View view7) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.dialogRecyclerCart = dialogRecyclerCart;
    this.dialogShopItemBtnClose = dialogShopItemBtnClose;
    this.textView26 = textView26;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here. The parent only shapes the layout params, and addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shop_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and id is updated before each one so that a break leaves it
    // naming the view that failed.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.dialog_recycler_cart;
      RecyclerView dialogRecyclerCart = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecyclerCart == null) {
        break missingId;
      }

      id = R.id.dialog_shop_item_btn_close;
      // The lookup's result is assigned without a type check. A view of an unrelated class under
      // this id fails with ClassCastException here, not with the missing-view exception.
      Button dialogShopItemBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopItemBtnClose == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // All five children are known to be non-null at this point, which keeps the NonNull promise
      // on every public field.
      return new DialogShopInfoItemBinding((ConstraintLayout) rootView, constraintLayout4,
          dialogRecyclerCart, dialogShopItemBtnClose, textView26, view7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_shop_cart layout to four typed fields: a constraint layout, a recycler list, a
 * text view and a plain view. inflate creates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind fetches every required child by id and builds the holder, or throws
 * with the resource name of the first missing one.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class DialogShopCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout shopInfoConsCartList;

  @NonNull
  public final RecyclerView shopInfoRecyclerCart;

  @NonNull
  public final TextView textView26;

  /**
   * view7 is typed as plain View, so any widget class carrying that id satisfies the lookup.
   */
  @NonNull
  public final View view7;

  private DialogShopCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shopInfoConsCartList,
      @NonNull RecyclerView shopInfoRecyclerCart, @NonNull TextView textView26,
      @NonNull View view7) {
    this.rootView = rootView;
    this.shopInfoConsCartList = shopInfoConsCartList;
    this.shopInfoRecyclerCart = shopInfoRecyclerCart;
    this.textView26 = textView26;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null,
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.dialog_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView and returns null when nothing there
      // has the id, which sends control to the throw after the block.
      id = R.id.shop_info_cons_cart_list;
      ConstraintLayout shopInfoConsCartList = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoConsCartList == null) {
        break missingId;
      }

      id = R.id.shop_info_recycler_cart;
      RecyclerView shopInfoRecyclerCart = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoRecyclerCart == null) {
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

      // The arguments are positional, so their order must match the constructor's parameter list;
      // a mismatch in view type would not compile.
      return new DialogShopCartBinding((ConstraintLayout) rootView, shopInfoConsCartList,
          shopInfoRecyclerCart, textView26, view7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers typed access to the views of the dialog_shop_call layout: a close image, a
 * recycler list, an inner constraint layout and two text views. Both inflate methods build the
 * layout and then call bind, and bind also works on its own for a root that is already inflated.
 * bind looks up six required child ids in a fixed order. It then either builds this holder, whose
 * fields never change afterwards, or throws and names the first id it could not find.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class DialogShopCallBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot; it is the same view object that was
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView dialogCallStrImgClose;

  @NonNull
  public final RecyclerView dialogRecyclerCall;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView39;

  private DialogShopCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView dialogCallStrImgClose,
      @NonNull RecyclerView dialogRecyclerCall, @NonNull ImageView imageView37,
      @NonNull TextView textView26, @NonNull TextView textView39) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.dialogCallStrImgClose = dialogCallStrImgClose;
    this.dialogRecyclerCall = dialogRecyclerCall;
    this.imageView37 = imageView37;
    this.textView26 = textView26;
    this.textView39 = textView39;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that the inflater can build layout params from it without
    // attaching. Attaching happens below only on request, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_shop_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found. The throw below therefore reports only the first absent view in lookup order.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.dialog_call_str_img_close;
      ImageView dialogCallStrImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogCallStrImgClose == null) {
        break missingId;
      }

      id = R.id.dialog_recycler_call;
      RecyclerView dialogRecyclerCall = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecyclerCall == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a view that is not a ConstraintLayout,
      // for example a child of the layout instead of its root.
      return new DialogShopCallBinding((ConstraintLayout) rootView, constraintLayout4,
          dialogCallStrImgClose, dialogRecyclerCall, imageView37, textView26, textView39);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

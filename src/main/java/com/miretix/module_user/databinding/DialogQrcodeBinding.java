/*
 * Binds the five child views of the dialog_qrcode layout (a button, two image views and two text
 * views) to public fields under its LinearLayout root. inflate creates the tree from that layout
 * and passes its root to bind. bind looks the ids up in a fixed order and throws a
 * NullPointerException naming the first one that is absent. An instance is therefore built only
 * when all five views exist.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class DialogQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button qrDialogBtnClose;

  @NonNull
  public final ImageView qrDialogImg;

  @NonNull
  public final ImageView qrDialogImgClose;

  @NonNull
  public final TextView qrDialogTextDown;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so bind is the only place instances are made, and only after every lookup succeeds.
   */
  private DialogQrcodeBinding(@NonNull LinearLayout rootView, @NonNull Button qrDialogBtnClose,
      @NonNull ImageView qrDialogImg, @NonNull ImageView qrDialogImgClose,
      @NonNull TextView qrDialogTextDown, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.qrDialogBtnClose = qrDialogBtnClose;
    this.qrDialogImg = qrDialogImg;
    this.qrDialogImgClose = qrDialogImgClose;
    this.qrDialogTextDown = qrDialogTextDown;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the returned view the layout root, which bind requires.
    // Attaching happens below when asked for.
    View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error message can name it after a break.
    int id;
    // A null result from any lookup breaks out here, skipping the constructor call.
    missingId: {
      id = R.id.qr_dialog_btn_close;
      Button qrDialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (qrDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.qr_dialog_img;
      ImageView qrDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (qrDialogImg == null) {
        break missingId;
      }

      id = R.id.qr_dialog_img_close;
      ImageView qrDialogImgClose = ViewBindings.findChildViewById(rootView, id);
      if (qrDialogImgClose == null) {
        break missingId;
      }

      id = R.id.qr_dialog_text_down;
      TextView qrDialogTextDown = ViewBindings.findChildViewById(rootView, id);
      if (qrDialogTextDown == null) {
        break missingId;
      }

      // textView3 is looked up last, so it is reported only when the four views before it were all
      // found.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new DialogQrcodeBinding((LinearLayout) rootView, qrDialogBtnClose, qrDialogImg,
          qrDialogImgClose, qrDialogTextDown, textView3);
    }
    // Example: if qr_dialog_btn_close and qr_dialog_img are found but qr_dialog_img_close is not,
    // id holds R.id.qr_dialog_img_close, and the message ends with id/qr_dialog_img_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_editaddress layout's two buttons and two text views, found by the ids
 * bt_cancel, bt_del, text1 and title, to public fields under its LinearLayout root. inflate builds
 * the view tree and calls bind. bind checks each id in that order and throws a
 * NullPointerException naming the first that is not found, so a returned binding has no missing
 * view.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class DialogEditaddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btDel;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once all four lookups have succeeded.
   */
  private DialogEditaddressBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btDel, @NonNull TextView text1, @NonNull TextView title) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDel = btDel;
    this.text1 = text1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditaddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the new root. parent is used only for
    // LayoutParams, and attaching is done manually below.
    View root = inflater.inflate(R.layout.dialog_editaddress, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditaddressBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this block with id naming the absent view.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_del;
      Button btDel = ViewBindings.findChildViewById(rootView, id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogEditaddressBinding((LinearLayout) rootView, btCancel, btDel, text1, title);
    }
    // If only title is missing, for example, all three earlier lookups pass and the message ends
    // with id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

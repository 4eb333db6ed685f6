/*
 * Binds the dialog_orderrefund layout to typed fields: two buttons and two text views found by the
 * ids bt_cancel, bt_del, text1 and title, plus the LinearLayout root. inflate creates the tree and
 * hands its root to bind. bind checks each id in that order and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding has every view present.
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

public final class DialogOrderrefundBinding implements ViewBinding {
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
   * Reached only from bind, once each lookup has returned a view.
   */
  private DialogOrderrefundBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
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
  public static DialogOrderrefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderrefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root and not the parent. parent only
    // provides LayoutParams here.
    View root = inflater.inflate(R.layout.dialog_orderrefund, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderrefundBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this block early, with id naming the missing view.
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

      // The cast throws ClassCastException unless the layout's root element is a LinearLayout.
      return new DialogOrderrefundBinding((LinearLayout) rootView, btCancel, btDel, text1, title);
    }
    // If text1 is the first view absent, for example, the message ends with id/text1, and title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

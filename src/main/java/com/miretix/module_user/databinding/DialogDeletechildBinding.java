/*
 * Binds the dialog_deletechild layout to typed fields: a RelativeLayout root, two buttons, a
 * nested LinearLayout and two text views. inflate creates the view tree from the layout and passes
 * its root to bind. bind resolves the five child ids in a fixed order, and the first that yields
 * null ends the search with a NullPointerException naming that id. Unlike the address dialogs, the
 * root here is a RelativeLayout, so getRoot returns that type.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class DialogDeletechildBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btDel;

  /**
   * This LinearLayout is a child found by id, not the root. It is looked up third, after the two
   * buttons.
   */
  @NonNull
  public final LinearLayout dialogTipsLine;

  @NonNull
  public final TextView dialogTipsTxtContext;

  @NonNull
  public final TextView dialogTipsTxtTitle;

  /**
   * Private, so instances come only from bind, with every view already found.
   */
  private DialogDeletechildBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btDel, @NonNull LinearLayout dialogTipsLine,
      @NonNull TextView dialogTipsTxtContext, @NonNull TextView dialogTipsTxtTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDel = btDel;
    this.dialogTipsLine = dialogTipsLine;
    this.dialogTipsTxtContext = dialogTipsTxtContext;
    this.dialogTipsTxtTitle = dialogTipsTxtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletechildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from one, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletechildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. Attaching,
    // if asked for, happens just below.
    View root = inflater.inflate(R.layout.dialog_deletechild, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletechildBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can report it.
    int id;
    // Any null result leaves this labelled block early, skipping the constructor call.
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

      id = R.id.dialog_tips_line;
      LinearLayout dialogTipsLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsLine == null) {
        break missingId;
      }

      id = R.id.dialog_tips_txt_context;
      TextView dialogTipsTxtContext = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsTxtContext == null) {
        break missingId;
      }

      id = R.id.dialog_tips_txt_title;
      TextView dialogTipsTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsTxtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is anything other than a
      // RelativeLayout.
      return new DialogDeletechildBinding((RelativeLayout) rootView, btCancel, btDel,
          dialogTipsLine, dialogTipsTxtContext, dialogTipsTxtTitle);
    }
    // Example: with bt_cancel, bt_del and dialog_tips_line present but dialog_tips_txt_context
    // absent, the message names id/dialog_tips_txt_context, and the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

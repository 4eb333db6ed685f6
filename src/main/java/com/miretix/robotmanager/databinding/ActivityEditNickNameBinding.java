/*
 * Holds typed references to the six views of the activity_edit_nick_name layout, whose root must
 * be a ConstraintLayout. inflate builds the tree and passes its root to bind, which is the only
 * caller of the private constructor. bind looks up each child by ID and throws a
 * NullPointerException naming the first one missing, so a returned binding never holds a null
 * view.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityEditNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only records references. Every check has already happened in bind before this runs.
   */
  private ActivityEditNickNameBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull Button btSave, @NonNull EditText etNick, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btSave = btSave;
    this.etNick = etNick;
    this.title = title;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater is told not to attach, because attaching
    // there would make it return the parent rather than the layout root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNickNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID of the absent view.
    // The lookup order decides which ID is reported when several are missing.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityEditNickNameBinding((ConstraintLayout) rootView, back, btSave, etNick,
          title, toolbar, tvTitle);
    }
    // The message carries the readable resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

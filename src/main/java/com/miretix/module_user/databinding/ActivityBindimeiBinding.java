/*
 * Binds the activity_bindimei layout to typed fields. bind looks up nine required views by ID
 * beneath the root and passes them, with the root cast to LinearLayout, to a private constructor,
 * so each public field is set once and is non-null. Both inflate overloads inflate the layout and
 * then defer to bind; the one-argument form supplies no parent. If any view is absent, bind throws
 * a NullPointerException naming its resource, so a caller gets either a complete binding or an
 * exception.
 */
package com.miretix.module_user.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class ActivityBindimeiBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addImeiphone;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final EditText etImei;

  @NonNull
  public final LinearLayout imeiLayout;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvTitle;

  private ActivityBindimeiBinding(@NonNull LinearLayout rootView, @NonNull TextView addImeiphone,
      @NonNull LinearLayout back, @NonNull EditText etImei, @NonNull LinearLayout imeiLayout,
      @NonNull Button loginBtn, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvImei, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addImeiphone = addImeiphone;
    this.back = back;
    this.etImei = etImei;
    this.imeiLayout = imeiLayout;
    this.loginBtn = loginBtn;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvImei = tvImei;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindimeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindimeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent, when given, only supplies layout parameters,
    // and attaching happens by hand below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_bindimei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindimeiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which ID gets reported: if add_imeiphone and back are found but
      // et_imei is not, id still holds R.id.et_imei when the block is left, and the later views
      // are not checked.
      id = R.id.add_imeiphone;
      TextView addImeiphone = ViewBindings.findChildViewById(rootView, id);
      if (addImeiphone == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_imei;
      EditText etImei = ViewBindings.findChildViewById(rootView, id);
      if (etImei == null) {
        break missingId;
      }

      id = R.id.imei_layout;
      LinearLayout imeiLayout = ViewBindings.findChildViewById(rootView, id);
      if (imeiLayout == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs the layout's top-level view to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ActivityBindimeiBinding((LinearLayout) rootView, addImeiphone, back, etImei,
          imeiLayout, loginBtn, recyclerView, toolbar, tvImei, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_medical_records layout, so a caller can fill one
 * row without repeated id lookups. You can inflate the layout through either inflate overload or
 * wrap an existing view with bind. Both paths end in bind, which finds every child before the
 * private constructor stores them. The root must be a LinearLayout, and all six child ids must
 * exist among its descendants, or bind throws.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class ItemMedicalRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMedicalImgEdit;

  @NonNull
  public final LinearLayout itemMedicalLinear;

  @NonNull
  public final LinearLayout itemMedicalLinearEdit;

  @NonNull
  public final TextView itemMedicalTxtName;

  @NonNull
  public final TextView itemMedicalTxtSex;

  @NonNull
  public final TextView itemMedicalTxtYear;

  private ItemMedicalRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemMedicalImgEdit, @NonNull LinearLayout itemMedicalLinear,
      @NonNull LinearLayout itemMedicalLinearEdit, @NonNull TextView itemMedicalTxtName,
      @NonNull TextView itemMedicalTxtSex, @NonNull TextView itemMedicalTxtYear) {
    this.rootView = rootView;
    this.itemMedicalImgEdit = itemMedicalImgEdit;
    this.itemMedicalLinear = itemMedicalLinear;
    this.itemMedicalLinearEdit = itemMedicalLinearEdit;
    this.itemMedicalTxtName = itemMedicalTxtName;
    this.itemMedicalTxtSex = itemMedicalTxtSex;
    this.itemMedicalTxtYear = itemMedicalTxtYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params generated from
    // a parent at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so the returned root is the same view whether or not
    // it was attached.
    View root = inflater.inflate(R.layout.item_medical_records, parent, false);
    // When attachToParent is true the parent must be non-null; a null parent fails with a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalRecordsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // ViewBindings.findChildViewById searches only the descendants of rootView, not rootView
    // itself. A failed lookup leaves the block with id still holding the id just tried. For
    // example, if item_medical_linear is absent, the error names it even when later views are also
    // missing.
    missingId: {
      id = R.id.item_medical_img_edit;
      ImageView itemMedicalImgEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemMedicalImgEdit == null) {
        break missingId;
      }

      id = R.id.item_medical_linear;
      LinearLayout itemMedicalLinear = ViewBindings.findChildViewById(rootView, id);
      if (itemMedicalLinear == null) {
        break missingId;
      }

      id = R.id.item_medical_linear_edit;
      LinearLayout itemMedicalLinearEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemMedicalLinearEdit == null) {
        break missingId;
      }

      id = R.id.item_medical_txt_name;
      TextView itemMedicalTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemMedicalTxtName == null) {
        break missingId;
      }

      id = R.id.item_medical_txt_sex;
      TextView itemMedicalTxtSex = ViewBindings.findChildViewById(rootView, id);
      if (itemMedicalTxtSex == null) {
        break missingId;
      }

      id = R.id.item_medical_txt_year;
      TextView itemMedicalTxtYear = ViewBindings.findChildViewById(rootView, id);
      if (itemMedicalTxtYear == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound view is not a LinearLayout, and it runs
      // only after all six lookups have succeeded.
      return new ItemMedicalRecordsBinding((LinearLayout) rootView, itemMedicalImgEdit,
          itemMedicalLinear, itemMedicalLinearEdit, itemMedicalTxtName, itemMedicalTxtSex,
          itemMedicalTxtYear);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

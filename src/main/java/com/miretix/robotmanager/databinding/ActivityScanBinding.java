/*
 * Wraps the activity_scan layout, whose only required child is a barcode scanner view, together
 * with its ConstraintLayout root. The inflate methods build the view tree and pass it to bind.
 * bind confirms that the scanner view exists before returning the binding, and throws a
 * NullPointerException otherwise.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView dbvCustom;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView dbvCustom) {
    this.rootView = rootView;
    this.dbvCustom = dbvCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching it, so parent only supplies layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // With only one lookup, id can hold nothing but dbv_custom when the block is left, so any
    // failure message names that id.
    int id;
    missingId: {
      id = R.id.dbv_custom;
      DecoratedBarcodeView dbvCustom = ViewBindings.findChildViewById(rootView, id);
      if (dbvCustom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's root
      // is of another class.
      return new ActivityScanBinding((ConstraintLayout) rootView, dbvCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

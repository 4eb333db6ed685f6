/*
 * Inflates or wraps the item_layout_city_rgc layout, a LinearLayout with three text views, and
 * exposes them as fields. bind resolves namePrefix, poiAddress and poiResultName in that order and
 * throws on the first one absent.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;

public final class ItemLayoutCityRgcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView namePrefix;

  @NonNull
  public final TextView poiAddress;

  /**
   * The same R.id.poiResultName constant is also looked up by ItemBaidumapRgcBinding; each search
   * starts at its own root, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView poiResultName;

  private ItemLayoutCityRgcBinding(@NonNull LinearLayout rootView, @NonNull TextView namePrefix,
      @NonNull TextView poiAddress, @NonNull TextView poiResultName) {
    this.rootView = rootView;
    this.namePrefix = namePrefix;
    this.poiAddress = poiAddress;
    this.poiResultName = poiResultName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCityRgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCityRgcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so the inflater returns the row root that bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_layout_city_rgc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCityRgcBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.namePrefix;
      TextView namePrefix = ViewBindings.findChildViewById(rootView, id);
      if (namePrefix == null) {
        break missingId;
      }

      id = R.id.poiAddress;
      TextView poiAddress = ViewBindings.findChildViewById(rootView, id);
      if (poiAddress == null) {
        break missingId;
      }

      id = R.id.poiResultName;
      TextView poiResultName = ViewBindings.findChildViewById(rootView, id);
      if (poiResultName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException even when all
      // three children exist.
      return new ItemLayoutCityRgcBinding((LinearLayout) rootView, namePrefix, poiAddress,
          poiResultName);
    }
    // For example, when namePrefix is missing, id still equals R.id.namePrefix and the message
    // ends with id/namePrefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

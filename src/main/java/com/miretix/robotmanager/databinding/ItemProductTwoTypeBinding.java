/*
 * Wraps the item_product_two_type layout, a FrameLayout root holding one TextView found under the
 * id tv_two_type. inflate builds the tree and optionally attaches it. bind then checks that the
 * TextView exists and stores both views for direct access.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

/**
 * 产品介绍类型二的item标题的文件
 */
public final class ItemProductTwoTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null, since bind throws instead of constructing when tv_two_type is absent.
   */
  @NonNull
  public final TextView tvTwoType;

  private ItemProductTwoTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTwoType) {
    this.rootView = rootView;
    this.tvTwoType = tvTwoType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTwoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTwoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the new root as the result, so bind searches that root. Attaching
    // is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_two_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTwoTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_two_type;
      TextView tvTwoType = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoType == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new ItemProductTwoTypeBinding((FrameLayout) rootView, tvTwoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

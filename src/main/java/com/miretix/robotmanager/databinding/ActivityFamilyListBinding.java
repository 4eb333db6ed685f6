/*
 * Holds typed references to the activity_family_list layout: a title bar, a RecyclerView for the
 * list, and a SmartRefreshLayout with its ClassicsHeader pull-to-refresh header. inflate builds
 * the tree and hands the root to bind. bind finds each of the seven views by ID below the root and
 * throws a NullPointerException naming the first one missing, so no binding is returned with a
 * null field.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFamilyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView familyImgAdd;

  @NonNull
  public final ImageView familyImgBack;

  @NonNull
  public final RecyclerView familyListRecycle;

  @NonNull
  public final TextView familyTxtTitle;

  /**
   * Looked up on its own, not through refresh. bind only requires the ID to exist somewhere below
   * the root, whatever its nesting.
   */
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout titleConstraint;

  /**
   * Stores the references that bind has already checked. The private constructor keeps bind as the
   * only way to obtain an instance.
   */
  private ActivityFamilyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView familyImgAdd, @NonNull ImageView familyImgBack,
      @NonNull RecyclerView familyListRecycle, @NonNull TextView familyTxtTitle,
      @NonNull ClassicsHeader header, @NonNull SmartRefreshLayout refresh,
      @NonNull ConstraintLayout titleConstraint) {
    this.rootView = rootView;
    this.familyImgAdd = familyImgAdd;
    this.familyImgBack = familyImgBack;
    this.familyListRecycle = familyListRecycle;
    this.familyTxtTitle = familyTxtTitle;
    this.header = header;
    this.refresh = refresh;
    this.titleConstraint = titleConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the layout root and not the parent. The root
    // is attached by hand only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break out of this block leaves it holding the ID of the
    // first view not found.
    missingId: {
      id = R.id.family_img_add;
      ImageView familyImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (familyImgAdd == null) {
        break missingId;
      }

      id = R.id.family_img_back;
      ImageView familyImgBack = ViewBindings.findChildViewById(rootView, id);
      if (familyImgBack == null) {
        break missingId;
      }

      id = R.id.family_list_recycle;
      RecyclerView familyListRecycle = ViewBindings.findChildViewById(rootView, id);
      if (familyListRecycle == null) {
        break missingId;
      }

      id = R.id.family_txt_title;
      TextView familyTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTxtTitle == null) {
        break missingId;
      }

      id = R.id.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title_constraint;
      ConstraintLayout titleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraint == null) {
        break missingId;
      }

      // The cast of rootView throws a ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityFamilyListBinding((ConstraintLayout) rootView, familyImgAdd, familyImgBack,
          familyListRecycle, familyTxtTitle, header, refresh, titleConstraint);
    }
    // Reports the missing view by resource name rather than by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

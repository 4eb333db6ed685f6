/*
 * Binds the activity_select_community layout to ten typed fields. The fields include a
 * SmartRefreshLayout and its ClassicsHeader, both from the scwang smart refresh library. Callers
 * get a binding from either inflate overload or from bind on an existing view. Both inflate
 * overloads end in bind. bind resolves the IDs one by one in declaration order, fails fast on the
 * first absent view, and only then builds the immutable binding. The root view itself must be a
 * ConstraintLayout, which is separate from the constraintLayout5 and titleConstraint fields found
 * inside it.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivitySelectCommunityBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText communityEditName;

  @NonNull
  public final TextView communityTxtDef;

  /**
   * Looked up by ID as a descendant, so it is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * A ClassicsHeader from the smart refresh library; bind requires it like any other view, so a
   * layout without it fails to bind.
   */
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView ownerImgBack;

  @NonNull
  public final TextView ownerTxtTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView selectCommunityList;

  @NonNull
  public final ConstraintLayout titleConstraint;

  /**
   * Private: the only caller is bind, which passes views already checked against null.
   */
  private ActivitySelectCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText communityEditName, @NonNull TextView communityTxtDef,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ClassicsHeader header,
      @NonNull ImageView imageView31, @NonNull ImageView ownerImgBack,
      @NonNull TextView ownerTxtTitle, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView selectCommunityList, @NonNull ConstraintLayout titleConstraint) {
    this.rootView = rootView;
    this.communityEditName = communityEditName;
    this.communityTxtDef = communityTxtDef;
    this.constraintLayout5 = constraintLayout5;
    this.header = header;
    this.imageView31 = imageView31;
    this.ownerImgBack = ownerImgBack;
    this.ownerTxtTitle = ownerTxtTitle;
    this.refresh = refresh;
    this.selectCommunityList = selectCommunityList;
    this.titleConstraint = titleConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, giving a detached root that has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwarding false keeps the return value as the layout root; a given parent is used only to
    // build layout params at this step.
    View root = inflater.inflate(R.layout.activity_select_community, parent, false);
    if (attachToParent) {
      // Adding the view manually attaches it when requested. A null parent with attachToParent
      // true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the constructor call to the error code below. id still holds the ID
    // whose lookup returned null.
    missingId: {
      id = R.id.community_edit_name;
      EditText communityEditName = ViewBindings.findChildViewById(rootView, id);
      if (communityEditName == null) {
        break missingId;
      }

      id = R.id.community_txt_def;
      TextView communityTxtDef = ViewBindings.findChildViewById(rootView, id);
      if (communityTxtDef == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.header;
      // The generic findChildViewById infers ClassicsHeader from the variable type; a view with
      // this ID of another class fails the cast with ClassCastException, not the missing-view
      // error.
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.owner_img_back;
      ImageView ownerImgBack = ViewBindings.findChildViewById(rootView, id);
      if (ownerImgBack == null) {
        break missingId;
      }

      id = R.id.owner_txt_title;
      TextView ownerTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerTxtTitle == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.select_community_list;
      RecyclerView selectCommunityList = ViewBindings.findChildViewById(rootView, id);
      if (selectCommunityList == null) {
        break missingId;
      }

      id = R.id.title_constraint;
      ConstraintLayout titleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraint == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. A root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ActivitySelectCommunityBinding((ConstraintLayout) rootView, communityEditName,
          communityTxtDef, constraintLayout5, header, imageView31, ownerImgBack, ownerTxtTitle,
          refresh, selectCommunityList, titleConstraint);
    }
    // getResourceName turns the numeric ID into a name such as package:id/refresh, which makes the
    // exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

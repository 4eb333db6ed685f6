/*
 * Binds the activity_visitor_list layout, with a ConstraintLayout root, to ten typed fields
 * covering its toolbar, refresh layout and header, a RecyclerView and other child views. inflate
 * creates the tree and passes its root to bind. bind resolves each child by id in a fixed order
 * and creates the binding only when all ten are present. The first missing child aborts bind with
 * an exception naming that id, so a returned binding never has a null field. Each lookup's
 * declared type must match the view found under its id.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityVisitorListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout visitorConsDef;

  @NonNull
  public final ImageView visitorImgAdd;

  @NonNull
  public final RecyclerView visitorRecyclerInfo;

  /**
   * Only bind calls this, after every reference has passed a null check.
   */
  private ActivityVisitorListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull ClassicsHeader header, @NonNull ImageView imageView38,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView textView46,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout visitorConsDef, @NonNull ImageView visitorImgAdd,
      @NonNull RecyclerView visitorRecyclerInfo) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.imageView38 = imageView38;
    this.refresh = refresh;
    this.textView46 = textView46;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.visitorConsDef = visitorConsDef;
    this.visitorImgAdd = visitorImgAdd;
    this.visitorRecyclerInfo = visitorRecyclerInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root bind expects; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_visitor_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // A failed lookup breaks to the error path below with id naming that view; with both header
    // and refresh missing, the message names header, because header is checked first.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.refresh;
      // As with every lookup, the result is cast to the variable's type, so a view of another type
      // under R.id.refresh throws ClassCastException instead of counting as missing.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.visitor_cons_def;
      ConstraintLayout visitorConsDef = ViewBindings.findChildViewById(rootView, id);
      if (visitorConsDef == null) {
        break missingId;
      }

      id = R.id.visitor_img_add;
      ImageView visitorImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (visitorImgAdd == null) {
        break missingId;
      }

      id = R.id.visitor_recycler_info;
      RecyclerView visitorRecyclerInfo = ViewBindings.findChildViewById(rootView, id);
      if (visitorRecyclerInfo == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups; a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new ActivityVisitorListBinding((ConstraintLayout) rootView, back, header, imageView38,
          refresh, textView46, toolbar, tvTitle, visitorConsDef, visitorImgAdd,
          visitorRecyclerInfo);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind ends with this NullPointerException whenever the labeled block was left by a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

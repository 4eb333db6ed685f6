/*
 * Wraps the home-screen layout `R.layout.fragment_home` in one object that holds typed references
 * to its 33 named child views plus the root ConstraintLayout. The normal path is `inflate()`,
 * which builds the view tree, optionally adds it to a parent, and then hands the root to `bind()`.
 * `bind()` looks up every child ID in a fixed order, stops at the first one it cannot find, and
 * throws with that ID's resource name. When all lookups succeed, the private constructor stores
 * the views in final fields, so a finished instance never holds a null view. Callers read the
 * public fields and `getRoot()` directly and never change them afterwards.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * An instance exists only after `bind()` has found every required view, and its references stay
 * fixed for the object's lifetime. A layout change that adds, removes, renames or retypes a view
 * with an ID therefore needs matching changes to the fields, the constructor and `bind()`.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through `getRoot()`, which is the `ViewBinding` contract. It is the
   * exact view passed to `bind()`, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ConstraintLayout homeCommunityCard;

  @NonNull
  public final CardView homeCommunityCardAdd;

  @NonNull
  public final ImageView homeCommunityImgAdd;

  @NonNull
  public final ImageView homeConsFamily;

  @NonNull
  public final ImageView homeConsVisitor;

  @NonNull
  public final LinearLayout homeLineRegistration;

  @NonNull
  public final RecyclerView homeRecyclerDoor;

  @NonNull
  public final Spinner homeSpinnerCommunity;

  @NonNull
  public final TextView homeTxtEdit;

  @NonNull
  public final TextView homeTxtState;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final LinearLayout layoutCommunity;

  @NonNull
  public final LinearLayoutCompat layoutCompany;

  @NonNull
  public final LinearLayoutCompat layoutDown;

  @NonNull
  public final LinearLayout layoutMessageType;

  @NonNull
  public final LinearLayoutCompat layoutToolbar;

  @NonNull
  public final LinearLayoutCompat layoutUp;

  @NonNull
  public final TextView noalarmLayout;

  @NonNull
  public final RecyclerView recyclerCompany;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SmartRefreshLayout swipelayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvMessageMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that `bind()` is the only way in. This keeps the "every view was found" check in
   * front of every instance. The parameter order must match the argument order in `bind()`, and
   * because several neighbouring parameters share a type, a swap would still compile.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ClassicsHeader header,
      @NonNull ConstraintLayout homeCommunityCard, @NonNull CardView homeCommunityCardAdd,
      @NonNull ImageView homeCommunityImgAdd, @NonNull ImageView homeConsFamily,
      @NonNull ImageView homeConsVisitor, @NonNull LinearLayout homeLineRegistration,
      @NonNull RecyclerView homeRecyclerDoor, @NonNull Spinner homeSpinnerCommunity,
      @NonNull TextView homeTxtEdit, @NonNull TextView homeTxtState, @NonNull ImageView imageView,
      @NonNull ImageView ivTop1, @NonNull ImageView ivTop2, @NonNull LinearLayout layoutCommunity,
      @NonNull LinearLayoutCompat layoutCompany, @NonNull LinearLayoutCompat layoutDown,
      @NonNull LinearLayout layoutMessageType, @NonNull LinearLayoutCompat layoutToolbar,
      @NonNull LinearLayoutCompat layoutUp, @NonNull TextView noalarmLayout,
      @NonNull RecyclerView recyclerCompany, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull Spinner spinner,
      @NonNull SmartRefreshLayout swipelayout, @NonNull TextView textView2,
      @NonNull TextView textView6, @NonNull LinearLayout timeLayout,
      @NonNull TextView tvMessageMore, @NonNull TextView tvMore, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    // Plain field stores with no checks of their own, because `bind()` has already rejected nulls
    // before calling here.
    this.rootView = rootView;
    this.header = header;
    this.homeCommunityCard = homeCommunityCard;
    this.homeCommunityCardAdd = homeCommunityCardAdd;
    this.homeCommunityImgAdd = homeCommunityImgAdd;
    this.homeConsFamily = homeConsFamily;
    this.homeConsVisitor = homeConsVisitor;
    this.homeLineRegistration = homeLineRegistration;
    this.homeRecyclerDoor = homeRecyclerDoor;
    this.homeSpinnerCommunity = homeSpinnerCommunity;
    this.homeTxtEdit = homeTxtEdit;
    this.homeTxtState = homeTxtState;
    this.imageView = imageView;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.layoutCommunity = layoutCommunity;
    this.layoutCompany = layoutCompany;
    this.layoutDown = layoutDown;
    this.layoutMessageType = layoutMessageType;
    this.layoutToolbar = layoutToolbar;
    this.layoutUp = layoutUp;
    this.noalarmLayout = noalarmLayout;
    this.recyclerCompany = recyclerCompany;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.swipelayout = swipelayout;
    this.textView2 = textView2;
    this.textView6 = textView6;
    this.timeLayout = timeLayout;
    this.tvMessageMore = tvMessageMore;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root. Any
    // `layout_*` attributes on the XML root are therefore not applied until the caller attaches
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes `false` and attaches manually afterwards. With `true`,
    // `LayoutInflater.inflate` would return the parent instead of the layout's root, and `bind()`
    // would then search the wrong view and cast the wrong object. Passing `parent` still lets the
    // inflater create suitable LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The caller must supply a non-null parent whenever `attachToParent` is true. The view is
    // added here before `bind()` runs, so a missing-ID failure in `bind()` leaves the parent
    // already holding the new tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever way the tree was created, the binding comes from the same lookup routine, so both
    // `inflate` overloads share its failure behaviour.
    return bind(root);
  }

  /**
   * Any view tree can be passed in, including one inflated elsewhere. It must contain all 33 IDs
   * with views of the expected types, and the root itself must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a `break`, it tells the code below the block
    // which lookup failed.
    int id;
    // A labeled block is used as a single exit for all failures. Each `break missingId` jumps past
    // the `return` to the error code, so the success path reaches only one `return` and only one
    // throw exists.
    missingId: {
      // Lookups run in a fixed sequence, and only the first missing ID is reported. If both
      // `header` and `tv_title` were absent, the error would name `header`, and the later absence
      // would show up only after that one is fixed.
      id = R.id.header;
      // The result is assigned straight to the typed local variable. If a view with this ID exists
      // but is of an unrelated class, the failure is a ClassCastException rather than the
      // missing-ID error below.
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home_community_card;
      ConstraintLayout homeCommunityCard = ViewBindings.findChildViewById(rootView, id);
      if (homeCommunityCard == null) {
        break missingId;
      }

      id = R.id.home_community_card_add;
      CardView homeCommunityCardAdd = ViewBindings.findChildViewById(rootView, id);
      if (homeCommunityCardAdd == null) {
        break missingId;
      }

      id = R.id.home_community_img_add;
      ImageView homeCommunityImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (homeCommunityImgAdd == null) {
        break missingId;
      }

      id = R.id.home_cons_family;
      ImageView homeConsFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeConsFamily == null) {
        break missingId;
      }

      id = R.id.home_cons_visitor;
      ImageView homeConsVisitor = ViewBindings.findChildViewById(rootView, id);
      if (homeConsVisitor == null) {
        break missingId;
      }

      id = R.id.home_line_registration;
      LinearLayout homeLineRegistration = ViewBindings.findChildViewById(rootView, id);
      if (homeLineRegistration == null) {
        break missingId;
      }

      id = R.id.home_recycler_door;
      RecyclerView homeRecyclerDoor = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerDoor == null) {
        break missingId;
      }

      id = R.id.home_spinner_community;
      Spinner homeSpinnerCommunity = ViewBindings.findChildViewById(rootView, id);
      if (homeSpinnerCommunity == null) {
        break missingId;
      }

      id = R.id.home_txt_edit;
      TextView homeTxtEdit = ViewBindings.findChildViewById(rootView, id);
      if (homeTxtEdit == null) {
        break missingId;
      }

      id = R.id.home_txt_state;
      TextView homeTxtState = ViewBindings.findChildViewById(rootView, id);
      if (homeTxtState == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_top1;
      ImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.iv_top2;
      ImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.layout_community;
      LinearLayout layoutCommunity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunity == null) {
        break missingId;
      }

      id = R.id.layout_company;
      LinearLayoutCompat layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.layout_down;
      LinearLayoutCompat layoutDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutDown == null) {
        break missingId;
      }

      id = R.id.layout_message_type;
      LinearLayout layoutMessageType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageType == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayoutCompat layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_up;
      LinearLayoutCompat layoutUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutUp == null) {
        break missingId;
      }

      id = R.id.noalarm_layout;
      TextView noalarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (noalarmLayout == null) {
        break missingId;
      }

      id = R.id.recycler_company;
      RecyclerView recyclerCompany = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCompany == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swipelayout;
      SmartRefreshLayout swipelayout = ViewBindings.findChildViewById(rootView, id);
      if (swipelayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_message_more;
      TextView tvMessageMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only when all 33 lookups returned non-null views. The
      // ConstraintLayout cast of `rootView` happens only here, so a root of another type fails
      // after the child lookups rather than before them.
      return new FragmentHomeBinding((ConstraintLayout) rootView, header, homeCommunityCard,
          homeCommunityCardAdd, homeCommunityImgAdd, homeConsFamily, homeConsVisitor,
          homeLineRegistration, homeRecyclerDoor, homeSpinnerCommunity, homeTxtEdit, homeTxtState,
          imageView, ivTop1, ivTop2, layoutCommunity, layoutCompany, layoutDown, layoutMessageType,
          layoutToolbar, layoutUp, noalarmLayout, recyclerCompany, recyclerView, scrollView, spinner,
          swipelayout, textView2, textView6, timeLayout, tvMessageMore, tvMore, tvTime, tvTitle);
    }
    // Turns the numeric ID back into its resource name, e.g.
    // "com.miretix.robotmanager:id/tv_title", so the message points at the XML entry rather than
    // an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is named, because the labeled block stops at the first null. The
    // exception type matches the fact that the required reference would otherwise have been null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_community_item layout, whose root is a FrameLayout. Its eleven required
 * children include a card view, a nested scroll view, a MyRecyclerView list and several image and
 * text views. inflate creates the view tree and always routes through bind, which can also take a
 * root inflated elsewhere. bind resolves the ids one at a time, and the first one without a
 * matching child ends binding with a NullPointerException naming it. When every lookup succeeds,
 * all eleven references plus the root are passed to the private constructor, so every public field
 * is non-null and never reassigned.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.miretix.robotmanager.view.MyRecyclerView;

public final class FragmentCommunityItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appCommunityImgEdit;

  @NonNull
  public final TextView appCommunityTxtName;

  @NonNull
  public final CardView cardView;

  /**
   * communityDoorImgLeft and communityDoorImgRight share the ImageView type with two other fields,
   * so only argument order in the constructor call keeps them apart.
   */
  @NonNull
  public final ImageView communityDoorImgLeft;

  @NonNull
  public final ImageView communityDoorImgRight;

  @NonNull
  public final ImageView communityImgSelectDoor;

  @NonNull
  public final NestedScrollView communityNested;

  /**
   * Declared as the project's MyRecyclerView. The layout must use that class or a subclass under
   * this id, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final MyRecyclerView communityRecyclerDoor;

  @NonNull
  public final TextView communityTxtSelectDoorName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView mineVerifyState;

  /**
   * The parameters are positional and many share a type, such as five ImageViews and three
   * TextViews. Reordering them here without matching the call in bind would still compile but
   * would wire the wrong views.
   */
  private FragmentCommunityItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appCommunityImgEdit, @NonNull TextView appCommunityTxtName,
      @NonNull CardView cardView, @NonNull ImageView communityDoorImgLeft,
      @NonNull ImageView communityDoorImgRight, @NonNull ImageView communityImgSelectDoor,
      @NonNull NestedScrollView communityNested, @NonNull MyRecyclerView communityRecyclerDoor,
      @NonNull TextView communityTxtSelectDoorName, @NonNull ImageView imageView2,
      @NonNull TextView mineVerifyState) {
    this.rootView = rootView;
    this.appCommunityImgEdit = appCommunityImgEdit;
    this.appCommunityTxtName = appCommunityTxtName;
    this.cardView = cardView;
    this.communityDoorImgLeft = communityDoorImgLeft;
    this.communityDoorImgRight = communityDoorImgRight;
    this.communityImgSelectDoor = communityImgSelectDoor;
    this.communityNested = communityNested;
    this.communityRecyclerDoor = communityRecyclerDoor;
    this.communityTxtSelectDoorName = communityTxtSelectDoorName;
    this.imageView2 = imageView2;
    this.mineVerifyState = mineVerifyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false, which returns an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. addView below attaches on request and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups follow, each setting id before searching the views below rootView. A failed
    // one breaks out immediately, so the lookups after it never run.
    missingId: {
      id = R.id.app_community_img_edit;
      ImageView appCommunityImgEdit = ViewBindings.findChildViewById(rootView, id);
      if (appCommunityImgEdit == null) {
        break missingId;
      }

      id = R.id.app_community_txt_name;
      TextView appCommunityTxtName = ViewBindings.findChildViewById(rootView, id);
      if (appCommunityTxtName == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.community_door_img_left;
      ImageView communityDoorImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (communityDoorImgLeft == null) {
        break missingId;
      }

      id = R.id.community_door_img_right;
      ImageView communityDoorImgRight = ViewBindings.findChildViewById(rootView, id);
      if (communityDoorImgRight == null) {
        break missingId;
      }

      id = R.id.community_img_select_door;
      ImageView communityImgSelectDoor = ViewBindings.findChildViewById(rootView, id);
      if (communityImgSelectDoor == null) {
        break missingId;
      }

      id = R.id.community_nested;
      // The view under this id must be a NestedScrollView; a plain ScrollView would fail the
      // assignment with ClassCastException.
      NestedScrollView communityNested = ViewBindings.findChildViewById(rootView, id);
      if (communityNested == null) {
        break missingId;
      }

      id = R.id.community_recycler_door;
      MyRecyclerView communityRecyclerDoor = ViewBindings.findChildViewById(rootView, id);
      if (communityRecyclerDoor == null) {
        break missingId;
      }

      id = R.id.community_txt_select_door_name;
      TextView communityTxtSelectDoorName = ViewBindings.findChildViewById(rootView, id);
      if (communityTxtSelectDoorName == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.mine_verify_state;
      TextView mineVerifyState = ViewBindings.findChildViewById(rootView, id);
      if (mineVerifyState == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The root cast requires a FrameLayout,
      // or it throws ClassCastException.
      return new FragmentCommunityItemBinding((FrameLayout) rootView, appCommunityImgEdit,
          appCommunityTxtName, cardView, communityDoorImgLeft, communityDoorImgRight,
          communityImgSelectDoor, communityNested, communityRecyclerDoor,
          communityTxtSelectDoorName, imageView2, mineVerifyState);
    }
    // The message names the missing id in "package:type/entry" form, for example
    // "com.miretix.robotmanager:id/cardView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

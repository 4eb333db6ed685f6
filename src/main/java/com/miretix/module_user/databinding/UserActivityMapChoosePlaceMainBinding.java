/*
 * Inflates R.layout.user_activity_map_choose_place_main and holds final references to seven views
 * under a ConstraintLayout root. These include a com.baidu.mapapi.map.MapView, an EditText and two
 * RecyclerViews. inflate always routes through bind, which checks the ids in a fixed order. It
 * builds the object only if every id is present, and otherwise throws with the name of the first
 * missing one.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;
import com.baidu.mapapi.map.MapView;

public final class UserActivityMapChoosePlaceMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final EditText poi;

  /**
   * poiList and poiListSearch are separate RecyclerViews found under different ids, so each must
   * exist in the layout independently.
   */
  @NonNull
  public final RecyclerView poiList;

  @NonNull
  public final RecyclerView poiListSearch;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvCity;

  private UserActivityMapChoosePlaceMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull MapView mapview, @NonNull EditText poi,
      @NonNull RecyclerView poiList, @NonNull RecyclerView poiListSearch,
      @NonNull LinearLayout titleBar, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.mapview = mapview;
    this.poi = poi;
    this.poiList = poiList;
    this.poiListSearch = poiListSearch;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityMapChoosePlaceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params, and the root is attached by hand when attachToParent is
   * true, which requires parent to be non-null.
   */
  @NonNull
  public static UserActivityMapChoosePlaceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_map_choose_place_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups must all succeed, and rootView must be a ConstraintLayout, before a binding is
   * returned.
   */
  @NonNull
  public static UserActivityMapChoosePlaceMainBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block; id then names the missing one.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // The MapView is located like any other child. Its class must match the imported
      // com.baidu.mapapi.map.MapView, or this assignment throws ClassCastException.
      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.poi;
      EditText poi = ViewBindings.findChildViewById(rootView, id);
      if (poi == null) {
        break missingId;
      }

      id = R.id.poi_list;
      RecyclerView poiList = ViewBindings.findChildViewById(rootView, id);
      if (poiList == null) {
        break missingId;
      }

      // The id poiList_search, like titleBar, has to match the layout's id exactly. A mismatch
      // makes the lookup return null, and the exception then names this id.
      id = R.id.poiList_search;
      RecyclerView poiListSearch = ViewBindings.findChildViewById(rootView, id);
      if (poiListSearch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only after all seven lookups have succeeded. The cast is the only type check
      // applied to the root itself.
      return new UserActivityMapChoosePlaceMainBinding((ConstraintLayout) rootView, btCancel,
          mapview, poi, poiList, poiListSearch, titleBar, tvCity);
    }
    // Names the first id in lookup order that was not found. For example, if mapview and tv_city
    // are both missing, only mapview is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

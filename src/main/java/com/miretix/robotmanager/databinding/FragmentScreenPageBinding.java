/*
 * Gives typed access to the fragment_screen_page layout: a ConstraintLayout root plus three views,
 * emptyLayout, the TextView end and recycler. Either inflate overload, or a direct call to bind,
 * ends in bind. bind throws if any of the three IDs is absent and otherwise builds a binding whose
 * final fields never change afterwards.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class FragmentScreenPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView end;

  @NonNull
  public final RecyclerView recycler;

  private FragmentScreenPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView end, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.end = end;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_screen_page, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. Inflation itself never attaches, so
      // the returned root is always the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Checked in the order emptyLayout, end, recycler. With both end and recycler absent, the
      // error names end.
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even
      // though all three children were found.
      return new FragmentScreenPageBinding((ConstraintLayout) rootView, emptyLayout, end, recycler);
    }
    // The name of the failed ID, in package:type/entry form, is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves the thirteen child views of the activity_chat layout into typed final fields under a
 * LinearLayout root, among them a SmartRefreshLayout, a ClassicsHeader and a RecyclerView. inflate
 * creates the tree and delegates to bind. bind performs one lookup per field before the private
 * constructor assigns them, so a successful binding never carries a null view. The fields are
 * final and public, so callers read them directly; the binding holds no other state.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final Button messageBtnSend;

  @NonNull
  public final EditText messageEditContext;

  @NonNull
  public final ImageView messageImgTool;

  @NonNull
  public final LinearLayout messageLinearKeyboard;

  @NonNull
  public final LinearLayout messageLinearTip;

  @NonNull
  public final LinearLayout messageLinearTool;

  @NonNull
  public final LinearLayout messageLinearVideoCall;

  @NonNull
  public final RecyclerView messageRecyclerList;

  @NonNull
  public final SmartRefreshLayout messageRlRefresh;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only with every argument already checked for null, which is what
   * makes the NonNull annotations on the fields hold.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ClassicsHeader header, @NonNull Button messageBtnSend,
      @NonNull EditText messageEditContext, @NonNull ImageView messageImgTool,
      @NonNull LinearLayout messageLinearKeyboard, @NonNull LinearLayout messageLinearTip,
      @NonNull LinearLayout messageLinearTool, @NonNull LinearLayout messageLinearVideoCall,
      @NonNull RecyclerView messageRecyclerList, @NonNull SmartRefreshLayout messageRlRefresh,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.messageBtnSend = messageBtnSend;
    this.messageEditContext = messageEditContext;
    this.messageImgTool = messageImgTool;
    this.messageLinearKeyboard = messageLinearKeyboard;
    this.messageLinearTip = messageLinearTip;
    this.messageLinearTool = messageLinearTool;
    this.messageLinearVideoCall = messageLinearVideoCall;
    this.messageRecyclerList = messageRecyclerList;
    this.messageRlRefresh = messageRlRefresh;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning LinearLayout so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call so that the returned view is the layout root that
    // bind expects; parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Every lookup stores its ID in id before searching, so at a break id names exactly the view
    // that was missing. When several are missing, only the first in this order, starting at back,
    // is reported.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      // ClassicsHeader and SmartRefreshLayout come from com.scwang.smart.refresh and are resolved
      // like any framework view; a different class under these IDs fails the cast with
      // ClassCastException.
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message_btn_send;
      Button messageBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (messageBtnSend == null) {
        break missingId;
      }

      id = R.id.message_edit_context;
      EditText messageEditContext = ViewBindings.findChildViewById(rootView, id);
      if (messageEditContext == null) {
        break missingId;
      }

      id = R.id.message_img_tool;
      ImageView messageImgTool = ViewBindings.findChildViewById(rootView, id);
      if (messageImgTool == null) {
        break missingId;
      }

      id = R.id.message_linear_keyboard;
      LinearLayout messageLinearKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (messageLinearKeyboard == null) {
        break missingId;
      }

      id = R.id.message_linear_tip;
      LinearLayout messageLinearTip = ViewBindings.findChildViewById(rootView, id);
      if (messageLinearTip == null) {
        break missingId;
      }

      id = R.id.message_linear_tool;
      LinearLayout messageLinearTool = ViewBindings.findChildViewById(rootView, id);
      if (messageLinearTool == null) {
        break missingId;
      }

      id = R.id.message_linear_video_call;
      LinearLayout messageLinearVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (messageLinearVideoCall == null) {
        break missingId;
      }

      id = R.id.message_recycler_list;
      RecyclerView messageRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerList == null) {
        break missingId;
      }

      id = R.id.message_rl_refresh;
      SmartRefreshLayout messageRlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (messageRlRefresh == null) {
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

      // Reached only when all thirteen lookups succeeded. The argument order must match the
      // constructor's parameter list, because several neighbours share the type LinearLayout and a
      // swap would still compile.
      return new ActivityChatBinding((LinearLayout) rootView, back, header, messageBtnSend,
          messageEditContext, messageImgTool, messageLinearKeyboard, messageLinearTip,
          messageLinearTool, messageLinearVideoCall, messageRecyclerList, messageRlRefresh, toolbar,
          tvTitle);
    }
    // getResourceName returns the package:type/entry form, so the message shows the full resource
    // name, not the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

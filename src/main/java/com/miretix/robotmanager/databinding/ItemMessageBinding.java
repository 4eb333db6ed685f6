/*
 * Turns the item_message layout into an object whose final fields point straight at thirteen of
 * its child views, so callers skip repeated id lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind finds each child by id and only then calls the private
 * constructor, and it can also be used on its own with a tree built elsewhere. The fields refer to
 * the same view objects as the tree, so a change made through a field shows in that tree, and
 * getRoot returns its top LinearLayout.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.cxd.chatview.moudle.ChatView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 聊天列表item
 */
public final class ItemMessageBinding implements ViewBinding {
  /**
   * Top of the tree: the View given to bind, cast to LinearLayout and reached from outside only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemChatHeadLeft;

  @NonNull
  public final CircleImageView itemChatHeadRight;

  @NonNull
  public final ChatView itemMessageChatLeft;

  @NonNull
  public final ChatView itemMessageChatRight;

  @NonNull
  public final ImageView itemMessageImgVideoLeft;

  @NonNull
  public final ImageView itemMessageImgVideoRight;

  @NonNull
  public final ImageView itemMessageImgWarnLeft;

  @NonNull
  public final ImageView itemMessageImgWarnRight;

  @NonNull
  public final RelativeLayout itemMessageLinearLeft;

  @NonNull
  public final RelativeLayout itemMessageLinearRight;

  @NonNull
  public final TextView itemMessageTxtContextLeft;

  @NonNull
  public final TextView itemMessageTxtContextRight;

  @NonNull
  public final TextView itemMessageTxtTime;

  /**
   * Private, so every instance goes through bind, which has already ruled out null arguments; the
   * constructor itself only stores references and checks nothing.
   */
  private ItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView itemChatHeadLeft, @NonNull CircleImageView itemChatHeadRight,
      @NonNull ChatView itemMessageChatLeft, @NonNull ChatView itemMessageChatRight,
      @NonNull ImageView itemMessageImgVideoLeft, @NonNull ImageView itemMessageImgVideoRight,
      @NonNull ImageView itemMessageImgWarnLeft, @NonNull ImageView itemMessageImgWarnRight,
      @NonNull RelativeLayout itemMessageLinearLeft,
      @NonNull RelativeLayout itemMessageLinearRight,
      @NonNull TextView itemMessageTxtContextLeft, @NonNull TextView itemMessageTxtContextRight,
      @NonNull TextView itemMessageTxtTime) {
    this.rootView = rootView;
    this.itemChatHeadLeft = itemChatHeadLeft;
    this.itemChatHeadRight = itemChatHeadRight;
    this.itemMessageChatLeft = itemMessageChatLeft;
    this.itemMessageChatRight = itemMessageChatRight;
    this.itemMessageImgVideoLeft = itemMessageImgVideoLeft;
    this.itemMessageImgVideoRight = itemMessageImgVideoRight;
    this.itemMessageImgWarnLeft = itemMessageImgWarnLeft;
    this.itemMessageImgWarnRight = itemMessageImgWarnRight;
    this.itemMessageLinearLeft = itemMessageLinearLeft;
    this.itemMessageLinearRight = itemMessageLinearRight;
    this.itemMessageTxtContextLeft = itemMessageTxtContextLeft;
    this.itemMessageTxtContextRight = itemMessageTxtContextRight;
    this.itemMessageTxtTime = itemMessageTxtTime;
  }

  /**
   * Returns the same root on each call, and the declared LinearLayout type narrows ViewBinding's
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, leaving the caller to add getRoot() to a
   * container.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For example, inflate(inflater, group, false) gives the root layout params for group but leaves
   * it detached. When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root; with true it would return
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      // The attach happens before bind, so if a child is missing the exception comes after root
      // has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first miss breaks out of the labeled block with id still
   * holding that lookup's id. If several views are absent, only the first one is reported.
   */
  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_chat_head_left;
      CircleImageView itemChatHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemChatHeadLeft == null) {
        break missingId;
      }

      id = R.id.item_chat_head_right;
      CircleImageView itemChatHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (itemChatHeadRight == null) {
        break missingId;
      }

      id = R.id.item_message_chat_left;
      ChatView itemMessageChatLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageChatLeft == null) {
        break missingId;
      }

      id = R.id.item_message_chat_right;
      ChatView itemMessageChatRight = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageChatRight == null) {
        break missingId;
      }

      id = R.id.item_message_img_video_left;
      ImageView itemMessageImgVideoLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageImgVideoLeft == null) {
        break missingId;
      }

      id = R.id.item_message_img_video_right;
      ImageView itemMessageImgVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageImgVideoRight == null) {
        break missingId;
      }

      id = R.id.item_message_img_warn_left;
      ImageView itemMessageImgWarnLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageImgWarnLeft == null) {
        break missingId;
      }

      id = R.id.item_message_img_warn_right;
      ImageView itemMessageImgWarnRight = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageImgWarnRight == null) {
        break missingId;
      }

      id = R.id.item_message_linear_left;
      RelativeLayout itemMessageLinearLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageLinearLeft == null) {
        break missingId;
      }

      id = R.id.item_message_linear_right;
      RelativeLayout itemMessageLinearRight = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageLinearRight == null) {
        break missingId;
      }

      id = R.id.item_message_txt_context_left;
      TextView itemMessageTxtContextLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTxtContextLeft == null) {
        break missingId;
      }

      id = R.id.item_message_txt_context_right;
      TextView itemMessageTxtContextRight = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTxtContextRight == null) {
        break missingId;
      }

      id = R.id.item_message_txt_time;
      TextView itemMessageTxtTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTxtTime == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though every
      // child lookup succeeded.
      return new ItemMessageBinding((LinearLayout) rootView, itemChatHeadLeft, itemChatHeadRight,
          itemMessageChatLeft, itemMessageChatRight, itemMessageImgVideoLeft,
          itemMessageImgVideoRight, itemMessageImgWarnLeft, itemMessageImgWarnRight,
          itemMessageLinearLeft, itemMessageLinearRight, itemMessageTxtContextLeft,
          itemMessageTxtContextRight, itemMessageTxtTime);
    }
    // getResourceName gives the full name, e.g. "com.miretix.robotmanager:id/item_chat_head_left",
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

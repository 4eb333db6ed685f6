/*
 * Binds the views of the fragment_mine layout to typed, final fields so callers can use them
 * without looking each one up. Control runs inflate, then bind, then the private constructor.
 * inflate builds the view tree and passes its root to bind. bind looks up every required child by
 * id and builds the binding only when all of them are found; the constructor just stores them. If
 * any lookup fails, bind throws a NullPointerException naming the first absent id, so a binding
 * that is returned never holds a null view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding is a fixed set of references into one inflated tree.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind casts the view it
   * receives to ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled by the lookup of the id whose snake_case form matches its name,
   * for example fragmentMineTxtName from R.id.fragment_mine_txt_name. Every one is non-null once
   * bind has returned.
   */
  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextView fragmentMineTxtName;

  @NonNull
  public final TextView fragmentMineTxtPhone;

  @NonNull
  public final ImageView fragmentUserInfo;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageViewAddress;

  @NonNull
  public final ImageView imageViewBracelet;

  @NonNull
  public final ImageView imageViewContact;

  /**
   * This field is the appcompat LinearLayoutCompat, unlike the plain LinearLayout order fields
   * further down. The lookup in bind casts to this exact type.
   */
  @NonNull
  public final LinearLayoutCompat mineAiuiActive;

  @NonNull
  public final TextView mineAiuiActiveText;

  @NonNull
  public final TextView mineAiuiTitle;

  @NonNull
  public final CircleImageView mineCircleHead;

  @NonNull
  public final ConstraintLayout mineConsAbout;

  @NonNull
  public final ConstraintLayout mineConsAddress;

  @NonNull
  public final ConstraintLayout mineConsBracelet;

  @NonNull
  public final ConstraintLayout mineConsContact;

  @NonNull
  public final ConstraintLayout mineConsDevice;

  @NonNull
  public final ConstraintLayout mineConsFeedback;

  @NonNull
  public final ConstraintLayout mineConsUpdate;

  @NonNull
  public final ImageView mineImgQr;

  @NonNull
  public final LinearLayout mineLineOrder;

  @NonNull
  public final LinearLayout mineLineOrderComplete;

  @NonNull
  public final LinearLayout mineLineOrderProceed;

  @NonNull
  public final LinearLayout mineLineOrderRefund;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewBracelet;

  @NonNull
  public final TextView textViewContact;

  /**
   * Typed only as View, so any widget class under R.id.view4 passes the lookup.
   */
  @NonNull
  public final View view4;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView4,
      @NonNull TextView fragmentMineTxtName, @NonNull TextView fragmentMineTxtPhone,
      @NonNull ImageView fragmentUserInfo, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ImageView imageView19,
      @NonNull ImageView imageView20, @NonNull ImageView imageView21, @NonNull ImageView imageView22,
      @NonNull ImageView imageView23, @NonNull ImageView imageView24,
      @NonNull ImageView imageViewAddress, @NonNull ImageView imageViewBracelet,
      @NonNull ImageView imageViewContact, @NonNull LinearLayoutCompat mineAiuiActive,
      @NonNull TextView mineAiuiActiveText, @NonNull TextView mineAiuiTitle,
      @NonNull CircleImageView mineCircleHead, @NonNull ConstraintLayout mineConsAbout,
      @NonNull ConstraintLayout mineConsAddress, @NonNull ConstraintLayout mineConsBracelet,
      @NonNull ConstraintLayout mineConsContact, @NonNull ConstraintLayout mineConsDevice,
      @NonNull ConstraintLayout mineConsFeedback, @NonNull ConstraintLayout mineConsUpdate,
      @NonNull ImageView mineImgQr, @NonNull LinearLayout mineLineOrder,
      @NonNull LinearLayout mineLineOrderComplete, @NonNull LinearLayout mineLineOrderProceed,
      @NonNull LinearLayout mineLineOrderRefund, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView37, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView textViewAddress,
      @NonNull TextView textViewBracelet, @NonNull TextView textViewContact, @NonNull View view4) {
    this.rootView = rootView;
    this.cardView4 = cardView4;
    this.fragmentMineTxtName = fragmentMineTxtName;
    this.fragmentMineTxtPhone = fragmentMineTxtPhone;
    this.fragmentUserInfo = fragmentUserInfo;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageViewAddress = imageViewAddress;
    this.imageViewBracelet = imageViewBracelet;
    this.imageViewContact = imageViewContact;
    this.mineAiuiActive = mineAiuiActive;
    this.mineAiuiActiveText = mineAiuiActiveText;
    this.mineAiuiTitle = mineAiuiTitle;
    this.mineCircleHead = mineCircleHead;
    this.mineConsAbout = mineConsAbout;
    this.mineConsAddress = mineConsAddress;
    this.mineConsBracelet = mineConsBracelet;
    this.mineConsContact = mineConsContact;
    this.mineConsDevice = mineConsDevice;
    this.mineConsFeedback = mineConsFeedback;
    this.mineConsUpdate = mineConsUpdate;
    this.mineImgQr = mineImgQr;
    this.mineLineOrder = mineLineOrder;
    this.mineLineOrderComplete = mineLineOrderComplete;
    this.mineLineOrderProceed = mineLineOrderProceed;
    this.mineLineOrderRefund = mineLineOrderRefund;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView37 = textView37;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textViewAddress = textViewAddress;
    this.textViewBracelet = textViewBracelet;
    this.textViewContact = textViewContact;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With a null parent the inflater has no parent to build layout params
    // from, so the root's layout_ attributes are not turned into LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing the parent still lets the inflater build matching
    // LayoutParams from the root's attributes, and the optional attach is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. If a view is missing, the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Can also be called on its own, for a tree inflated elsewhere. findChildViewById searches the
   * subtrees of rootView's children and not rootView itself. If rootView is not a ViewGroup, the
   * very first lookup fails and the error names cardView4.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup breaks out of this labeled block on null. The block's only normal exit is the
    // return at its end, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first gap. For example, if cardView4 is found
      // but fragment_mine_txt_name is not, id holds R.id.fragment_mine_txt_name at the break, and
      // none of the later views are looked up.
      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.fragment_mine_txt_name;
      TextView fragmentMineTxtName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMineTxtName == null) {
        break missingId;
      }

      id = R.id.fragment_mine_txt_phone;
      TextView fragmentMineTxtPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMineTxtPhone == null) {
        break missingId;
      }

      id = R.id.fragment_user_info;
      ImageView fragmentUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUserInfo == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView_address;
      ImageView imageViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddress == null) {
        break missingId;
      }

      id = R.id.imageView_bracelet;
      ImageView imageViewBracelet = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBracelet == null) {
        break missingId;
      }

      id = R.id.imageView_contact;
      ImageView imageViewContact = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContact == null) {
        break missingId;
      }

      id = R.id.mine_aiui_active;
      LinearLayoutCompat mineAiuiActive = ViewBindings.findChildViewById(rootView, id);
      if (mineAiuiActive == null) {
        break missingId;
      }

      id = R.id.mine_aiui_active_text;
      TextView mineAiuiActiveText = ViewBindings.findChildViewById(rootView, id);
      if (mineAiuiActiveText == null) {
        break missingId;
      }

      id = R.id.mine_aiui_title;
      TextView mineAiuiTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineAiuiTitle == null) {
        break missingId;
      }

      id = R.id.mine_circle_head;
      // The generic lookup takes CircleImageView from this assignment. If the layout holds a
      // different class under this id, bind fails with a ClassCastException here rather than a
      // missing-view error.
      CircleImageView mineCircleHead = ViewBindings.findChildViewById(rootView, id);
      if (mineCircleHead == null) {
        break missingId;
      }

      id = R.id.mine_cons_about;
      ConstraintLayout mineConsAbout = ViewBindings.findChildViewById(rootView, id);
      if (mineConsAbout == null) {
        break missingId;
      }

      id = R.id.mine_cons_address;
      ConstraintLayout mineConsAddress = ViewBindings.findChildViewById(rootView, id);
      if (mineConsAddress == null) {
        break missingId;
      }

      id = R.id.mine_cons_bracelet;
      ConstraintLayout mineConsBracelet = ViewBindings.findChildViewById(rootView, id);
      if (mineConsBracelet == null) {
        break missingId;
      }

      id = R.id.mine_cons_contact;
      ConstraintLayout mineConsContact = ViewBindings.findChildViewById(rootView, id);
      if (mineConsContact == null) {
        break missingId;
      }

      id = R.id.mine_cons_device;
      ConstraintLayout mineConsDevice = ViewBindings.findChildViewById(rootView, id);
      if (mineConsDevice == null) {
        break missingId;
      }

      id = R.id.mine_cons_feedback;
      ConstraintLayout mineConsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mineConsFeedback == null) {
        break missingId;
      }

      id = R.id.mine_cons_update;
      ConstraintLayout mineConsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mineConsUpdate == null) {
        break missingId;
      }

      id = R.id.mine_img_qr;
      ImageView mineImgQr = ViewBindings.findChildViewById(rootView, id);
      if (mineImgQr == null) {
        break missingId;
      }

      id = R.id.mine_line_order;
      LinearLayout mineLineOrder = ViewBindings.findChildViewById(rootView, id);
      if (mineLineOrder == null) {
        break missingId;
      }

      id = R.id.mine_line_order_complete;
      LinearLayout mineLineOrderComplete = ViewBindings.findChildViewById(rootView, id);
      if (mineLineOrderComplete == null) {
        break missingId;
      }

      id = R.id.mine_line_order_proceed;
      LinearLayout mineLineOrderProceed = ViewBindings.findChildViewById(rootView, id);
      if (mineLineOrderProceed == null) {
        break missingId;
      }

      id = R.id.mine_line_order_refund;
      LinearLayout mineLineOrderRefund = ViewBindings.findChildViewById(rootView, id);
      if (mineLineOrderRefund == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView_address;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textView_bracelet;
      TextView textViewBracelet = ViewBindings.findChildViewById(rootView, id);
      if (textViewBracelet == null) {
        break missingId;
      }

      id = R.id.textView_contact;
      TextView textViewContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewContact == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means every required id in this layout was found.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // All the locals are non-null at this point. The cast needs rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise. The arguments must follow the
      // constructor's parameter order exactly: many of them share a type such as TextView or
      // ImageView, so a swap would still compile and bind the wrong view.
      return new FragmentMineBinding((ConstraintLayout) rootView, cardView4, fragmentMineTxtName,
          fragmentMineTxtPhone, fragmentUserInfo, imageView13, imageView14, imageView15, imageView16,
          imageView17, imageView19, imageView20, imageView21, imageView22, imageView23, imageView24,
          imageViewAddress, imageViewBracelet, imageViewContact, mineAiuiActive, mineAiuiActiveText,
          mineAiuiTitle, mineCircleHead, mineConsAbout, mineConsAddress, mineConsBracelet,
          mineConsContact, mineConsDevice, mineConsFeedback, mineConsUpdate, mineImgQr,
          mineLineOrder, mineLineOrderComplete, mineLineOrderProceed, mineLineOrderRefund,
          textView11, textView12, textView13, textView14, textView15, textView37, textView8,
          textView9, textViewAddress, textViewBracelet, textViewContact, view4);
    }
    // Turns the numeric id into its full name, for example
    // "com.miretix.robotmanager:id/cardView4", so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers get either a complete binding
    // or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

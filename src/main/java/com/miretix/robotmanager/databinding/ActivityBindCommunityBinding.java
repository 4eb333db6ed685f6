/*
 * Wraps the view tree of the activity_bind_community layout and holds typed references to 47 views
 * found by id, so callers reach them through fields instead of repeated lookups. Callers either
 * start with inflate, which builds the tree and hands its root to bind, or call bind directly on a
 * tree that already exists. bind looks up every id under the root in a fixed order and only then
 * calls the private constructor, so an instance either holds all its views or is never created.
 * Every field is final and is set once in the constructor, so the references never change
 * afterwards.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;
import com.miretix.robotmanager.view.MyRadioButton;
import com.miretix.robotmanager.view.NoScrollRecycleView;

/**
 * A view binding class for the layout resource {@code activity_bind_community.xml}.
 */
@SuppressWarnings("all")
public final class ActivityBindCommunityBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is set once by the constructor to the view bind found under the
   * matching id. None is null once an instance exists, because bind throws before construction if
   * any lookup fails.
   */
  @NonNull
  public final Button bindBtnDelete;

  @NonNull
  public final Button bindBtnSubmit;

  @NonNull
  public final CardView bindCardEditHouse;

  @NonNull
  public final CardView bindCardMessage;

  @NonNull
  public final ConstraintLayout bindConsUserInfoAll;

  @NonNull
  public final EditText bindEditCardNum;

  @NonNull
  public final EditText bindEditName;

  @NonNull
  public final TextView bindTxtCommunityAddressInfo;

  @NonNull
  public final TextView bindTxtCommunityName;

  @NonNull
  public final TextView bindTxtCommunityTag;

  @NonNull
  public final TextView bindTxtMessage;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final TextView editTime;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivAddFace;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelectFace;

  @NonNull
  public final RelativeLayout layoutFace;

  @NonNull
  public final CardView layoutZuke;

  @NonNull
  public final MyRadioButton mrRadioFemale;

  @NonNull
  public final MyRadioButton mrRadioMale;

  @NonNull
  public final MyRadioButton mrRadioYz;

  @NonNull
  public final MyRadioButton mrRadioZk;

  @NonNull
  public final ImageView ownerImgBack;

  @NonNull
  public final TextView ownerTxtTitle;

  @NonNull
  public final NoScrollRecycleView recyclerPhoto;

  @NonNull
  public final RadioGroup rgCapacityType;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView rgTxtCapacityType;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ConstraintLayout titleConstraint;

  /**
   * Typed as plain View, so any kind of view under R.id.view3 satisfies bind.
   */
  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only way in the shown code to get an instance, and it passes views
   * already checked non-null. Arguments and fields must stay in the same order as the call in
   * bind: many share a type such as TextView, so a swap would still compile but would bind the
   * wrong views.
   */
  private ActivityBindCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bindBtnDelete, @NonNull Button bindBtnSubmit,
      @NonNull CardView bindCardEditHouse, @NonNull CardView bindCardMessage,
      @NonNull ConstraintLayout bindConsUserInfoAll, @NonNull EditText bindEditCardNum,
      @NonNull EditText bindEditName, @NonNull TextView bindTxtCommunityAddressInfo,
      @NonNull TextView bindTxtCommunityName, @NonNull TextView bindTxtCommunityTag,
      @NonNull TextView bindTxtMessage, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull LinearLayout constraintLayout2, @NonNull TextView editTime,
      @NonNull ImageView imageView6, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull ImageView ivAddFace, @NonNull ImageView ivDelete, @NonNull ImageView ivSelectFace,
      @NonNull RelativeLayout layoutFace, @NonNull CardView layoutZuke,
      @NonNull MyRadioButton mrRadioFemale, @NonNull MyRadioButton mrRadioMale,
      @NonNull MyRadioButton mrRadioYz, @NonNull MyRadioButton mrRadioZk,
      @NonNull ImageView ownerImgBack, @NonNull TextView ownerTxtTitle,
      @NonNull NoScrollRecycleView recyclerPhoto, @NonNull RadioGroup rgCapacityType,
      @NonNull RadioGroup rgSex, @NonNull TextView rgTxtCapacityType,
      @NonNull TextView textView15, @NonNull TextView textView17, @NonNull TextView textView21,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView25,
      @NonNull TextView textView28, @NonNull TextView textView30, @NonNull TextView textView44,
      @NonNull TextView textView45, @NonNull TextView textView46, @NonNull TextView textView7,
      @NonNull ConstraintLayout titleConstraint, @NonNull View view3) {
    this.rootView = rootView;
    this.bindBtnDelete = bindBtnDelete;
    this.bindBtnSubmit = bindBtnSubmit;
    this.bindCardEditHouse = bindCardEditHouse;
    this.bindCardMessage = bindCardMessage;
    this.bindConsUserInfoAll = bindConsUserInfoAll;
    this.bindEditCardNum = bindEditCardNum;
    this.bindEditName = bindEditName;
    this.bindTxtCommunityAddressInfo = bindTxtCommunityAddressInfo;
    this.bindTxtCommunityName = bindTxtCommunityName;
    this.bindTxtCommunityTag = bindTxtCommunityTag;
    this.bindTxtMessage = bindTxtMessage;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.constraintLayout2 = constraintLayout2;
    this.editTime = editTime;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.ivAddFace = ivAddFace;
    this.ivDelete = ivDelete;
    this.ivSelectFace = ivSelectFace;
    this.layoutFace = layoutFace;
    this.layoutZuke = layoutZuke;
    this.mrRadioFemale = mrRadioFemale;
    this.mrRadioMale = mrRadioMale;
    this.mrRadioYz = mrRadioYz;
    this.mrRadioZk = mrRadioZk;
    this.ownerImgBack = ownerImgBack;
    this.ownerTxtTitle = ownerTxtTitle;
    this.recyclerPhoto = recyclerPhoto;
    this.rgCapacityType = rgCapacityType;
    this.rgSex = rgSex;
    this.rgTxtCapacityType = rgTxtCapacityType;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView7 = textView7;
    this.titleConstraint = titleConstraint;
    this.view3 = view3;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type bind cast the root to, so
   * callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; nothing here re-inflates or replaces it.
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root gets no layout params derived from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityBindCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from the XML
    // for that container type. Attaching is left false here and done by hand below, so one inflate
    // call serves both choices.
    View root = inflater.inflate(R.layout.activity_bind_community, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing the root stays in the parent and
    // no binding is returned.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a binding holding them, or throws if
   * any is absent. ViewBindings.findChildViewById searches the children of rootView, not rootView
   * itself, and returns null when rootView is not a ViewGroup, so in that case the first lookup
   * already fails.
   */
  @NonNull
  public static ActivityBindCommunityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block. Every break leaves it and lands on the error lines after it, while a normal
    // run never reaches those lines because the block ends in a return.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that just failed. For
      // example, if bind_card_edit_house is absent, the first two lookups pass, id is
      // R.id.bind_card_edit_house at the break, and that name is what the exception reports.
      id = R.id.bind_btn_delete;
      // The lookup is generic and its result is cast to the declared type on assignment. A view
      // that exists under this id but has another type therefore throws ClassCastException here,
      // not the missing-view exception below.
      Button bindBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (bindBtnDelete == null) {
        break missingId;
      }

      id = R.id.bind_btn_submit;
      Button bindBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bindBtnSubmit == null) {
        break missingId;
      }

      id = R.id.bind_card_edit_house;
      CardView bindCardEditHouse = ViewBindings.findChildViewById(rootView, id);
      if (bindCardEditHouse == null) {
        break missingId;
      }

      id = R.id.bind_card_message;
      CardView bindCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (bindCardMessage == null) {
        break missingId;
      }

      id = R.id.bind_cons_user_info_all;
      // Found among the root's descendants, so it is never the root itself even though it has the
      // same type.
      ConstraintLayout bindConsUserInfoAll = ViewBindings.findChildViewById(rootView, id);
      if (bindConsUserInfoAll == null) {
        break missingId;
      }

      id = R.id.bind_edit_card_num;
      EditText bindEditCardNum = ViewBindings.findChildViewById(rootView, id);
      if (bindEditCardNum == null) {
        break missingId;
      }

      id = R.id.bind_edit_name;
      EditText bindEditName = ViewBindings.findChildViewById(rootView, id);
      if (bindEditName == null) {
        break missingId;
      }

      id = R.id.bind_txt_community_address_info;
      TextView bindTxtCommunityAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (bindTxtCommunityAddressInfo == null) {
        break missingId;
      }

      id = R.id.bind_txt_community_name;
      TextView bindTxtCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (bindTxtCommunityName == null) {
        break missingId;
      }

      id = R.id.bind_txt_community_tag;
      TextView bindTxtCommunityTag = ViewBindings.findChildViewById(rootView, id);
      if (bindTxtCommunityTag == null) {
        break missingId;
      }

      id = R.id.bind_txt_message;
      TextView bindTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (bindTxtMessage == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      // Cast to LinearLayout, so the view under this id must be a LinearLayout or a subclass,
      // whatever its name suggests.
      LinearLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.edit_time;
      TextView editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_add_face;
      ImageView ivAddFace = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFace == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_select_face;
      ImageView ivSelectFace = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFace == null) {
        break missingId;
      }

      id = R.id.layout_face;
      RelativeLayout layoutFace = ViewBindings.findChildViewById(rootView, id);
      if (layoutFace == null) {
        break missingId;
      }

      id = R.id.layout_zuke;
      CardView layoutZuke = ViewBindings.findChildViewById(rootView, id);
      if (layoutZuke == null) {
        break missingId;
      }

      id = R.id.mr_radio_female;
      // MyRadioButton here, and NoScrollRecycleView further down, are project view classes. The
      // view under each such id must be of that class or a subclass for the assignment cast to
      // succeed.
      MyRadioButton mrRadioFemale = ViewBindings.findChildViewById(rootView, id);
      if (mrRadioFemale == null) {
        break missingId;
      }

      id = R.id.mr_radio_male;
      MyRadioButton mrRadioMale = ViewBindings.findChildViewById(rootView, id);
      if (mrRadioMale == null) {
        break missingId;
      }

      id = R.id.mr_radio_yz;
      MyRadioButton mrRadioYz = ViewBindings.findChildViewById(rootView, id);
      if (mrRadioYz == null) {
        break missingId;
      }

      id = R.id.mr_radio_zk;
      MyRadioButton mrRadioZk = ViewBindings.findChildViewById(rootView, id);
      if (mrRadioZk == null) {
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

      id = R.id.recycler_photo;
      NoScrollRecycleView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.rg_capacity_type;
      RadioGroup rgCapacityType = ViewBindings.findChildViewById(rootView, id);
      if (rgCapacityType == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.rg_txt_capacity_type;
      TextView rgTxtCapacityType = ViewBindings.findChildViewById(rootView, id);
      if (rgTxtCapacityType == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title_constraint;
      ConstraintLayout titleConstraint = ViewBindings.findChildViewById(rootView, id);
      if (titleConstraint == null) {
        break missingId;
      }

      id = R.id.view3;
      // Last lookup. It accepts any view type, so only absence can fail it.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the layout's root
      // element to be a ConstraintLayout; any other root type throws ClassCastException here,
      // after every child was already found.
      return new ActivityBindCommunityBinding((ConstraintLayout) rootView, bindBtnDelete,
          bindBtnSubmit, bindCardEditHouse, bindCardMessage, bindConsUserInfoAll, bindEditCardNum,
          bindEditName, bindTxtCommunityAddressInfo, bindTxtCommunityName, bindTxtCommunityTag,
          bindTxtMessage, cardView2, cardView3, constraintLayout2, editTime, imageView6, imageView8,
          imageView9, ivAddFace, ivDelete, ivSelectFace, layoutFace, layoutZuke, mrRadioFemale,
          mrRadioMale, mrRadioYz, mrRadioZk, ownerImgBack, ownerTxtTitle, recyclerPhoto,
          rgCapacityType, rgSex, rgTxtCapacityType, textView15, textView17, textView21, textView22,
          textView23, textView25, textView28, textView30, textView44, textView45, textView46,
          textView7, titleConstraint, view3);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:type/entry, for example one ending in id/bind_btn_delete when that first
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an unchecked NullPointerException carrying the resource name, so a
    // partly filled binding is never returned and callers need not declare the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the visitor form's view holder from R.layout.activity_add_visitor. Both inflate overloads
 * end in bind, which finds eight views by id in declaration order, back first and the start-time
 * text last. It passes them, with the root cast to ConstraintLayout, to the private constructor,
 * so a returned binding holds every view. A layout missing any of them makes bind throw
 * NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

/**
 * Binding for R.layout.activity_add_visitor: the visitor form of AddVisitorActivity.
 */
public final class ActivityAddVisitorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final Button visitorAddBtnSave;

    @NonNull
    public final ImageView visitorAddImgCommunityRight;

    /**
     * A TextView, not an EditText, so the user cannot type into it, unlike the name, phone and
     * reason fields below; the start-time field is the same kind.
     */
    @NonNull
    public final TextView visitorAddTxtCommunity;

    @NonNull
    public final EditText visitorAddTxtName;

    @NonNull
    public final EditText visitorAddTxtPhone;

    @NonNull
    public final EditText visitorAddTxtReason;

    @NonNull
    public final TextView visitorAddTxtStartTime;

    private ActivityAddVisitorBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
                                      @NonNull Button visitorAddBtnSave, @NonNull ImageView visitorAddImgCommunityRight,
                                      @NonNull TextView visitorAddTxtCommunity, @NonNull EditText visitorAddTxtName,
                                      @NonNull EditText visitorAddTxtPhone, @NonNull EditText visitorAddTxtReason,
                                      @NonNull TextView visitorAddTxtStartTime) {
        this.rootView = rootView;
        this.back = back;
        this.visitorAddBtnSave = visitorAddBtnSave;
        this.visitorAddImgCommunityRight = visitorAddImgCommunityRight;
        this.visitorAddTxtCommunity = visitorAddTxtCommunity;
        this.visitorAddTxtName = visitorAddTxtName;
        this.visitorAddTxtPhone = visitorAddTxtPhone;
        this.visitorAddTxtReason = visitorAddTxtReason;
        this.visitorAddTxtStartTime = visitorAddTxtStartTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes give no layout params until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddVisitorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. The view is attached by the addView below, so
        // attachToParent true requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_add_visitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddVisitorBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the eight lookups, so a break leaves it naming the missing
        // view. For example, with visitor_add_txt_phone absent, back, the save button, the
        // community image, the community text and the name are found, the phone lookup breaks, and
        // the exception names visitor_add_txt_phone.
        missingId: {
            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.visitor_add_btn_save;
            Button visitorAddBtnSave = ViewBindings.findChildViewById(rootView, id);
            if (visitorAddBtnSave == null) {
                break missingId;
            }

            id = R.id.visitor_add_img_community_right;
            ImageView visitorAddImgCommunityRight = ViewBindings.findChildViewById(rootView, id);
            if (visitorAddImgCommunityRight == null) {
                break missingId;
            }

            id = R.id.visitor_add_txt_community;
            TextView visitorAddTxtCommunity = ViewBindings.findChildViewById(rootView, id);
            if (visitorAddTxtCommunity == null) {
                break missingId;
            }

            id = R.id.visitor_add_txt_name;
            EditText visitorAddTxtName = ViewBindings.findChildViewById(rootView, id);
            if (visitorAddTxtName == null) {
                break missingId;
            }

            id = R.id.visitor_add_txt_phone;
            EditText visitorAddTxtPhone = ViewBindings.findChildViewById(rootView, id);
            if (visitorAddTxtPhone == null) {
                break missingId;
            }

            id = R.id.visitor_add_txt_reason;
            EditText visitorAddTxtReason = ViewBindings.findChildViewById(rootView, id);
            if (visitorAddTxtReason == null) {
                break missingId;
            }

            id = R.id.visitor_add_txt_start_time;
            TextView visitorAddTxtStartTime = ViewBindings.findChildViewById(rootView, id);
            if (visitorAddTxtStartTime == null) {
                break missingId;
            }

            // Throws ClassCastException instead if the view given to bind is not a
            // ConstraintLayout.
            return new ActivityAddVisitorBinding((ConstraintLayout) rootView, back, visitorAddBtnSave,
                    visitorAddImgCommunityRight, visitorAddTxtCommunity, visitorAddTxtName, visitorAddTxtPhone,
                    visitorAddTxtReason, visitorAddTxtStartTime);
        }
        // getResourceName renders the leftover id as package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps an inflated activity_monitor layout and keeps a typed, final reference to each required
 * view in it. Either inflate overload builds the tree and hands its root to bind. bind looks up
 * every required ID in a fixed order and calls the private constructor only when all of them are
 * found. A null lookup makes bind throw a NullPointerException naming the first missing ID, so a
 * returned instance has every field set. Beyond these references the class holds no state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityMonitorBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed only through getRoot; it is the very View object that bind
     * received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and, given the checks in bind, never null. Each holds the view
     * found under rootView by its own R.id entry, such as back from R.id.back or btSwitchfull from
     * R.id.bt_switchfull.
     */
    @NonNull
    public final LinearLayout back;

    @NonNull
    public final ImageView btSwitchfull;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView ivRobotbusy;

    @NonNull
    public final ImageView ivRobotonline;

    @NonNull
    public final ConstraintLayout layoutCall;

    @NonNull
    public final ConstraintLayout layoutControl;

    @NonNull
    public final ConstraintLayout layoutControlH;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout monitorConsSetTime;

    @NonNull
    public final ImageView monitorImgBackH;

    @NonNull
    public final ImageView monitorImgLeft;

    @NonNull
    public final ImageView monitorImgLeftH;

    @NonNull
    public final ImageView monitorImgNoAccess;

    @NonNull
    public final ImageView monitorImgRight;

    @NonNull
    public final ImageView monitorImgRightH;

    @NonNull
    public final LinearLayout monitorIncludeList;

    @NonNull
    public final LinearLayout monitorLineVideo;

    /**
     * Declared as RecyclerView, so the view with ID monitor_recycler_periods must be a
     * RecyclerView or a subclass for bind to succeed.
     */
    @NonNull
    public final RecyclerView monitorRecyclerPeriods;

    @NonNull
    public final RelativeLayout monitorToolbar;

    @NonNull
    public final TextView monitorTxtUnmonitored;

    @NonNull
    public final ImageView monitorVideoBtnMute;

    @NonNull
    public final ImageView monitorVideoBtnMuteH;

    @NonNull
    public final TextView monitorVideoTxtMute;

    @NonNull
    public final LinearLayout ownerVideoLinearMute;

    @NonNull
    public final LinearLayout ownerVideoLinearMuteH;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView16;

    /**
     * Field order here matches the constructor parameters, the assignments and the lookups in
     * bind; a new view field has to go into all four places at the same position.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind can create an instance, and only after every lookup succeeds. Many
     * parameters share a type, such as the ImageView ones, so the argument order in bind must
     * match this list exactly. A swapped pair would still compile and would put the wrong view in
     * a field.
     */
    private ActivityMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
                                   @NonNull ImageView btSwitchfull, @NonNull ImageView imageView12, @NonNull ImageView ivRobotbusy,
                                   @NonNull ImageView ivRobotonline, @NonNull ConstraintLayout layoutCall,
                                   @NonNull ConstraintLayout layoutControl, @NonNull ConstraintLayout layoutControlH,
                                   @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout monitorConsSetTime,
                                   @NonNull ImageView monitorImgBackH, @NonNull ImageView monitorImgLeft,
                                   @NonNull ImageView monitorImgLeftH, @NonNull ImageView monitorImgNoAccess,
                                   @NonNull ImageView monitorImgRight, @NonNull ImageView monitorImgRightH,
                                   @NonNull LinearLayout monitorIncludeList, @NonNull LinearLayout monitorLineVideo,
                                   @NonNull RecyclerView monitorRecyclerPeriods, @NonNull RelativeLayout monitorToolbar,
                                   @NonNull TextView monitorTxtUnmonitored, @NonNull ImageView monitorVideoBtnMute,
                                   @NonNull ImageView monitorVideoBtnMuteH, @NonNull TextView monitorVideoTxtMute,
                                   @NonNull LinearLayout ownerVideoLinearMute,
                                   @NonNull LinearLayout ownerVideoLinearMuteH, @NonNull TextView textView10,
                                   @NonNull TextView textView16, @NonNull TextView tvTitle) {
        // Only stores references; there are no null checks here because bind calls this
        // constructor only after every lookup returned a view.
        this.rootView = rootView;
        this.back = back;
        this.btSwitchfull = btSwitchfull;
        this.imageView12 = imageView12;
        this.ivRobotbusy = ivRobotbusy;
        this.ivRobotonline = ivRobotonline;
        this.layoutCall = layoutCall;
        this.layoutControl = layoutControl;
        this.layoutControlH = layoutControlH;
        this.linearLayout = linearLayout;
        this.monitorConsSetTime = monitorConsSetTime;
        this.monitorImgBackH = monitorImgBackH;
        this.monitorImgLeft = monitorImgLeft;
        this.monitorImgLeftH = monitorImgLeftH;
        this.monitorImgNoAccess = monitorImgNoAccess;
        this.monitorImgRight = monitorImgRight;
        this.monitorImgRightH = monitorImgRightH;
        this.monitorIncludeList = monitorIncludeList;
        this.monitorLineVideo = monitorLineVideo;
        this.monitorRecyclerPeriods = monitorRecyclerPeriods;
        this.monitorToolbar = monitorToolbar;
        this.monitorTxtUnmonitored = monitorTxtUnmonitored;
        this.monitorVideoBtnMute = monitorVideoBtnMute;
        this.monitorVideoBtnMuteH = monitorVideoBtnMuteH;
        this.monitorVideoTxtMute = monitorVideoTxtMute;
        this.ownerVideoLinearMute = ownerVideoLinearMute;
        this.ownerVideoLinearMuteH = ownerVideoLinearMuteH;
        this.textView10 = textView10;
        this.textView16 = textView16;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the stored root with the narrower ConstraintLayout type, so callers need no cast;
     * every call returns the same object.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate with no parent and no attaching. With a null parent, LayoutInflater
     * builds no LayoutParams for the layout root, so the root has none until it is added to a
     * container.
     */
    @NonNull
    public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly. Passing a parent with false still lets the inflater give the root LayoutParams
     * suited to that parent without adding it.
     */
    @NonNull
    public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root rather than parent;
        // bind needs that root, and attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_monitor, parent, false);
        if (attachToParent) {
            // Runs before bind, so if bind then throws for a missing view, the new root stays
            // attached to parent.
            parent.addView(root);
        }
        // Every inflate ends in bind, so a layout lacking a required ID fails at inflation time
        // rather than on first use of a field.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere. rootView must be a ConstraintLayout, and that cast
     * happens only at the constructor call, after all lookups have passed.
     */
    @NonNull
    public static ActivityMonitorBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // id lives outside the labeled block so that after any break it still holds the ID whose
        // lookup failed. Each break skips the return and lands on the resource-name lookup below.
        missingId: {
            id = R.id.back;
            // findChildViewById is generic, so the cast to LinearLayout happens at this
            // assignment. A view with this ID but of another class raises ClassCastException
            // instead of the missing-view error.
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // Lookups follow field order. If both R.id.bt_switchfull and R.id.tv_title were
            // absent, only bt_switchfull would be reported, because later IDs are never checked
            // once the block is left.
            id = R.id.bt_switchfull;
            ImageView btSwitchfull = ViewBindings.findChildViewById(rootView, id);
            if (btSwitchfull == null) {
                break missingId;
            }

            id = R.id.imageView12;
            ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) {
                break missingId;
            }

            id = R.id.iv_robotbusy;
            ImageView ivRobotbusy = ViewBindings.findChildViewById(rootView, id);
            if (ivRobotbusy == null) {
                break missingId;
            }

            id = R.id.iv_robotonline;
            ImageView ivRobotonline = ViewBindings.findChildViewById(rootView, id);
            if (ivRobotonline == null) {
                break missingId;
            }

            id = R.id.layoutCall;
            ConstraintLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
            if (layoutCall == null) {
                break missingId;
            }

            id = R.id.layoutControl;
            ConstraintLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
            if (layoutControl == null) {
                break missingId;
            }

            // R.id.layoutControl and R.id.layoutControl_h are distinct required IDs, so the layout
            // must define both; removing either makes every bind call throw.
            id = R.id.layoutControl_h;
            ConstraintLayout layoutControlH = ViewBindings.findChildViewById(rootView, id);
            if (layoutControlH == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.monitor_cons_set_time;
            ConstraintLayout monitorConsSetTime = ViewBindings.findChildViewById(rootView, id);
            if (monitorConsSetTime == null) {
                break missingId;
            }

            id = R.id.monitor_img_back_h;
            ImageView monitorImgBackH = ViewBindings.findChildViewById(rootView, id);
            if (monitorImgBackH == null) {
                break missingId;
            }

            id = R.id.monitor_img_left;
            ImageView monitorImgLeft = ViewBindings.findChildViewById(rootView, id);
            if (monitorImgLeft == null) {
                break missingId;
            }

            id = R.id.monitor_img_left_h;
            ImageView monitorImgLeftH = ViewBindings.findChildViewById(rootView, id);
            if (monitorImgLeftH == null) {
                break missingId;
            }

            id = R.id.monitor_img_no_access;
            ImageView monitorImgNoAccess = ViewBindings.findChildViewById(rootView, id);
            if (monitorImgNoAccess == null) {
                break missingId;
            }

            id = R.id.monitor_img_right;
            ImageView monitorImgRight = ViewBindings.findChildViewById(rootView, id);
            if (monitorImgRight == null) {
                break missingId;
            }

            id = R.id.monitor_img_right_h;
            ImageView monitorImgRightH = ViewBindings.findChildViewById(rootView, id);
            if (monitorImgRightH == null) {
                break missingId;
            }

            id = R.id.monitor_include_list;
            LinearLayout monitorIncludeList = ViewBindings.findChildViewById(rootView, id);
            if (monitorIncludeList == null) {
                break missingId;
            }

            id = R.id.monitor_line_video;
            LinearLayout monitorLineVideo = ViewBindings.findChildViewById(rootView, id);
            if (monitorLineVideo == null) {
                break missingId;
            }

            id = R.id.monitor_recycler_periods;
            RecyclerView monitorRecyclerPeriods = ViewBindings.findChildViewById(rootView, id);
            if (monitorRecyclerPeriods == null) {
                break missingId;
            }

            id = R.id.monitor_toolbar;
            RelativeLayout monitorToolbar = ViewBindings.findChildViewById(rootView, id);
            if (monitorToolbar == null) {
                break missingId;
            }

            id = R.id.monitor_txt_unmonitored;
            TextView monitorTxtUnmonitored = ViewBindings.findChildViewById(rootView, id);
            if (monitorTxtUnmonitored == null) {
                break missingId;
            }

            id = R.id.monitor_video_btn_mute;
            ImageView monitorVideoBtnMute = ViewBindings.findChildViewById(rootView, id);
            if (monitorVideoBtnMute == null) {
                break missingId;
            }

            id = R.id.monitor_video_btn_mute_h;
            ImageView monitorVideoBtnMuteH = ViewBindings.findChildViewById(rootView, id);
            if (monitorVideoBtnMuteH == null) {
                break missingId;
            }

            id = R.id.monitor_video_txt_mute;
            TextView monitorVideoTxtMute = ViewBindings.findChildViewById(rootView, id);
            if (monitorVideoTxtMute == null) {
                break missingId;
            }

            id = R.id.owner_video_linear_mute;
            LinearLayout ownerVideoLinearMute = ViewBindings.findChildViewById(rootView, id);
            if (ownerVideoLinearMute == null) {
                break missingId;
            }

            id = R.id.owner_video_linear_mute_h;
            LinearLayout ownerVideoLinearMuteH = ViewBindings.findChildViewById(rootView, id);
            if (ownerVideoLinearMuteH == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The only normal exit; the argument order must match the constructor's parameter
            // list, since a mismatch between same-typed views would still compile.
            return new ActivityMonitorBinding((ConstraintLayout) rootView, back, btSwitchfull,
                    imageView12, ivRobotbusy, ivRobotonline, layoutCall, layoutControl, layoutControlH,
                    linearLayout, monitorConsSetTime, monitorImgBackH, monitorImgLeft, monitorImgLeftH,
                    monitorImgNoAccess, monitorImgRight, monitorImgRightH, monitorIncludeList,
                    monitorLineVideo, monitorRecyclerPeriods, monitorToolbar, monitorTxtUnmonitored,
                    monitorVideoBtnMute, monitorVideoBtnMuteH, monitorVideoTxtMute, ownerVideoLinearMute,
                    ownerVideoLinearMuteH, textView10, textView16, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a name of the
        // form package:id/entry, so a missing R.id.monitor_toolbar gives a message ending in
        // :id/monitor_toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never get a
        // partly bound instance and the @NonNull return holds.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

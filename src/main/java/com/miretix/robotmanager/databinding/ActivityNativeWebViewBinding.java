/*
 * Binds the activity_native_web_view layout. inflate builds the tree, and bind finds the four
 * required views, a WebView among them, then either returns a binding holding them or throws a
 * NullPointerException naming the first missing ID.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class ActivityNativeWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ownerImgBack;

    @NonNull
    public final TextView ownerTxtTitle;

    @NonNull
    public final WebView ownerWebView;

    @NonNull
    public final ConstraintLayout titleConstraint;

    /**
     * Private, so an instance exists only after bind has found all four views.
     */
    private ActivityNativeWebViewBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView ownerImgBack, @NonNull TextView ownerTxtTitle,
                                         @NonNull WebView ownerWebView,
                                         @NonNull ConstraintLayout titleConstraint) {
        this.rootView = rootView;
        this.ownerImgBack = ownerImgBack;
        this.ownerTxtTitle = ownerTxtTitle;
        this.ownerWebView = ownerWebView;
        this.titleConstraint = titleConstraint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNativeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it after
     * inflating.
     */
    @NonNull
    public static ActivityNativeWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, which bind needs, rather than
        // parent.
        View root = inflater.inflate(R.layout.activity_native_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, since it is cast at the constructor call once all
     * lookups succeed.
     */
    @NonNull
    public static ActivityNativeWebViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Checks run in the order owner_img_back, owner_txt_title, owner_webView,
        // title_constraint. If owner_webView were absent, the block is left there and
        // title_constraint is never looked up.
        missingId: {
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

            id = R.id.owner_webView;
            // The WebView cast happens at this assignment, so a view of another class under this
            // ID throws ClassCastException.
            WebView ownerWebView = ViewBindings.findChildViewById(rootView, id);
            if (ownerWebView == null) {
                break missingId;
            }

            id = R.id.title_constraint;
            ConstraintLayout titleConstraint = ViewBindings.findChildViewById(rootView, id);
            if (titleConstraint == null) {
                break missingId;
            }

            return new ActivityNativeWebViewBinding((ConstraintLayout) rootView, ownerImgBack,
                    ownerTxtTitle, ownerWebView, titleConstraint);
        }
        // Turns the failed ID into its package:id/entry name for the message, such as one ending
        // in :id/owner_webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

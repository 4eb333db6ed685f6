/*
 * Binds the image, two text views and video view of the dialog_goods layout to typed fields.
 * Inflating through either overload ends in bind. bind finds four child views by id and passes
 * them to the private constructor, or throws a NullPointerException naming the first one missing.
 * The binding only holds the view references and loads no content into them.
 */
package com.miretix.robotmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.robotmanager.R;

public final class DialogGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView goodsImageView;

    @NonNull
    public final TextView goodsTextName;

    @NonNull
    public final TextView goodsTextPrice;

    /**
     * Typed as VideoView; bind throws ClassCastException if the view with this id is of another
     * class.
     */
    @NonNull
    public final VideoView goodsVideoView;

    private DialogGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView goodsImageView,
            @NonNull TextView goodsTextName, @NonNull TextView goodsTextPrice, @NonNull VideoView goodsVideoView) {
        this.rootView = rootView;
        this.goodsImageView = goodsImageView;
        this.goodsTextName = goodsTextName;
        this.goodsTextPrice = goodsTextPrice;
        this.goodsVideoView = goodsVideoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the layout root, not the parent, is handed to bind.
        View root = inflater.inflate(R.layout.dialog_goods, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoodsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run image, name, price, video; when several are absent, only the earliest
            // one in that order is named.
            id = R.id.goods_image_view;
            ImageView goodsImageView = ViewBindings.findChildViewById(rootView, id);
            if (goodsImageView == null) {
                break missingId;
            }

            id = R.id.goods_text_name;
            TextView goodsTextName = ViewBindings.findChildViewById(rootView, id);
            if (goodsTextName == null) {
                break missingId;
            }

            id = R.id.goods_text_price;
            TextView goodsTextPrice = ViewBindings.findChildViewById(rootView, id);
            if (goodsTextPrice == null) {
                break missingId;
            }

            id = R.id.goods_video_view;
            VideoView goodsVideoView = ViewBindings.findChildViewById(rootView, id);
            if (goodsVideoView == null) {
                break missingId;
            }

            // Reached only with all four views found; a non-LinearLayout root makes the cast throw
            // ClassCastException.
            return new DialogGoodsBinding((LinearLayout) rootView, goodsImageView, goodsTextName, goodsTextPrice,
                    goodsVideoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a successful return always carries every view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Feeds product images to a banner carousel: each slide is a bare ImageView built in code, and on
 * binding Glide loads the item's productImgVideoUrl into that holder's view.
 */
package com.miretix.robotmanager.ui.shop

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.miretix.robotmanager.bean.DetailsImages
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

class ProductBannerImgAdapter(datas: List<DetailsImages>?) :
    BannerAdapter<DetailsImages, ProductBannerImgAdapter.BannerViewHolder>(datas) {

    inner class BannerViewHolder(var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        /**
         * The !! forces parent to be non-null, so a null parent throws here before any view is
         * made.
         */
        val imageView = ImageView(parent!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        /**
         * FIT_XY stretches each image to fill the whole slide, so a picture whose shape differs
         * from the banner's is distorted.
         */
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: DetailsImages?, position: Int, size: Int) {
        Glide.with(holder.itemView)
            .load(data?.productImgVideoUrl)
            .into(holder.imageView)
    }
}

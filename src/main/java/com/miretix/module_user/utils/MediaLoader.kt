/*
 * Lets the album picker show its images through Glide. A picked file is loaded by its path through
 * the URL overload, and each request is tied to the target ImageView.
 */
package com.miretix.module_user.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.AlbumLoader

/** Loads the album's thumbnails and previews with Glide. */
class MediaLoader : AlbumLoader {
    override fun load(imageView: ImageView, albumFile: AlbumFile) {
        load(imageView, albumFile.path)
    }

    override fun load(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }
}

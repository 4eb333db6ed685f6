/*
 * Initialises the user module by configuring Album with MediaLoader, then initialising the map SDK
 * through MapManager.
 */
package com.miretix.module_user

import android.content.Context

import com.miretix.module_user.utils.MediaLoader
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumConfig

object UserModuleManger {
	fun moduleInit(context: Context) {
		Album.initialize(AlbumConfig.newBuilder(context).setAlbumLoader(MediaLoader()).build())
		Album.galleryAlbum(context)
		MapManager.get().init(context)

	}
}

/*
 * Keeps one lazily created instance that stores the given context, initialises the Baidu map SDK
 * and sets its coordinates to BD09LL.
 */
package com.miretix.module_user

import android.content.Context

import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer

class MapManager private constructor() {
	var mContext: Context? = null

	fun init(context: Context) {
		mContext = context
		SDKInitializer.initialize(context)
		SDKInitializer.setCoordType(CoordType.BD09LL)
	}

	companion object {
		const val TAG="PushManager"
		/**
		 * This getter creates the instance on first read, so the non-null assertion in get()
		 * cannot fail.
		 */
		private var instance: MapManager? = null
			get() {
				if (field == null) {
					field = MapManager()
				}
				return field
			}

		@Synchronized
		fun get(): MapManager {
			return instance!!
		}
	}
}

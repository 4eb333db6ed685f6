/*
 * Wraps a list of StoriedBuildingBean, defaulting to a new empty ArrayList.
 */
package com.miretix.robotmanager.bean

data class StoriedBuildingListBean(val sbVoList: ArrayList<StoriedBuildingBean> = ArrayList())

package com.miretix.module_user.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

/** A province of assets/province.json: its cities, each with its districts. */
data class JsonBean(
    var name: String,
    @SerializedName("city") var cityList: List<CityBean>
) : IPickerViewData {
    data class CityBean(var name: String, var area: List<String>?)

    override fun getPickerViewText(): String = name
}

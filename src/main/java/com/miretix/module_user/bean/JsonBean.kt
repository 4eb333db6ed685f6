package com.miretix.module_user.bean

import com.contrarywind.interfaces.IPickerViewData

/** A province of assets/province.json: its cities, each with its districts. */
data class JsonBean(
    var name: String,
    var cityList: List<CityBean>
) : IPickerViewData {
    data class CityBean(var name: String, var area: List<String>?)

    override fun getPickerViewText(): String = name
}

/*
 * Shows a two-level province and city picker and writes the chosen city name both to the shared
 * city field and to the given TextView. Before building the picker, showPickerView runs
 * initJsonData. That method reads province.json through GetJsonDataUtil, turns it into JsonBean
 * provinces with parseData, and fills parallel lists of provinces, city names per province and
 * area names per city. The picker receives only the first two levels. All of this state lives in a
 * singleton object, so every caller shares it.
 */
package com.miretix.module_user.utils

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.miretix.module_user.bean.JsonBean
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import org.json.JSONArray

object CityUtils {
    /**
     * Set inside the selection callback, it keeps the last picked city name across later shows.
     */
    var city = ""
    private var options1Items = ArrayList<JsonBean>()
    /**
     * Indexed first by province position and then by city position, matching options1Items, so the
     * picker's two indices address exactly one city name.
     */
    private var options2Items = ArrayList<ArrayList<String>>()
    /**
     * Nested three levels deep: province, then city, then that city's area names.
     */
    private var options3Items: ArrayList<ArrayList<ArrayList<String>?>> =
        ArrayList<ArrayList<ArrayList<String>?>>()


    fun showPickerView(context: Context, tv_citys: TextView) { //弹出选择器
        initJsonData(context) //数据初始化
        val pvOptions: OptionsPickerView<Any> =
            OptionsPickerBuilder(context,
                OnOptionsSelectListener { options1, options2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    val tx = options2Items[options1][options2]
                    // options1 and options2 are the selected province and city positions. For
                    // example, options1 = 2 and options2 = 0 picks the first city of the third
                    // province. options3 is ignored because only two levels are shown.
                    city = options2Items[options1][options2]
                    tv_citys.text = tx

                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build()
        // The unchecked casts only satisfy the picker's generic signature. The elements are really
        // JsonBean and String.
        pvOptions.setPicker(
            options1Items as List<Nothing>?,
            options2Items as List<MutableList<Nothing>>?
        ) //二级选择器
        pvOptions.show()
    }


    /**
     * Treats the input as a JSON array and converts each element into a JsonBean with Gson. Any
     * exception is printed, and the provinces read before it are returned, so null or malformed
     * input gives an empty or partial list.
     */
    fun parseData(result: String?): ArrayList<JsonBean> { //Gson 解析
        var detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity: JsonBean =
                    gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detail
    }

    /**
     * Each call replaces options1Items but appends one entry per province to options2Items and
     * options3Items.
     */
    fun initJsonData(context: Context) { //解析数据
        val JsonData: String = GetJsonDataUtil().getJson(context, "province.json") //获取province.json文件数据
        val jsonBean = parseData(JsonData)
        options1Items = jsonBean
        for (i in jsonBean.indices) { //遍历省份
            val CityList = ArrayList<String>() //该省的城市列表（第二级）
            val Province_AreaList =
                ArrayList<ArrayList<String>?>() //该省的所有地区列表（第三极）
            for (c in jsonBean[i].cityList.indices) { //遍历该省份的所有城市
                val CityName: String = jsonBean[i].cityList[c].name
                CityList.add(CityName) //添加城市
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                val City_AreaList = ArrayList<String>()
                val areaList: List<String>? = jsonBean[i].cityList[c].area
                if (areaList == null || areaList.size == 0) {
                    City_AreaList.add("")
                } else {
                    City_AreaList.addAll(areaList)
                }
                Province_AreaList.add(City_AreaList) //添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList)
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList)
        }
    }

}

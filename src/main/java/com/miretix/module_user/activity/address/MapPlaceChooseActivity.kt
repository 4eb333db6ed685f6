/*
 * Lets the user pick a place on a Baidu map or from a keyword search and returns it to the caller.
 * initData builds the location client, the map, the lists and the search objects, and location
 * runs only between onResume and onPause or once permissions are granted. The first real fix or a
 * finished map drag changes mCenter and triggers a reverse geocode, whose result is posted to the
 * main thread and fills the nearby list. Text in the search box, together with the city label,
 * drives suggestion requests. Tapping a nearby item or a suggestion stores it under "data" with
 * "type" 1 or 2, sets result code 2 and finishes.
 */
package com.miretix.module_user.activity.address

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BasePermissionsActivity
import com.miretix.module_user.R
import com.miretix.module_user.adapter.PoiItemAdapter
import com.miretix.module_user.adapter.PoiItemAdapter_poi
import com.miretix.module_user.databinding.UserActivityMapChoosePlaceMainBinding
import com.miretix.module_user.utils.CityUtils
import com.miretix.module_user.utils.SoftKeyBoardListener
import com.miretix.module_user.utils.Util
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.elvishew.xlog.XLog

import java.util.ArrayList

/**
 * The activity registers itself as the map status, nearby-item click, geocoder, suggestion and POI
 * search listener, so every callback below runs on this one instance and shares its fields.
 */
@Route(path = "/robotapp/MapChoose")
class MapPlaceChooseActivity:
    BasePermissionsActivity<UserActivityMapChoosePlaceMainBinding, ViewModel>(),
    BaiduMap.OnMapStatusChangeListener,
    PoiItemAdapter.MyOnItemClickListener,
    OnGetGeoCoderResultListener,
    OnGetSuggestionResultListener,
    OnGetPoiSearchResultListener{

    /**
     * Radius passed to every ReverseGeoCodeOption built in reverseRequest.
     */
    companion object{
        // 默认逆地址搜寻半径
        private const val sDefaultRGCRadius = 500
    }

    private var mRecyclerView: RecyclerView? = null
    private var mPoiItemAdapter: PoiItemAdapter? = null
    /**
     * Built on the main looper in init; geocoder results are posted through it, and onDestroy
     * clears anything still pending.
     */
    private var mHandler: Handler? = null
    private var mMapView: MapView? = null
    private var mBaiduMap: BaiduMap? = null
    private var mGeoCoder: GeoCoder? = null
    /**
     * Current map center: set by initMap, the location listener and onMapStatusChangeFinish, and
     * read by createCenterMarker and reverseRequest.
     */
    private var mCenter: LatLng? = null
    /**
     * Raised by onItemClick so the next finished map move only records the new center instead of
     * starting another reverse geocode; onMapStatusChangeFinish clears it.
     */
    private var mStatusChangeByItemClick = false

    /**
     * 编辑框输入内容修改监听(检索)
     */
    private val mMyTextWatcher = MyTextWatcher()
    inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // An emptied box hides any suggestion list still showing.
            if (s.length <= 0) {
                if (mActivityBinding.poiListSearch.visibility === View.VISIBLE) {
                    mActivityBinding.poiListSearch.visibility = View.INVISIBLE
                }
            }
            // The cancel button is visible exactly while the box holds text.
            if (s.isNotEmpty()) {
                mActivityBinding.btCancel.visibility = View.VISIBLE
            } else {
                mActivityBinding.btCancel.visibility = View.GONE
            }
        }

        // A request needs both a city and a keyword; for example, an empty city label sends
        // nothing. The old list is hidden here and only onGetSuggestionResult makes it visible
        // again, and citylimit(true) keeps results inside the city typed in the label.
        override fun afterTextChanged(s: Editable) {
            val city = mActivityBinding.tvCity.text.toString()
            val poi = mActivityBinding.poi.text.toString()
            if (TextUtils.isEmpty(city)) return
            if (TextUtils.isEmpty(poi)) return
            if (mActivityBinding.poiListSearch.visibility === View.VISIBLE) {
                mActivityBinding.poiListSearch.visibility = View.INVISIBLE
            }
            // 发起suggestion检索
            mSuggestionSearch?.requestSuggestion(
                SuggestionSearchOption()
                    .city(city)
                    .keyword(poi)
                    .citylimit(true)
            )
        }
    }
    /**
     * Created in initData; until then the safe call in afterTextChanged sends no request.
     */
    private var mSuggestionSearch: SuggestionSearch? = null
    /**
     * 发起检索
     */
    private var mPoiSearch: PoiSearch? = null

    /**
     * Cancel only hides the suggestion list and leaves the typed text in place.
     */
    fun setListener() {
        mActivityBinding.btCancel.setOnClickListener {
            mActivityBinding.poiListSearch.visibility = View.INVISIBLE
        }
        // The picker writes into tvCity, and that text becomes the city for the next suggestion
        // request.
        mActivityBinding.tvCity.setOnClickListener{
            CityUtils.showPickerView(this,mActivityBinding.tvCity)
        }
    }

    /**
     * 百度定位客户端
     */
     var locationClient : LocationClient? = null

    /**
     * 初始化定位参数配置
     */
    private fun initLocationOption() {
        // 定位服务的客户端
        locationClient = LocationClient(applicationContext)
        //声明LocationClientOption对象
        val option = LocationClientOption()
        //注册监听函数
        val myLocationListener = MyLocationListener()
        // The listener is registered before any start call, so the first report is not missed.
        locationClient?.registerLocationListener(myLocationListener)
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        //设置返回经纬度坐标类型为百度经纬度坐标
        option.setCoorType("bd09ll")
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000)
        // 设置需要地址信息
        option.setIsNeedAddress(true)
        // 设置需要地址描述
        option.setIsNeedLocationDescribe(true)
        // 设置不需要设备方向结果
        option.setNeedDeviceDirect(false)
        option.isLocationNotify = true
        option.isIgnoreKillProcess = true
        option.isIsNeedLocationDescribe = true
        // 设置需要POI结果
        option.isIsNeedLocationPoiList = true
        option.SetIgnoreCacheException(false)
        // 开启Gps定位
        option.setOpenGps(true)
        // 不需要海拔信息
        option.isIsNeedAltitude = false
        // 开启自动回调位置模式
        option.setOpenAutoNotifyMode()
        // Called after the no-argument form, so these explicit auto-notify parameters are the last
        // ones set on the option.
        option.setOpenAutoNotifyMode(3000, 1, 1)
        //将配置好的LocationClientOption对象传递给LocationClient对象使用
        locationClient?.locOption = option
    }

    /**
     * Location is started here and stopped in onPause, so reports arrive only while the screen is
     * in the foreground; the MapView gets the same lifecycle calls.
     */
    override fun onResume() {
        super.onResume()
        mMapView?.onResume()
        //开启定位
        locationClient?.start()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
        //关闭定位
        locationClient?.stop()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Granting the permissions starts location straight away instead of waiting for the next
     * onResume.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        locationClient?.start()
    }

    /**
     * Both location permissions and both storage permissions are listed for the base class to
     * check.
     */
    override fun getCheckPermissions(): Array<String> =
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    override fun hasPermissions(perms: List<String>) {
        //开启定位
        locationClient?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending updateUI posts are dropped first, so none runs against a destroyed map or
        // adapter.
        mHandler?.removeCallbacksAndMessages(null)
        mGeoCoder?.destroy()
        mMapView?.onDestroy()
        if (null != locationClient) {
            //关闭定位
            locationClient?.stop()
            locationClient = null
        }
        mSuggestionSearch?.destroy() // 销毁suggestion检索
        mPoiSearch?.destroy() // 释放poi检索实例
    }

    private fun init(){
        mRecyclerView = findViewById(R.id.poi_list)
        // The nearby list starts empty; updateUI replaces its contents with each reverse geocode
        // result.
        mPoiItemAdapter = PoiItemAdapter(ArrayList(2))
        mRecyclerView!!.adapter = mPoiItemAdapter
        // 获取MainLooper为UI线程
        mHandler = Handler(mainLooper)
        initMap()

        // Returning false leaves the editor action to the default handling.
        mActivityBinding.poi.setOnEditorActionListener { _, _, _ ->
            false
        }
        mActivityBinding.poi.addTextChangedListener(mMyTextWatcher)
        //定义布局管理器
        val layoutManager = LinearLayoutManager(this)
        //设置布局管理器
        mActivityBinding.poiListSearch.layoutManager = layoutManager
        //加载适配器
        mPoiItemAdapter_poi = PoiItemAdapter_poi()
        // A tapped suggestion is written into the box without starting a new search, then returned
        // with type 2 under result code 2 before the activity finishes.
        mPoiItemAdapter_poi?.setOnItemClickListener { position, suggestionInfo ->
            val suggestInfo = mPoiItemAdapter_poi?.getItemSuggestInfo(position)
            setPoiTextWithLocateSuggestInfo(suggestInfo)
            Log.e("suggestInfo",suggestInfo.toString())
            val extras = Bundle().apply {
                putParcelable("data",suggestInfo)
                putInt("type",2)
            }
            intent.putExtras(extras)
            setResult(2,intent)
            finish()
        }
        mActivityBinding.poiListSearch.adapter = mPoiItemAdapter_poi
        // Any scroll state change on the suggestion list hides the soft keyboard.
        mActivityBinding.poiListSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滑动检索列表时隐藏软键盘
                Util.hideKeyBoard(this@MapPlaceChooseActivity)
            }
        })
        setSoftKeyBoardListener()
    }

    private var mPoiItemAdapter_poi: PoiItemAdapter_poi? = null

    /**
     * The nearby list (poi_list) is hidden while the keyboard is up and shown again when it
     * closes.
     */
    private fun setSoftKeyBoardListener() {
        val softKeyBoardListener = SoftKeyBoardListener(this)
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                mRecyclerView?.visibility = View.GONE
            }

            override fun keyBoardHide(height: Int) {
                mRecyclerView?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Null is ignored. The watcher is detached around setText so filling in a suggestion does not
     * fire another suggestion request, and the cursor is moved to the end of the new text.
     */
    private fun setPoiTextWithLocateSuggestInfo(suggestInfo: SuggestionResult.SuggestionInfo?) {
        if (suggestInfo == null) return
        mActivityBinding.poi.removeTextChangedListener(mMyTextWatcher)
        mActivityBinding.poi.setText(suggestInfo.key)
        mActivityBinding.poi.setSelection(suggestInfo.key.length)
        mActivityBinding.poi.addTextChangedListener(mMyTextWatcher)
    }

    /**
     * 加载百度地图
     */
    private fun initMap(){
        mMapView = findViewById(R.id.mapview)
        if (mMapView == null) return
        mBaiduMap = mMapView?.map
        if (mBaiduMap == null) return
        // 创建指定地理位置的坐标对象
        mCenter = LatLng(39.963175, 116.400244)
        // 定义地图级别
        val mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(mCenter, 16f)
        mBaiduMap?.setMapStatus(mapStatusUpdate)
        mBaiduMap?.setOnMapStatusChangeListener(this)
        // The marker and the first reverse geocode wait for the map to load, because
        // createCenterMarker needs the map's projection to place the marker.
        mBaiduMap?.setOnMapLoadedCallback {
            createCenterMarker()
            // 请求中心点逆地址编码数据
            reverseRequest(mCenter)
        }
    }

    /**
     * 创建地图中心 BitmapDescriptor
     */
    private fun createCenterMarker() {
        // The marker is pinned to the screen point of mCenter, so it stays fixed on screen while
        // the map pans underneath it; the point it marks is what onMapStatusChangeFinish reads as
        // the new target.
        val projection = mBaiduMap!!.projection ?: return
        val screenPoint = projection.toScreenLocation(mCenter)
        val bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_binding_point) ?: return
        val overlayOptions: OverlayOptions = MarkerOptions()
            .position(mCenter)
            .icon(bitmap) //设置位图描述信息对象
            .flat(false) //不设置平贴
            .fixedScreenPosition(screenPoint)
        mBaiduMap?.addOverlay(overlayOptions)
        bitmap.recycle()
    }

    /**
     * 逆地址编码请求数据
     *
     * @param center
     * 指定地图中心点
     */
    private fun reverseRequest(center: LatLng?) {
        if (center == null) return
        // 使用指定的地图中心点初始化逆地址编码 option 对象
        val option = ReverseGeoCodeOption()
            .location(center)
            .newVersion(1)
            .radius(sDefaultRGCRadius)
        if (mGeoCoder == null) mGeoCoder = GeoCoder.newInstance()
        mGeoCoder?.setOnGetGeoCodeResultListener(this);
        mGeoCoder?.reverseGeoCode(option);
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus) {
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus, reason: Int) {
    }

    override fun onMapStatusChange(mapStatus: MapStatus) {
    }

    /**
     * Case trace: after an item tap the flag is set, so only mCenter is updated, the flag is
     * cleared and no request is sent. Otherwise a request is sent only when Util.isLatlngEqual
     * says the target differs from mCenter, so a move that ends on the same point sends nothing.
     */
    override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
        val changeCenter = mapStatus.target
        if (mStatusChangeByItemClick) {
            if (!Util.isLatlngEqual(mCenter, changeCenter)) {
                mCenter = changeCenter
            }
            mStatusChangeByItemClick = false
            return
        }
        if (!Util.isLatlngEqual(mCenter, changeCenter)) {
            mCenter = changeCenter
            // 地图中心改变，请求逆地址编码数据
            reverseRequest(changeCenter)
        }
    }

    /**
     * 逆地址编码数据回调接口实现方法
     */
    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {
        // The result is posted to the main handler before updateUI touches the adapter.
        mHandler?.post { updateUI(result) }
    }

    /**
     * A null POI list becomes an empty list, so a result without nearby places clears the old
     * entries. The click listener is set again on each update.
     */
    private fun updateUI(result: ReverseGeoCodeResult) { // 获取逆地址编码数据
        var poiList = result.poiList
        val poi = PoiInfo()
        poi.address = result.address
        poi.location = result.location
        if (poiList == null) poiList = ArrayList()
        if (mPoiItemAdapter == null) {
            mPoiItemAdapter!!.updateData(poiList)
        } else {
            mPoiItemAdapter!!.updateData(poiList)
        }
        mPoiItemAdapter!!.setOnItemClickListener(this)
    }

    /**
     * Items without a location are ignored. The chosen PoiInfo is returned with type 1, which lets
     * the caller tell nearby picks (1) from suggestion picks (2), both under result code 2.
     */
    override fun onItemClick(position: Int, poiInfo: PoiInfo) {
        Log.e("poi",poiInfo.toString())
        if (poiInfo.location == null) return
        mStatusChangeByItemClick = true
        // 更新地图状态 (反地址编码获得的位置)
        val update = MapStatusUpdateFactory.newLatLng(poiInfo.location)
        mBaiduMap?.setMapStatus(update)
        val extras = Bundle().apply {
            putParcelable("data",poiInfo)
            putInt("type",1)
        }
        intent.putExtras(extras)
        setResult(2,intent)
        finish()
    }

    /**
     * 获取suggestion检索结果
     */
    override fun onGetSuggestionResult(result: SuggestionResult?) {
        // A null or not-found result only shows a toast, and the list stays hidden from
        // afterTextChanged.
        if (result == null || result.error === SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG).show()
            return
        }
        // A null suggestion list also leaves the list hidden. Otherwise the list is shown with the
        // new data.
        val allSuggestions = result.allSuggestions ?: return  // 获取在线建议检索结果
        mActivityBinding.poiListSearch.visibility = View.VISIBLE
        // initData runs init, which assigns this adapter, before it creates the suggestion search,
        // so results normally reach the else branch.
        if (mPoiItemAdapter_poi == null) {
            mPoiItemAdapter_poi = PoiItemAdapter_poi(allSuggestions)
        } else {
            mPoiItemAdapter_poi?.updateData(allSuggestions)
        }
    }

    override fun onGetPoiResult(result: PoiResult?) {
        // A null or not-found result shows the same toast; a result with POIs hides the suggestion
        // list.
        if (result == null || result.error === SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG).show()
            return
        }
        if (result.allPoi == null) return
        mActivityBinding.poiListSearch.visibility = View.GONE
    }

    override fun onGetPoiDetailResult(result: PoiDetailResult?) {

    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {

    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {

    }

    override fun onGetGeoCodeResult(result: GeoCodeResult) {

    }

    /**
     * The location client is created first, and until then the locationClient?.start() calls do
     * nothing. init then builds the lists and the map, and the two search objects are created last
     * with this activity as their listener.
     */
    override fun initData() {
        //先初始化定位配置
        initLocationOption()
        init()
        mPoiSearch = PoiSearch.newInstance();
        if (mPoiSearch != null) {
            mPoiSearch?.setOnGetPoiSearchResultListener(this)
        }

        mSuggestionSearch = SuggestionSearch.newInstance();
        if (mSuggestionSearch !=null){
            mSuggestionSearch?.setOnGetSuggestionResultListener(this)
        }
    }

    override fun initView() {
        super.initView()
        setListener()
    }

    override fun getViewModelClass(): Class<ViewModel>? {
        return null
    }

    fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String) {
    }

    /**
     * 实现定位回调
     */
    inner class MyLocationListener : BDAbstractLocationListener() {

        // Only the first real fix moves the map and sets the city; until then, a report
        // without a fix shows the fallback center.
        private var mLocated = false

        /**
         * Each report after the first real fix returns at once. Until then, a report whose
         * latitude and longitude both equal Double.MIN_VALUE counts as no fix. For example, a
         * first report with no fix recenters on the fixed coordinates with the label 北京 and leaves
         * mLocated false, and a later real fix moves the map, sets the city and makes mLocated
         * true.
         */
        override fun onReceiveLocation(location: BDLocation) {
            XLog.e("坐标信息："+location.toString())
            if (mLocated) return

            //获取纬度信息
            val latitude = location.latitude
            //获取经度信息
            val longitude = location.longitude
            //获取定位精度
            val radius = location.radius
            //获取经纬度坐标类型
            val coorType = location.coorType
            //获取定位类型、定位错误返回码
            val errorCode = location.locType

            if (latitude == Double.MIN_VALUE && longitude == Double.MIN_VALUE) {
                mCenter = LatLng(39.963175, 116.400244)
                mActivityBinding.tvCity.text = "北京"
            } else {
                mLocated = true
                mCenter = LatLng(latitude, longitude)
                mActivityBinding.tvCity.text = location.city
            }
            Log.e("location","${location.city}$latitude///$longitude")
            // 定义地图级别
            val mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(mCenter, 16f)
            // mCenter already holds this target, so if onMapStatusChangeFinish reports it, the
            // equality check there sends no second request; the reverseRequest below is the one
            // that runs.
            mBaiduMap?.setMapStatus(mapStatusUpdate)
            // 请求中心点逆地址编码数据
            reverseRequest(mCenter)

            XLog.d("定位类型：$errorCode")
            if (location.locType == BDLocation.TypeGpsLocation) {
                location.speed // 速度
                location.satelliteNumber //卫星数量
                location.altitude  //海拔高度信息
                location.direction  //手机方向信息
            } else if (location.locType == BDLocation.TypeNetWorkLocation) {
                //运营商信息
                location.operators
            } else if (location.locType != 66 &&
                location.locType != 167 &&
                location.locType != 63
            ) {
                location.locType
            }
        }

        /**
         * 定位诊断信息回调
         */
        override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String?) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage)
            XLog.d("定位信息：$locType,$diagnosticType,$diagnosticMessage")
            // Every diagnostic is logged, and type 5 also shows a toast suggesting the user turn
            // on location in settings.
            if (diagnosticType == 5) {
                showToast("建议打开设置中的位置信息定位")
            }
        }
    }

}

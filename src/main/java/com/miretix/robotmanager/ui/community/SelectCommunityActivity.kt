/*
 * Lets the user pick a community from a paged, searchable list and hands the choice back to the
 * caller as an activity result. initView creates the location client, then wires the list, the
 * search box and the refresh layout. When location permission is granted, a location fix supplies
 * curCity and drives the first page request; on denial the list is requested for whatever curCity
 * holds. Text changes, pull-to-refresh and load-more all share pagenum and choose between fuzzy
 * search by the typed text and listing by city. The view model's LiveData observer merges each
 * returned page into mCommunityList, which the adapter displays.
 */
package com.miretix.robotmanager.ui.community

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretix.libcommon.activity.BasePermissionsActivity
import com.miretix.robotmanager.adapter.SelectCommunityAdapter
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.databinding.ActivitySelectCommunityBinding
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

@Route(path = "/Owner/SelectCommunity")
class SelectCommunityActivity : BasePermissionsActivity<ActivitySelectCommunityBinding, SelectCommunityViewModel>() {
    /**
     * The adapter displays this same list object, so the observer only clears or appends to it and
     * then calls notifyDataSetChanged.
     */
    private val mCommunityList: ArrayList<CommunityBean> = ArrayList()
    /**
     * Row-click callback that puts the chosen community's fields into the result Intent under
     * fixed keys and finishes with result code 100, so the caller must read these exact keys.
     */
    private val mCommunityAdapter: SelectCommunityAdapter = SelectCommunityAdapter { community ->
        val intent = Intent()
        intent.putExtra("name", community.communityName)
        intent.putExtra("province", community.province)
        intent.putExtra("city", community.city)
        intent.putExtra("area", community.area)
        intent.putExtra("id", community.communityId)
        intent.putExtra("type", community.communityType)
        setResult(100, intent)
        finish()
    }

    override fun getViewModelClass(): Class<SelectCommunityViewModel> {
        return SelectCommunityViewModel::class.java
    }

    override fun initView() {
        // locationClient is lateinit, so initLocation must run before any path reaches
        // startLocation or the stopLocation call in onDestroy.
        initLocation()
        super.initView()
        mActivityBinding.selectCommunityList.layoutManager = LinearLayoutManager(this)
        mCommunityAdapter.data = mCommunityList
        mActivityBinding.selectCommunityList.adapter = mCommunityAdapter
        // Both finish calls run on every emission, so the refresh header and load-more footer stop
        // whichever one started the request.
        mViewModel.communityInfoList.observe(this) {
            mActivityBinding.refresh.finishRefresh()
            mActivityBinding.refresh.finishLoadMore()
            // pagenum is 1 only for a fresh query (text change, refresh or new location), so old
            // rows are dropped; after a load-more it is past 1 and rows are appended. Example:
            // once pages 1 and 2 have loaded, pagenum is 3 and the next load-more appends page 3.
            if (pagenum == 1) {
                mCommunityList.clear()
            }
            // The counter advances only for a non-empty page, so after a null or empty page the
            // next load-more asks for the same page number again.
            if (it != null && it.isNotEmpty()) {
                pagenum++
            }
            if (it != null) {
                mCommunityList.addAll(it)
            }
            mCommunityAdapter.notifyDataSetChanged()
            // With no rows at all, the refresh layout is hidden and communityTxtDef is shown in
            // its place.
            if (mCommunityList.isEmpty()) {
                mActivityBinding.refresh.visibility = View.GONE
                mActivityBinding.communityTxtDef.visibility = View.VISIBLE
            } else {
                mActivityBinding.refresh.visibility = View.VISIBLE
                mActivityBinding.communityTxtDef.visibility = View.GONE
            }
        }
        mActivityBinding.ownerImgBack.setOnClickListener { finish() }
        mActivityBinding.communityEditName.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each text change restarts at page 1: non-empty text runs a fuzzy search and cleared
            // text falls back to listing by curCity. In both cases the current text is also passed
            // to the adapter through setText.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                pagenum = 1
                if (s.toString().isNotEmpty()) {
                    mViewModel.fuzzySearchCommunity(s.toString(), pagenum)
                } else {
                    mViewModel.getCommunityInfoListByCity(curCity, pagenum)
                }
                mCommunityAdapter.setText(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        mActivityBinding.refresh.setOnMultiListener(object : SimpleMultiListener() {
            // Re-runs the current query from page 1, using the same choice between search and city
            // listing as a text change.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pagenum = 1
                val trim = mActivityBinding.communityEditName.text.toString()
                if (trim.isNotEmpty()) {
                    mViewModel.fuzzySearchCommunity(trim, pagenum)
                    mCommunityAdapter.setText(trim)
                } else {
                    mViewModel.getCommunityInfoListByCity(curCity, pagenum)
                }
            }
        })
        // Requests pagenum as the observer last advanced it, with the same choice between search
        // and city listing as refresh.
        mActivityBinding.refresh.setOnLoadMoreListener {
            val trim = mActivityBinding.communityEditName.text.toString()
            if (trim.isNotEmpty()) {
                mViewModel.fuzzySearchCommunity(trim, pagenum)
                mCommunityAdapter.setText(trim)
            } else {
                mViewModel.getCommunityInfoListByCity(curCity, pagenum)
            }
        }
    }

    override fun getCheckPermissions(): Array<String> {
        return permissions;
    }

    override fun hasPermissions(perms: List<String>) {
        startLocation()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        showToast("无法定位,未获取到定位权限！")
        // Without permission no fix arrives, so this request uses curCity as stored, which stays
        // empty unless an earlier fix set it.
        mViewModel.getCommunityInfoListByCity(curCity, pagenum)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        startLocation()
    }

    override fun initData() {

    }

    ///////////////////////////////定位//////////////////////////////////////////////////
    val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    //定位
    private lateinit var locationClient: LocationClient
    private var curCity = ""
    /**
     * Each fix keeps the previous curCity when the fix has no city, then reloads page 1 by city
     * regardless of any text in the search box.
     */
    private val mCommunityLocationListener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(bdLocation: BDLocation?) {
            if (bdLocation != null) {
                curCity = bdLocation.city ?: curCity
                pagenum = 1
                mViewModel.getCommunityInfoListByCity(curCity, pagenum)
            }
        }
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        locationClient = LocationClient(applicationContext)
        locationClient.locOption = getDefaultLocationClientOption()
        locationClient.registerLocationListener(mCommunityLocationListener)
    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        locationClient.start()
    }

    /**
     * 结束定位
     */
    private fun stopLocation() {
        locationClient.stop()
    }

    /**
     * 定位配置
     */
    private fun getDefaultLocationClientOption(): LocationClientOption {
        val option = LocationClientOption()
        // A scan span of 0 asks for a single fix per start, and address data is requested so that
        // BDLocation.city can be filled in.
        option.isOpenGps = true
        option.setCoorType("bd09ll")
        option.setIsNeedAddress(true)
        option.setScanSpan(0)
        return option
    }

    override fun onDestroy() {
        super.onDestroy()
        stopLocation()
    }
    ///////////////////////////////定位//////////////////////////////////////////////////

    ///////////////////////////////分页////////////////////////////////////////////////
    private var pagenum = 1
}

/*
 * Shows the shops of one classification as a paged, pull-to-refresh list, with every query going
 * through ShopViewModel.findCompanyByCompanyClassifiesId. initView creates the location client
 * before initData runs. initData then either asks for location permissions, when no community id
 * was passed, so that a location fix sends the first query with city and coordinates, or it
 * queries at once by community id. Every result arrives in the classifiesCompanyInfo observer,
 * which fills the header, seeds the order address, and replaces or extends mShopList depending on
 * page. The shared page counter is reset to 1 by refresh and by address selection, and it moves
 * forward only when a result brings shops.
 */
package com.miretix.robotmanager.ui.shop

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BasePermissionsActivity
import com.miretix.module_user.bean.Address
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.CompanyInfo
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.databinding.ActivityShopListBinding
import com.miretix.robotmanager.utils.DataSaveUtils
import com.miretix.robotmanager.utils.mActivityManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.vivo.push.util.VivoPushException

@Route(path = "/Owner/Shop/List")
class ShopListActivity : BasePermissionsActivity<ActivityShopListBinding, ShopViewModel>() {
    /**
     * Created in initLocation from initView; startLocation and stopLocation use it, so they must
     * not run before initView.
     */
    private lateinit var locationClient: LocationClient

    /**
     * Toggled by expandLayout; true while the description panel wraps its content, false while it
     * uses heightT.
     */
    private var isExpanded = false

    /**
     * Coordinates from the last location fix; they stay 0.0 when no fix has arrived, yet most
     * queries still send them.
     */
    var lat : Double = 0.0
    var lon : Double = 0.0
    /**
     * Injected from the launching intent by ShopListActivityARouterAutowired; initData closes the
     * screen when it is 0 or below, so the default -1 never reaches a query.
     */
    @Autowired
    @JvmField
    var companyClassifiesId: Long = -1
    @Autowired
    @JvmField
    var companyClassifiesName: String = ""
    /**
     * A negative value means no community is chosen, which makes initData go through location
     * permissions; refreshInfo overwrites it when the user picks an address.
     */
    @Autowired
    @JvmField
    var selectCommunityId: Long = -1
    /**
     * Next page to request; when it is 1, the next result replaces the list instead of being
     * appended.
     */
    var page: Int = 1
    /**
     * City from the last location fix, empty until a fix arrives.
     */
    var curCity: String = ""
    /**
     * Read once when the activity is constructed; the user id sent with every query and the ids
     * used for address selection come from it.
     */
    private var mUserInfo: UserInfo? = DataSaveUtils.getUserInfo()
    /**
     * The same instance is handed to the adapter in initData and changed in place by the observer,
     * so it must not be reassigned.
     */
    private val mShopList = arrayListOf<CompanyInfo>()
    /**
     * Tapping a shop opens its product list, passing the current community id and the shop
     * serialised to JSON.
     */
    private val mShopAdapter = ShopAdapter{
        ARouter.getInstance()
            .build("/Owner/Shop/ProductList")
            .withSerializable("communityId", selectCommunityId)
            .withString("CompanyInfo",  Gson().toJson(it))
            .navigation(this@ShopListActivity)
    }

    //初始化定位参数
    private fun initLocation() {
        locationClient = LocationClient(applicationContext)
        //通过LocationClientOption设置LocationClient相关参数
        locationClient.locOption = getDefaultLocationClientOption()
        //定位监听
        locationClient.registerLocationListener(mCommunityLocationListener)
    }

    //开始定位
    private fun startLocation() {
        locationClient.start()
    }

    //停止定位
    private fun stopLocation() {
        locationClient.stop()
    }

    //配置定位SDK参数
    private fun getDefaultLocationClientOption(): LocationClientOption {
        val locationClientOption = LocationClientOption()

        //打开GPS
        locationClientOption.isOpenGps = true
        //坐标类型
        locationClientOption.coorType = "bd09ll"
        //需要地址信息
        locationClientOption.isNeedAddress = true
        //定位间隔
        locationClientOption.scanSpan = 0

        return locationClientOption
    }

    /**
     * 实现定位回调
     */
    private val mCommunityLocationListener: BDAbstractLocationListener =
        object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // A null fix is ignored, so no query is sent and the list stays empty until the
                // user refreshes.
                if (location != null) {
                    XLog.e("获取定位回调")
                    curCity = location.city ?: ""
                    lat = location.latitude
                    lon = location.longitude
                    // Sends the first query with the current page, normally 1, so the observer
                    // clears the list before filling it.
                    mViewModel.findCompanyByCompanyClassifiesId(
                        companyClassifiesId,
                        selectCommunityId,
                        mUserInfo?.user?.id,
                        curCity,
                        lat,
                        lon,
                        page
                    )
                }
            }
        }

    override fun getCheckPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    }

    override fun hasPermissions(perms: List<String>) {
        // Starts locating only when both fine and coarse location are in perms; with only one of
        // them granted, a toast is shown and no query is sent.
        if (perms.containsAll(
                arrayListOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        ) {
            //开始定位
            startLocation()
        } else {
            showToast("未获取到定位权限")
        }
        XLog.e("hasPermissions")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        XLog.e("onPermissionsDenied")
        // Without a community id there is nothing to query by, so the permission dialog is shown
        // again; with one, the query goes out without city or coordinates.
        if (selectCommunityId < 0) {
            mPermissionsDialog?.show()
            mPermissionsDialog?.setPermissions(*getCheckPermissions())
        } else {
            mViewModel.findCompanyByCompanyClassifiesId(
                companyClassifiesId,
                selectCommunityId,
                mUserInfo?.user?.id,
                page = page
            )
        }
    }

    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

    override fun initData() {
        // Checked first, so an invalid id ends the screen before any request is made or any
        // observer is set up.
        if (companyClassifiesId <= 0) {
            showToast("无法找到该类型下的商家")
            finish()
            return
        }

        if (selectCommunityId < 0) {
            checkPermissions(getCheckPermissions())
        } else {
            refreshInfo(selectCommunityId)
        }

        mViewModel.classifiesCompanyInfo.observe(this) {
            getMActivityBinding().shopListTxtName.text = it.communityName
            getMActivityBinding().shopListTxtDescription.text = it.classifiesIntroduction
            // Set only when empty, so an address chosen in onActivityResult is not replaced by the
            // latest address the server returns.
            if (ShopCartSave.orderAddress == null) {
                ShopCartSave.orderAddress = it.latestUseAddress
            }
            if (it.classifiesIntroduction.isEmpty()) {
                getMActivityBinding().shopListConsDescription.visibility = View.GONE
            } else {
                getMActivityBinding().shopListConsDescription.visibility = View.VISIBLE
            }

            // Both are finished on every result, because the observer cannot tell whether a
            // refresh or a load-more produced it.
            getMActivityBinding().refresh.finishRefresh()
            getMActivityBinding().refresh.finishLoadMore()

            // Example: after a refresh sets page to 1 and 10 shops arrive, the list is cleared and
            // filled with 10, and page becomes 2; a later empty load-more result leaves page at 2
            // and the list unchanged.
            if (page == 1) {
                mShopList.clear()
            }
            if ((it != null) && it.classifiesCompanyInfos.isNotEmpty()) {
                page++
            }
            mShopList.addAll(it.classifiesCompanyInfos)
            mShopAdapter.notifyDataSetChanged()
            if (mShopList.isEmpty()) {
                getMActivityBinding().shopListImgShopDef.visibility = View.VISIBLE
                getMActivityBinding().shopListTxtShopDef.visibility = View.VISIBLE
            } else {
                getMActivityBinding().shopListImgShopDef.visibility = View.GONE
                getMActivityBinding().shopListTxtShopDef.visibility = View.GONE
            }

        }

        // Refresh restarts at page 1, so the observer clears the old entries before adding the new
        // ones.
        getMActivityBinding().refresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mViewModel.findCompanyByCompanyClassifiesId(
                    companyClassifiesId,
                    selectCommunityId,
                    mUserInfo?.user?.id,
                    curCity,
                    lat,
                    lon,
                    page
                )
            }
        })

        // Load-more sends the current page, which the last non-empty result has already moved
        // forward.
        getMActivityBinding().refresh.setOnLoadMoreListener {
            mViewModel.findCompanyByCompanyClassifiesId(
                companyClassifiesId,
                selectCommunityId,
                mUserInfo?.user?.id,
                curCity,
                lat,
                lon,
                page
            )
        }

        getMActivityBinding().shopListRecyclerShop.layoutManager = LinearLayoutManager(this)
        getMActivityBinding().shopListRecyclerShop.adapter = mShopAdapter
        mShopAdapter.setData(mShopList)
    }

    @Throws(VivoPushException::class)
    override fun initView() {
        // Registered under the key shop and removed again in onDestroy.
        mActivityManager.addActivity(this, "shop")
        // The client must exist before initData can request permissions, because the permission
        // callbacks call startLocation.
        initLocation()
        isInitCheckPermissions = false
        super.initView()

        getMActivityBinding().tvTitle.text = companyClassifiesName
        getMActivityBinding().back.setOnClickListener {
            finish()
        }
        // The ids are captured once here, so the click handler uses these values and does not read
        // the user again.
        val mCrowdInfo = mUserInfo?.crowdUser
        val mCrowdId = mCrowdInfo?.crowdId
        val mUserId = mUserInfo?.user?.id
        getMActivityBinding().shopListConsCommunity.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Both ids are required by the address list screen; if either is missing, only a
                // toast is shown.
                if (mCrowdId != null && mUserId != null) {
                    // Opened for a result with request code 1000; the chosen address comes back
                    // through onActivityResult.
                    ARouter.getInstance()
                        .build("/robotapp/AddressList")
                        .withLong("userId", mUserId)
                        .withInt("SelectState", 1)
                        .withLong("crowID", mCrowdId)
                        .navigation(
                            this@ShopListActivity,
                            1000
                        )
                } else {
                    showToast("未查询到群组，请重新登录后重试！")
                }
            }
        })

        getMActivityBinding().shopListConsDescription.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                expandLayout()
            }
        })

        // Stores the collapsed height from the layout, replacing the default of 240, so that
        // expandLayout can restore it.
        heightT = getMActivityBinding().shopListConsDescription.layoutParams.height
    }

    private var heightT = 240
    /**
     * Switches the description panel between the collapsed height heightT and WRAP_CONTENT;
     * assigning layoutParams again is what makes the view apply the new height.
     */
    fun expandLayout() {
        val layoutParams: ViewGroup.LayoutParams =
            getMActivityBinding().shopListConsDescription.layoutParams
        if (isExpanded) {
            // 恢复原始高度
            layoutParams.height = heightT
            isExpanded = false
        } else {
            // 设置自适应内容高度
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            isExpanded = true
        }
        getMActivityBinding().shopListConsDescription.layoutParams = layoutParams
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e("requestCode:" + requestCode + " , " + data)
        // 选择地址返回
        if (requestCode == Global.API_CALL_SUCCESS_CODE) {
            // Calling toString on a missing extra gives the text null, which the next check
            // rejects.
            var selectAddress = data?.extras?.getString("address").toString()
            if (selectAddress.isNotEmpty() && selectAddress.length > 0 && selectAddress != "null") {
                // The chosen address becomes the order address and its community replaces
                // selectCommunityId; without a usable address, the current community is loaded
                // again from page 1.
                val address = Gson().fromJson(selectAddress, Address::class.java)
                ShopCartSave.orderAddress = address
                page = 1
                refreshInfo(address.communityId)
            } else {
                page = 1
                refreshInfo(selectCommunityId)
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        XLog.e("onPermissionsGranted")
        //开始定位
        startLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the client so that no further fixes reach the listener after destruction.
        stopLocation()
        mActivityManager.removeActivity(this, "shop")
    }

    /**
     * Stores the community so that later refresh and load-more queries use it, then queries with
     * the current page; callers set page to 1 first when the list must be replaced.
     */
    private fun refreshInfo(communityId: Long) {
        selectCommunityId = communityId
        mViewModel.findCompanyByCompanyClassifiesId(
            companyClassifiesId,
            selectCommunityId,
            mUserInfo?.user?.id,
            curCity,
            lat,
            lon,
            page
        )
    }

}

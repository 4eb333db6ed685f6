/*
 * Shows one visitor record with its QR code image and lets the user share that image. ARouter
 * fills visitorResultsType and visitorId from the intent. initData reads the pictures directory
 * and asks VisitorViewModel for the record, and the visitorInfo observer fills the text views and
 * loads the QR code URL with Glide. The share button draws the QR image view into a bitmap,
 * saveMyBitmap writes it as a PNG on a background thread, and shareMsg sends it through a chooser.
 * visitorResultsType only changes the title; an unknown value closes the page.
 */
package com.miretix.robotmanager.ui.visitor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View

import androidx.core.content.FileProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.R
import com.miretix.robotmanager.databinding.ActivityVisitorResultsBinding
import com.bumptech.glide.Glide

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Route(path = "/Visitor/Results")
class VisitorResultsActivity : BaseActivity<ActivityVisitorResultsBinding, VisitorViewModel>() {

    /**
     * These are public mutable fields so the ARouter injector can assign them from intent extras
     * before initData and initView read them.
     */
    @JvmField
    var visitorResultsType = VISITOR_RESULTS_TYPE_INFO //0 添加成功的，1 访客记录中列表的

    @JvmField
    var visitorId: Long = 0L

    //文件保存路径
    var filePath: String = ""

    companion object {
        //添加成功页面
        const val VISITOR_RESULTS_TYPE_SUCCESS = 0
        //列表 详情页面
        const val VISITOR_RESULTS_TYPE_INFO = 1
    }

    override fun getViewModelClass(): Class<VisitorViewModel> =
        VisitorViewModel::class.java

    override fun initData() {
        //图片保存目录
        filePath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path
        //根据添加的id访问数据
        mViewModel.findVisitorInfo(visitorId)
        mViewModel.visitorInfo.observe(this) {
            //加载数据
            mActivityBinding.visitorResultsTxtCommuntiyName.text = it.communityName
            mActivityBinding.visitorResultsTxtRealName.text = it.realName
            mActivityBinding.visitorResultsTxtPhone.text = it.mobile
            mActivityBinding.visitorResultsTxtStartTime.text = it.visitTime
            mActivityBinding.visitorResultsTxtEndTime.text = "有效截止时间：${it.leaveTime}"
            mActivityBinding.visitorResultsTxtReason.text = it.visitNote
            //加载二维码
            Glide.with(this).load(it.cardQrCodeUrl).error(R.color.white)
                .into(mActivityBinding.visitorResultsImgQrcode)
        }
    }

    override fun initView() {
        //返回键
        mActivityBinding.back.setOnClickListener {
            finish()
        }
        //设置分享按钮事件
        mActivityBinding.visitorResultsBtnShare.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Checks the loaded record rather than the image view, so sharing stops when no
                // record or no URL has arrived.
                val cardQrCardUrl = mViewModel.visitorInfo.value?.cardQrCodeUrl
                if (cardQrCardUrl.isNullOrEmpty()) {
                    showToast("获取二维码失败")
                    return
                }
                //说明获取到二维码了，进行分享事件
                val bitmap = createViewBitmap(mActivityBinding.visitorResultsImgQrcode)
                saveMyBitmap("VisitorQrCode", bitmap)
            }
        })
        //根据类型来加载页面
        when (visitorResultsType) {
            VISITOR_RESULTS_TYPE_SUCCESS -> {
                mActivityBinding.tvTitle.text = "预约成功"
            }
            VISITOR_RESULTS_TYPE_INFO -> {
                mActivityBinding.tvTitle.text = "预约详情"
            }
            else -> {
                showToast("未知的页面类型,无法展示!")
                finish()
            }
        }
    }

    /**
     * The view must already have a nonzero width and height, because createBitmap rejects zero
     * dimensions.
     */
    fun createViewBitmap(v: View): Bitmap = Bitmap.createBitmap(
        v.width, v.height, Bitmap.Config.ARGB_8888
    ).apply {
        v.draw(Canvas(this))
    }


    /**
     * 保存截图
     */
    fun saveMyBitmap(bitName: String, bitmap: Bitmap?) {
        // File writing is moved off the calling thread, and the share intent is then started from
        // this same worker thread.
        Thread(Runnable {
            val f = File(filePath)
            if (!f.exists()) {
                f.mkdirs()
            }
            // This local File shadows the property, which is why the directory is read as
            // this.filePath; the fixed name means VisitorQrCode.png is overwritten on each share.
            val filePath = File(this.filePath, "$bitName.png")
            try {
                FileOutputStream(filePath).use { fOut ->
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush()
                }
                //分享
                shareMsg(
                    "开锁码分享",
                    "开锁码分享",
                    "开锁码分享",
                    filePath.toURI().path
                )
            } catch (e: IOException) {
                // On a write failure the exception is only printed and no share is started.
                e.printStackTrace()
            }
        }).start()
    }

    /**
     * 分享出去
     */
    fun shareMsg(
        activityTitle: String?,
        msgTitle: String?,
        msgText: String?,
        imgPath: String?
    ) {
        Log.e("Dev1", "share:$imgPath")
        val intent = Intent(Intent.ACTION_SEND)
        // With no path, the intent is plain text carrying only the subject and body.
        if (imgPath == null || imgPath == "") {
            intent.type = "text/plain" // 纯文本
        } else {
            val f = File(imgPath)
            // A path that doesn't point to an existing file leaves the type unset and attaches no
            // stream.
            if (f.exists() && f.isFile) {
                intent.type = "image/png"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //7.0 以上版本 使用FileProvider
                    val contentUri = FileProvider.getUriForFile(
                        this,
                        "$packageName.FileProvider",
                        f
                    )
                    Log.e("Dev3", "share:$contentUri")
                    intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                } else {
                    val u = Uri.fromFile(f)
                    Log.e("Dev2", "share:$u")
                    intent.putExtra(Intent.EXTRA_STREAM, u)
                }
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle)
        intent.putExtra(Intent.EXTRA_TEXT, msgText)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(Intent.createChooser(intent, activityTitle))
    }
}

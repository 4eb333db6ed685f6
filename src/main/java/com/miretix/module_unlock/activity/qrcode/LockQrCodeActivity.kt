/*
 * Shows the unlock QR code for the user ID passed in the launching intent. The view model is asked
 * to fetch the current code at start and to create a new one when the button is tapped, with taps
 * less than 3 seconds apart rejected. The screen observes the view model's LiveData to set the
 * button's enabled state and to switch between the placeholder and the QR image. Helper methods
 * render a view to a bitmap, write it as a PNG on a background thread and offer it through a share
 * chooser. They also look up a MediaStore URI and make the status bar transparent. The save path
 * depends on initData having set filePath.
 */
package com.miretix.module_unlock.activity.qrcode

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.R
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_unlock.bean.qrCodeResponse
import com.miretix.module_unlock.databinding.ActivityLockQrCodeV2Binding
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

/**
 * 描述：开锁码
 */
@Route(path = "/lock/qrcode")
class LockQrCodeActivity : BaseActivity<ActivityLockQrCodeV2Binding, LockQrCodeViewModel>() {
    /**
     * Filled from the route's "communityName" extra; it stays empty when the extra is absent.
     */
    @JvmField
    @Autowired
    var communityName: String = ""
    /**
     * Assigned in initData and read in the click listeners, so it must be set before any tap
     * reaches them.
     */
    private lateinit var mUserId: String
    /**
     * Time in milliseconds of the last tap on the create button, rejected taps included.
     */
    var clicktime: Long = 0
    override fun getViewModelClass(): Class<LockQrCodeViewModel> {
        return LockQrCodeViewModel::class.java
    }

    /**
     * A missing or empty "UserId" extra closes the screen before any request is made.
     */
    override fun initData() {
        transparentStatusBar(this)
        mUserId = intent.getStringExtra("UserId") ?: ""
        if (mUserId.isEmpty()) {
            showToast("未获得到正确的UserId")
            finish()
            return
        }
        mViewModel.getQRCode(mUserId)
        // The app-specific Pictures directory, which saveMyBitmap writes into.
        filePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path
    }

    var filePath = ""
    public override fun initView() {
        // The layout's default label is kept unless a non-empty name was passed.
        if (null != communityName && communityName!!.isNotEmpty()) {
            mActivityBinding.unlockTxtCommunity.text = communityName
        }

        mActivityBinding.tvUnlockListIn.setOnClickListener {
            ARouter.getInstance()
                .build("/lock/unlockRecords")
                .withString("UserId", mUserId).navigation()
        }

        mActivityBinding.btCreatQrcode.setOnClickListener(object :OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val nowTime: Long = Calendar.getInstance().time.time //得到毫秒数
                // Example: a tap at 0 and a tap at 2500 ms gives a gap of 2500, so the second tap
                // is rejected.
                if (nowTime - clicktime > 3000) {
                    mViewModel.creatQRCode(mUserId)
                } else {
                    showToast("请求过于频繁，请稍后再试！")
                }
                // Rejected taps also reset the timer. Taps at 0, 2500 and 5000 ms all see a gap of
                // 2500 or less, so only the first one creates a code.
                clicktime = nowTime
            }
        })
        mActivityBinding.back.setOnClickListener { finish() }

        mViewModel.isClick.observe(this) { `is`: Boolean -> mActivityBinding.btCreatQrcode.isEnabled = `is` }
        // The placeholder is visible exactly when the URL is null or empty, and the image view is
        // visible otherwise.
        mViewModel.qrResult.observe(this) { result: qrCodeResponse.qrResult ->
            mActivityBinding.unlockLockQrImgNo.visibility =
                if (result.cardQrCodeUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            mActivityBinding.unlockImgQrCode.visibility =
                if (result.cardQrCodeUrl == null || result.cardQrCodeUrl!!.isEmpty()) View.GONE else View.VISIBLE
            // If loading fails, the white colour resource is shown instead.
            Glide.with(this)
                .load(result.cardQrCodeUrl)
                .error(R.color.white)
                .into(mActivityBinding.unlockImgQrCode)
        }
    }

    /**
     * 生成截图，并保存
     */
    fun saveMyBitmap(bitName: String, bitmap: Bitmap?) {
        // The write runs on a new thread, so the toast has to be posted back through
        // runOnUiThread.
        Thread {
            //文件路径
            val dir = File(filePath) // 路径
            //文件夹不存在，就创建它
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val f = File(filePath, "$bitName.png")
            try {
                // use closes the stream even if writing throws. With a null bitmap the file is
                // still created empty and still shared.
                FileOutputStream(f).use { fOut ->
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    }
                    Log.e("TAGTAGTAG", "over:" + f.path)
                    fOut.flush()
                }

                // The file's URI path is passed on as a plain path for shareMsg to resolve into a
                // File again.
                shareMsg("开锁码分享", "开锁码分享", "开锁码分享", f.toURI().path)

                runOnUiThread { showToast("图片已同步保存到相册") }
            } catch (e: IOException) {
                // Only IOException is caught here.
                Log.e("TAGTAGTAG", "!!!:" + e.message)
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * 生成View图片
     */
    fun createViewBitmap(v: View): Bitmap {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val bitmap: Bitmap = Bitmap.createBitmap(
            v.width,
            v.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        return bitmap
    }

    /**
     * 分享文字与图片
     */
    fun shareMsg(activityTitle: String?, msgTitle: String?, msgText: String?, imgPath: String?) {
        Log.e("Jin1", "share:$imgPath")
        val intent = Intent(Intent.ACTION_SEND)
        // A stream and the image type are attached only for a non-empty path naming an existing
        // regular file.
        if (null != imgPath && imgPath != "") {
            val file = File(imgPath)
            if (file.exists() && file.isFile) {
                intent.type = "image/png"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val uri = FileProvider.getUriForFile(
                        this,
                        "$packageName.FileProvider",
                        file
                    )
                    Log.e("Jin3", "share:$uri")
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                } else {
                    val uri = Uri.fromFile(file)
                    Log.e("Jin2", "share:$uri")
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                }
            }
        } else {
            intent.type = "text/plain"
        }

        // titile:短信、邮件标题
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle)
        // msgtext:分享文字
        intent.putExtra(Intent.EXTRA_TEXT, msgText)

        // Lets the chooser start even when this is called from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(Intent.createChooser(intent, activityTitle))
    }

    /**
     * 获取content类型的Uri路径
     *
     * @param imageFile 文件
     */
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        // Finds the MediaStore row whose DATA column equals the file's absolute path.
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(filePath), null
        )
        // use closes the cursor, and the null check covers a query that returns no cursor.
        return cursor.use {
            if (cursor != null && cursor.moveToFirst()) {
                val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                val baseUri = Uri.parse("content://media/external/images/media")
                Uri.withAppendedPath(baseUri, "" + id)
            } else {
                // An unindexed existing file gets a new row, and insert's URI is returned. A file
                // that does not exist returns null.
                if (imageFile.exists()) {
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DATA, filePath)
                    context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                } else {
                    null
                }
            }
        }
    }

    /**
     * 设置透明状态栏
     */
    fun transparentStatusBar(activity: Activity) {
        val window = activity.window
        transparentStatusBar(window)
    }

    /**
     * 设置透明状态栏
     */
    fun transparentStatusBar(window: Window) {
        // Before KitKat the status bar is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }
        // Content is laid out behind the status bar, and the window paints that bar transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) //清除透明状态栏的标记
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) //确保该窗口对象负责绘制系统栏的背景
            var systemUiVisibility = window.decorView.systemUiVisibility
            systemUiVisibility =
                systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE) //设置系统目前的可见性
            window.decorView.systemUiVisibility = systemUiVisibility //设置系统如何运行的
            window.statusBarColor = Color.TRANSPARENT //设置透明状态栏颜色
        } else {
            // On KitKat only the translucent flag is available, so the system draws a tinted bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}

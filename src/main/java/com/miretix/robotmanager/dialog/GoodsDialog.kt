/*
 * Shows one product in a centred dialog with a transparent background: its name, its price, and
 * the first product image's URL loaded as a bitmap into an image view. The video view is prepared
 * in onCreate but hidden on each start. setGoodInfo must be called before show(), because onStart
 * and initView read goodsInfo when the dialog starts. Taps on the image or the video are handed to
 * the registered OnDialogClickListener, together with the media URL.
 */
package com.miretix.robotmanager.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import com.miretix.module_pay.utils.Util
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.ProductChildren
import com.miretix.robotmanager.bean.ProductImagesItem
import com.bumptech.glide.Glide

/**
 * 商品展示窗口
 */
class GoodsDialog : Dialog {
    /**
     * These lateinit views are assigned in onCreate, so any method that touches them, including
     * videoPause and videoPlay, must run after the dialog has been created.
     */
    private lateinit var mView: View
    private lateinit var mVideoView: VideoView
    private lateinit var mPriceTextView: TextView
    private lateinit var mNameTextView: TextView
    private lateinit var mImageView: ImageView
    private var goodsInfo: ProductChildren? = null//商品信息
    private var onDialogClickListener: OnDialogClickListener? = null

    fun setGoodInfo(goods: ProductChildren){
        goodsInfo = goods
    }

    /**
     * Both shorter constructors end in the three-argument constructor, with cancelable set to true
     * and no cancel listener.
     */
    constructor(context: Context) : this(context, 0)
    constructor(context: Context, themeResId: Int) : this(context, true, null)

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?)
            : super(context, cancelable, cancelListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater
        mView = layoutInflater.inflate(R.layout.dialog_goods, null)
        mVideoView = mView.findViewById(R.id.goods_video_view)
        mImageView = mView.findViewById(R.id.goods_image_view)
        mNameTextView = mView.findViewById(R.id.goods_text_name)
        mPriceTextView = mView.findViewById(R.id.goods_text_price)
        setContentView(mView)
        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.CENTER)
        initSurfaceView()
    }

    private fun initSurfaceView(){
        // Putting the video surface on top of the window and giving it a transparent pixel format
        // stops it from drawing an opaque block over the dialog's transparent background.
        mVideoView.setZOrderOnTop(true)
        mVideoView.holder.setFormat(PixelFormat.TRANSPARENT)
    }

    private fun initView(){
        // The media URL is the productImgVideoUrl of the first entry in productImagesList, or an
        // empty string when there is no product or the list is empty.
        val mContents = if(goodsInfo != null && goodsInfo!!.productImagesList.size > 0) {
            (goodsInfo!!.productImagesList[0] as ProductImagesItem).productImgVideoUrl
        } else
            ""

        mImageView.setOnClickListener(View.OnClickListener { v ->
            onDialogClickListener?.onImageViewClick(mContents, v)
        })

        // Returning false leaves the touch unconsumed. Only ACTION_DOWN reports the tap, so one
        // tap calls onVideoViewClick once, with the playback position at that moment.
        mVideoView.setOnTouchListener(OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN){
                val position = mVideoView.currentPosition
                onDialogClickListener?.onVideoViewClick(mContents, v, position)
            }
            false
        })

        // 播放结束后重新播放
        mVideoView.setOnCompletionListener{
            // Setting the same path again and starting playback makes the video loop.
            mVideoView.setVideoPath(mContents)
            mVideoView.start()
        }
    }



    override fun onStart() {
        super.onStart()
        // initView runs on every start, so the listeners are bound again and read the goodsInfo
        // that is current at that time.
        initView()
        val mContents = if(goodsInfo != null && goodsInfo!!.productImagesList.size > 0) {
            (goodsInfo!!.productImagesList[0] as ProductImagesItem).productImgVideoUrl
        } else
            ""

        //设置提示窗内容
        mImageView.visibility = View.VISIBLE
        mVideoView.visibility = View.GONE
        // When loading fails, the image view shows R.color.background instead of the picture.
        Glide.with(context).asBitmap().load(mContents).error(R.color.background).into(mImageView)

        mNameTextView.text = goodsInfo?.name
        // Only a promotion flag equal to true selects the promotion price. The rounded result is
        // printed as a Float, so 12.5 is shown as "12.5", not "12.50".
        val price: String = if (goodsInfo?.promotion == true){
            val promotionPrice = goodsInfo?.promotionPrice?.toDouble()
            if (promotionPrice != null) {
                Util.roundByScale(promotionPrice, 2).toFloat().toString()
            } else
                "未知价格"
        }else
            goodsInfo?.price.toString()

        mPriceTextView.text = price
    }

    fun videoPause(){
        mVideoView.pause()
    }

    fun videoPlay(){
        mVideoView.start()
    }

    override fun onStop() {
        super.onStop()
        mVideoView.stopPlayback()
    }

    interface OnDialogClickListener {
        fun onImageViewClick(url: String, view: View)
        fun onVideoViewClick(url: String, view: View, currentPosition: Int)
        fun close()
    }

    fun setOnDialogClickListener(onDialogClickListener: OnDialogClickListener){
        this.onDialogClickListener = onDialogClickListener
    }
}

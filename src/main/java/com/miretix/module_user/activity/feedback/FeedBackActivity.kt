/*
 * Gathers a feedback report into one FeedbackBean: one of three feedback types, a description of 4
 * to 500 characters, contact details, the user id, the app version and up to five photos. It then
 * hands the report to FeedBackViewModel. The photo strip is a horizontal RecyclerView over a mixed
 * list in which photo paths render through PhotoBinder and a trailing "no" entry renders the add
 * button through PhoteAddBinder. Picked photos are compressed and passed to updateImgs together
 * with the bean. The view model's isclick value locks and unlocks the submit button, and any
 * isFinish value closes the screen.
 */
package com.miretix.module_user.activity.feedback

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.utils.StatusBarUtil
import com.miretix.module_user.R
import com.miretix.module_user.adapter.PhoteAddBinder
import com.miretix.module_user.adapter.PhotoBinder
import com.miretix.module_user.bean.FeedbackBean
import com.miretix.module_user.databinding.UserActivityFeedBackBinding
import com.miretix.module_user.utils.FileUtils
import com.miretix.module_user.utils.Util
import com.drakeet.multitype.MultiTypeAdapter
import com.yanzhenjie.album.Album
import java.io.File

@Route(path = "/robotapp/FeedBack")
class FeedBackActivity : BaseActivity<UserActivityFeedBackBinding, FeedBackViewModel>() {
    /**
     * Created in initData; every later write goes through ?. so it is skipped while the bean is
     * null.
     */
    var feedbean: FeedbackBean? = null
    var adapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * Holds photo paths plus at most one "no" placeholder, which is kept last; the adapter uses
     * this same list, so each change is followed by notifyDataSetChanged.
     */
    var items = arrayListOf<Any>()
    /** Each shown photo's path, to the name its compressed copy is uploaded under. */
    var fileNames = hashMapOf<String, String>()
    /**
     * Stays -1 when the intent carries no "userId", and is then sent as the account string "-1".
     */
    var userId: Long = -1L

    override fun initData() {
        userId = intent.getLongExtra("userId", -1)
        // Starts as an empty bean that the type toggles and the submit handler fill in field by
        // field.
        feedbean = FeedbackBean(
            "customer",
            "",
            "",
            arrayListOf(),
            0,
            "",
            "",
            "",
            false,
            "",
            ""
        )
    }

    override fun getViewModelClass(): Class<FeedBackViewModel> {
        return FeedBackViewModel::class.java
    }

    override fun initView() {
        // The emitted value is ignored; any emission closes the screen.
        mViewModel.isFinish.observe(this, Observer {
            finish()
        })
        mActivityBinding.back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        })
        StatusBarUtil.setColor(this, resources.getColor(R.color.background), 0);
        adapter.register(
            String::class.java
        ).to(PhotoBinder(
            true,
            {
                //查看单张大图
                val urls = arrayListOf<String>()
                // The "no" placeholder is skipped so the gallery only receives real photo paths.
                items.forEach {
                    if (it != "no")
                        urls.add(it.toString())
                }
                urls
                    .let { strings ->
                        Album.gallery(this@FeedBackActivity)
                            .checkedList(strings)
                            .checkable(false)
                            .onResult {
                            }
                            .onCancel {
                            }
                            .start()

                    }

            }, {
                //删除一个图片
                feedbean?.feedbackFiles?.removeAll { file -> file.fileName == fileNames[items[it].toString()] }
                // The removal above has to run first, because it reads items[it] to find the
                // compressed name; it is the adapter position, which matches the index because the
                // adapter shares this list.
                items.removeAt(it)
                // Deleting a photo frees a slot, so the add button returns if five photos had
                // hidden it.
                if (!items.contains("no")) items.add("no")
                adapter.notifyDataSetChanged()
            }

        ), PhoteAddBinder {
            //上传打开相册
            Album.image(this@FeedBackActivity)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(5 - (items.size - 1))
                .onResult {
                    Log.e("photo", it.toString())
                    // The placeholder is removed so new paths are appended before it is re-added
                    // at the end.
                    items.remove("no")
                    val imgs = ArrayList<File>()
                    for (i in 0 until it.size) {
                        items.add(it[i].path)

                        // When compression returns null, the path is still shown, but no file is
                        // uploaded and no name is mapped, so deleting that photo removes nothing
                        // from feedbackFiles.
                        FileUtils.compressAndSaveImage(
                            this@FeedBackActivity,
                            File(it[i].path)
                        )?.let { it1 ->
                            fileNames[it[i].path] = it1.name
                            imgs.add(
                                it1
                            )
                        }

                    }
                    // Only the compressed copies are handed on, together with the shared bean.
                    feedbean?.let { it1 -> mViewModel.updateImgs(this@FeedBackActivity, imgs, it1) }
                    // 选择限制在5张以内
                    if (items.size < 5) items.add("no")
                    adapter.notifyDataSetChanged()
                }
                .onCancel {
                }
                .start()
        }).withKotlinClassLinker { position: Int, t: String ->
            // 占位项 "no" 显示添加按钮，其余显示图片
            if (t == "no") PhoteAddBinder::class
            else PhotoBinder::class
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        mActivityBinding.recyclerViewIcon.layoutManager = layoutManager
        mActivityBinding.recyclerViewIcon.adapter = adapter
        // The list starts with only the add button.
        items.add("no")
        adapter.items = items
        setListener()
    }

    fun setListener() {
        // A true value locks the button; false also restores the label that the submit handler
        // changed to "提交中".
        mViewModel.isclick.observe(this, Observer {
            if (!it) {
                mActivityBinding.enter.text = "提交"
            }
            mActivityBinding.enter.isClickable = !it
        })
        mActivityBinding.enter.setOnClickListener {
            // Taps arriving in quick succession are ignored.
            if (!Util.isFastDoubleClick()) {
                if (mActivityBinding.type1.isSelected || mActivityBinding.type2.isSelected || mActivityBinding.type3.isSelected) {
                    // The length bounds work out as 3 characters rejected, 4 accepted, 500
                    // accepted and 501 rejected.
                    if (mActivityBinding.content.text.toString().length > 3) {
                        if (mActivityBinding.content.text.toString().length <= 500) {
                            mActivityBinding.enter.text = "提交中"
                            // postValue is delivered later on the main thread, so the lock takes
                            // effect after this handler returns.
                            mViewModel.isclick.postValue(true)
                            feedbean?.feedbackContent = mActivityBinding.content.text.toString()//反馈内容
                            feedbean?.contactInformation = mActivityBinding.etPhone.text.toString()//联系方式
                            feedbean?.userAccount = userId.toString()//用户id
                            feedbean?.versions = Util.getVersionName(this)//版本
                            // While picked images still upload, their upload sends the feedback.
                            if (!mViewModel.isupdate) feedbean?.let { it1 -> mViewModel.updateFeedback(it1) }
                        } else {
                            showToast("问题或建议描述的文字过长")
                        }
                    } else {
                        showToast("问题或建议描述的文字过短")
                    }
                } else {
                    showToast("请选择反馈类型")
                }
            }
        }
        // The three toggles act as a radio group: each selects itself, clears the other two and
        // sets feedbackType to 0, 1 or 2.
        mActivityBinding.type1.setOnClickListener {
            mActivityBinding.type1.isSelected = true
            mActivityBinding.type2.isSelected = false
            mActivityBinding.type3.isSelected = false
            feedbean?.feedbackType = 0//反馈类型
        }
        mActivityBinding.type2.setOnClickListener {
            mActivityBinding.type2.isSelected = true
            mActivityBinding.type1.isSelected = false
            mActivityBinding.type3.isSelected = false
            feedbean?.feedbackType = 1//反馈类型
        }
        mActivityBinding.type3.setOnClickListener {
            mActivityBinding.type3.isSelected = true
            mActivityBinding.type2.isSelected = false
            mActivityBinding.type1.isSelected = false
            feedbean?.feedbackType = 2//反馈类型
        }
    }

}

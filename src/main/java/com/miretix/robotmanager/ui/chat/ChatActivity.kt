/*
 * Chat screen for the logged-in user and one robot, which arrives as the "robot" extra on the
 * "/App/Chat" route. History comes through ChatViewModel: onResume and each mChatMessageBean
 * emission clear the list, reset mPage to 0 and request page 0, while pull-to-refresh increments
 * mPage and the messageList observer puts each delivered page in front of the list. Sending adds
 * the message to the list first and then passes it to the view model. An emoji InputFilter and a
 * length and line TextWatcher guard the input box. A tool button switches between the keyboard
 * panel and the video-call panel, and calls are opened through ARouter with a JSON list of
 * CallInfo.
 */
package com.miretix.robotmanager.ui.chat

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.net.ConnectivityManager
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_unlock.bean.CallInfo
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.ChatMessageAdapter
import com.miretix.robotmanager.bean.MessageBean
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.databinding.ActivityChatBinding
import com.miretix.robotmanager.utils.DataSaveUtils
import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import java.util.regex.Pattern

@Route(path = "/App/Chat")
class ChatActivity : BaseActivity<ActivityChatBinding, ChatViewModel>(),
    ChatMessageAdapter.MessageItemClickListener {

    /**
     * Read lazily on first access from the "robot" serializable extra; every device id used for
     * history, sending, retries and calls comes from here.
     */
    private val mSelectRobotInfo by lazy { intent.getSerializableExtra("robot") as crowdRobot }
    /**
     * Read once; its user id is the sender of new messages and the owner of the history request.
     */
    private val mUser by lazy { DataSaveUtils.getUserInfo() }
    /**
     * Shared with the adapter and kept oldest first, so history pages go in at index 0 and sent
     * messages go at the end.
     */
    private var mMessageList = ArrayList<MessageBean>()
    private var mMessageAdapter: ChatMessageAdapter? = null
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Holds STATE_TOOL_KEYBOARD or STATE_TOOL_VIDEO_CALL; switchTool reads it to open the other
     * panel.
     */
    private var mCurrentStateTool = 0
    private var mJson = Gson()

    companion object {
        // 设置软键盘状态的常数
        private const val STATE_TOOL_KEYBOARD = 0
        private const val STATE_TOOL_VIDEO_CALL = 1

        // 最多允许 30 行
        const val MAX_LINE_NUM = 30
        // Checked against the EditText text length, which counts UTF-16 chars.
        const val MAX_TEXT_NUM = 500

        // 限制输入 emoji 表情
        const val EMOJI_REGEX_STR = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]"
    }

    private var page = 0

    /**
     * Reloads from page 0 each time the screen comes back to the front; the list is cleared first
     * because the messageList observer only adds to the front.
     */
    override fun onResume() {
        super.onResume()
        mMessageList.clear()
        mMessageAdapter?.notifyDataSetChanged()
        mViewModel.mPage = 0
        mViewModel.getHisMessage(mUser?.user?.id, mSelectRobotInfo?.deviceId)
    }

    override fun initData() {
        if (null == mSelectRobotInfo){
            showToast("无法打开页面,错误的传递参数!")
            finish()
            return
        }
        mActivityBinding.tvTitle.text = mSelectRobotInfo?.robotName
        mMessageAdapter = ChatMessageAdapter(mMessageList, this)
        mActivityBinding.messageRecyclerList.adapter = mMessageAdapter
        mActivityBinding.messageLinearTool.visibility = View.VISIBLE
        mActivityBinding.messageLinearTip.visibility = View.GONE
        // 初始化默认值
        showKeyBoardUI()
        // The emitted value is only logged; any emission causes the same full reload as onResume.
        mViewModel.mChatMessageBean.observe(this,{
            it.let { msg ->
                XLog.e("$msg")
                mMessageList.clear()
                mMessageAdapter?.notifyDataSetChanged()
                mViewModel.mPage = 0
                mViewModel.getHisMessage(mUser?.user?.id, mSelectRobotInfo?.deviceId)
            }
        })
        // Each delivered page is reversed and then put at the front. Example: list [d,e] with page
        // [c,b,a] becomes [a,b,c,d,e].
        mViewModel.messageList.observe(this, {
            // Stops the pull-to-refresh spinner for every result, even an empty page.
            mActivityBinding.messageRlRefresh.finishRefresh()
            val tmp = ArrayList<MessageBean>()
            for (i in it.size - 1 downTo 0) {
                tmp.add(it[i])
            }
            mMessageList.addAll(0, tmp)
            mMessageAdapter?.notifyDataSetChanged()
            // Jumps to the newest message even after an older page is loaded.
            mLayoutManager.scrollToPosition(mMessageList.size - 1)
            repeat(tmp.size) { i -> mMessageAdapter?.notifyItemInserted(i) }
        })
    }

    override fun initView() {
        // Assigning the array replaces any filters already set on the EditText.
        mActivityBinding.messageEditContext.filters = arrayOf(mInputFilter)
        mActivityBinding.messageEditContext.addTextChangedListener(mTextWatcher)
        mActivityBinding.messageRlRefresh.setOnMultiListener(mSimpleMultiListener)
        // 添加返回按钮
        mActivityBinding.back.setOnClickListener {
            finish()
        }
        mLayoutManager = LinearLayoutManager(this)
        // Fills from the bottom, so a short conversation sits just above the input bar.
        mLayoutManager.stackFromEnd = true
        mActivityBinding.messageRecyclerList.layoutManager = mLayoutManager
        // 点击事件
        mActivityBinding.messageLinearVideoCall.setOnClickListener {
            val id = mSelectRobotInfo?.deviceId
            val name = (mSelectRobotInfo?.robotName ?: "")
            // A null or empty device id shows the not-bound toast instead of calling.
            if (!id.isNullOrEmpty()) {
                toCallVideoActivity(id, name)
            } else {
                showToast("此机器人未绑定在该账号上,无法进行视频通话")
            }
        }
        mActivityBinding.messageBtnSend.setOnClickListener {
            val content = mActivityBinding.messageEditContext.text.toString()
            val fromId: Long? = mUser?.user?.id
            val toId: String? = mSelectRobotInfo?.deviceId
            // Text that is empty or only whitespace is refused with a toast.
            if (content.isNotEmpty() && !content.isBlank()) {
                // If either id is null, nothing happens and the typed text stays in the box.
                if (null != fromId && null != toId) {
                    val msgBean =
                        MessageBean.createTextMessageBean(
                            fromId,
                            toId,
                            content,
                            2,
                            true
                        )
                    // The message is shown before the send, and clearing the box also runs
                    // MessageEditWatcher on the empty text.
                    addMessageToAdapter(msgBean)
                    mActivityBinding.messageEditContext.setText("")
                    mViewModel.sendMessage(msgBean)
                }
            } else {
                showToast("不能发送空消息")
            }
        }
        mActivityBinding.messageEditContext.setOnClickListener {
            // 点击输入消息框时滚动到消息列表底部
            mActivityBinding.messageRecyclerList.scrollToPosition(mMessageList.size)
        }
    }

    /**
     * Returning "" drops the whole inserted chunk and returning null accepts it unchanged, so
     * pasting "hi" plus one emoji drops all of it.
     */
    private inner class TextWordFilter : InputFilter {

        private var emoji: Pattern = Pattern.compile(
            EMOJI_REGEX_STR,
            Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
        )

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // 输入为空 不进行过滤
            if (null == source) return null
            // 判断source当前输入是否包含表情
            // 屏蔽表情及特殊字符后，再进行赋值,防止在输入表情后替换源字符串时出现异常
            if (emoji.matcher(source).find()) {
                showToast("不支持输入表情 :$source")
                return ""
            }
            return null
        }
    }

    private inner class SimpleMultiListenerAdapter : SimpleMultiListener() {
        /**
         * Incrementing before the request asks for the next older page; onResume and the
         * mChatMessageBean observer set mPage back to 0.
         */
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // 下拉查看更早的消息
            ++mViewModel.mPage
            mViewModel.getHisMessage(mUser?.user?.id, mSelectRobotInfo?.deviceId)
        }
    }

    private inner class MessageEditWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * The limits are checked after each edit. If one is exceeded, one char is removed and
         * setText runs this method again, so 502 chars shrink to 501 and then to 500, with a toast
         * on each pass.
         */
        override fun afterTextChanged(s: Editable?) {
            val linesNum = mActivityBinding.messageEditContext.lineCount
            val textNum = mActivityBinding.messageEditContext.text.length
            if (linesNum > MAX_LINE_NUM || textNum > MAX_TEXT_NUM) {
                var result = s.toString()
                val cursorStart = mActivityBinding.messageEditContext.selectionStart
                val cursorEnd = mActivityBinding.messageEditContext.selectionEnd
                // A caret strictly inside the text deletes the char before it, so "abcd" with the
                // caret at 2 becomes "acd". A selection, or a caret at the start or end, drops the
                // last char instead.
                if (cursorStart == cursorEnd && cursorStart < result.length && cursorStart >= 1) {
                    // 是光标, 删除点击处前面的一个字符
                    val result1 = result.substring(0, cursorStart - 1)
                    val result2 = result.substring(cursorStart)
                    result = result1 + result2
                } else {
                    // 否则删除末尾的一个字符
                    result = s?.length?.let { result.substring(0, it - 1) }.toString()
                }
                mActivityBinding.messageEditContext.setText(result)
                // The caret always moves to the end, whatever its position before the trim.
                mActivityBinding.messageEditContext.setSelection(mActivityBinding.messageEditContext.text.length)
                // If both limits are exceeded, only the line-limit toast is shown.
                if (linesNum > MAX_LINE_NUM) {
                    showToast("文字输入不能超过 30 行 ")
                } else if (textNum > MAX_TEXT_NUM) {
                    showToast("文本消息最多只能发送 500 个字 ")
                }
            }
        }
    }

    private fun showKeyBoardUI() {
        // The tool icon shows the panel that switchTool will open next, not the panel now shown.
        Glide.with(this).load(R.mipmap.icon_call_video_black).into(mActivityBinding.messageImgTool)
        mActivityBinding.messageLinearKeyboard.visibility = View.VISIBLE
        mActivityBinding.messageLinearVideoCall.visibility = View.GONE
        mCurrentStateTool = STATE_TOOL_KEYBOARD
    }

    private fun showVideoCallUI() {
        Glide.with(this).load(R.mipmap.icon_keyboard_blank).into(mActivityBinding.messageImgTool)
        mActivityBinding.messageLinearKeyboard.visibility = View.GONE
        mActivityBinding.messageLinearVideoCall.visibility = View.VISIBLE
        mCurrentStateTool = STATE_TOOL_VIDEO_CALL
        // 隐藏系统输入法
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard linked to the message box's window.
        inputMethodManager.hideSoftInputFromWindow(mActivityBinding.messageEditContext.windowToken, 0)
    }

    /**
     * 发送消息失败后的重新发送回调
     * @param position 消息列表的下标
     */
    override fun onRetryItemClickListener(position: Int) {
        // The position must be a valid index in mMessageList; the stored message is sent again to
        // the current device id.
        mViewModel.retrySendMessage(
            mMessageList[position],
            mSelectRobotInfo?.deviceId
        )
    }

    /**
     * 消息条目的点击回调, 视频通话类消息会发起视频通话
     * @param position 消息列表的下标
     */
    override fun onItemClickListener(position: Int) {
        // Only messages whose messageType is 2 react to a click, and they start a call with an
        // empty name.
        if (mMessageList[position].messageType == 2) {
            mSelectRobotInfo?.deviceId?.let {
                toCallVideoActivity(it, "")
            } ?: showToast("此机器人未绑定在该账号上,无法进行视频通话")
        }
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise returns
     * whether the active network is available.
     */
    fun isNetworkConnected(context: Context?): Boolean {
        if (context != null) {
            val mConnectivityManager =
                context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetworkInfo = mConnectivityManager.activeNetworkInfo
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable
            }
        }
        return false
    }

    /**
     * 切换对应的工具
     * @param view
     */
    fun switchTool(view: View) {
        // Any other state value changes nothing.
        when (mCurrentStateTool) {
            STATE_TOOL_KEYBOARD -> showVideoCallUI()
            STATE_TOOL_VIDEO_CALL -> showKeyBoardUI()
        }
    }

    override fun getViewModelClass(): Class<ChatViewModel> {
        return ChatViewModel::class.java
    }

    private fun toCallVideoActivity(callId: String, name: String) {
        // Network is checked first; when it is missing, a toast is shown and nothing is opened.
        val networkConnected = isNetworkConnected(this)
        if (networkConnected) {
            val callInfoList = ArrayList<CallInfo>()
            // A one-entry list is built from the id and name, with the other CallInfo arguments
            // fixed as written.
            val callInfo = CallInfo(callId, name, null, 1, 2)
            callInfoList.add(callInfo)
            if (callId.isNotEmpty()) {
                toCallVideoActivityByCall(callInfoList)
            }
        } else {
            showToast("未检测到网络连接,请连接网络后重试!")
        }
    }

    /**
     * 打开视频通话页面
     * @param callInfoList
     */
    private fun toCallVideoActivityByCall(callInfoList: Collection<CallInfo>) {
        // The call list is passed as a Gson JSON string, together with the two fixed int extras.
        ARouter.getInstance().build("/Owner/Video/Unlock").withInt("ViewOrientation", 1)
            .withInt("CallInfoDirection", 2)
            .withString("CallOutInfoList", mJson.toJson(callInfoList))
            .navigation()
    }

    /**
     * These inner-class objects are created when the activity is constructed, so they already
     * exist when initView attaches them.
     */
    private val mInputFilter: InputFilter = TextWordFilter()
    private val mSimpleMultiListener: SimpleMultiListenerAdapter = SimpleMultiListenerAdapter()
    private val mTextWatcher: MessageEditWatcher = MessageEditWatcher()

    /**
     * 添加一条消息到列表并滚动到底部, 返回消息数量
     */
    private fun addMessageToAdapter(message: MessageBean): Int {
        mMessageList.add(message)
        // Does nothing if the adapter has not been created yet.
        mMessageAdapter?.notifyItemInserted(mMessageList.size - 1) ?: Unit
        // 跳转到最尾部
        mActivityBinding.messageRecyclerList.scrollBy(0, mMessageList.size * 1000)
        return mMessageList.size
    }
}

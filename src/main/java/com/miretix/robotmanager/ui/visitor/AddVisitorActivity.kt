/*
 * Collects a new visitor appointment from a form with a community, a start time, a name, a phone
 * number and a visit reason, then submits it through VisitorViewModel. Every edit, picker choice
 * and focus change calls checkData, which copies the current field text into the shared mVisitor
 * object and enables the save button only when mVisitor.checkData() accepts it. initData asks for
 * the logged-in user's communities and selects the first one by default, and it closes the screen
 * if the list is empty. The save click rejects a start time before the current time; a non-null
 * save result opens the results route and finishes this screen.
 */
package com.miretix.robotmanager.ui.visitor

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.bean.Visitant
import com.miretix.robotmanager.bean.user_new
import com.miretix.robotmanager.databinding.ActivityAddVisitorBinding
import com.miretix.robotmanager.popup.SelectCommunityWheelPopup
import com.miretix.robotmanager.utils.DataSaveUtils
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import java.text.SimpleDateFormat
import java.util.regex.Pattern

/**
 * Other screens open this activity through ARouter by this path string.
 */
@Route(path = "/Visitor/Add")
class AddVisitorActivity :
    BaseActivity<ActivityAddVisitorBinding, VisitorViewModel>() {
    companion object {
        const val MAX_TEXT_NUM = 200
        const val MAX_LINE_NUM = 10
        /**
         * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds, which is one day.
         */
        const val DATE_MAX_OFFSET = 24 * 60 * 60 * 1000
        const val DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm"
        /**
         * Matches a character from either of two surrogate-pair ranges (high surrogate D83C or
         * D83D followed by a low surrogate DC00 to DFFF), or any character from U+2600 to U+27FF.
         */
        const val EMOJI_REGEX_STR = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]" //判断表情符号的正则表达式头
    }

    /**
     * A value of 0 means no time has been picked yet, and the save check treats it as a time in
     * the past.
     */
    var mStartTime: Long = 0
    private var mCurrentCommunity: CommunityBean? = null
    /**
     * Formats with the device's default locale and time zone; checkData sends the formatted text
     * as visitTime, not this number.
     */
    val mFormat: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN)
    /**
     * Passed to the popup so the wheel opens on the current choice; it starts at 0 to match the
     * default community chosen in initData.
     */
    private var mCurrentCommunityIndex: Int = 0
    /**
     * checkData overwrites this same instance in place, and saveVisitor sends it.
     */
    var mVisitor: Visitant = Visitant()


    /**
     * Without stored user info, no community request is made, so the list observer never fires and
     * the form keeps no community.
     */
    override fun initData() {
        mUserInfo?.let {
            mViewModel.getCommunityListInfo(it.id)
        }
        // A null result is ignored. Finishing after the navigation means that going back from the
        // results screen does not return to this filled form.
        mViewModel.addVisitorResult.observe(this) {
            if (it != null) {
                ARouter.getInstance()
                    .build("/Visitor/Results")
                    .withInt("visitorResultsType", 0)
                    .withLong("visitorId", it.visitantId)
                    .navigation()
                finish()
            }
        }

        mViewModel.communityList.observe(this) {
            // finish() only schedules the close, so the checks below still run during this call.
            if (it.isEmpty()) {
                showToast("")
                finish()
            }

            if (it.isNotEmpty()) {
                // The first community becomes the default, which matches mCurrentCommunityIndex
                // staying at 0.
                mCurrentCommunity = it[0]
                mActivityBinding.visitorAddTxtCommunity.setText(mCurrentCommunity?.communityName)
            }
            // The arrow is hidden only when there is exactly one community, because the selection
            // popup opens only when there are two or more.
            if (it.size == 1) {
                mActivityBinding.visitorAddImgCommunityRight.visibility = View.GONE
            } else {
                mActivityBinding.visitorAddImgCommunityRight.visibility = View.VISIBLE
            }
        }
    }

    override fun initView() {
        // One filter instance is shared by the reason, name and phone fields.
        mActivityBinding.visitorAddTxtReason.filters = arrayOf(mInputFilter)
        mActivityBinding.visitorAddTxtReason.addTextChangedListener(mVisitorReasonTextWatcher)
        mActivityBinding.visitorAddTxtName.filters = arrayOf(mInputFilter)
        mActivityBinding.visitorAddTxtPhone.filters = arrayOf(mInputFilter)
        mActivityBinding.visitorAddTxtStartTime.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                hideSoftInputFromWindow()
                // The picker defaults to one minute ahead of now; the check below replaces this
                // with the earlier choice when one exists.
                val builder = CardDatePickerDialog.builder(this@AddVisitorActivity)
                    .setTitle("").setLabelText("", "", "", "", "")
                    .showBackNow(false)
                    .setWrapSelectorWheel(false)
                    .setBackGroundModel(2)
                    .setDefaultTime(System.currentTimeMillis() + 1000 * 60)
                    .setDisplayType(0, 1, 2, 3, 4)
                    .setThemeColor(Color.parseColor("#FF2F7BF6"))
                    .setOnChoose("",
                        { millisecond ->
                            mStartTime = millisecond
                            mFormat.format(mStartTime)
                            mActivityBinding.visitorAddTxtStartTime.text =
                                mFormat.format(mStartTime)
                            // Runs after the text is set, so that visitTime picks up the new
                            // string.
                            checkData()
                        })
                if (mStartTime != 0L) {
                    builder.setDefaultTime(mStartTime)
                }
                builder.build().show()
            }
        })
        mActivityBinding.back.setOnClickListener {
            finish()
        }
        mActivityBinding.visitorAddTxtCommunity.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                hideSoftInputFromWindow()
                // Nothing opens when the list has not loaded or when it holds a single community.
                mViewModel.communityList.value?.let {
                    if (it.size > 1)
                        SelectCommunityWheelPopup(
                            this@AddVisitorActivity,
                            it,
                            mCurrentCommunityIndex
                        ) { basePopupWindow, index, model ->
                            mCurrentCommunityIndex = index
                            // The model is stored before checkData runs, so that checkData copies
                            // the new community's id into mVisitor.
                            mCurrentCommunity = model
                            mActivityBinding.visitorAddTxtCommunity.setText(
                                mCurrentCommunity?.communityName
                            )
                            checkData()
                            basePopupWindow.dismiss()
                        }.showPopupWindow()
                }
            }
        })
        // All five fields share one listener, which swaps the hint on EditTexts and refreshes
        // validation on every focus change.
        mActivityBinding.visitorAddTxtCommunity.onFocusChangeListener = onVisitorFocusChangeListener
        mActivityBinding.visitorAddTxtStartTime.onFocusChangeListener = onVisitorFocusChangeListener
        mActivityBinding.visitorAddTxtReason.onFocusChangeListener = onVisitorFocusChangeListener
        mActivityBinding.visitorAddTxtPhone.onFocusChangeListener = onVisitorFocusChangeListener
        mActivityBinding.visitorAddTxtName.onFocusChangeListener = onVisitorFocusChangeListener
        mActivityBinding.visitorAddTxtPhone.addTextChangedListener(mPhoneTextWatcher)
        mActivityBinding.visitorAddTxtName.addTextChangedListener(mNameTextWatcher)
        mActivityBinding.visitorAddBtnSave.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The check compares mStartTime, not the field text. A time that was picked but
                // has passed while the form stayed open also fails here. The user id may be null.
                if (mStartTime < System.currentTimeMillis())
                    showToast("预约到访时间不可小于当前时间")
                else
                    mViewModel.saveVisitor(mUserInfo?.id, mVisitor)
            }
        })

    }


    /**
     * Returning null keeps the inserted text unchanged; returning "" drops the whole inserted
     * chunk, so pasting three characters that include one emoji inserts none of them.
     */
    private val mInputFilter = object : InputFilter {
        val emoji: Pattern = Pattern.compile(
            EMOJI_REGEX_STR,
            Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
        )
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            if (source == null) {
                return null
            }
            // find() matches anywhere in the inserted text, not only at its start.
            if (emoji.matcher(source).find()) {
                showToast("不支持输入表情 :$source")
                return ""
            }
            return null
        }
    }
    private val mVisitorReasonTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            checkData()
        }

        override fun afterTextChanged(s: Editable?) {
            // The line count comes from the laid-out view, so a long reason can break the limit
            // through wrapping as well as through newlines.
            var current_line = mActivityBinding.visitorAddTxtReason.lineCount
            var current_text = mActivityBinding.visitorAddTxtReason.text.length
            if (current_line > MAX_LINE_NUM || current_text > MAX_TEXT_NUM) {
                val editable: String = s.toString()
                val cursorSelectionStart: Int =
                    mActivityBinding.visitorAddTxtReason.selectionStart //获取光标的位置
                val cursorSelectionEnd: Int = mActivityBinding.visitorAddTxtReason.selectionEnd
                // Removes exactly one character per pass. If the cursor is a single point strictly
                // inside the text, the character before it is removed; otherwise the last
                // character is removed. For example, 201 characters with the cursor at the end
                // fall to 200.
                var str = if (cursorSelectionStart == cursorSelectionEnd
                    && cursorSelectionStart < editable.length && cursorSelectionStart >= 1
                ) { //如果光标处有字符
                    // 删除光标前的一位字符
                    editable.substring(0, cursorSelectionStart - 1) +
                            editable.substring(cursorSelectionStart)
                } else {
                    s?.let { editable.substring(0, (it.length - 1)) }.toString()
                }
                // setText fires this watcher again, and the cursor is now at the end. A paste that
                // goes far over the limit is therefore trimmed one character per pass, and the
                // toasts repeat, until the text fits.
                mActivityBinding.visitorAddTxtReason.setText(str)
                mActivityBinding.visitorAddTxtReason.setSelection(mActivityBinding.visitorAddTxtReason.text.length)
                // current_line and current_text were measured before trimming, so each toast
                // reflects the text that went over the limit.
                if (current_line > MAX_LINE_NUM) {
                    showToast("输入不能超过 $MAX_LINE_NUM 行 ")
                }
                if (current_text > MAX_TEXT_NUM) {
                    showToast("最多只能添加 $MAX_TEXT_NUM 个字 ")
                }
            }
            // Runs for every change, not only after trimming.
            checkData()
        }
    }
    private val mPhoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            checkData()
        }

        override fun afterTextChanged(s: Editable?) {
            // The phone field keeps 11 characters at most, using the same one-character trim and
            // re-entry as the reason field.
            if (mActivityBinding.visitorAddTxtPhone.text.length > 11) {
                val editable: String = s.toString()
                val cursorSelectionStart: Int =
                    mActivityBinding.visitorAddTxtPhone.selectionStart //获取光标的位置
                val cursorSelectionEnd: Int = mActivityBinding.visitorAddTxtPhone.selectionEnd
                var str = if (cursorSelectionStart == cursorSelectionEnd
                    && cursorSelectionStart < editable.length && cursorSelectionStart >= 1
                ) { //如果光标处有字符
                    // 删除光标前的一位字符
                    editable.substring(0, cursorSelectionStart - 1) +
                            editable.substring(cursorSelectionStart)
                } else {
                    s?.let { editable.substring(0, (it.length - 1)) }.toString()
                }
                mActivityBinding.visitorAddTxtPhone.setText(str)
                mActivityBinding.visitorAddTxtPhone.setSelection(mActivityBinding.visitorAddTxtPhone.text.length)
                checkData()
            }
        }
    }

    private val mNameTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Removes every space by splitting on " " and joining the pieces, so "a b" becomes
            // "ab". The setText call re-enters this watcher, which stops once no space is left.
            if (s.toString().contains(" ")) {
                val arr = s?.toString()?.split(" ")
                val sb: StringBuffer = StringBuffer()
                for (i in 0..arr?.size!! - 1) {
                    sb.append(arr.get(i))
                }
                mActivityBinding.visitorAddTxtName.setText(sb.toString())
                // start is where the edit began in the text before the spaces were removed.
                mActivityBinding.visitorAddTxtName.setSelection(start)
            }
            checkData()
        }

        override fun afterTextChanged(s: Editable?) {

            // Names keep 20 characters at most, trimmed one character per pass as in the other
            // watchers.
            if (mActivityBinding.visitorAddTxtName.text.length > 20) {
                val editable: String = s.toString()
                val cursorSelectionStart: Int =
                    mActivityBinding.visitorAddTxtName.selectionStart //获取光标的位置
                val cursorSelectionEnd: Int = mActivityBinding.visitorAddTxtName.selectionEnd
                var str = if (cursorSelectionStart == cursorSelectionEnd
                    && cursorSelectionStart < editable.length && cursorSelectionStart >= 1
                ) { //如果光标处有字符
                    // 删除光标前的一位字符
                    editable.substring(0, cursorSelectionStart - 1) +
                            editable.substring(cursorSelectionStart)
                } else {
                    s?.let { editable.substring(0, (it.length - 1)) }.toString()
                }
                mActivityBinding.visitorAddTxtName.setText(str)
                mActivityBinding.visitorAddTxtName.setSelection(mActivityBinding.visitorAddTxtName.text.length)
                checkData()
            }
        }
    }

    /**
     * The community id is copied only after a community has been chosen, and it must be non-null
     * or the !! throws. visitTime stays empty text until a time is picked.
     */
    fun checkData() {
        mCurrentCommunity?.let {
            mVisitor.communityId = it.communityId!!
        }
        mVisitor.realName = mActivityBinding.visitorAddTxtName.text.toString()
        mVisitor.mobile = mActivityBinding.visitorAddTxtPhone.text.toString()
        mVisitor.visitTime = mActivityBinding.visitorAddTxtStartTime.text.toString()
        mVisitor.visitNote = mActivityBinding.visitorAddTxtReason.text.toString()
        // Whether the form is complete is decided entirely by Visitant.checkData.
        mActivityBinding.visitorAddBtnSave.isEnabled = mVisitor.checkData()
    }

    /**
     * Read once when the activity is constructed; it is not refreshed later.
     */
    private val mUserInfo: user_new? = DataSaveUtils.getUserInfo()?.user

    /**
     * Uses the root view's window token, so it hides the keyboard for whichever field has focus
     * before the picker or the popup opens.
     */
    fun hideSoftInputFromWindow() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(mActivityBinding.root.windowToken, 0)
    }

    /**
     * The base class uses this to create the VisitorViewModel.
     */
    override fun getViewModelClass(): Class<VisitorViewModel> {
        return VisitorViewModel::class.java
    }

    /**
     * On focus the hint is stored in the view's tag and cleared; on blur it is put back from the
     * tag. This relies on the field gaining focus before it loses it, so that the tag has been
     * set.
     */
    private val onVisitorFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (v is EditText) {
            if (!hasFocus) {
                v.hint = v.tag.toString()
            } else {
                v.tag = v.hint.toString()
                v.hint = ""
            }
        }
        checkData()
    }


}

/*
 * Runs the screen for adding or editing one emergency contact, with a name field, a phone field, a
 * verification-code row and three tag cards. When the intent carries a contact object, the form is
 * filled from it and switches to update mode, and the save path then sends an update instead of an
 * add. The button clicks and the phone TextWatcher gather input and call ContactViewModel.
 * Observers on its LiveData drive the code button's countdown and react to add, update or delete
 * results. A successful add or update opens the completion route and closes this screen.
 */
package com.miretix.module_user.activity.contact

import android.app.Dialog
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.dialog.CommonDialog
import com.miretix.module_user.R
import com.miretix.module_user.bean.UrgentContacts
import com.miretix.module_user.databinding.ActivityAddEmergencyContactBinding
import com.google.gson.Gson

/**
 * <pre>
 * desc   : 添加紧急联系人
 * </pre>
 */
@Route(path = "/robotapp/ContactAdd")
class ContactAddActivity : BaseActivity<ActivityAddEmergencyContactBinding, ContactViewModel>() {

    companion object {
        /**
         * 编辑类型, 添加
         */
        const val VALUE_EDIT_STATE_ADD = "EDIT_STATE_ADD"

        /**
         * 编辑类型, 更新
         */
        const val VALUE_EDIT_STATE_UPDATE = "EDIT_STATE_UPDATE"

        /**
         * 编辑状态的键
         */
        const val KEY_EDIT_STATE = "EDIT_STATE"

        /**
         * 是否为关注后跳转添加紧急联系人, 键
         */
        const val KEY_IS_FOLLOW = "IS_FOLLOW"
    }

    /**
     * Created on the first delete request and reused afterwards; its click listener is replaced
     * each time it is shown.
     */
    private var mTipDialogView: CommonDialog? = null

    private var timer: CountDownTimer? = null

    /**
     * 这个是传过来的联系人信息, 如果有值就表示是修改
     */
    var urgentContacts: UrgentContacts? = null

    /**
     * 人物类型: 1 家人, 2 邻居, 3 物业
     */
    var characterType = 1

    private val json = Gson()
    /**
     * Stays -1 when the intent has no "crowID" extra, and is passed unchanged to the add and
     * update calls and to the completion route.
     */
    var crowID:Long = -1L

    override fun initData() {
        crowID =intent.getLongExtra("crowID",-1L)
        // Whether a contact arrives here decides add versus update, because the save handler
        // branches on urgentContacts?.urgentContactsId.
        if (intent.getSerializableExtra("EC-OBJECT") != null) {
            urgentContacts = intent.getSerializableExtra("EC-OBJECT") as UrgentContacts
        }
        urgentContacts?.let { fillContent(it) }
        // Must run after fillContent, which copies the contact's tags into characterType, so the
        // highlighted card matches the loaded contact; with no contact, the family card (1) is
        // highlighted.
        changeTagByType(characterType)

        // codeBtn 是否可用回调
        mViewModel.getCodeBtnEnable.observe(this) {
            // A null value is ignored; enabling the button also replaces any countdown text with
            // the default label.
            if (it != null) {
                mActivityBinding.addEcBtnCode.isEnabled = it
                if (it)
                    mActivityBinding.addEcBtnCode.text = "获取验证码"
            }
        }

        // 计数器回调
        mViewModel.getCodeTime.observe(this) {
            // A value of 45, for example, shows "45 秒后获取".
            mActivityBinding.addEcBtnCode.text = it.toString() + " 秒后获取"
        }

        // 是否应该开始倒计时
        mViewModel.isStartTimer.observe(this) {
            // Only a true value starts the view model's countdown; false leaves it alone.
            if (it) {
                mViewModel.startGetCodeTimer()
            }
        }

        mViewModel.isAddSuccess.observe(this) {
            if (it) {
                // The add state lets the completion screen tell an add from an update; finish()
                // then removes this form from the back stack.
                ARouter.getInstance().build("/robotapp/ContactAddComplete")
                        .withString(KEY_EDIT_STATE, VALUE_EDIT_STATE_ADD)
                        .withLong("crowID",crowID)
                        .navigation()
                finish()
            }
        }

        mViewModel.isUpdateSuccess.observe(this) {
            if (it) {
                ARouter.getInstance().build("/robotapp/ContactAddComplete")
                        .withString(KEY_EDIT_STATE, VALUE_EDIT_STATE_UPDATE)
                        .withLong("crowID",crowID)
                        .navigation()
                finish()
            }
        }

        // A successful delete simply closes the form, with no completion screen.
        mViewModel.isdelSuccess.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    override fun initView() {
        mActivityBinding.back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        })

        mActivityBinding.addEcBtnDel.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                delEmergencyContact()
            }
        })

        // btn 监听
        mActivityBinding.addEcBtnSave.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                // Clears earlier red highlights first; since each check returns on failure, only
                // the first invalid field is marked and shaken.
                allEditNormalBackground()

                val name = mActivityBinding.addEcEditName.text.toString()
                // Uses the digits without the spaces that the TextWatcher inserts.
                val mobile = getPhoneNum()
                val code = mActivityBinding.addEcEditCode.text.toString()

                if (name.isEmpty()) {
                    editErrorBackground(mActivityBinding.addEcLinearName)
                    showToast("请输入名称")
                    return
                }

                if (mobile.isEmpty()) {
                    editErrorBackground(mActivityBinding.addEcLinearPhone)
                    showToast("请输入手机号")
                    return
                }

                // 需要验证码时才验证
                if (mActivityBinding.addEcLinearCodeLine.visibility != View.GONE && code.isEmpty()) {
                    editErrorBackground(mActivityBinding.addEcLinearCode)
                    showToast("请输入验证码")
                    return
                }

                // Update is chosen only when a contact was passed in and has a non-null id; every
                // other case goes to the add branch.
                urgentContacts?.urgentContactsId?.let {
                    // 更新
                    if (!mViewModel.isMobile(mobile)) {
                        showToast("请输入正确的手机号")
                        editErrorBackground(mActivityBinding.addEcLinearPhone)
                        return
                    }else{
                        // Name, phone and tag all matching the stored contact means nothing
                        // changed, so no request is sent; the code field is not part of this
                        // comparison.
                        if (mobile == urgentContacts?.mobile &&
                            name == urgentContacts?.name&&
                                (urgentContacts!=null&&characterType == urgentContacts!!.tags)
                        ) {
                            showToast("未检测到修改内容!")
                            return
                        }
                    }

                    // The code may be empty here, because the code row stays hidden while the
                    // phone equals the stored number.
                    mViewModel.updateEmergencyContact(it, code, mobile, name, characterType,crowID)

                } ?: run {
                    // 添加
                    if (!mViewModel.isMobile(mobile)) {
                        showToast("请输入正确的手机号")
                        editErrorBackground(mActivityBinding.addEcLinearPhone)
                        return
                    }
                    mViewModel.addUrgentContacts(code, mobile, name, characterType,crowID)
                }


            }
        })

        mActivityBinding.addEcBtnCode.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                getCode()
            }
        })

        mActivityBinding.addEcEditPhone.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                //review 录入手机号
                val mobileNum = s.toString().trim().replace(" ", "")
                //review 判断手机号是否合法
                val phoneIsMobile = mViewModel.isMobile(mobileNum)

                if (phoneIsMobile) {
                    // In add mode urgentContacts is null, so any valid number shows the code row;
                    // in edit mode only a changed valid number does.
                    if (mobileNum != urgentContacts?.mobile) {
                        mActivityBinding.addEcLinearCodeLine.visibility = View.VISIBLE
                    } else {
                        mActivityBinding.addEcLinearCodeLine.visibility = View.GONE
                    }

                } else {
                    mActivityBinding.addEcLinearCodeLine.visibility = View.GONE
                }

                if (s == null || s.isEmpty()) return

                // 按 3-4-4 的格式在手机号中插入空格
                val sb = StringBuilder()
                // Spaces are kept only at positions 3 and 8 and dropped elsewhere; when the
                // builder reaches length 4 or 9 with a digit last, a space goes in before that
                // digit. Typing "1381" appends '1' at length 4, giving "1381", which becomes "138
                // 1".
                for (i in s.indices) {
                    if (i == 3 || i == 8 || s[i] != ' ') {
                        sb.append(s[i])
                        if ((sb.length == 4 || sb.length == 9) && sb[sb.length - 1] != ' ') {
                            sb.insert(sb.length - 1, ' ')
                        }
                    }
                }
                // The text is rewritten only when formatting changed it; setText fires this
                // watcher again, but on that pass the text is already formatted, so it stops.
                if (sb.toString() != s.toString()) {
                    // start + 1 is the cursor position after one typed character. If a space now
                    // sits at start, the cursor skips past it on insert (before == 0) or steps
                    // back on delete; a plain one-character delete steps back one. For "1381" with
                    // start 3, sb[3] is ' ', so index becomes 5, right after "138 1".
                    var index = start + 1
                    if (start < sb.length && sb[start] == ' ') {
                        index = if (before == 0) {
                            index + 1
                        } else {
                            index - 1
                        }
                    } else {
                        if (before == 1) {
                            index -= 1
                        }
                    }
                    mActivityBinding.addEcEditPhone.setText(sb.toString())
                    // The cursor is clamped so it never points past the reformatted text.
                    mActivityBinding.addEcEditPhone.setSelection(index.coerceAtMost(sb.length))
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    // 获取手机号
    fun getPhoneNum(): String {
        // Gives the raw digits used for saving, for requesting a code and for the
        // unchanged-contact check.
        return mActivityBinding.addEcEditPhone.text.toString().trim().replace(" ", "")
    }

    // 获取验证码
    fun getCode() {
        val phoneNum = getPhoneNum()
        // 调用 viewmodel 获取验证码
        mViewModel.sendCode(phoneNum, 5)
    }


    // 填充页面
    fun fillContent(urgentContacts: UrgentContacts) {
        // Keeps the stored tag, so saving without touching a card sends the same tag back.
        characterType = urgentContacts.tags
        // 填充
        mActivityBinding.addEcEditName.setText(urgentContacts.name)
        // This setText also fires the phone watcher; when the stripped text equals the stored
        // mobile, the code row stays hidden.
        mActivityBinding.addEcEditPhone.setText(mViewModel.formatPhoneNum(urgentContacts.mobile))
        // 显示删除按钮
        mActivityBinding.addEcBtnDel.visibility = View.VISIBLE
        // 更改标题和按钮
        mActivityBinding.tvTitle.text = "修改紧急联系人"
        mActivityBinding.addEcBtnSave.text = "更新"
    }

    /**
     * All cards are reset first so only one looks selected; a type outside 1–3 leaves all three in
     * default colors.
     */
    private fun changeTagByType(characterType: Int) {

        setDefTagViewStyle()

        // 背景色赋值
        when (characterType) {
            1 -> {
                mActivityBinding.addEcCardFamily.setCardBackgroundColor(resources.getColor(R.color.color_family_tag_select_bg))
                mActivityBinding.addEcTxtFamily.setTextColor(resources.getColor(R.color.color_family_tag_select_text))
            }

            2 -> {
                mActivityBinding.addEcCardNeighbor.setCardBackgroundColor(resources.getColor(R.color.color_neighbor_select_bg))
                mActivityBinding.addEcTxtNeighbor.setTextColor(resources.getColor(R.color.color_neighbor_select_text))
            }

            3 -> {
                mActivityBinding.addEcCardPm.setCardBackgroundColor(resources.getColor(R.color.color_pm_tag_select_bg))
                mActivityBinding.addEcTxtPm.setTextColor(resources.getColor(R.color.color_pm_tag_select_text))
            }
        }
    }

    fun setDefTagViewStyle() {
        mActivityBinding.addEcCardFamily.setCardBackgroundColor(resources.getColor(R.color.color_def_tag_bg))
        mActivityBinding.addEcTxtFamily.setTextColor(resources.getColor(R.color.color_def_tag_text))
        mActivityBinding.addEcCardPm.setCardBackgroundColor(resources.getColor(R.color.color_def_tag_bg))
        mActivityBinding.addEcTxtPm.setTextColor(resources.getColor(R.color.color_def_tag_text))
        mActivityBinding.addEcCardNeighbor.setCardBackgroundColor(resources.getColor(R.color.color_def_tag_bg))
        mActivityBinding.addEcTxtNeighbor.setTextColor(resources.getColor(R.color.color_def_tag_text))
    }

    // 错误背景
    internal fun editErrorBackground(linearLayout: LinearLayout) {
        // Only the layout passed in is marked; allEditNormalBackground undoes it at the next save
        // attempt.
        val drawable = resources.getDrawable(R.drawable.bg_red_emergency_contact_edit, null)
        linearLayout.background = drawable

        // 摇晃
        linearLayout.startAnimation(shakeAnimation())
    }

    // 普通背景
    private fun editNormalBackground(linearLayout: LinearLayout) {
        val drawable = resources.getDrawable(R.drawable.bg_emergency_contact_edit, null)
        linearLayout.background = drawable
    }

    // 摆动
    private fun shakeAnimation(counts: Float = 3f): Animation {
        // Moves the view up to 10 pixels along x and back; CycleInterpolator repeats the cycle
        // counts times (3 by default) within 500 ms.
        val translateAnimation = TranslateAnimation(0f, 10f, 0f, 0f)
        translateAnimation.interpolator = CycleInterpolator(counts)
        translateAnimation.duration = 500
        return translateAnimation
    }

    // 全部普通背景
    internal fun allEditNormalBackground() {
        editNormalBackground(mActivityBinding.addEcLinearName)
        editNormalBackground(mActivityBinding.addEcLinearPhone)
        editNormalBackground(mActivityBinding.addEcLinearCode)
    }


    // 标签选择监听事件
    fun selectTag(view: View) {
        // A view whose id matches no card leaves characterType unchanged, but the cards are still
        // repainted.
        when (view.id) {
            mActivityBinding.addEcCardFamily.id -> characterType = 1
            mActivityBinding.addEcCardNeighbor.id -> characterType = 2
            mActivityBinding.addEcCardPm.id -> characterType = 3
        }

        changeTagByType(characterType)
    }

    // 删除紧急联系人
    fun delEmergencyContact() {
        // 弹出对话框
        showDelDialog()


    }

    private fun showDelDialog() {
        if (mTipDialogView == null) {
            mTipDialogView = CommonDialog(this, true) { }
        }
        mTipDialogView?.setButton(true)
        mTipDialogView?.dismiss()
        mTipDialogView?.setContext("确定要删除该紧急联系人吗？")
        mTipDialogView?.setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                // With no contact loaded, the positive button does nothing and the dialog stays
                // open; the delete button is only made visible by fillContent, though.
                urgentContacts?.let {
                    mViewModel.delect(it.urgentContactsId)
                    mTipDialogView?.dismiss()
                }
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }

        })
        mTipDialogView?.show()
        // The button color is set only after show().
        mTipDialogView?.setButtonColor(R.color.white)
    }

    /**
     * Names ContactViewModel as the view model class for this activity.
     */
    override fun getViewModelClass(): Class<ContactViewModel> {
        return ContactViewModel::class.java
    }

}

package com.miretix.robotmanager.utils

import android.text.InputFilter
import android.widget.EditText

object EditUtils {

    /**
     * 禁止输入空格
     */
    fun setEditTextInhibitInputSpace(editText: EditText) {
        editText.filters = arrayOf(InputFilter { source, _, _, _, _, _ -> if (source == " ") "" else null })
    }
}

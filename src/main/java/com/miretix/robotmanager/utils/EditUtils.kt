/*
 * Keeps spaces out of the text entered in an EditText.
 */
package com.miretix.robotmanager.utils

import android.text.InputFilter
import android.widget.EditText

object EditUtils {

    /**
     * 禁止输入空格
     */
    fun setEditTextInhibitInputSpace(editText: EditText) {
        // Replaces any filters already set on the field. Returning null keeps a chunk that has no
        // space exactly as typed.
        editText.filters = arrayOf(InputFilter { source, start, end, _, _, _ -> val s = source.subSequence(start, end); if (s.contains(' ')) s.toString().replace(" ", "") else null })
    }
}

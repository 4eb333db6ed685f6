package com.miretix.module_download.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The download progress bar of the update dialogs: a horizontal bar from 0 to 100.
 */
class MyProgress(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)

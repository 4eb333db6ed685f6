/*
 * Keeps one progress dialog per instance, builds it only when first needed, and shows or hides it
 * on request. Both showProgress overloads build it only on the first call, so the context and
 * message given in later calls have no effect. Showing or dismissing again while the dialog is
 * already in that state does nothing.
 */
package com.miretix.robotmanager.dialog

import android.content.Context
import com.miretix.robotmanager.R

class DialogUtils {
    var mProgressDialog: CustomProgressDialog? = null

    fun showProgress(context: Context?, msg: String?) {
        if (mProgressDialog == null) {
            mProgressDialog =
                CustomProgressDialog.Builder(context).setTheme(R.style.ProgressDialogStyle)
                    .cancelTouchOutside(false).setMessage(msg).build()
        }
        // Show is skipped while the dialog is already visible, so repeated calls do not show it
        // again.
        if (mProgressDialog!=null){
            if (!mProgressDialog!!.isShowing){
                mProgressDialog!!.show()
            }
        }
    }

    fun showProgress(context: Context?){
        if (mProgressDialog==null){
            mProgressDialog=CustomProgressDialog.Builder(context).setTheme(R.style.ProgressDialogStyle).cancelTouchOutside(false).build()
        }
        if (mProgressDialog!=null){
            if (!mProgressDialog!!.isShowing){
                mProgressDialog!!.show()
            }
        }

    }

    fun dismissProgress(){
        if (mProgressDialog!=null){
            if (mProgressDialog!!.isShowing){
                mProgressDialog!!.dismiss()
            }
        }
    }

}

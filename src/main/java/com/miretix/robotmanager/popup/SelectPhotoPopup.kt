/*
 * Offers a bottom sheet for taking a photo with the system camera or picking one from the gallery,
 * with results delivered to the host activity's onActivityResult under the companion's request
 * codes. Views are bound and click handlers installed once the content view is created. Each
 * choice starts the external activity and then dismisses the sheet. For the camera path, a
 * uniquely named JPEG is first created under the public Pictures directory, and its absolute path
 * is stored in the shared companion field imgPathOri.
 */
package com.miretix.robotmanager.popup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.miretix.robotmanager.R
import razerdp.basepopup.BasePopupWindow
import java.io.File
import java.io.IOException

class SelectPhotoPopup(context: Context,val activity: Activity) : BasePopupWindow(context) {
    val popupContext: Context = context

    var edithead_camera: TextView? = null
    var edithead_photo: TextView? = null
    var edithead_dismiss: TextView? = null
    var file: File? = null
    var filePath: String = ""
    var imgUriOri: Uri? = null

    init {
        contentView = createPopupById(R.layout.dialog_add_face)
        setPopupGravity(Gravity.BOTTOM)
        // The camera writes the full-size image into a file created in this directory.
        filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
        setBackPressEnable(true)
    }

    companion object {
        /**
         * Companion fields are shared by every instance and remain set after a popup is dismissed.
         */
        var imgPathOri: String? = null
        var avatarName: String? = null
        var isupdate: Boolean = false
        var avatarPath: String? = null
        /**
         * These request codes are passed to startActivityForResult so the activity can tell the
         * results apart.
         */
        const val CAMERA_RESULT_CODE = 1
        const val CROP_RESULT_CODE = 2
        const val ALBUM_RESULT_CODE = 3

    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
        initData()
    }

    fun initView() {
        edithead_camera = contentView.findViewById(R.id.edithead_camera)
        edithead_photo = contentView.findViewById(R.id.edithead_photo)
        edithead_dismiss = contentView.findViewById(R.id.edithead_dismiss)
    }

    fun initData() {
        edithead_camera?.setOnClickListener {
            openSysCamera()
            popupWindow.dismiss()
        }
        edithead_photo?.setOnClickListener {
            openSysAlbum()
            popupWindow.dismiss()
        }
        edithead_dismiss?.setOnClickListener {
            if (popupWindow != null && popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
    }

    fun openSysCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            file = createOriImageFile()
            if (file != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imgUriOri = Uri.fromFile(file)
                } else {
                    val authority = activity.getPackageName() + ".FileProvider"
                    imgUriOri = FileProvider.getUriForFile(popupContext, authority, file!!)
                }
                // EXTRA_OUTPUT makes the camera save into the given file rather than return only a
                // thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri)
                activity.startActivityForResult(intent, CAMERA_RESULT_CODE)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(popupContext, "无法创建照片文件，相机打开失败", Toast.LENGTH_SHORT).show()
        }

    }

    private fun openSysAlbum() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(intent, ALBUM_RESULT_CODE)
    }

    @Throws(IOException::class)
    private fun createOriImageFile(): File {
        val imageFileName = "HomePic_" + System.currentTimeMillis()
        val storageDir = File(filePath)
        // createTempFile inserts a generated string between prefix and suffix, so two calls in the
        // same millisecond still get distinct names.
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)
        imgPathOri = image.absolutePath
        return image
    }
}

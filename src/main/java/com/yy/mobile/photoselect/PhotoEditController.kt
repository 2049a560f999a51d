/*
 * Drives an editing screen where an image from the camera or the gallery is loaded into a clip
 * view, then either saved as a cropped JPEG and returned to the calling activity or thrown away.
 * initPhotoEditContentView must run first: it binds the clip view to a ClipImagePresent, routes
 * both buttons to onClick and hides the root. onGetPhoto then passes an image path to the
 * presenter and records it in mBmpPath, which deleteTempImage removes when the image came from the
 * camera. mEditInit makes the retake button and back press finish the activity instead of going
 * back, and hiding the editor reports the root view through CancelCallback.
 */
package com.yy.mobile.photoselect

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.yanzhenjie.permission.AndPermission
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.permission.PermissionGrantAction
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.mobilelive.ClipImagePresent
import com.yy.mobile.ui.mobilelive.clipimage.ClipImageView
import com.yy.mobile.ui.mobilelive.clipimage.ClipParams
import com.yy.mobile.ui.mobilelive.clipimage.ClipPresenter
import com.yy.mobile.util.FileUtils2
import com.yy.mobile.util.ImageUtils
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.StringUtils2
import com.yy.mobile.util.TimeFormatUtils
import com.yy.mobile.util.log.Logger
import com.yymobile.core.gallery.module.GalleryConstants.GalleryConfig

/**
 * 图片编辑控制器 用于编辑拍照或相册获取的图片
 */
class PhotoEditController(private val mActivity: Activity, private val mCancelCallback: CancelCallback) : View.OnClickListener {

    /**
     * Root of the editor layout; while it is null, visibility changes and back handling do
     * nothing.
     */
    private var mRootView: View? = null
    private var mUploadPhoto: TextView? = null
    private var mRetakePhoto: TextView? = null

    private var mClipImageView: ClipImageView? = null
    private var mClipImagePresent: ClipPresenter? = null

    /**
     * True when the current image was taken by the camera; it sets the second button's label and
     * decides whether the image file is deleted on cancel, retake or upload.
     */
    private var mPhotoFromCamera = false

    /**
     * When true, the retake button and back press finish the activity with RESULT_OK instead of
     * returning to capture.
     */
    private var mEditInit = false
    /**
     * Path of the image being edited, set by onGetPhoto and cleared by deleteTempImage once the
     * file is deleted.
     */
    private var mBmpPath: String? = null

    fun initPhotoEditContentView(rootView: View, isFromCamera: Boolean) {
        mPhotoFromCamera = isFromCamera
        mRootView = rootView
        mClipImageView = rootView.findViewById<View>(R.id.clip_image_view) as ClipImageView
        mClipImagePresent = ClipImagePresent()
        mClipImageView?.let {
            mClipImagePresent?.setClipImageView(it)
        }
        mUploadPhoto = rootView.findViewById<View>(R.id.btn_use) as TextView
        mRetakePhoto = rootView.findViewById<View>(R.id.btn_retake) as TextView
        // A camera source gets the retake label and any other source gets cancel, the same rule
        // setEditPhotoFrom applies.
        if (mPhotoFromCamera == false) {
            mRetakePhoto?.text = "取消"
        } else {
            mRetakePhoto?.text = "重拍"
        }
        mUploadPhoto?.setOnClickListener(this)
        mRetakePhoto?.setOnClickListener(this)

        // The editor starts hidden.
        rootView.visibility = View.GONE
    }

    fun onGetPhoto(bmpPath: String, photoFromCamera: Boolean) {
        // Rejects an empty path or one with no dot, so "/sdcard/photo" is ignored while
        // "/sdcard/photo.jpg" passes; a rejected call leaves mBmpPath and the source flag
        // unchanged.
        if (StringUtils.isEmpty(bmpPath) || bmpPath.lastIndexOf(".") == -1) {
            Logger.warn(TAG, "--conGetPhoto bmtPath is NULL")
            return
        }
        mBmpPath = bmpPath

        // Presenter errors are only logged, so the path and source flag are still recorded even if
        // the clip view failed to load.
        try {
            val params = ClipParams()
            params.clipShape = 3
            params.cornerWidth = 2
            params.cornerThickness = 1
            params.imagePath = bmpPath

            if (mClipImagePresent != null) {
                mClipImagePresent!!.initClipParaInfo(params)
            }
        } catch (ex: Exception) {
            Logger.error(TAG, ex)
        }

        // The flag changes here, but the button label does not; setEditPhotoFrom refreshes both.
        mPhotoFromCamera = photoFromCamera

    }

    /**
     * Only hiding notifies mCancelCallback with the root view; showing does not.
     */
    private fun setEditViewVisible(visible: Boolean) {
        if (mRootView != null && mActivity != null) {
            try {
                if (visible) {
                    mRootView?.visibility = View.VISIBLE
                } else {
                    mRootView?.visibility = View.GONE
                    mRootView?.let {
                        mCancelCallback.onEditHidden(it)
                    }

                }
            } catch (e: Throwable) {
                Logger.error(TAG, e)
            }

        }
    }

    /**
     * 设置图片来源
     */
    fun setEditPhotoFrom(isFromCamera: Boolean) {
        mPhotoFromCamera = isFromCamera
        if (mRetakePhoto != null) {
            if (mPhotoFromCamera == false) {
                mRetakePhoto?.text = "取消"
            } else {
                mRetakePhoto?.text = "重拍"
            }
        }
    }

    /**
     * Camera captures are deleted on cancel, while gallery files are left in place.
     */
    fun onCancel() {
        if (mPhotoFromCamera) {
            deleteTempImage()
        }
        setEditViewVisible(false)
    }

    /**
     * 调用相机拍摄图片
     */
    fun takePhotoFromCamera() {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)
        // Capture starts only after the camera permission is granted; a denial does nothing.
        AndPermission.with(mActivity).runtime().permission(*permissions.toTypedArray()).onGranted(object : PermissionGrantAction<List<String>>(mActivity) {
            override fun onGranted(permissions: List<String>) {
                realTakePhotoFromCamera()
            }
        }).onDenied { }.start()
    }

    /**
     * 真正调用相机拍摄图片
     */
    private fun realTakePhotoFromCamera() {
        val myUid = LoginUtil.getUid()
        Logger.info("PhotoSelectActivity", "-- realTakePhotoFromCamera uid = $myUid")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val fileName: String
        // A uid of 123 gives "123_<time>.jpg"; when the uid's string is empty, the name is
        // "pic_<time>.jpg".
        fileName = if (StringUtils2.isEmpty(myUid.toString())) {
            CAMERA_PREFIX + TimeFormatUtils.currentTimeString() + JPG_EXT
        } else {
            myUid.toString() + "_" + TimeFormatUtils.currentTimeString() + JPG_EXT
        }
        (mActivity as PhotoSelectActivity).saveCamCaptureName(fileName)
        try {
            val pictureFile = FileUtils2.getFile(mActivity, fileName)
            // Removes any existing file with the same name before the camera is told to write
            // there.
            pictureFile.delete()
            val takePhotoUri = AndPermission.getFileUri(mActivity, pictureFile)
            // Asks for the front camera through an extra, skipped for one manufacturer.
            if ("OPPO" != Build.MANUFACTURER) {
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1) //调用前置摄像头
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri)
            // The capture result returns to the activity with request code 0.
            mActivity.startActivityForResult(intent, IMAGE_CAPTURE_REPUEST_CODE)
        } catch (ex: Exception) {
            Logger.warn("PhotoSelectActivity", "-- realTakePhotoFromCamera fail $ex")
        }

    }

    /**
     * 删除图片存储临时文件
     */
    private fun deleteTempImage() {
        val filePath = mBmpPath
        if (filePath != null) {
            if (Logger.isDebuggable()) Logger.debug(TAG, "deleteTempImage path=$filePath")
            FileUtils2.deleteFile(filePath)
            // Clearing the path makes a second call a no-op.
            mBmpPath = null
        }
    }

    fun setEditInit(mEditInit: Boolean) {
        this.mEditInit = mEditInit
    }

    /**
     * Finishes with RESULT_OK but no data, unlike an upload, which attaches the saved path.
     */
    private fun finishActivity() {
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }

    override fun onClick(v: View?) {
        if (v === mRetakePhoto) {
            // Clears the presenter's image before either branch runs.
            mClipImagePresent?.setClipImageViewBitmapPath(null)

            if (mEditInit) {
                //取消逻辑：退出编辑界面
                finishActivity()
            } else {
                //重拍逻辑：回退到打开相机界面
                if (mPhotoFromCamera) {
                    // Deletes the old capture and relaunches the camera, then hides the editor
                    // 1000 ms later on the host's handler; by then mBmpPath is null, so onCancel
                    // deletes nothing more.
                    deleteTempImage()
                    takePhotoFromCamera()
                    (mActivity as BaseActivityKt).getHandler().postDelayed({ onCancel() }, 1000)
                } else {
                    onCancel()
                }
            }
        } else if (v === mUploadPhoto) {
            try {
                val bitmap = mClipImagePresent?.clipBitmap
                if (bitmap != null) {
                    val myUid = LoginUtil.getUid()
                    // Uses the same uid rule as capture, but the fallback prefix is "clip_".
                    var fileName = CLIP_NAME + TimeFormatUtils.currentTimeString() + JPG_EXT
                    if (!StringUtils2.isEmpty(myUid.toString())) {
                        fileName = myUid.toString() + "_" + TimeFormatUtils.currentTimeString() + JPG_EXT
                    }
                    Logger.info(TAG, "-- onClick uid=$myUid, file path=$fileName")
                    val config = GalleryConfig.DEFAULT
                    //保存裁切的图片
                    val file = FileUtils2.getFile(mActivity, fileName)
                    // The crop is first written as JPEG at quality 80.
                    FileUtils2.saveBitmap(bitmap, file.path, Bitmap.CompressFormat.JPEG, 80)
                    // Compares pixel areas: a 4000x3000 crop is 12,000,000 pixels, and if that
                    // exceeds maxWidth*maxHeight from GalleryConfig.DEFAULT, the file is rescaled
                    // in place at the config quality.
                    if (bitmap.width * bitmap.height > config.maxWidth * config.maxHeight) {
                        ImageUtils.scaleImage(file.path, file.path, config.maxWidth, config.maxHeight, Matrix(), config.quality)
                    }
                    //删除图片存储临时文件
                    if (mPhotoFromCamera) {
                        // Only the camera source file is removed; the cropped copy is the one
                        // returned.
                        deleteTempImage()
                    }
                    Logger.info(TAG, "mPhotoFromCamera =" + mPhotoFromCamera + " mPhotoFile=" + mBmpPath)

                    //返回本地路径
                    val intent = Intent()
                    // The caller reads the absolute path of the cropped file under this key.
                    intent.putExtra("take_pic_local_path_key", file.absolutePath)
                    mActivity.setResult(Activity.RESULT_OK, intent)
                    mActivity.finish()
                } else {
                    //编辑图片失败
                    Logger.warn(TAG, "mEditView.getCroppedImage() ==  null")
                    // A null crop shows a toast and hides the editor, leaving the activity open
                    // for another attempt.
                    val errorMsg = "编辑的图片失败，请重新编辑!"
                    (mActivity as BaseActivity).toast(errorMsg)
                    onCancel()
                }
            } catch (e: Exception) {
                Logger.error(TAG, e)
                // Any exception during save or scaling gets the same toast and cancel.
                val errorMsg = "编辑的图片失败，请重新编辑!"
                (mActivity as BaseActivity).toast(errorMsg)
                onCancel()
            }

        }
    }

    /**
     * Returns true when it consumed the back press, either by finishing in init mode or by
     * cancelling a visible editor; false lets the activity handle it.
     */
    fun onBackPressed(): Boolean {
        if (mEditInit) {
            //取消逻辑：退出编辑界面
            finishActivity()
            return true
        } else if (mRootView != null && mRootView!!.isShown && mActivity != null) {
            try {
                onCancel()
            } catch (ex: Throwable) {
                Logger.error(TAG, ex)
            }
            return true
        }
        return false
    }

    /**
     * Implemented by the host, which receives the root view each time the editor is hidden.
     */
    interface CancelCallback {
        fun onEditHidden(view: View)
    }

    companion object PhotoEditCompanion {
        const val TAG = "PhotoEditController"
        const val CLIP_NAME = "clip_"
        const val JPG_EXT = ".jpg"
        const val CAMERA_PREFIX = "pic_"
        const val IMAGE_CAPTURE_REPUEST_CODE = 0
    }


}

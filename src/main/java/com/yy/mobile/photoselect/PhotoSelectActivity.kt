/*
 * Hosts the photo picker: a PhotoSelectFragment fills the container, and taps on its grid arrive
 * here through PhotoSelectListener. A tap on the camera tile makes the edit controller take a
 * photo. The capture comes back in onActivityResult, where the file named by the stored capture
 * name is checked and then opened in the editor. A tap on a photo opens the editor directly on the
 * photo's image path. The editor view is inflated from a ViewStub in initView and kept hidden
 * until onEditCameraPhoto shows it. Album picks are forwarded to the fragment.
 */
package com.yy.mobile.photoselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.utils.ImageUtils
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.FileUtils2

@RouteDoc(desc = "图片选择器", minVer = "meipai")
@Route(path = "/photos/photoSelectActivity", name = "图片选择")
class PhotoSelectActivity : BaseActivityKt(), PhotoSelectAdapter.PhotoSelectListener {

    companion object {
        const val TAG = "PhotoSelectActivity"

        const val CAMERA_PREFIX = "pic_"

        const val IMAGE_CAPTURE_REQUEST_CODE = 0

        private const val KEY_CAMERA_CAPTURING_NAME = "camera_capturing_name"

    }

    private var mFragment: Fragment? = null


    /**
     * Capture file name set by saveCamCaptureName and read back when the camera returns; it is
     * kept in the instance state so it survives the activity being recreated while the camera is
     * in front.
     */
    private var mCameraCapturingName = ""

    // edit
    /**
     * 当前界面图片编辑controller
     */
    private var mEditPhotoController: PhotoEditController? = null

    /**
     * 编辑图片界面
     */
    private var mEditControllerView: View? = null

    /**
     * 编辑图片界面 viewStub
     */
    private var mEditControllerSubView: ViewStub? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the layout is built, so a camera result delivered after recreation can
        // still find its file.
        savedInstanceState?.getString(KEY_CAMERA_CAPTURING_NAME)?.let { mCameraCapturingName = it }
        setContentView(R.layout.activity_photo_select)
        initView()
        onClick()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CAMERA_CAPTURING_NAME, mCameraCapturingName)
    }

    private fun initView() {
        mFragment = PhotoSelectFragment.newInstance()

        supportFragmentManager
                .beginTransaction()
                .replace(R.id.mContainer, mFragment!!, null)
                .commitAllowingStateLoss()
        initEditPhotoUI()
    }


    private fun onClick() {
        findViewById<TextView>(R.id.mTxtCancel).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.mImgBack).setOnClickListener {
            // Both back controls open the album list; its result returns under
            // AlbumSelectorActivity.REQUEST_CODE and is passed to the fragment in
            // onActivityResult.
            val intent = Intent(context, AlbumSelectorActivity::class.java)
            startActivityForResult(intent, AlbumSelectorActivity.REQUEST_CODE)
        }
        findViewById<TextView>(R.id.mTxtBack).setOnClickListener {
            val intent = Intent(context, AlbumSelectorActivity::class.java)
            startActivityForResult(intent, AlbumSelectorActivity.REQUEST_CODE)
        }
    }


    override fun onImageClick(info: PhotoInfo?, position: Int) {
        Logger.info(TAG, "-- onImageClick info = $info, pos = $position")
        info?.let {
            // Only the full image path goes to the editor, never the thumb; an info without an
            // image does nothing.
            it.image?.let {
                onEditCameraPhoto(it, false)
            }
        }
    }

    override fun capturePicSelected() {
        Logger.info(TAG, "-- capturePicSelected")

        initEditPhotoController()
        mEditPhotoController?.takePhotoFromCamera()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, and other request codes, are ignored after the base call.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_CAPTURE_REQUEST_CODE) {
            var file = FileUtils2.getFile(this, this.getCamCaptureName())
            Logger.info(TAG, "-- onActivityResult file = $file")
            if (ImageUtils.isImageFile(file)) {
                val path = file.path
                Logger.info(TAG, "-- onActivityResult camera path to edit: " + path)
                onEditCameraPhoto(path!!, true)
            } else {
                Logger.error(TAG, "-- onActivityResult file is not image")
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == AlbumSelectorActivity.REQUEST_CODE) {
            // The activity started this request, so the fragment gets the result only through this
            // forward.
            mFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * 初始化图片编辑controller
     */
    private fun initEditPhotoController() {
        // Created once and then reused, so the editor UI and the camera flow share one controller.
        if (mEditPhotoController == null) {
            mEditPhotoController = PhotoEditController(this, object : PhotoEditController.CancelCallback {

                override fun onEditHidden(view: View) {
                    Logger.info(TAG, "-- initEditPhotoController cancel")
                }
            })
        }
    }


    private fun initEditPhotoUI() {
        Logger.info(TAG, "-- initEditPhotoUI")
        try {
            initEditPhotoController()
            // A ViewStub can be inflated only once; the inflated view is kept and starts hidden.
            // Any error is only logged, and the editor view stays null.
            mEditControllerSubView = findViewById(R.id.other_content)
            mEditControllerSubView?.layoutResource = R.layout.cover_photo_edit
            mEditControllerView = mEditControllerSubView?.inflate()
            mEditControllerView?.visibility = View.GONE
            mEditPhotoController?.initPhotoEditContentView(mEditControllerView!!, false)
        } catch (t: Throwable) {
            Logger.error(TAG, "-- initEditPhotoUI error msg: ${t.message}")
        }
    }

    private fun onEditCameraPhoto(path: String, isFromCamera: Boolean) {
        Logger.info(TAG, "-- onEditCameraPhoto path = $path, isFromCamera = $isFromCamera")
        try {
            initEditPhotoController()
            // Retries the inflation when the attempt in initView left no editor view.
            if (mEditControllerView == null) {
                initEditPhotoUI()
            }
            // The source flag is set before the photo is handed over, and the view is made visible
            // only after the controller has the photo.
            mEditPhotoController?.setEditPhotoFrom(isFromCamera)
            mEditPhotoController?.onGetPhoto(path, isFromCamera)
            // 显示
            mEditControllerView?.visibility = View.VISIBLE
        } catch (e: Throwable) {
            Logger.error(TAG, "-- onEditCameraPhoto error msg: " + e.message)
        }
    }

     fun saveCamCaptureName(name:String) {
            mCameraCapturingName = name
        }

        private fun getCamCaptureName(): String {
            return mCameraCapturingName
    }

}

/*
 * Shows a screen where the user types feedback text and optional contact info, then sends both
 * with a list of image paths to FeedBackPresenter. The text is capped at 200 characters and emoji
 * are rejected. A TextWatcher keeps the send button background and the length counter in step with
 * the text. Image paths enter uploadImageList through onActivityResult, which turns the returned
 * Uri into a file path for processAlbum. That function and removeImage keep the list at no more
 * than three unique paths, and updateUploadImageViews redraws the three image slots from it.
 */
package com.yy.mobile.ui.feedback

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.android.sniper.annotation.mvp.DelegateBind
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.DialogBaseActivity
import com.yy.mobile.util.log.Logger

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_personal_feedback.*
import org.jetbrains.anko.toast

/**
 * 反馈界面
 */
@Route(path = "/PersonalCenter/Feed_Back")
@DelegateBind(presenter = FeedBackPresenter::class)
class FeedBackActivity : DialogBaseActivity<FeedBackPresenter, FeedBackActivity>() {
    companion object {
        private const val TAG = "FeedBackActivity"
        /** 反馈内容最大字数 */
        private const val MAX_CONTENT_LENGTH = 200
        /** 请求  */
        private const val REQUEST_CODE = 1001
    }
    /**
     * Ordered paths of chosen images; position i is shown in slot i+1, and the delete buttons
     * remove by that position.
     */
    private val uploadImageList = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_feedback)
        initView()
    }

    fun initView() {
        et_feedback_content?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The background uses the untrimmed text, so typing only spaces shows the enabled
                // look while the counter, which counts trimmed length, still reads 0/200.
                changeBtnSendBg(s?.toString()?.isNotEmpty() ?: false)
                val len = s?.toString()?.trim()?.length ?: 0
                tv_input_size_hit?.text = "$len/$MAX_CONTENT_LENGTH"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Text is trimmed before the empty check, so whitespace-only input is refused with a
        // toast. Otherwise the presenter gets the trimmed text, the trimmed contact (which may be
        // empty) and the current image list, and the screen finishes at once without waiting for a
        // result.
        btn_send_feedback?.setOnClickListener {
            // 反馈文本内容
            val content: String = et_feedback_content?.text?.toString()?.trim() ?: "反馈内容"

            val contact: String = et_feedback_contact?.text?.toString()?.trim() ?: "联系方式"

            // 校验文本内容
            if (TextUtils.isEmpty(content)) {
                toast("请输入您的意见或建议")
                return@setOnClickListener
            }
            // 执行反馈
            presenter.submitFeedback(content, contact, uploadImageList)
            toast("正在提交反馈，请不要退出App")
            finish()
        }
        iv_add_image?.setOnClickListener {
            openAlbum()
        }
        iv_del_image1?.setOnClickListener {
            removeImage(0)
        }
        iv_del_image2?.setOnClickListener {
            removeImage(1)
        }
        iv_del_image3?.setOnClickListener {
            removeImage(2)
        }
        // Starts with the disabled background because the watcher only fires after the first edit.
        changeBtnSendBg(false)
        setContentInputFilter()
    }

    private fun removeImage(index: Int) {
        // An index past the end is ignored: with two images, tapping the third delete button
        // changes nothing.
        if (index < uploadImageList.size) {
            uploadImageList.removeAt(index)
            updateUploadImageViews()
        }
    }

    private fun updateUploadImageViews() {
        // Slots fill from the first: with two paths, the tip hides, frames 1 and 2 show and frame
        // 3 hides, and each shown slot then gets the path at its index.
        tv_add_image_tips.visibility = if (uploadImageList.size > 0) View.GONE else View.VISIBLE
        fl_image1.visibility = if (uploadImageList.size > 0) View.VISIBLE else View.GONE
        fl_image2.visibility = if (uploadImageList.size >= 2) View.VISIBLE else View.GONE
        fl_image3.visibility = if (uploadImageList.size >= 3) View.VISIBLE else View.GONE
        uploadImageList.forEachIndexed { index, s ->
            if (index == 0) loadImage(iv_up_image1, s)
            if (index == 1) loadImage(iv_up_image2, s)
            if (index == 2) loadImage(iv_up_image3, s)
        }
    }

    private fun loadImage(imageView: ImageView, imagePath: String) {
    }

    /**
     * 内容输入框 过滤器 + 字数长度筛选
     */
    private fun setContentInputFilter() {
        // 输入控制
        val emojiFilter = object : InputFilter {
            val emoji: Pattern = Pattern.compile(
                    "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
            )

            // Returning an empty string drops the whole inserted chunk when it holds any match, so
            // pasting a sentence with one emoji inserts none of it; returning null keeps the input
            // as typed.
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                val matcher = emoji.matcher(source)
                // 禁止emoj输入
                if (matcher.find()) {
                    return ""
                }
                return null
            }
        }
        et_feedback_content?.let {
            // Assigning the array replaces any filters set in the layout; the emoji filter runs
            // first, then LengthFilter cuts input so the text never exceeds 200 characters.
            it.filters = arrayOf(emojiFilter, InputFilter.LengthFilter(MAX_CONTENT_LENGTH))
        }
    }

    private fun changeBtnSendBg(isEnabled: Boolean) {
        val resId = if (isEnabled) R.drawable.btn_feedback_enable else R.drawable.btn_feedback_disable
        btn_send_feedback?.setBackgroundResource(resId)
    }

    private fun processAlbum(mediaPath: String?) {
        if (TextUtils.isEmpty(mediaPath)) return
        val path = mediaPath!!
        // A path is added only if it is non-empty, the list holds fewer than three, and the same
        // path is not already there; each rejection except the empty one shows a toast.
        if (uploadImageList.size == 3) {
            toast("最多可上传3张")
            return
        }
        if (uploadImageList.contains(path)) {
            toast("已经选择该图片")
            return
        }
        if (!uploadImageList.contains(path)) {
            uploadImageList.add(path)
            updateUploadImageViews()
        }
    }

    /** 打开相册  */
    private fun openAlbum() {
        toast("上传图片功能还没做~")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.i(TAG, "requestCode=${requestCode},resultCode=$resultCode")
        // Only a successful result for REQUEST_CODE is handled; cancelled picks and other request
        // codes are only logged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE -> {
                    val selectedImage = data?.data
                    val path = selectedImage?.let {
                        getAbsolutePath(this, it)
                    }
                    Logger.i(TAG, "path=$path")
                    processAlbum(path)
                }
            }
        }
    }

    /**
     * uri转path
     */
    private fun getAbsolutePath(context: Context, uri: Uri?): String? {
        // A null or file scheme yields Uri.path directly, a content scheme asks the
        // ContentResolver for the MediaStore DATA column of the first row, and any other scheme
        // returns null.
        if (uri == null) return null
        var path: String? = null
        val scheme = uri.scheme
        if (scheme == null) {
            path = uri.path
        } else when (scheme) {
            ContentResolver.SCHEME_FILE -> {
                path = uri.path
            }
            ContentResolver.SCHEME_CONTENT -> {
                val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        if (columnIndex >= 0) {
                            path = cursor.getString(columnIndex)
                        }
                    }
                } catch (e: Exception) {
                    // A failed query is logged and leaves path null, so processAlbum ignores it.
                    Logger.w(TAG, "getAbsolutePath exception:", e)
                } finally {
                    // Closing in finally releases the cursor whether the read succeeds, finds no
                    // row or throws.
                    if (cursor != null && !cursor.isClosed) {
                        cursor.close()
                    }
                }
            }
        }
        return path
    }

}

/*
 * Renders one tile of the photo picker grid: an image plus a check view, filled by bindData and
 * reporting taps through PhotoGridListener. init inflates the content once and sends both clicks
 * to the listener, along with the PhotoInfo and ViewHolder stored by the latest bindData and
 * preBindData calls. setImage either draws the camera tile with an extra centred overlay or loads
 * the photo with Glide. The view is recycled between positions, so it first removes any overlay
 * left from an earlier bind.
 */
package com.yy.mobile.photoselect

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.StringUtils

class PhotoGridView : PhotoGridLayout {

    companion object {
        const val TAG = "PhotoGridView"
    }


    private lateinit var mImgPhoto: ImageView

    private lateinit var mCheckView: CheckView

    private lateinit var mClRoot: ConstraintLayout

    /**
     * Overlay that exists only while this view shows the camera tile; it is kept so that a later
     * bind can remove it.
     */
    private var mFistImg: ImageView? = null

    private var mInfo: PhotoInfo? = null

    private var mListener: PhotoGridListener? = null

    private var mHolder: RecyclerView.ViewHolder? = null


    private fun init(context: Context) {
        // attachToRoot is true, so the layout's children become children of this view, and the
        // returned view is this view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.photo_grid_view_content, this, true)
        mImgPhoto = view.findViewById(R.id.img_photo)
        mCheckView = view.findViewById(R.id.check_view)
        mClRoot = view.findViewById(R.id.cl_root)

        mImgPhoto.setOnClickListener {
            Logger.info(TAG, "-- init mImgPhoto click")
            mListener?.onImageClicked(mImgPhoto, mInfo, mHolder)
        }

        mCheckView.setOnClickListener {
            mListener?.onCheckViewClicked(mCheckView, mInfo)
        }
    }

    private fun setImage(position: Int) {
        // The camera tile is position 0 with neither image nor thumb set; a first item that has
        // either path is drawn as a normal photo.
        if (position == 0
                && StringUtils.isEmpty(mInfo?.image)
                && StringUtils.isEmpty(mInfo?.thumb)) {
            mClRoot.setBackgroundResource(R.drawable.bg_mobilelive_cover_take_pic)
            mImgPhoto.setImageResource(R.drawable.bg_mobilelive_cover_take_pic)


            // A new overlay ImageView is created on every camera-tile bind; the one from an earlier
            // bind is taken off first.
            mFistImg?.let { mClRoot.removeView(it) }
            mFistImg = ImageView(context)
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            mFistImg?.setImageResource(R.drawable.bg_mobilelive_cover_image)
            // Constraining all four sides to the root centres the wrap-content overlay over the
            // tile.
            layoutParams.topToTop = mClRoot.id
            layoutParams.bottomToBottom = mClRoot.id
            layoutParams.leftToLeft = mClRoot.id
            layoutParams.rightToRight = mClRoot.id

            mFistImg?.layoutParams = layoutParams


            mFistImg?.id = 0
            mClRoot.addView(mFistImg)
        } else {
            // A recycled view that last showed the camera tile still holds the overlay, so it is
            // taken off before the photo is drawn.
            mFistImg?.let {
                mClRoot.removeView(it)
            }
            // With no info, nothing is loaded and the image view keeps whatever it showed before.
            mInfo?.let {
                // The thumb is preferred: when the thumb is empty and the image is /a.jpg, /a.jpg
                // is loaded; any non-empty thumb is used instead of the image.
                val path =
                        if (StringUtils.isEmpty(it.thumb)) {
                            it.image
                        } else {
                            it.thumb
                        }

                Glide.with(context)
                        .asBitmap()
                        .apply(RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.default_live_drawable))
                        .load(path)
                        .into(mImgPhoto)
            }
        }
    }


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context)
    }

    /**
     * Stores the holder that image taps pass on to the listener; the adapter calls this ahead of
     * bindData on every bind.
     */
    fun preBindData(holder: RecyclerView.ViewHolder) {
        mHolder = holder
    }

    fun bindData(info: PhotoInfo?, position: Int) {
        mInfo = info

        setImage(position)
    }

    fun setCheckViewVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden check view takes no space in the layout.
        if (visible) {
            mCheckView.visibility = VISIBLE
        } else {
            mCheckView.visibility = GONE
        }
    }

    fun setCheckEnabled(enabled: Boolean) {
        mCheckView.setChecked(enabled)
    }

    fun setCheckNum(size: Int) {
        Logger.info(TAG, "size value is $size")
        mCheckView.setCheckNum(size)
    }


    fun setOnPhotoGridViewListener(listener: PhotoGridListener) {
        mListener = listener
    }


    interface PhotoGridListener {

        fun onImageClicked(imageView: ImageView, info: PhotoInfo?, holder: RecyclerView.ViewHolder?)

        fun onCheckViewClicked(checkView: CheckView, info: PhotoInfo?)
    }
}

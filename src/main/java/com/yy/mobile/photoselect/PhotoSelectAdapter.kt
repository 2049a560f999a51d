/*
 * Feeds PhotoInfo items into a RecyclerView of PhotoGridView tiles and turns tile taps into
 * PhotoSelectListener calls. setData replaces the whole list and refreshes every row. Each bind
 * gives the tile its holder and info, hides its check view and sets this adapter as its listener.
 */
package com.yy.mobile.photoselect

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.StringUtils

class PhotoSelectAdapter : RecyclerView.Adapter<PhotoSelectAdapter.PhotoSelectViewHolder>(), PhotoGridView.PhotoGridListener {


    companion object {
        const val TAG = "PhotoSelectAdapter"
    }

    private val mItemList = ArrayList<PhotoInfo>()

    private var mOnItemChangedListener: PhotoSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoSelectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_select, parent, false)

        return PhotoSelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItemList.size
    }

    override fun onBindViewHolder(holder: PhotoSelectViewHolder, position: Int) {
        val info = mItemList[position]

        // The holder is stored first, so an image tap can report this row's current adapter
        // position.
        holder.mPhotoGridView.preBindData(holder)
        holder.mPhotoGridView.bindData(info, position)
        holder.mPhotoGridView.setCheckViewVisible(false)
        holder.mPhotoGridView.setOnPhotoGridViewListener(this)
    }


    override fun onImageClicked(imageView: ImageView, info: PhotoInfo?, holder: RecyclerView.ViewHolder?) {
        Logger.info(TAG, "-- onImageClicked info = $info")

        // Same camera-tile test as PhotoGridView.setImage, but it uses the holder's live adapter
        // position; with a null holder the tap falls through to onImageClick with position 0.
        if (StringUtils.isEmpty(info?.image)
                && StringUtils.isEmpty(info?.thumb)
                && holder != null
                && holder.adapterPosition == 0) {
            mOnItemChangedListener?.capturePicSelected()
        } else {
            mOnItemChangedListener?.onImageClick(info, holder?.adapterPosition ?: 0)
        }
    }

    override fun onCheckViewClicked(checkView: CheckView, info: PhotoInfo?) {
    }

    fun setData(list: List<PhotoInfo>) {
        // The items are copied into this adapter's own list, so later changes to the caller's list
        // are not seen until setData runs again.
        mItemList.clear()
        mItemList.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemChangedListener(listener: PhotoSelectListener) {
        mOnItemChangedListener = listener
    }

    inner class PhotoSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The root of the item layout must be a PhotoGridView, or this cast fails.
         */
        val mPhotoGridView: PhotoGridView = itemView as PhotoGridView
    }

    interface PhotoSelectListener {
        fun onImageClick(info: PhotoInfo?, position: Int)
        fun capturePicSelected()
    }
}

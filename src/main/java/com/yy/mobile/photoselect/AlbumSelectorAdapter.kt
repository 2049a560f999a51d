/*
 * Displays local albums as rows, each with a folder name, a photo count and a cover image loaded
 * by Glide. setData replaces the whole list and redraws it. A row click hands that album's bucket
 * id to the callback registered through setOnItemClickListener. The fragment makes both calls: it
 * feeds query results to setData and turns clicks into an activity result.
 */
package com.yy.mobile.photoselect

import android.annotation.SuppressLint
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.util.StringUtils

class AlbumSelectorAdapter(val mContext: Context) : RecyclerView.Adapter<AlbumSelectorAdapter.AlbumViewHolder>() {

    companion object {
        const val TAG = "AlbumSelectorAdapter"
    }

    /**
     * setData copies the entries in here, so later changes to the caller's list have no effect
     * until setData is called again.
     */
    private val mAlbumList = ArrayList<AlbumInfo>()

    /**
     * Null until setOnItemClickListener runs; row clicks before then do nothing.
     */
    private var mListener : OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        return AlbumViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_album_selector_preview, parent, false)
        )
    }

    override fun getItemCount(): Int = mAlbumList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val info = mAlbumList[position]
        holder.mTxtName.text = info.folder
        // The count is wrapped in parentheses, e.g. 12 becomes "(12)".
        holder.mTxtCount.text = "(${info.count})"
        // fall back to the full image when there is no thumbnail
        val url = if (StringUtils.isEmpty(info.thumb)) info.image else info.thumb
        // The placeholder shows while loading, and centerCrop fills the view by cropping whatever
        // overflows.
        Glide.with(mContext).asBitmap()
                .apply(RequestOptions().centerCrop().placeholder(R.drawable.default_live_drawable))
                .load(url)
                .into(holder.mImgPhoto)

        // The listener is set again on every bind, so a recycled holder reports the album it now
        // shows rather than an earlier one.
        holder.mContainer.setOnClickListener {
            mListener?.onItemClick(holder,info.bucketId)
        }
    }

    fun setData(list : List<AlbumInfo>){
        mAlbumList.clear()
        mAlbumList.addAll(list)
        // Every row is redrawn, because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    /**
     * Wraps the lambda in an OnItemClickListener; a later call replaces the earlier listener.
     */
    fun setOnItemClickListener(action: (holder: AlbumViewHolder,bucketId :String) -> Unit) {
        mListener = object : OnItemClickListener {
            override fun onItemClick(holder: AlbumViewHolder,bucketId :String) {
                action(holder,bucketId)
            }
        }
    }

    inner class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContainer: ConstraintLayout = itemView.findViewById(R.id.container)
        val mImgPhoto: ImageView = itemView.findViewById(R.id.img_photo)
        val mTxtName: TextView = itemView.findViewById(R.id.txt_name)
        val mTxtCount: TextView = itemView.findViewById(R.id.txt_count)
    }

    interface OnItemClickListener {
        fun onItemClick(holder: AlbumViewHolder,bucketId :String)
    }


}

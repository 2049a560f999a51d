/*
 * Lists the device's photo albums and returns the chosen one to the hosting activity. Once the
 * activity exists, it builds the title bar with a cancel button and creates the adapter. It then
 * asks PhotoPickHelper for local albums, with itself as the callback, and onAlbumInfos feeds the
 * result to the adapter. Tapping an album sets RESULT_OK with the bucket id under BUCKET_ID and
 * finishes. Cancel also sets RESULT_OK, but with no data.
 */
package com.yy.mobile.photoselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BaseFragmentKt
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.util.log.Logger

class AlbumSelectorFragment : BaseFragmentKt(),PhotoLoadCallback {


    companion object {
        const val TAG = "AlbumSelectorFragment"
        const val BUCKET_ID = "bucket_id"
        const val TITLE_NAME = "相册"
        const val CANCEL_NAME = "取消"

        fun newInstance(): AlbumSelectorFragment = AlbumSelectorFragment()
    }

    private var mAdapter: AlbumSelectorAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_album_selected, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitleBar()

        // If there is no context, the adapter stays null, every later mAdapter?. call does
        // nothing, and the list stays empty.
        context?.let { mAdapter = AlbumSelectorAdapter(it) }

        val rv = view!!.findViewById<RecyclerView>(R.id.mAlbumRecyclerView)
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
        rv.adapter = mAdapter

        mAdapter?.setOnItemClickListener { holder, bucketId ->
            Logger.debug(TAG, "-- onActivityCreated bucketId value is $bucketId")
            val intent = Intent()
            intent.putExtra(BUCKET_ID, bucketId)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }

        // Results arrive through onAlbumInfos; photo results go to onPhotoInfos, which ignores
        // them.
        PhotoPickHelper.getInstance().queryLocalAlbum(context,this)

    }

    private fun initTitleBar() {
        val titleBar = view!!.findViewById<SimpleTitleBar>(R.id.mTitleBar)
        titleBar.setTitlte(TITLE_NAME)

        // The button view is inflated without a parent and attached to the title bar by
        // setRightView.
        val textViewRight =
            layoutInflater.inflate(R.layout.layout_titlebar_right_text_extra, null).findViewById<View>(R.id.tv_right_button) as TextView
        textViewRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // No intent is set, so the caller can tell cancel from a pick only by the missing
                // BUCKET_ID extra.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        })
        textViewRight.text = CANCEL_NAME
        val customView =
            view!!.findViewById<SimpleTitleBar>(R.id.mTitleBar)
        customView.setRightView(textViewRight)

    }

    override fun onAlbumInfos(list: MutableList<AlbumInfo>?) {
        // A null result leaves the rows already shown unchanged.
        list ?:return
        mAdapter?.setData(list)
    }

    override fun onPhotoInfos(list: MutableList<PhotoInfo>?) {
        //Do nothing
    }

}

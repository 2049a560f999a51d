/*
 * Shows a four-column grid of photos and fills it through PhotoPickHelper, which calls back into
 * this fragment as a PhotoLoadCallback. onAttach captures the host listener, onViewCreated builds
 * the grid and then starts a load, and onPhotoInfos hands the result to the adapter. A null
 * mBucketId means all photos; an album chosen in AlbumSelectorActivity comes back through
 * onActivityResult, sets mBucketId and starts a fresh load. Adapter clicks are passed on to the
 * host.
 */
package com.yy.mobile.photoselect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BaseFragmentKt
import com.yy.mobile.util.log.Logger

class PhotoSelectFragment : BaseFragmentKt(), PhotoLoadCallback {


    companion object {
        const val TAG = "PhotoSelectFragment"
        /**
         * The layout manager and ItemGridDecoration share this value, so the column count and the
         * gap layout stay in step.
         */
        const val SPAN_COUNT = 4
        /**
         * This is in dp and becomes pixels in initView: at density 2.75, 4dp is 11.0 px and stays
         * 11 after toInt.
         */
        const val DP_4 = 4f
        fun newInstance(): PhotoSelectFragment {
            return PhotoSelectFragment()
        }
    }

    /**
     * This stays null until initView runs, so the ?. calls made before then do nothing.
     */
    private var mAdapter: PhotoSelectAdapter ?= null
    private var mOnItemChangedListener: PhotoSelectAdapter.PhotoSelectListener? = null
    private var mBucketId : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_photo_select, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadPhotoData()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Clicks are passed on only if the host implements the listener; otherwise they are
        // dropped.
        if(context is PhotoSelectAdapter.PhotoSelectListener) {
            mOnItemChangedListener = context
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.info(TAG, "-- onActivityResult data = $data")
        // Only an OK result for the album request that carries data counts. A missing "bucket_id"
        // extra gives null, and the next load then returns to all photos.
        when {
            resultCode == Activity.RESULT_OK && requestCode == AlbumSelectorActivity.REQUEST_CODE
                    && data != null -> {
                mBucketId = data.getStringExtra("bucket_id")
                Logger.info(TAG, "-- onActivityResult mBucketId = $mBucketId")
                loadPhotoData()
            }
        }

    }

    /**
     * This needs the fragment's view, because of view!!, so it is called from onViewCreated and
     * not from onCreateView.
     */
    private fun initView() {
        context?.apply {
            mAdapter = PhotoSelectAdapter()
            val density = context?.resources?.displayMetrics
            val itemSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    DP_4, density).toInt()
            var mPhotoRecyclerView = view!!.findViewById<RecyclerView>(R.id.mPhotoSelectRecyclerView)
            mPhotoRecyclerView.setHasFixedSize(true)
            (mPhotoRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            mPhotoRecyclerView.addItemDecoration(ItemGridDecoration(SPAN_COUNT, itemSpace))
            mPhotoRecyclerView.layoutManager = GridLayoutManager(mPhotoRecyclerView.context,
                    SPAN_COUNT)
            mPhotoRecyclerView.adapter = mAdapter
            // The wrapper reads mOnItemChangedListener at click time, so it follows whatever
            // onAttach stored.
            mAdapter?.setOnItemChangedListener(object : PhotoSelectAdapter.PhotoSelectListener {
                override fun onImageClick(info: PhotoInfo?, position: Int) {
                    mOnItemChangedListener?.onImageClick(info, position)
                }

                override fun capturePicSelected() {
                    mOnItemChangedListener?.capturePicSelected()
                }
            })
        }

    }

    /**
     * The results arrive asynchronously through onPhotoInfos on this fragment.
     */
    private fun loadPhotoData() {
        if(mBucketId != null) {
            PhotoPickHelper.getInstance().queryPhotos(activity, mBucketId,this)
        } else {
            PhotoPickHelper.getInstance().queryAllPhotos(activity, this)
        }
    }

    /**
     * Album lists are not used by this grid.
     */
    override fun onAlbumInfos(data: MutableList<AlbumInfo>?) {
    }

    override fun onPhotoInfos(data: List<PhotoInfo>?) {
        Logger.info(TAG, "-- onPhotoInfos data size = ${data?.size}")
        // A null result leaves the adapter's current data unchanged.
        if(data != null) {
            // A blank PhotoInfo is inserted at index 0 only in the all-photos view, so real photos
            // start at position 1; album views have no such entry.
            if(mBucketId == null) {
                val photoList = data as MutableList<PhotoInfo>
                photoList.add(0, PhotoInfo())
            }
            mAdapter?.setData(data)
        }
    }

}

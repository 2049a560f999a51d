/*
 * Shows an anchor's works in a RecyclerView with three row kinds: merged-replay title headers,
 * video tiles and one no-more-data footer. Callers fill the shared workList through setData or
 * addData. getItemViewType then sorts each entry into a row kind, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it and attaches a click that onItemClick routes to a
 * detail or replay screen. onViewAttachedToWindow makes the footer span every column of a
 * staggered grid.
 */
package com.yy.mobile.ui.profile.anchor

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.handmark.pulltorefresh.library.extras_view.DynamicHeightImageView
import com.yy.mobile.image.RecycleImageView
import com.yy.mobile.imageloader.ImageLoader
import com.yy.mobile.plugin.homeapi.ui.home.HomeViewUtils
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.utils.AppNavigation
import com.yy.mobile.ui.utils.FontUtils
import com.yymobile.core.CoreManager2
import com.yymobile.core.CoreManager3
import com.yymobile.core.mobilelive.LiveReplayFrom
import com.yymobile.core.mobilelive.LiveReplayModule
import com.yymobile.core.profile.AnchorWorkBase
import com.yymobile.core.profile.AnchorWorkItem
import com.yymobile.core.profile.AnchorWorksTitles
import com.yymobile.core.profile.FooterWorkItem
import com.yymobile.core.profile.SmallVideoWorksInfo
import com.yymobile.core.statistic.FragmentStatisticService
import java.util.HashMap

/**
 * isFormAnchorWorksDetail hides the right-hand label on replay tiles. isShopPagerPopupComponent is
 * stored but never read here.
 */
class AnchorWorksAdapter constructor(
        private val context: Context,
        private val anchorUid: Long,
        private val isFormAnchorWorksDetail: Boolean = false,
        private val isShopPagerPopupComponent: Boolean = false //是否从橱窗广场页过来的
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the view-type constants, the statistics key and the resource-type-to-icon mapping that
     * onBindViewHolder uses for small videos.
     */
    companion object LabelIconResolver {
        /**
         * key1—UID string
         */
        private const val KEY_1 = "key1"
        /**
         * The values returned by getItemViewType and read again in onCreateViewHolder, so each one
         * must stay distinct.
         */
        private const val TYPE_REPLAY_MERGE = 0;
        private const val TYPE_OTHER = 1;
        private const val TYPE_NO_MORE_DATA = 2;//item 底部 没有更多数据文本提示item
        //将 resourcetype 映射到 drawable 资源，找不到返回 0
        private fun mapTypeToDrawable(type: String): Int {
            // For example, "5" or any other unlisted type maps to 0, and the bind step treats 0 as
            // "hide the left icon".
            return when (type) {
                "1" -> R.drawable.personal_page_smallvideo_label_type_guess
                "2" -> R.drawable.personal_page_smallvideo_label_type_co_play
                "3" -> R.drawable.personal_page_smallvideo_label_type_joyscript
                "4" -> R.drawable.personal_page_smallvideo_label_type_basketball
                "7" -> R.drawable.main_small_video_talk_song_label
                else -> 0
            }
        }
    }


    /**
     * The only data source. Position N in the RecyclerView is always workList[N].
     */
    private val workList = mutableListOf<AnchorWorkBase>()

    /**
     * Replaces everything but does not notify the adapter, so the caller must trigger the refresh
     * after changing data.
     */
    fun setData(data: List<AnchorWorkBase>) {
        this.workList.clear();
        this.workList.addAll(data);
    }

    /**
     * Appends to the end, for example when a further page loads. The caller must notify the
     * adapter.
     */
    fun addData(data: List<AnchorWorkBase>) {
        this.workList.addAll(data);
    }

    fun addData(data: AnchorWorkBase) {
        addData(listOf(data));
    }

    fun clearData() {
        this.workList.clear();
    }

    /**
     * Returns the live list rather than a copy, so any change made through it also changes what
     * the adapter shows.
     */
    fun getData() = workList;

    override fun getItemViewType(position: Int): Int {
        val cur = workList[position];
        // The footer is matched by equality with the shared ITEM_NO_MORE marker, and this check
        // runs before the title check. Every entry that is neither becomes a video tile.
        if (cur == FooterWorkItem.ITEM_NO_MORE) return TYPE_NO_MORE_DATA;
        if (cur is AnchorWorksTitles) return TYPE_REPLAY_MERGE;
        return TYPE_OTHER;
    }

    /**
     * The layouts are inflated with a null parent, so each root's own layout attributes are
     * ignored and RecyclerView supplies the default layout params.
     */
    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when {
            viewType == TYPE_REPLAY_MERGE -> return RePlayMergeViewHolder(LayoutInflater.from(context).inflate(R.layout.view_anchor_merge_works, null));
            (viewType == TYPE_NO_MORE_DATA) -> return NoMoreDataViewHolder(LayoutInflater.from(context).inflate(R.layout.personal_page_anchor_works_listfoot, null));
            else -> return VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.anchor_works_item_view, null));
        }
    }


    override fun getItemCount(): Int {
        return workList.size
    }

    /**
     * In a staggered grid the footer would otherwise take a single column. Under other layout
     * managers nothing changes.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is NoMoreDataViewHolder) {
            val lp = holder.itemView.layoutParams
            if (lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        }
    }

    /**
     * The click listener captures this position and item at bind time. A data change that is not
     * followed by a rebind leaves them out of date.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cur = workList[position];
        holder.itemView.setOnClickListener { onItemClick(holder, position, cur) }
        val context = this.context;
        if (holder is RePlayMergeViewHolder && cur is AnchorWorksTitles) {
            Glide.with(context).load(cur.titleIconUrl).into(holder.ivTypeIcon);
            // Only title types 1024, 512 and 2048 show the highest-score text. Every other type
            // clears it, so a recycled header does not keep an old score.
            when (cur.titleType.toInt()) {
                1024,
                512,
                2048 -> holder.tvScore.text = "最高分 ${cur.score}"
                else -> holder.tvScore.text = ""
            }
            holder.tvScore.typeface = FontUtils.getTypeface(context, FontUtils.FontType.DIN_MITTELSCHRIFT_ALTERNATE)
            holder.tvTitle.text = AnchorWorksTitles.titleOf(cur.titleType)
            return
        }

        // Both branches below fill the same holder. After either one, the height ratio of the item
        // is applied to the tile.
        if (holder is VideoViewHolder) {
            if (cur is AnchorWorkItem) {
                ImageLoader.displayImage(
                        holder.videoPic as RecycleImageView,
                        cur.coverUrl,
                        R.drawable.shenqu_stagger_gray_bg)
                //左上角音频类型:回放不需要
                holder.videoLabelLeft.visibility = View.GONE
                //处理右角标签
                holder.videoLabelRight.visibility = if (isFormAnchorWorksDetail) View.GONE else View.VISIBLE
                // storeReason is parsed as an integer bit set, and a non-numeric value makes toInt
                // throw. The 0x100 bit is tested first, so "1280" (0x500, both bits set) shows 陪我.
                // When neither bit is set, or storeReason is null or empty, the label depends on
                // videoType: "1" gives VR回放, and anything else gives 回放.
                cur.storeReason?.takeIf { it.isNotEmpty() }?.let {
                    val reason = it.toInt()
                    if (reason and 0x100 == 0x100) {
                        holder.videoLabelRight.text = "陪我"
                    } else if (reason and 0x400 == 0x400) {
                        holder.videoLabelRight.text = "吃货脸萌"
                    } else {
                        if (cur.videoType == "1") {
                            holder.videoLabelRight.text = "VR回放"
                        } else {
                            holder.videoLabelRight.text = "回放"
                        }
                    }
                } ?: let {
                    if (cur.videoType == "1") {
                        holder.videoLabelRight.text = "VR回放"
                    } else {
                        holder.videoLabelRight.text = "回放"
                    }
                }

                holder.videoLikeCounts.text = cur.likeCount.toString()
                holder.titleInfo.text = cur.title
            } else if (cur is SmallVideoWorksInfo) {
                ImageLoader.displayImage(
                        holder.videoPic as RecycleImageView,
                        cur.snapshoturl,
                        R.drawable.shenqu_stagger_gray_bg)
                // worksType "1" shows the song name, and "2" shows the description with an
                // optional left icon. Any other value only hides the left icon.
                if (cur.worksType == "1") {
                    holder.videoLabelLeft.visibility = View.GONE
                    holder.videoLabelRight.text = "神曲"
                    holder.titleInfo.text = cur.songname
                } else if (cur.worksType == "2") {
                    val labelIconRes = LabelIconResolver.mapTypeToDrawable(cur.resourcetype)
                    if (labelIconRes != 0) {
                        holder.videoLabelLeft.visibility = View.VISIBLE
                        holder.videoLabelLeft.setBackgroundResource(labelIconRes)
                    }else{
                        holder.videoLabelLeft.visibility = View.GONE
                    }
                    holder.videoLabelRight.text = "小视频"
                    holder.titleInfo.text = cur.resdesc
                } else {
                    holder.videoLabelLeft.visibility = View.GONE
                }

                // watchcount is already a string, unlike likeCount on replay items, so it is
                // assigned directly before the shared label style is applied.
                holder.videoLikeCounts.text = cur.watchcount
                HomeViewUtils.applyLabelStyle(context, holder.videoLikeCounts);
            }
            (holder.videoPic as DynamicHeightImageView).setHeightRatio(cur.heightRatio)
        }


    }

    /**
     * 点击跳转
     */
    private fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, cur: AnchorWorkBase) {
        // Only entries with worksType "0" respond to a click. Every other entry is ignored, and so
        // are items of other types.
        if (cur.worksType == "0") {
            if (cur is AnchorWorksTitles) {
                // A title header opens the detail list for its own title type under this adapter's
                // anchor.
                AppNavigation.toAnchorWorksDetail(context, anchorUid, cur.titleType);
                return;
            }

            if (cur is AnchorWorkItem) {
                // Both the replay module and a valid uid are required. If either is missing, the
                // click does nothing and no statistic is sent.
                if (CoreManager3.getModule(LiveReplayModule::class.java) != null && AnchorWorkItem.isValidUid(cur.uid)) {
                    CoreManager2.getModule(FragmentStatisticService::class.java).run {
                        val eid = "10101"
                        val action = "0004"
                        val map = HashMap<String, String>()
                        // The uid string is sent under key1 before navigation, so the report comes
                        // first even though the string is parsed to a Long only afterwards.
                        map[KEY_1] = cur.uid
                        reportStatistic(eid, action, map)
                    }
                    AppNavigation.toLiveReplay(context, cur.anchorName, cur.uid.toLong(), cur.replayId, cur.replayType, cur.title, LiveReplayFrom.ANCHOR_WORKS);
                }
                return;
            }
        }

    }

    /**
     * 合并之后的数据
     */
    class RePlayMergeViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The views are looked up once, when the holder is created, and reused on every bind.
         */
        val ivTypeIcon = v.findViewById<ImageView>(R.id.iv_type_icon)
        val tvScore = v.findViewById<TextView>(R.id.tv_score)
        val tvTitle = v.findViewById<TextView>(R.id.tv_title_info)
    }


    class VideoViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Each bind sets the height ratio of this view, which sizes the tile in the grid.
         */
        val videoPic = v.findViewById<DynamicHeightImageView>(R.id.videoPic)
        val videoLabelLeft = v.findViewById<ImageView>(R.id.video_label_left)
        val videoLabelRight = v.findViewById<TextView>(R.id.video_label_right)
        val videoLikeCounts = v.findViewById<TextView>(R.id.video_like_counts)
        val titleInfo = v.findViewById<TextView>(R.id.title_info)
    }

    /**
     * 已经到所有的数据了，此时出显示提示文本
     */
    class NoMoreDataViewHolder(val v: View) : RecyclerView.ViewHolder(v)
}

/*
 * Shows a page described by the "page_info" intent extra. ARouter injects that JSON string and a
 * serialization service, and these feed the lazily parsed PageInfo and its fragment list, sorted
 * by descending location. More than one fragment gives a tabbed ViewPager whose adapter creates
 * each fragment from its route uri; otherwise one container holds the lone fragment, if there is
 * one. The title bar is shown only for a non-blank title and can carry a remote right icon that
 * opens the page's right action.
 */
package com.yy.mobile.ui.common

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.home.PageInfo
import com.yy.mobile.ui.home.RouteActionInfo
import com.yy.mobile.ui.home.RouteFragmentInfo
import com.yy.mobile.ui.utils.clicks
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.util.ErrorHandlerFactory

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_route_multi_fragment.*
import kotlinx.android.synthetic.main.layout_route_title_bar.view.*

class RouteFragmentActivity : BaseActivityKt() {

    companion object {
        private const val TAG = "RouteFragmentActivity"
    }

    // Each fragment gets the activity's own extras; a route that yields anything other than a
    // Fragment throws on the cast.
    private fun fragment(uri: String): Fragment = ARouter.getInstance().build(Uri.parse(uri)).with(intent?.extras).navigation() as Fragment

    @Autowired(name = "page_info")
    lateinit var activityInfoString: String

    @Autowired
    lateinit var jsonService: SerializationService

    internal val pageInfo by lazy { jsonService.parseObject<PageInfo>(activityInfoString, PageInfo::class.java) }

    private val fragments by lazy {
        pageInfo.getFragmentInfoList().sortedWith(LocationComparator())
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the first read of fragments or pageInfo, because both lazies read the
        // lateinit fields set here and would throw if they were still unset.
        ARouter.getInstance().inject(this)
        if (fragments.size > 1) {
            setContentView(R.layout.activity_route_multi_fragment)
            routeViewPager.adapter = RouteFragmentAdapter(fragments)
            routeTabStrip.setShouldExpand(pageInfo.isExpandTabs())
            routeTabStrip.setViewPager(routeViewPager)

            // With flags [false, true, false] the pager opens on index 1; with no selected entry,
            // indexOfFirst returns -1 and the pager stays on the first tab.
            val index = fragments.indexOfFirst { it.isSelected }
            if (index != -1) {
                routeViewPager.currentItem = index
            }
        } else {
            setContentView(R.layout.activity_route_single_fragment)
            // On recreation the fragment manager restores the fragment that was already added, so
            // adding it again would stack a duplicate; with zero fragments the container stays
            // empty.
            if (fragments.size == 1 && savedInstanceState == null) {
                supportFragmentManager
                        .beginTransaction()
                        .add(R.id.routeContainer, fragment(fragments.first().uri))
                        .commit()
            }
        }

        // The run branch below hides the bar only when the title is null or blank; otherwise this
        // let returns Unit and the elvis is skipped.
        pageInfo.getTitle()?.takeIf { it.isNotBlank() }?.let {
            routeTitleBar.visibility = View.VISIBLE
            routeTitleBar.setTitlte(pageInfo.getTitle())
            routeTitleBar.setLeftBtn(R.drawable.icon_nav_back) { finish() }

            if (pageInfo.getRightIconUrl()?.isNotBlank() == true) {
                val rightView = LayoutInflater.from(this).inflate(R.layout.layout_route_title_bar, null)
                Glide.with(this)
                        .load(pageInfo.getRightIconUrl())
                        .into(rightView.routeTitleRightView)
                // The tap navigates only when the right action is a RouteActionInfo, and stream
                // errors go to the tagged error consumer.
                rightView.routeTitleRightView.clicks().subscribe(Consumer {
                    (pageInfo.getRightAction() as? RouteActionInfo)?.let { rai ->
                        ARouter.getInstance().build(Uri.parse(rai.getUri())).with(rai.getExtras()).navigation(this)
                    }
                }, ErrorHandlerFactory.createErrorConsumer(TAG))
                routeTitleBar.setRightView(rightView)
            }
        } ?: kotlin.run { routeTitleBar.visibility = View.GONE }
    }

    // Resolved on first access after setContentView, so both layouts must contain the
    // routeTitleBar id.
    internal val routeTitleBar: SimpleTitleBar by lazy { findViewById<View>(R.id.routeTitleBar) as SimpleTitleBar }

    private inner class RouteFragmentAdapter(private val fragmentList: List<RouteFragmentInfo>) : FragmentPagerAdapter(supportFragmentManager) {

        /**
         * Called only when the pager has no fragment for this position yet, and each call builds a
         * fresh fragment through ARouter.
         */
        override fun getItem(position: Int): Fragment = fragment(fragmentList[position].uri)

        override fun getCount(): Int = fragmentList.size

        /**
         * A null title gives an empty tab label.
         */
        override fun getPageTitle(position: Int): CharSequence? = fragmentList[position].title ?: ""
    }
}

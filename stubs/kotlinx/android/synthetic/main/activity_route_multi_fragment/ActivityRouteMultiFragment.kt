// Stand-in for the Kotlin Android Extensions' synthetic views of layout activity_route_multi_fragment (plug-in not served).
package kotlinx.android.synthetic.main.activity_route_multi_fragment

import android.app.Activity
import android.support.v4.view.ViewPager
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.widget.pager.PagerSlidingTabStrip

/**
 * Uncached lookups, unlike Kotlin Android Extensions' activity properties.
 */
val Activity.routeViewPager: ViewPager get() = findViewById<ViewPager>(R.id.routeViewPager)!!
val Activity.routeTabStrip: PagerSlidingTabStrip get() = findViewById<PagerSlidingTabStrip>(R.id.routeTabStrip)!!

// Stand-in for the Kotlin Android Extensions' synthetic views of layout layout_route_title_bar, looked up in a view.
package kotlinx.android.synthetic.main.layout_route_title_bar.view

import android.view.View
import android.widget.ImageView
import com.yy.mobile.plugin.pluginunionmain.R

val View.routeTitleRightView: ImageView get() = findViewById<ImageView>(R.id.routeTitleRightView)!!

// Stand-in for the Kotlin Android Extensions' synthetic views of layout activity_personal_feedback (plug-in not served).
package kotlinx.android.synthetic.main.activity_personal_feedback

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.yy.mobile.plugin.pluginunionmain.R

/**
 * Each read calls findViewById again, unlike Kotlin Android Extensions, which caches the views it
 * finds in an activity; here a missing view throws NullPointerException through !!.
 */
val Activity.et_feedback_content: EditText get() = findViewById<EditText>(R.id.et_feedback_content)!!
val Activity.et_feedback_contact: EditText get() = findViewById<EditText>(R.id.et_feedback_contact)!!
val Activity.tv_input_size_hit: TextView get() = findViewById<TextView>(R.id.tv_input_size_hit)!!
val Activity.btn_send_feedback: TextView get() = findViewById<TextView>(R.id.btn_send_feedback)!!
val Activity.iv_add_image: ImageView get() = findViewById<ImageView>(R.id.iv_add_image)!!
val Activity.iv_del_image1: ImageView get() = findViewById<ImageView>(R.id.iv_del_image1)!!
val Activity.iv_del_image2: ImageView get() = findViewById<ImageView>(R.id.iv_del_image2)!!
val Activity.iv_del_image3: ImageView get() = findViewById<ImageView>(R.id.iv_del_image3)!!
val Activity.tv_add_image_tips: TextView get() = findViewById<TextView>(R.id.tv_add_image_tips)!!
val Activity.fl_image1: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_image1)!!
val Activity.fl_image2: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_image2)!!
val Activity.fl_image3: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_image3)!!
val Activity.iv_up_image1: ImageView get() = findViewById<ImageView>(R.id.iv_up_image1)!!
val Activity.iv_up_image2: ImageView get() = findViewById<ImageView>(R.id.iv_up_image2)!!
val Activity.iv_up_image3: ImageView get() = findViewById<ImageView>(R.id.iv_up_image3)!!

/*
 * Shows a web page inside a dialog fragment over a FragmentActivity, sized, placed, dimmed and
 * coloured from a serializable WebViewPopupParam passed in the fragment arguments. The companion's
 * show methods look up or create the popup under one fixed tag, then attach the caller's dismiss
 * listener. On creation the parameters are read once in onCreate, applied to the dialog window in
 * onCreateDialog, and used in onCreateView to build the optional title bar and add a web view
 * child fragment. A soft keyboard listener shifts the web container so the last touched point
 * stays visible, and a kick-off bus event closes the popup.
 */
package com.yy.mobile.ui.common

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.plugin.main.events.KickOffEvent
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BaseLinkFragment
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent
import com.yy.mobile.ui.utils.SoftKeyboardStateHelper
import com.yy.mobile.ui.utils.SoftKeyboardStateHelper.SoftKeyboardStateListener
import com.yy.mobile.ui.utils.WindowUtils
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi
import com.yymobile.core.webview.popup.FindFocusPosLayout
import com.yymobile.core.webview.popup.IWebViewPopupDismissListener
import com.yymobile.core.webview.popup.WebViewPopup
import com.yymobile.core.webview.popup.WebViewPopupParam
import com.yymobile.core.webview.popup.WebViewPopupParam.WebViewPopupPosParam.SizeType
import com.yymobile.core.webview.popup.WebViewPopupParam.WebViewPopupTitleBarParam.TitleBarType

import org.jetbrains.anko.withAlpha

class WebViewPopupComponent : BasePopupComponent(), WebViewPopup {

    companion object {
        private const val TAG = "WebViewPopupComponent"
        private const val WEB_VIEW_POPUP_PARAM = "WebViewPopupParam"

        /**
         * Removes whatever fragment is registered under TAG without waiting for the transaction,
         * so the popup may still be attached right after this returns.
         */
        fun dismissPopup(activity: FragmentActivity) {
            removeFragment(activity, activity.supportFragmentManager, TAG, false)
        }

        /**
         * Returns the removed fragment, or null when the activity is finishing or destroyed, the
         * manager or tag is missing, or nothing is registered under the tag. Pending transactions
         * are flushed only when a fragment was actually removed and the caller asked for it.
         */
        private fun removeFragment(activity: Activity?, fragmentManager: FragmentManager?, tag: String?, executePendingTransactions: Boolean): Fragment? {
            if (activity == null || activity.isFinishing) {
                return null
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed) {
                return null
            }

            if (fragmentManager == null || tag == null) {
                return null
            }

            val currFragment = fragmentManager.findFragmentByTag(tag)
            val ft = fragmentManager.beginTransaction()

            if (null != currFragment) {
                ft.remove(currFragment).commitAllowingStateLoss()
            }
            if (null != currFragment && executePendingTransactions) {
                fragmentManager.executePendingTransactions()
            }
            return currFragment
        }

        /**
         * Wraps the parameters in a Bundle and shows this class under TAG. The dismiss listener is
         * attached only when the result is a WebViewPopupComponent; any other WebViewPopup is
         * returned without it. Null means the popup could not be shown.
         */
        fun showPopup(activity: Activity?, webViewPopupParam: WebViewPopupParam, dismissListener: IWebViewPopupDismissListener?): WebViewPopup? {
            val params = Bundle().apply {
                putSerializable(WEB_VIEW_POPUP_PARAM, webViewPopupParam)
            }
            val popupComponent = getOrShowPopupComponent(activity,
                params,
                WebViewPopupComponent::class.java,
                TAG)
            if (popupComponent != null) {
                if (popupComponent is WebViewPopupComponent) {
                    // Reassigned on every call because onDismiss clears the listener, so a reused
                    // instance would otherwise report to nobody.
                    popupComponent.mDismissListener = dismissListener
                    return popupComponent
                } else if (popupComponent is WebViewPopup) {
                    return popupComponent
                }
            }
            return null
        }

        /**
         * Same flow as showPopup but with a caller-chosen class. It still uses TAG, so a popup of
         * any class already under that tag is reused instead of a new one of clz being created.
         */
        fun showPopupWithComponent(activity: Activity?, clz: Class<out PopupComponent>?, webViewPopupParam: WebViewPopupParam, dismissListener: IWebViewPopupDismissListener?): WebViewPopup? {
            val params = Bundle().apply {
                putSerializable(WEB_VIEW_POPUP_PARAM, webViewPopupParam)
            }
            val popupComponent = getOrShowPopupComponent(activity,
                params,
                clz,
                TAG)
            if (popupComponent != null) {
                if (popupComponent is WebViewPopupComponent) {
                    popupComponent.mDismissListener = dismissListener
                    return popupComponent
                } else if (popupComponent is WebViewPopup) {
                    return popupComponent
                }
            }
            return null
        }

        /**
         * Reuses the fragment already under the tag or instantiates clz by its canonical name. A
         * non-PopupComponent under the tag, a null clz, or an activity that is not a
         * FragmentActivity, is finishing or is destroyed all yield null.
         */
        private fun getOrShowPopupComponent(activity: Activity?, params: Bundle?, clz: Class<out PopupComponent>?, tag: String): PopupComponent? {
            activity ?: return null
            if (activity is FragmentActivity) {
                if (activity.isFinishing) {
                    return null
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed) {
                    return null
                }
                val fm = activity.supportFragmentManager ?: return null
                clz ?: return null
                var fragment = fm.findFragmentByTag(tag)
                if (fragment == null) {
                    fragment = if (params != null) {
                        Fragment.instantiate(activity, clz.canonicalName, params)
                    } else {
                        Fragment.instantiate(activity, clz.canonicalName)
                    }
                } else if (fragment !is PopupComponent) {
                    return null
                }
                // New parameters are merged into the existing arguments, but webViewPopupParam is
                // only read in onCreate, so an instance that is already created keeps the values
                // it was built with.
                if (params != null) {
                    fragment!!.arguments?.putAll(params)
                }
                // show is called only when the fragment is not yet added, so repeated calls return
                // the same visible popup instead of stacking dialogs.
                if (!fragment!!.isAdded) {
                    (fragment as PopupComponent).show(fm, tag)
                }
                return fragment as PopupComponent
            } else {
                return null
            }
        }
    }

    /**
     * Read once from the arguments in onCreate; every setup step below treats null as "use
     * defaults".
     */
    private var webViewPopupParam: WebViewPopupParam? = null
    private var mDismissListener: IWebViewPopupDismissListener? = null
    private var mUrl: String? = null
    /**
     * Set only when the web view API is available; stays null otherwise, and getWebViewInterface
     * then returns null.
     */
    private var mWebViewFragmentInterface: IWebViewFragmentInterface? = null
    private var mWebViewContainer: FindFocusPosLayout? = null
    private var mWebViewPopupComponentSniperEventBinder: EventBinder<WebViewPopupComponent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            webViewPopupParam = arguments?.getSerializable(WEB_VIEW_POPUP_PARAM) as WebViewPopupParam?
        }
    }

    /**
     * Window setup runs here because the dialog window exists only after super creates it. Size
     * and gravity are applied before background and dim.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setCancelable(dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window.decorView?.setPadding(0, 0, 0, 0)
        setSizeAndGravity(window)
        setBackgroundAndColor(window)
        return dialog
    }

    /**
     * Applies the flag to both the fragment and the dialog, and also to touches outside. A missing
     * parameter defaults to cancelable.
     */
    private fun setCancelable(dialog: Dialog) {
        val cancelable = webViewPopupParam?.cancelable ?: true
        setCancelable(cancelable)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
    }

    /**
     * A dim amount outside 0..1 or missing falls back to 0, which clears the dim flag. For example
     * 0.6 dims the content behind the popup by 60 percent.
     */
    private fun setBackgroundAndColor(window: Window) {
        val dimAlpha = webViewPopupParam?.dimAlpha.let {
            if (it != null && it in 0f..1f) {
                it
            } else {
                0f
            }
        }
        if (0f != dimAlpha) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(dimAlpha)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val backgroundColor = webViewPopupParam?.backGroundColor
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // colour must be a valid colour string.
        if (!TextUtils.isEmpty(backgroundColor)) {
            var intBackgroundColor = Color.parseColor(backgroundColor)
            // Alpha is scaled from 0..1 to 0..255 and replaces the colour's own alpha. For example
            // "#FF0000" with 0.5 gives alpha 127, so 0x7FFF0000. A missing or out-of-range alpha
            // gives 0, a fully transparent colour.
            val backgroundColorAlpha = webViewPopupParam?.backGroundAlpha?.let {
                if (it in 0f..1f) {
                    (it * 255f).toInt()
                } else {
                    0
                }
            } ?: 0
            intBackgroundColor = intBackgroundColor.withAlpha(backgroundColorAlpha)
            window.setBackgroundDrawable(ColorDrawable(intBackgroundColor))
        } else {
            window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
        }
    }

    private fun setSizeAndGravity(window: Window) {
        // Orientation is checked when the dialog is created, so the landscape or portrait
        // parameters in force at that moment decide the layout.
        val posParam = if (isLandscape) webViewPopupParam?.landscape else webViewPopupParam?.portrait
        // A missing or non-positive width or height fills the parent.
        val width = getSize(posParam?.width, posParam?.sizeType, WindowManager.LayoutParams.MATCH_PARENT)
        val height = getSize(posParam?.height, posParam?.sizeType, WindowManager.LayoutParams.MATCH_PARENT)
        val horizontalGravity = getGravity(true, posParam?.horizontalGravity)
        val verticalGravity = getGravity(false, posParam?.verticalGravity)
        val animationResId = posParam?.animationResId
        window.setLayout(width, height)
        // The horizontal and vertical gravity flags are ORed so both take effect; with no values
        // given the popup sits at the bottom right.
        window.setGravity(horizontalGravity or verticalGravity)
        animationResId?.let {
            window.setWindowAnimations(it)
        }
    }

    /**
     * Does nothing unless a title bar parameter exists with withTitleBar set. The title ViewStub
     * must be inflated before the title, back and close views can be found.
     */
    private fun setTitleBar(rootView: View) {
        val titleBarParam = webViewPopupParam?.titleBarParam
        val withTitleBar = titleBarParam?.withTitleBar ?: false
        if (titleBarParam == null || !withTitleBar) {
            return
        }
        // Title defaults are white text at 14sp; a non-positive size keeps 14.
        var titleTextColor = Color.parseColor("#FFFFFF")
        rootView.findViewById<ViewStub>(R.id.vs_title).inflate()
        if (!TextUtils.isEmpty(titleBarParam.titleText)) {
            rootView.findViewById<TextView>(R.id.tv_webview_popup_title).apply {
                text = titleBarParam.titleText
                if (!TextUtils.isEmpty(titleBarParam.titleTextColor)) {
                    titleTextColor = Color.parseColor(titleBarParam.titleTextColor)
                }
                setTextColor(titleTextColor)
                var titleTextSize = 14f
                titleBarParam.titleTextSize?.takeIf {
                    it > 0f
                }?.let {
                    titleTextSize = it
                }
                setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize)
                visibility = View.VISIBLE
            }
        } else {
            rootView.findViewById<TextView>(R.id.tv_webview_popup_title).visibility = View.GONE
        }

        val backIconResId = titleBarParam.backIconResId
        // A null or -1 resource id hides the back view. Back and close both dismiss the whole
        // popup.
        if (backIconResId != null && backIconResId != -1) {
            rootView.findViewById<TextView>(R.id.iv_webview_popup_back).apply {
                setBackgroundResource(backIconResId)
                visibility = View.VISIBLE
                setOnClickListener {
                    dismiss()
                }
            }
        } else {
            rootView.findViewById<TextView>(R.id.iv_webview_popup_back).visibility = View.GONE
        }

        val closeIconResIr = titleBarParam.closeIconResId
        if (closeIconResIr!=null && closeIconResIr != -1) {
            rootView.findViewById<TextView>(R.id.iv_webview_popup_close).apply {
                setBackgroundResource(closeIconResIr)
                visibility = View.VISIBLE
                setOnClickListener {
                    dismiss()
                }
            }
        } else {
            rootView.findViewById<TextView>(R.id.iv_webview_popup_close).visibility = View.GONE
        }

        when (titleBarParam.titleBarType ?: TitleBarType.WRAP_PARENT) {
            TitleBarType.WRAP_PARENT -> {
            }
            // With OVER_PARENT the web container is pushed down 50dp to leave room for the title
            // bar; WRAP_PARENT (or no type) keeps the layout as it is.
            TitleBarType.OVER_PARENT -> {
                rootView.findViewById<FindFocusPosLayout>(R.id.web_container).apply {
                    val params = layoutParams
                    if (params is FrameLayout.LayoutParams) {
                        val itemHeight = 50f
                        val tipsTitleBarTopMargin = WindowUtils.dpToPx(this@WebViewPopupComponent.context, itemHeight)
                        params.topMargin = tipsTitleBarTopMargin
                        layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * Non-positive or missing sizes return fillSize. DP values are converted to pixels, and a
     * missing type is treated as raw pixels.
     */
    private fun getSize(size: Int?, sizeType: SizeType?, fillSize: Int): Int {
        return if (size != null && size > 0) {
            when (sizeType ?: SizeType.PX) {
                SizeType.PERCENT-> {
                    WindowUtils.dpToPx(context, size.toFloat()/2)
                }
                SizeType.DP-> {
                    WindowUtils.dpToPx(context, size.toFloat())
                }
                else -> {
                    size
                }
            }
        } else {
            fillSize
        }
    }

    /**
     * Maps 0, 1 and 2 to start, centre and end on the chosen axis. Any other value, including
     * null, falls back to RIGHT or BOTTOM.
     */
    private fun getGravity(isHorizontalGravity: Boolean, value: Int?): Int {
        return if (isHorizontalGravity) {
            when (value) {
                2 -> Gravity.RIGHT
                1 -> Gravity.CENTER_HORIZONTAL
                0 -> Gravity.LEFT
                else -> Gravity.RIGHT
            }
        } else {
            when (value) {
                2 -> Gravity.BOTTOM
                1 -> Gravity.CENTER_VERTICAL
                0 -> Gravity.TOP
                else -> Gravity.BOTTOM
            }
        }
    }

    /**
     * The container reference must be set before the keyboard listener can move it. The title bar
     * must be set up before the web view is added, because OVER_PARENT changes the container's top
     * margin.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.layout_webview_popup, container, false)
        mWebViewContainer = rootView.findViewById(R.id.web_container)
        initKeyboardListener(rootView)
        setTitleBar(rootView)
        initWebView()
        return rootView
    }

    private fun initKeyboardListener(rootView: View) {
        SoftKeyboardStateHelper(rootView).addSoftKeyboardStateListener(object : SoftKeyboardStateListener{
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                Logger.debug(TAG, "onSoftKeyboardOpened: $keyboardHeightInPx")
                // Only the container is shifted, by translationY, so the dialog window keeps its
                // size and position.
                mWebViewContainer?.translationY =  getTransValueWhenKeyboardShow(keyboardHeightInPx)
            }

            override fun onSoftKeyboardClosed() {
                Logger.debug(TAG, "onSoftKeyboardClosed")
                mWebViewContainer?.translationY =  0f
            }

        })
    }

    // Offset that keeps the last touched point of the web container above the soft keyboard.
    private fun getTransValueWhenKeyboardShow(keyboardHeightInPx: Int): Float {
        // A missing container gives 0, and a negative touch position moves the container up by the
        // full keyboard height.
        val y = mWebViewContainer?.lastTouchY ?: 0f
        Logger.debug(TAG, "getTransValueWhenKeyboardShow:$y")
        if (y < 0f)
            return -keyboardHeightInPx.toFloat()
        val stateHeight = WindowUtils.getStatusBarHeight(context)
        val yPosition = if (isActivityFullScreen) y else y - stateHeight
        // No shift is needed when the space below the touch point is taller than the keyboard. For
        // example with a 2000px screen, an 800px keyboard and y=700 the gap is 1300, so the result
        // is 0.
        if (ScreenUtil.getScreenHeight(context) - y > keyboardHeightInPx)
            return 0f
        // With y=1500, a 60px status bar and no fullscreen flag, yPosition is 1440, at least 800,
        // so the container moves up 850px. Below the keyboard height it moves by yPosition minus
        // 100.
        return if (yPosition >= keyboardHeightInPx) {
            -keyboardHeightInPx - 50f
        } else {
            (yPosition - 100f)
        }
    }

    /**
     * True only when every bit of FLAG_FULLSCREEN is set on the hosting activity's window; without
     * an activity it is false, so the status bar height is then subtracted.
     */
    private val isActivityFullScreen:Boolean
        get() {
            val lp = activity?.window?.attributes ?: return false
            return lp.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == WindowManager.LayoutParams.FLAG_FULLSCREEN
        }

    /**
     * Adds the web fragment into the container through the child fragment manager, allowing state
     * loss. If the web view API is unavailable the popup shows an empty container.
     */
    private fun initWebView() {
        mUrl = webViewPopupParam?.url
        Logger.info(TAG, "initWebView, url: %s", mUrl)
        getOrCreateWebViewFragment(mUrl)?.let { webViewFragment ->
            childFragmentManager.beginTransaction().apply {
                add(R.id.web_container, webViewFragment)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Returns null when the API is not registered. The created fragment is also kept as the web
     * view interface, so callers of getWebViewInterface reach the same page.
     */
    private fun getOrCreateWebViewFragment(url: String?): BaseLinkFragment<*, *>? {
        var webViewFragment:BaseLinkFragment<*, *>? = null
        if (CoreApiManager.getInstance().getApi(WebViewFragmentApi::class.java) != null) {
            webViewFragment = CoreApiManager.getInstance().getApi(WebViewFragmentApi::class.java).createWebViewFragment(url, true, null, false)
            mWebViewFragmentInterface = webViewFragment as IWebViewFragmentInterface?

        }
        return webViewFragment
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not only the first, so the listener may be told about the same
        // popup more than once.
        mDismissListener?.onWebComponentShow(this)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // The listener is cleared after notifying so it is called once per dismissal and no
        // reference to it outlives the popup.
        mDismissListener?.onDismiss(this)
        mDismissListener = null
    }

    override fun getPopupComponent(): PopupComponent? {
        return this
    }

    override fun getWebViewInterface(): IWebViewFragmentInterface? {
        return mWebViewFragmentInterface
    }

    /**
     * Handled synchronously on the bus. dismissAllowingStateLoss lets the popup close even after
     * the activity has saved its state.
     */
    @BusEvent(sync = true)
    fun onKickOff(kickOffEvent: KickOffEvent) {
        Logger.info(TAG, "onKickOff")
        dismissAllowingStateLoss()
    }

    private val isLandscape: Boolean
        get() {
            // Null resources compare unequal to landscape, so portrait parameters are used.
            return resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused, so binding again does not replace it;
        // onEventUnBind detaches it but keeps the instance.
        if (null == mWebViewPopupComponentSniperEventBinder) {
            mWebViewPopupComponentSniperEventBinder = `WebViewPopupComponent$$EventBinder`()
        }
        mWebViewPopupComponentSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        mWebViewPopupComponentSniperEventBinder?.unBindEvent()
    }
}

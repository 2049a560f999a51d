/*
 * Shows a dimmed dialog fragment for a command. show finds the current FragmentActivity through
 * DialogLinkManager, then reuses or creates the fragment under TAG and merges the Bundle into its
 * arguments. onViewCreated reads the URL and JSON, starts the page load on subscribe, and waits up
 * to five seconds for the first LoadCommandEvent before passing it to CommandDismissConsumer. A
 * CloseCommandEvent, an error on that stream, or the close button each run a shared dismiss
 * routine. onDestroyView disposes both the show and hide subscriptions.
 */
package com.yy.mobile.ui.home.command

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import com.yy.mobile.EventCenter
import com.yy.mobile.event.ui.CloseCommandEvent
import com.yy.mobile.event.ui.LoadCommandEvent
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent
import com.yy.mobile.ui.dialog.DialogLinkManagerCore
import com.yy.mobile.util.log.Logger
import com.yymobile.core.CoreManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

class YYCommandPopupComponent : BasePopupComponent() {
    /**
     * Used in the load-timeout handler and in onDestroyView. It must be assigned before either
     * runs, or the access throws UninitializedPropertyAccessException.
     */
    internal lateinit var mShowDisposable:Disposable
    /**
     * Assigned in doOnSubscribe of the close-event subscription, so it is set before that
     * subscription can deliver anything.
     */
    private lateinit var mHideDisposable:Disposable
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 16973838)
    }
    @SuppressLint("PrivateResource")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.info(TAG, "onCreateDialog")
        return super.onCreateDialog(savedInstanceState).apply {
            // Outside taps do not close the popup. Only the close button or a CloseCommandEvent
            // does.
            setCanceledOnTouchOutside(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setDimAmount(0.4f)
                // The transparent window background lets only the inflated layout show over the
                // 0.4 dim.
                setBackgroundDrawableResource(R.color.transparent)
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_fragment_yy_command, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // If arguments exist but either key is missing, the !! throws a NullPointerException.
            val h5Url = getString(YYCommandInfo.h5UrlKey())!!
            val jsonData = getString(YYCommandInfo.jsonDataKey())!!
            // firstOrError takes one event only. If none arrives within 5000 ms, timeout sends an
            // error to the second consumer. doOnSubscribe starts the web view load at
            // subscription, so the load begins before the wait.
            EventCenter.getDefault().register(LoadCommandEvent::class.java)
                    .firstOrError()
                    .timeout(5000,TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(CommandWebViewLoader(h5Url,this@YYCommandPopupComponent))
                    .subscribe(CommandDismissConsumer(h5Url,jsonData,this@YYCommandPopupComponent),
                            Consumer<Throwable> { it ->
                                mShowDisposable.dispose()
                                // Timeout and stream errors end here, after the show subscription
                                // is disposed.
                                Logger.info(TAG, "error:${it.message}")
                            })
        } ?: run {
            Logger.info(TAG, "arguments:$arguments")
        }

        // Shared by the close-event stream, its error path and the close button, so all three tear
        // down the same way.
        val onDismiss = {
            mHideDisposable.apply {
                isDisposed
                dispose()
            }
            dismiss()
        }

        // Every emitted CloseCommandEvent dismisses the popup. An error on the stream dismisses it
        // too, before logging.
        EventCenter.getDefault().register(CloseCommandEvent::class.java)
                .doOnSubscribe {
                    this@YYCommandPopupComponent.mHideDisposable = it
                }
                .subscribe(
                        {
                            onDismiss()
                        },Consumer<Throwable> {
                    onDismiss()
                    Logger.info(TAG, "error:${it.message}")
                })
        // The !! calls throw if the view or the close image is missing from
        // dialog_fragment_yy_command.
        getView()!!.findViewById<ImageView>(R.id.YYCommandClose)!!.setOnClickListener {
            onDismiss()
        }
    }

    /**
     * 在此处取消订阅
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mShowDisposable.apply {
            isDisposed
            dispose()
        }
        mHideDisposable.apply {
            isDisposed
            dispose()
        }
    }

    companion object {
        private const val TAG = "YYCommandPopupComponent"


        /**
         * Returns true only when a fragment was shown. Each missing core, missing manager, invalid
         * activity or non-FragmentActivity context logs and returns false.
         */
        fun show(bundle:Bundle):Boolean {
            val dialogLinkManagerCore = CoreManager.getCore(DialogLinkManagerCore::class.java)

            if (null == dialogLinkManagerCore) {
                Logger.error(TAG, "IDialogLinkManagerCore:NULL")
                return false
            }

            val mDialogLinkManager = dialogLinkManagerCore.getDialogLinkManager()
            if (null == mDialogLinkManager) {
                Logger.error(TAG, "DialogLinkManager:NULL")
                return false
            }

            if (!mDialogLinkManager.checkActivityValid()) {
                Logger.error(TAG, "DialogLinkManager checkActivityValid:false")
                return false
            }

            // The reference may have been cleared, giving null. The `!is FragmentActivity` check
            // below also rejects that case.
            val context = mDialogLinkManager.contextRef.get()

            if (context !is FragmentActivity) {
                Logger.error(TAG, "getCurrentFragmentActivity context:NULL")
                return false
            }
            val commandComponent = context.showInternal(context.supportFragmentManager, bundle,YYCommandPopupComponent::class.java, TAG)
            return if (null != commandComponent) {
                true
            } else {
                false
            }
        }

        private fun Activity?.showInternal(manager: FragmentManager?, bundle: Bundle?, cls: Class<out PopupComponent>?, tag: String?): Fragment? {
            // Refuses a null or finishing activity so show is never called on a dying host.
            if (this == null || isFinishing) {
                Logger.error(TAG, "[showInternal] act == null || act.isFinishing")
                return null
            }
            // Activity.isDestroyed exists only from API 17, hence the version guard.
            if (Build.VERSION.SDK_INT >= 17 && isDestroyed) {
                Logger.error(TAG, "[showInternal] Build.VERSION.SDK_INT >= 17 && act.isDestroyed")
                return null
            }
            if (manager == null || cls == null) {
                Logger.error(TAG, "[showInternal] manager == null || cls == null")
                return null
            }
            // 优先复用已存在的同 tag 弹窗
            var fragment = manager.findFragmentByTag(tag)
            // A fragment already added under this tag is reused, so repeated calls do not stack
            // popups.
            if (fragment == null) {
                fragment = if (bundle != null) {
                    Fragment.instantiate(this, cls.canonicalName, bundle)
                } else {
                    Fragment.instantiate(this, cls.canonicalName)
                }
            }
            // The bundle is merged into the arguments even of a reused fragment, replacing values
            // under the same keys. If the fragment has no arguments, the safe call skips the
            // merge.
            if (bundle != null) {
                fragment?.arguments?.putAll(bundle)
            }
            fragment?.isAdded
            (fragment as PopupComponent).show(manager, tag)
            return fragment
        }

        fun getTag(): String {
            return TAG
        }
    }

}

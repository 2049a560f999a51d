/*
 * Shows a debug dialog listing the logged-in user's UID, the HiidoSDK device id, the hdid from
 * StatisticCore and the auth ticket for AuthConfig.appId, one value per line. A copy button puts
 * that same text on the clipboard. onCreateDialog sets up the window first: no title, a dimmed
 * background, a wrap-content size, and dismissal on an outside touch. onCreateView then inflates
 * the layout, and onViewCreated reads the four values once and fills the message view.
 */
package com.yy.mobile.ui.setting

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast.LENGTH_SHORT
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.memoryrecycle.views.YYTextView
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.sdkwrapper.yylive.sdkadapt.AuthConfig
import com.yy.mobile.ui.widget.toast.Toast
import com.yy.mobile.util.ClipboardUtils
import com.yy.udbauth.AuthSDK
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.StatisticCore

/**
 * desc: 调试获取用户信息面板
 */
class DebugUserInfoDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with a null parent, so its root layout_ attributes are dropped;
        // the size comes from setLayout in onCreateDialog instead.
        return inflater.inflate(R.layout.dialog_fragment_debug_user_info, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uid = LoginUtil.getUid()
        val deviceId = HiidoSDK.instance().getDeviceId(activity)

        val statisticCore = ICoreManagerBase.getCore(StatisticCore::class.java)
        val hdid = statisticCore.getHdid()
        val tk = AuthSDK.getTicket(AuthConfig.appId)
        // Lines are joined with "\n" and there is no trailing newline, e.g. uid 1 gives
        // "UID:1\nDeviceId:...\nhdid:...\nticket:...".
        val stringBuilder = StringBuilder().append("UID:").append(uid).append("\n")
                .append("DeviceId:").append(deviceId).append("\n")
                .append("hdid:").append(hdid).append("\n")
                .append("ticket:").append(tk)
        val content = stringBuilder.toString()

        val messageView: YYTextView = view.findViewById(R.id.message_content)!!
        messageView.text = content

        val btnCopy: YYTextView = view.findViewById(R.id.btn_copy)!!
        btnCopy.setOnClickListener {
            // The content string was built once in onViewCreated, so the clipboard gets exactly
            // the text on screen, not freshly read values; the dialog then closes.
            ClipboardUtils.copyText(activity, content)
            Toast.makeText(activity, "已拷贝", LENGTH_SHORT).show()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // requestWindowFeature has to run before the dialog gets its content, which is why it is
        // called here on the freshly created dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val lp = dialog.window!!.attributes

        // dimAmount only takes effect together with FLAG_DIM_BEHIND, which is OR-ed in so the
        // window's existing flags are kept.
        lp.dimAmount = 0.6f
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND

        // The modified params are assigned back so the window applies them.
        dialog.window!!.attributes = lp

        dialog.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }
}

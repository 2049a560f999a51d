/*
 * Debug screen with two independent panels, each reading sid, ssid and tpl from text fields and
 * starting or stopping an audience video view. Start joins a channel through the
 * BaseChannelService core, enables the AudienceController, then starts the view with a new
 * DefaultVideoIdentity. Stop leaves the channel and stops that panel's view. Views are bound in
 * onViewCreated, so the lateinit fields must not be read before it runs.
 */
package com.yy.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceController
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoView
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid.DefaultVideoIdentity
import com.yymobile.core.CoreManager
import com.yymobile.core.basechannel.BaseChannelService

@Route(path = "/test/live")
class LiveTestFragment : BaseFragmentKt() {

    /**
     * Panel 1 widgets. The fields ending in 2 below mirror them for panel 2 and are bound to the
     * ids ending in 2.
     */
    private lateinit var mVideoView: AudienceVideoView
    private lateinit var mSid: TextView
    private lateinit var mSsid: TextView
    private lateinit var mTpl: TextView

    private lateinit var mVideoView2: AudienceVideoView
    private lateinit var mSid2: TextView
    private lateinit var mSsid2: TextView
    private lateinit var mTpl2: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
        return inflater.inflate(R.layout.fragment_live_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mVideoView = view.findViewById(R.id.live_test_video_view1)
        mSid = view.findViewById(R.id.live_test_sid1)
        mSsid = view.findViewById(R.id.live_test_ssid1)
        mTpl = view.findViewById(R.id.live_test_tpl1)
        view.findViewById<Button>(R.id.live_test_start_bt1).setOnClickListener {
            // An empty or non-numeric field gives null from toLongOrNull, and the click is
            // ignored.
            val sid = mSid.text.toString().trim().toLongOrNull() ?: return@setOnClickListener
            val ssid = mSsid.text.toString().trim().toLongOrNull() ?: return@setOnClickListener
            // tpl is not validated, so an empty field is passed on as an empty string.
            val tpl = mTpl.text.toString().trim()
            startVideoView1(sid, ssid, tpl)
        }

        view.findViewById<Button>(R.id.live_test_stop_bt1).setOnClickListener {
            stopVideoView1()
        }

        mVideoView2 = view.findViewById(R.id.live_test_video_view2)
        mSid2 = view.findViewById(R.id.live_test_sid2)
        mSsid2 = view.findViewById(R.id.live_test_ssid2)
        mTpl2 = view.findViewById(R.id.live_test_tpl2)
        view.findViewById<Button>(R.id.live_test_start_bt2).setOnClickListener {
            // Same parsing as panel 1: a non-numeric sid or ssid makes the click do nothing.
            val sid = mSid2.text.toString().trim().toLongOrNull() ?: return@setOnClickListener
            val ssid = mSsid2.text.toString().trim().toLongOrNull() ?: return@setOnClickListener
            val tpl = mTpl2.text.toString().trim()
            startVideoView2(sid, ssid, tpl)
        }

        view.findViewById<Button>(R.id.live_test_stop_bt2).setOnClickListener {
            stopVideoView2()
        }
    }



    /**
     * Joins the channel first, then enables the controller and starts playback. For example,
     * fields " 123 ", "456" and "t" arrive here as 123, 456 and "t" after trimming and parsing.
     */
    private fun startVideoView1(sid: Long, ssid: Long, tpl: String){
        CoreManager.getCore(BaseChannelService::class.java)
            .joinChannel(sid, ssid, tpl, null)
        AudienceController.getInstance().setEnabled(true)
        mVideoView.start(DefaultVideoIdentity())
    }

    /**
     * Leaves through the same BaseChannelService core that start used, then stops this panel's
     * view.
     */
    private fun stopVideoView1(){
        CoreManager.getCore(BaseChannelService::class.java)
            .leaveChannel()
        mVideoView.stop()
    }


    /**
     * Same sequence as startVideoView1, but drives mVideoView2.
     */
    private fun startVideoView2(sid: Long, ssid: Long, tpl: String){
        CoreManager.getCore(BaseChannelService::class.java)
            .joinChannel(sid, ssid, tpl, null)
        AudienceController.getInstance().setEnabled(true)
        mVideoView2.start(DefaultVideoIdentity())
    }

    /**
     * Counterpart of stopVideoView1 for the second view.
     */
    private fun stopVideoView2(){
        CoreManager.getCore(BaseChannelService::class.java)
            .leaveChannel()
        mVideoView2.stop()
    }
}

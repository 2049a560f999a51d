/*
 * Plays a single online video full screen in a VLCVideoSimpleFragment, keeping the screen on while
 * it is shown. The video param from the intent may be a plain URL or a JSON object; it is reduced
 * to a URL and has a leading https: changed to http:. When the VIDEO_FROM extra is present and is
 * not "CHANNEL", any live channel the user is in is left in onCreate. Its topSid and subSid are
 * kept in channleInfoMap so onDestroy can rejoin that same channel.
 */
package com.yy.mobile.ui.sharpgirls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.CoreManager2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SharpGirlDisplayActivity extends BaseActivity {

    public static final String ONLINE_VIDEO_URL = "ONLINE_VIDEO_URL";
    public static final String VIDEO_FROM = "VIDEO_FROM";
    public static final String EXTRA_BUNDLE = "EXTRA_BUNDLE";

    private VLCVideoSimpleFragment mVideoFragment;
    private String mVideoUrl = "";
    private String mFrom = "";

    private static final String TAG = "SharpGirlDisplayActivity";

    /**
     * Holds "topSid" and "subSid" from leaveLiveChannel until joinChannel uses and clears them.
     */
    private Map<String, Long> channleInfoMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sharp_girl_display);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The URL goes through JSON unwrapping first and https rewriting second, so a JSON param's
        // inner URL is rewritten too.
        mVideoUrl = getIntent().getStringExtra(ONLINE_VIDEO_URL);
        mVideoUrl = urlFromJsonParam(mVideoUrl);
        mVideoUrl = convertHttpsToHttp(mVideoUrl);
        mFrom = getIntent().getStringExtra(VIDEO_FROM);
        // A null VIDEO_FROM never leaves the channel, and "CHANNEL" keeps the user in it;
        // onDestroy uses the same test so a rejoin only follows a leave.
        if (mFrom != null && !mFrom.equals("CHANNEL")) {
            leaveLiveChannel();
        }
        if (mVideoFragment == null) {
            // On recreation the fragment manager already holds the fragment under this tag, so
            // looking it up first stops a second player from being added.
            mVideoFragment = (VLCVideoSimpleFragment) getSupportFragmentManager()
                    .findFragmentByTag("com.yy.yyent.tag.yyplayVideoFragment");
            if (mVideoFragment == null) {
                // The boolean passed to newInstance is true only when VIDEO_FROM is exactly
                // "CHANNEL".
                if (mFrom != null && mFrom.equals("CHANNEL")){
                    mVideoFragment = VLCVideoSimpleFragment.newInstance(mVideoUrl, true);
                }else{
                    mVideoFragment = VLCVideoSimpleFragment.newInstance(mVideoUrl, false);
                }
                // The extras are merged before the transaction, so they are already in the
                // arguments when the fragment is attached.
                addExtraBundle(mVideoFragment);
                getSupportFragmentManager().beginTransaction().
                        add(R.id.video_view_container, mVideoFragment,
                                "com.yy.yyent.tag.yyplayVideoFragment")
                        .commitAllowingStateLoss();
            }
        }
    }

    private void leaveLiveChannel() {
        // Nothing is recorded and nothing is left unless the state is In_Channel; a null
        // ChannelInfo still leaves but leaves the map empty, so no rejoin follows.
        if (CoreManager2.getInstance().getChannelState() == ChannelState.In_Channel) {
            ChannelInfo channelInfo = CoreManager2.getInstance().getChannelInfo();
            if (channelInfo != null && channleInfoMap != null) {
                channleInfoMap.put("topSid", channelInfo.topSid);
                channleInfoMap.put("subSid", channelInfo.subSid);
            }
            CoreManager2.getInstance().leaveChannel();
        }
    }

    private void joinChannel() {
        // Rejoins only when no channel is joined now and both ids were saved by leaveLiveChannel.
        if (CoreManager2.getInstance().getChannelState() == ChannelState.No_Channel && channleInfoMap != null && !channleInfoMap.isEmpty() &&
                channleInfoMap.containsKey("topSid") && channleInfoMap.containsKey("subSid")) {
            HashMap<String, String> hashMap = CoreManager2.getInstance().getJoinExtras();
            hashMap.put("channel_from", "90003");
            CoreManager2.getInstance().joinChannel(channleInfoMap.get("topSid")
                    , channleInfoMap.get("subSid"), CoreManager2.getInstance().getCurrentUserId(), hashMap);
            // Clearing the map makes a second call a no-op.
            channleInfoMap.clear();
        }
    }

    @Override
    protected void onDestroy() {
        // Any Throwable from rejoining is logged so that super.onDestroy always runs.
        try {
            if (mFrom != null && !mFrom.equals("CHANNEL")) {
                joinChannel();
            }
        } catch (Throwable e) {
            Logger.info(TAG, e);
        }
        super.onDestroy();
    }

    /** ui.startDisplay hands its whole JSON param ({"url": ...}); a plain URL stays as it is. */
    private static String urlFromJsonParam(String param) {
        // Null or non-JSON input comes back unchanged.
        if (param == null || !param.trim().startsWith("{")) {
            return param;
        }
        try {
            JSONObject json = new JSONObject(param);
            // "url" wins over "videoUrl"; with neither key the result is "", and invalid JSON also
            // gives "".
            return json.optString("url", json.optString("videoUrl", ""));
        } catch (JSONException e) {
            Logger.warn(TAG, "bad video param: " + param);
            return "";
        }
    }

    private static String convertHttpsToHttp(String urlStr) {
        if (StringUtils.isEmpty(urlStr)) {
            return urlStr;
        }
        if (urlStr.startsWith("http:")) {
            return urlStr;
        }
        if (urlStr.startsWith("https:")) {
            urlStr = urlStr.replaceFirst("https:", "http:");
        }
        return urlStr;
    }

    private void addExtraBundle(Fragment fragment) {
        Bundle extraBundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        // Without an EXTRA_BUNDLE the arguments are left as they are; keys in the extra bundle
        // overwrite equal keys already in the arguments.
        if (extraBundle != null && fragment != null) {
            Bundle fragmentBundle = fragment.getArguments();
            if (fragmentBundle == null) {
                fragmentBundle = new Bundle();
                fragment.setArguments(fragmentBundle);
            }
            fragmentBundle.putAll(extraBundle);
        }
    }

}

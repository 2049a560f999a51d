// Stand-in for the host's anchor profile service: the server is not reached here, so each request
// for an anchor's replays logs and answers "no data" (posted on the event bus on the main thread).
package com.yymobile.core.profile;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yy.mobile.EventCenter;

public class AnchorProfileService {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void requestRePlayWorks(long anchorUid, String category) {
        answerNoData("requestRePlayWorks", anchorUid, category);
    }

    public void requestMoreRePlayWorks(long anchorUid, String category) {
        answerNoData("requestMoreRePlayWorks", anchorUid, category);
    }

    private void answerNoData(String what, final long anchorUid, String category) {
        Log.i("AnchorProfileService", what + " uid=" + anchorUid + " category=" + category + ": no data");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventCenter.getDefault().post(new AnchorRePlayWorksNoDataEvent(anchorUid));
            }
        });
    }

    private final java.util.Map<Long, java.util.List<AnchorWorkBase>> works = new java.util.concurrent.ConcurrentHashMap<>();

    /** An anchor's works the service answers from now on, in one page (set by a test or the host example). */
    public void putAnchorWorks(long anchorUid, java.util.List<AnchorWorkBase> list) {
        works.put(anchorUid, list);
    }

    /** Answers the anchor's works (the last page) or "no data" on the plug-in bus, on the main thread. */
    public void requestAnchorWorks(final long anchorUid) {
        final java.util.List<AnchorWorkBase> list = works.get(anchorUid);
        Log.i("AnchorProfileService", "requestAnchorWorks uid=" + anchorUid + (list == null ? ": no data" : ": " + list.size()));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                com.yy.mobile.EventCenter bus = com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_pluginunionmain");
                if (list == null || list.isEmpty()) {
                    bus.post(new com.yy.mobile.plugin.main.events.AnchorWorksNoDataEvent(anchorUid));
                } else {
                    bus.post(new com.yy.mobile.plugin.main.events.AnchorWorksLoadedEvent(anchorUid, new java.util.ArrayList<>(list), 1));
                }
            }
        });
    }

    /** All works come in the first page, so a further page is empty. */
    public void requestMoreAnchorWorks(final long anchorUid) {
        Log.i("AnchorProfileService", "requestMoreAnchorWorks uid=" + anchorUid + ": no more");
    }
}

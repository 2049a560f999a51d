// Stand-in for the host's anchor profile service: the server is not reached here, so each request
// for an anchor's replays answers the pages a test gave it, else "no data" (posted on the event bus on the main thread).
package com.yymobile.core.profile;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yy.mobile.EventCenter;

public class AnchorProfileService {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void requestRePlayWorks(long anchorUid, String category) {
        replayPage.put(anchorUid + "/" + category, 0);
        answerReplayPage("requestRePlayWorks", anchorUid, category);
    }

    public void requestMoreRePlayWorks(long anchorUid, String category) {
        answerReplayPage("requestMoreRePlayWorks", anchorUid, category);
    }

    private final java.util.Map<String, java.util.List<java.util.List<AnchorWorkBase>>> replayPages = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Map<String, Integer> replayPage = new java.util.concurrent.ConcurrentHashMap<>();

    /** The pages of an anchor's replays in a category the service answers from now on (set by a test). */
    public void putRePlayWorks(long anchorUid, String category, java.util.List<java.util.List<AnchorWorkBase>> pages) {
        replayPages.put(anchorUid + "/" + category, pages);
    }

    /** Answers the next page given for the category (hasMore while pages remain), else "no data". */
    private void answerReplayPage(String what, long anchorUid, String category) {
        String key = anchorUid + "/" + category;
        java.util.List<java.util.List<AnchorWorkBase>> pages = replayPages.get(key);
        Integer next = replayPage.get(key);
        if (pages == null || next == null || next >= pages.size()) {
            answerNoData(what, anchorUid, category);
            return;
        }
        replayPage.put(key, next + 1);
        final AnchorRePlayWorksSuccessEvent page = new AnchorRePlayWorksSuccessEvent(
                new java.util.ArrayList<>(pages.get(next)), next + 1 < pages.size());
        Log.i("AnchorProfileService", what + " uid=" + anchorUid + " category=" + category + ": page " + next);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventCenter.getDefault().post(page);
            }
        });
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

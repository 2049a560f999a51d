/*
 * A singleton that holds late home-screen state. Every public method is synchronized on the
 * instance, so a reset is never seen half done. onLogout and refreshAfterLogin clear the per-user
 * state, the update methods replace parts of it, and each change ends in post, which logs it
 * before sending. onLoginSucceed only sets the login flag and clears nothing.
 */
package com.yy.mobile.plugin.main.init;

import android.util.SparseIntArray;

import com.yy.mobile.EventCenter;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps what the home screen shows late: the "me" red dot, the unread count of each message
 * entrance and the supported-anchor list. Each change is posted as a {@link ChangeEvent} so the
 * home screen can redraw.
 */
public class DelayShowManager {
    private static final String TAG = "DelayShowManager";
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final DelayShowManager INSTANCE = new DelayShowManager();

    private boolean loggedIn;
    private boolean meRedDotShown;
    private final SparseIntArray unreadCounts = new SparseIntArray();
    private final Map<Integer, Integer> anchorList = new HashMap<>();

    public static DelayShowManager getInstance() {
        return INSTANCE;
    }

    /** What changed: "meRedDot", "unread", "anchors" or "login". */
    public static class ChangeEvent {
        public final String what;

        public ChangeEvent(String what) {
            this.what = what;
        }
    }

    public synchronized void onLoginSucceed() {
        loggedIn = true;
    }

    /** After a login the late state of the earlier user no longer holds. */
    public synchronized void refreshAfterLogin() {
        meRedDotShown = false;
        unreadCounts.clear();
        anchorList.clear();
        post("login");
    }

    /**
     * Does the same clearing as refreshAfterLogin and also clears the login flag. Both post
     * "login", so listeners redraw from an empty state either way.
     */
    public synchronized void onLogout() {
        loggedIn = false;
        meRedDotShown = false;
        unreadCounts.clear();
        anchorList.clear();
        post("login");
    }

    /** The home screen is gone: the red dot is shown afresh on the next one. */
    public synchronized void onDestroy() {
        meRedDotShown = false;
    }

    public synchronized boolean isLoggedIn() {
        return loggedIn;
    }

    public synchronized void showMeRedDot() {
        meRedDotShown = true;
        post("meRedDot");
    }

    public synchronized boolean isMeRedDotShown() {
        return meRedDotShown;
    }

    public synchronized void updateUnreadMsgEntranceCount(int entranceId, int unreadCount) {
        unreadCounts.put(entranceId, unreadCount);
        post("unread");
    }

    public synchronized int getUnreadMsgEntranceCount(int entranceId) {
        // An entrance that was never updated reads as 0. For example, after
        // updateUnreadMsgEntranceCount(3, 5), id 3 gives 5 and id 4 gives 0.
        return unreadCounts.get(entranceId, 0);
    }

    public synchronized void updateAnchorList(Map<Uint32, Uint32> anchors) {
        // Replaces the list rather than merging into it, because the old list is dropped first. A
        // null map leaves the list empty but still posts "anchors".
        anchorList.clear();
        if (anchors != null) {
            for (Map.Entry<Uint32, Uint32> entry : anchors.entrySet()) {
                anchorList.put(entry.getKey().intValue(), entry.getValue().intValue());
            }
        }
        post("anchors");
    }

    public synchronized Map<Integer, Integer> getAnchorList() {
        // Returns a copy, so callers can change what they get without touching the kept list or
        // holding the lock.
        return new HashMap<>(anchorList);
    }

    private void post(String what) {
        Logger.info(TAG, "changed: " + what, new Object[0]);
        EventCenter.getDefault().post(new ChangeEvent(what));
    }
}

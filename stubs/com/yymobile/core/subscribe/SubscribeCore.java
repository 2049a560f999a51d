// Stand-in for the host's follow (subscribe) service: keeps the anchors followed in this run;
// a follow succeeds only when someone is logged in. Answers come on the main thread after the
// call returns, as replies from the network would: to SubscribeManager's listeners, and a
// QueryBookAnchorBatchEvent for a batch follow-status query. Push is not registered.
// Unfollowing removes a followed anchor.
package com.yymobile.core.subscribe;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.EventCenter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.QueryBookAnchorBatchEvent;
import com.yy.mobile.util.log.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SubscribeCore {
    private static final String TAG = "SubscribeCore";
    private final Set<Long> followed = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void subscribe(final long anchorUid) {
        final boolean success = LoginUtil.isLogined();
        if (success) {
            followed.add(anchorUid);
        }
        Logger.info(TAG, "subscribe %d: %s", anchorUid, success ? "followed" : "not logged in");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SubscribeListener listener : SubscribeManager.listeners()) {
                    listener.onSubscribeResult(anchorUid, success, success ? "" : "not logged in");
                }
                EventCenter.getDefault().post(new com.yy.mobile.plugin.main.events.SubscribeResultEvent(anchorUid, success, success ? "" : "not logged in"));
            }
        });
    }

    public void follow(long anchorUid) {
        subscribe(anchorUid);
    }

    public void unfollow(final long anchorUid) {
        final boolean success = LoginUtil.isLogined() && followed.remove(anchorUid);
        Logger.info(TAG, "unfollow %d: %s", anchorUid, success ? "done" : "not followed");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SubscribeListener listener : SubscribeManager.listeners()) {
                    listener.onUnSubscribeResult(anchorUid, success);
                }
                EventCenter.getDefault().post(new com.yy.mobile.plugin.main.events.UnSubscribeResultEvent(anchorUid, success));
            }
        });
    }

    public void queryBookAnchorBatch(final long uid, List<Long> anchorUids) {
        final Map<Long, Boolean> followMap = new HashMap<>();
        if (anchorUids != null) {
            for (Long anchorUid : anchorUids) {
                followMap.put(anchorUid, uid == LoginUtil.getUid() && followed.contains(anchorUid));
            }
        }
        Logger.info(TAG, "queryBookAnchorBatch uid=%d %s", uid, followMap);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventCenter.getDefault().post(new QueryBookAnchorBatchEvent(uid, followMap));
            }
        });
    }

    public boolean isPushRegistered() {
        return false;
    }

    public void registerPush(long uid) {
        Logger.info(TAG, "registerPush %d", uid);
    }

    public void setScheduleEnabled(boolean enabled) {
        Logger.info(TAG, "setScheduleEnabled %b", enabled);
    }

    public void queryAnchorBatch(long uid, List<Long> anchorUids) {
        queryBookAnchorBatch(uid, anchorUids);
    }

    /** Whether the logged-in user follows the anchor (false when no one is logged in). */
    public io.reactivex.Observable<Boolean> checkSubscribed(long anchorUid) {
        return io.reactivex.Observable.just(LoginUtil.isLogined() && followed.contains(anchorUid));
    }

    public void unSubscribe(long anchorUid) {
        unfollow(anchorUid);
    }

    // Follows as subscribe() does; completes when someone is logged in, else fails with "not logged in".
    public io.reactivex.Completable subscribeUser(long anchorUid) {
        subscribe(anchorUid);
        return LoginUtil.isLogined() ? io.reactivex.Completable.complete()
                : io.reactivex.Completable.error(new IllegalStateException("not logged in"));
    }
}

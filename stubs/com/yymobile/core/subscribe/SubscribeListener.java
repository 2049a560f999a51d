// Stand-in for the host's subscription (follow) service: told of follow results.
package com.yymobile.core.subscribe;

import java.util.List;

public interface SubscribeListener {
    void onGetSubscribeList(long uid, List<SubscribeInfo> subscribeList, boolean hasMore);

    void onSubscribeResult(long uid, boolean succeeded, String hint);

    void onUnSubscribeResult(long uid, boolean succeeded);

    void onQuerySubscribeNumResult(long uid, long subscribeNum);
}

// Stand-in for the host's subscription listener: the answers of the follow service.
package com.yymobile.core.subscribe;

import java.util.List;

public interface SubscribeListener {
    void onSubscribeResult(long uid, boolean success, String error);

    void onQuerySubscribeNumResult(long uid, long number);

    void onGetSubscribeList(long uid, List<SubscribeInfo> list, boolean queryFromServer);

    void onUnSubscribeResult(long uid, boolean success);
}

// Stand-in for the host's play-together order service: no orders (state 0, no red dot).
package com.yymobile.core.playtogether;

import io.reactivex.Observable;

public class PlayTogetherOrderCore {
    public Observable<PlayTogetherOrderRedPoint> queryOrdersRedPoint() {
        android.util.Log.i("PlayTogetherOrderCore", "queryOrdersRedPoint: no data");
        return Observable.just(new PlayTogetherOrderRedPoint());
    }
}

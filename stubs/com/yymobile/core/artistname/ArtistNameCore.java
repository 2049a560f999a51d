// Stand-in for the host's artist name service: names a test or the host example put; a request logs
// (no data); a save is logged and kept (the server's SetUserArtistPropRspEvent comes only if a test posts it).
package com.yymobile.core.artistname;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ArtistNameCore {
    private final Map<Long, ArtistNameInfo> names = new ConcurrentHashMap<>();

    public ArtistNameInfo getArtistNameInfo(long uid) {
        return names.get(uid);
    }

    public void requestArtistName(java.util.List<Long> uids) {
        Log.i("ArtistNameCore", "requestArtistName " + uids + ": no data");
    }

    public volatile Map<String, String> lastValues;

    public void saveArtistName(Map<String, String> keys, Map<String, String> values) {
        lastValues = values;
        Log.i("ArtistNameCore", "saveArtistName " + keys + " " + values);
    }
}

// Stand-in for the host's artist-name service: logs the save request; the server's answer
// (SetUserArtistPropRspEvent) does not come unless a test posts it.
package com.yymobile.core.artistname;

import java.util.Map;

public class ArtistNameCore {
    public volatile Map<String, String> lastValues;

    public void saveArtistName(Map<String, String> keys, Map<String, String> values) {
        lastValues = values;
        android.util.Log.i("ArtistNameCore", "saveArtistName " + keys + " " + values);
    }
}

// Stand-in for the host's artist (stage) name model.
package com.yymobile.core.artistname;

public class ArtistNameInfo {
    public long uid;
    public String artistName;

    public String getArtistName() {
        return artistName;
    }
}

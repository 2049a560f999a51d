// Stand-in for the host's artist-name property keys.
package com.yymobile.core.artistname;

public class ArtistNameKeys {
    public static class NameKey {
        public static final String ARTIST_NAME = "artistName";
    }
}

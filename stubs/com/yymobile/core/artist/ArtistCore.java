// Stand-in for the host's artist core.
package com.yymobile.core.artist;

public interface ArtistCore {
}

/*
 * Each result arrives as one whole list: album loads go to onAlbumInfos, photo loads to
 * onPhotoInfos.
 */
package com.yy.mobile.photoselect;

import java.util.List;

/**
 * Receives what PhotoPickHelper read from the MediaStore: the albums, or the photos of all albums
 * or of one album.
 */
public interface PhotoLoadCallback {
    void onAlbumInfos(List<AlbumInfo> data);

    void onPhotoInfos(List<PhotoInfo> data);
}

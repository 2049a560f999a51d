/*
 * The URL list is kept as passed, not copied, so readers share the poster's list. It is empty or
 * null if it was handed in that way.
 */
package com.yy.mobile.plugin.main.events;

/** Posted when the photos a page asked for (ui.openCameraOrAlbumForUrl) are uploaded: their URLs. */
public class UploadEndEvent {
    private final java.util.List<String> photoUrls;

    public UploadEndEvent(java.util.List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public java.util.List<String> getPhotoUrls() {
        return photoUrls;
    }
}

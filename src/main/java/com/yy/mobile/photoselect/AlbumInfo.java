/*
 * A plain mutable record that whoever builds it fills field by field; nothing here checks or links
 * the values.
 */
package com.yy.mobile.photoselect;

/**
 * One local album (a MediaStore bucket): its folder name, bucket id, photo count and cover image.
 */
public class AlbumInfo {
    public String folder;
    public String bucketId;
    public int count;
    public String image;
    public String thumb;
    public int imageId;

    @Override
    public String toString() {
        // Null fields print as the text null rather than throwing; thumb is the one field left
        // out.
        return "AlbumInfo{folder='" + folder + "', bucketId='" + bucketId + "', count=" + count
                + ", image='" + image + "', imageId=" + imageId + "}";
    }
}

/*
 * A mutable holder whose two public fields are set by its builder; toString prints both, with null
 * ones shown as the text null.
 */
package com.yy.mobile.photoselect;

/**
 * One local photo of the picker: its file path and, when known, a thumbnail path. An entry with
 * neither stands for the camera tile at the head of the grid.
 */
public class PhotoInfo {
    public String image;
    public String thumb;

    @Override
    public String toString() {
        return "PhotoInfo{image='" + image + "', thumb='" + thumb + "'}";
    }
}

// Stand-in for the host's crop settings: the picture to crop and the crop frame's shape and corners.
package com.yy.mobile.ui.mobilelive.clipimage;

public class ClipParams {
    public String imagePath;
    public int clipShape;
    public int cornerWidth;
    public int cornerThickness;
}

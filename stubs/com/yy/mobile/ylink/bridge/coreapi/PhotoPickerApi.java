// Stand-in for the host's ylink bridge: the API the plug-in implements for the host (PhotoPickerApiImpl).
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;
import java.util.ArrayList;

public abstract class PhotoPickerApi extends BaseApi {
    public abstract void takePhoto(Activity context, int resultCode, int x, int y);

    public abstract void takePhoto(Activity context, int resultCode, int x, int y, ArrayList<String> list);
}

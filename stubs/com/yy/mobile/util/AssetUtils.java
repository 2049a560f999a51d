// Stand-in for the host app's asset helper: reads an asset file as text, null when it is missing.
package com.yy.mobile.util;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AssetUtils {
    public static String readAssetFile(AssetManager assets, String name, String charset) {
        try (InputStream in = assets.open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString(charset);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Rewrites routes before ARouter resolves them: string paths pass through untouched, while every
 * URI is replaced by the result of ChannelTokenUtil.processUri.
 */
package com.yy.mobile.router.service;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.yy.mobile.channeltokenutil.ChannelTokenUtil;

@Route(path = "/arouter/service/pathReplace")
public class UriPathReplaceService implements PathReplaceService {

    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return ChannelTokenUtil.processUri(uri);
    }

    @Override
    public void init(Context context) {
    }
}

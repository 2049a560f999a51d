// Stand-in for the ARouter fork the host app ships: one navigation: where to, with what extras.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * Carries one navigation: the path and group from RouteMeta, a URI, extras that the constructor
 * turns from null into an empty Bundle, and flags and animations that stay -1 until set. Each
 * with-call returns this for chaining, and navigation passes the card to ARouter.
 */
public final class Postcard extends RouteMeta {
    private Uri uri;
    private Object tag;
    private Bundle extras;
    private int flags = -1;
    private int enterAnim = -1;
    private int exitAnim = -1;

    public Postcard(String path, String group, Uri uri, Bundle extras) {
        setPath(path);
        setGroup(group);
        this.uri = uri;
        this.extras = extras == null ? new Bundle() : extras;
    }

    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Object getTag() {
        return tag;
    }

    public Postcard setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public int getFlags() {
        return flags;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    /** Replaces the extras with the given bundle; null keeps them. */
    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras = bundle;
        }
        return this;
    }

    public Postcard withFlags(int flag) {
        this.flags = flag;
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }

    @Override
    public String toString() {
        return "Postcard{uri=" + uri + ", path=" + getPath() + ", type=" + getType() + ", extra=" + getExtra()
                + ", extras=" + extras + "}";
    }
}

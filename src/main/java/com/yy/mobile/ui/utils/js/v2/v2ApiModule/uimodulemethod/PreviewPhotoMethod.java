/*
 * Registers ui.previewPhoto, which returns an empty string without reading its param or context
 * and without invoking the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public class PreviewPhotoMethod {
    private static final String previewPhotoTag = "PreviewPhoto";

    @JsMethod(module = "ui",name = "previewPhoto")
    public String previewPhoto(@Param(type = ParamType.JSON_PARAM) String param, @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {

        return "";
    }
}

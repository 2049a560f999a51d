/*
 * Builds a bottom action sheet from JSON sent by a web page and reports back which button was
 * tapped. The handler parses a title and a "buttons" array into popup items, each holding its own
 * position in the array. It then shows the items through the web view's UI delegate when there is
 * one, or through a shared dialog manager otherwise.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webactivity.webviewbussiness.UIDelegateEx;
import com.yy.mobile.ui.widget.dialog.PopupItem;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionSheetApiModule {
    private static final String actionSheetTag = "ShowActionSheet";

    @JsMethod(module = "ui", name = "showActionSheet")
    public String showActionSheet(@Param(type = ParamType.JSON_PARAM) String jsonParams,
                                  @Param(type = ParamType.JS_PARAM) UiJsParam jsParam,
                                  @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        JSONObject paramObj = null;
        String mTitle = "";
        List<PopupItem> popupItems = new ArrayList<>();
        try {
            paramObj = new JSONObject(jsonParams);
            mTitle = paramObj.optString("title", "");
            JSONArray buttonName = paramObj.optJSONArray("buttons");
            // A missing "buttons" array throws inside this try; it is logged below and the sheet
            // is simply not shown.
            for (int i = 0; i < buttonName.length(); i++) {
                // Each listener keeps its own copy of the loop index, so tapping the third button
                // sends 2 to the page.
                final int index = i;
                PopupItem popupItem = new PopupItem(buttonName.getString(i), new PopupItem.ItemClickListener() {
                    @Override
                    public void onItemClick() {
                        callback.invokeCallback(JsonUtil.toJson(index));
                    }
                });
                popupItems.add(popupItem);
            }
        } catch (Throwable e) {
            // Items built before a failing entry are kept, so a bad button string still leaves the
            // earlier buttons in the sheet.
            Logger.error(actionSheetTag, e);
        }

        JsDelegate jsDelegate = jsParam != null ? jsParam.getJsDelegate() : null;
        DialogLinkManager dialogmanager = JsMethodUtil.getDialogLinkManager(null);
        // A delegate that is not a UIDelegateEx, including a null one, falls back to the dialog
        // manager.
        if (!(jsDelegate instanceof UIDelegateEx)) {
            if (popupItems.size() > 0 && dialogmanager != null) {
                dialogmanager.showCommonPopupDialog(TextUtils.isEmpty(mTitle) ? "" : mTitle, popupItems, true, true);
            }
        } else {
            if (popupItems.size() > 0 && jsDelegate != null) {
                ((UIDelegateEx) jsDelegate).showCommonPopupDialog(TextUtils.isEmpty(mTitle) ? "" : mTitle, popupItems, true, true);
            }
        }
        // Returns true even when no sheet was shown; the tapped index only reaches the page
        // through the callback.
        return JsonUtil.toJson(true);
    }
}

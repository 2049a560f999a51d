/*
 * The contract between a web page's ui bridge calls and the screen hosting the page. The
 * no-argument methods show, hide or set parts of the bar directly. The methods taking JSON and a
 * JsCallback read the page's data and answer the page through that callback.
 */
package com.yy.mobile.ui.common;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * What a page's "ui" JS calls may ask of the screen that shows it (its title bar, back button,
 * navigation bar and quick pay); JsSupportWebAcitivity and the popup component implement it.
 */
public interface IJsSupportWebApi {
    void showNobleRightButtonMore();

    void hideNobleRightButtonMore();

    void setNavigationBarTitle(String title);

    void hideBackBtn();

    void showBackBtn();

    void setNavigationBar(String datajson, IApiModule.JsCallback jsCallback);

    void setNavigationRightButton(String rightItemData, IApiModule.JsCallback jsCallback);

    void setTitleWithBackground(String data, IApiModule.JsCallback jsCallback);

    void onShortCutPayDialog(String data, IApiModule.JsCallback jsCallback);

    void setNavigationBarAppearance(String data, IApiModule.JsCallback jsCallback);
}

/*
 * Registers the app's implementation class for each bridge API interface with the shared
 * CoreApiManager, so code that asks the manager for an interface gets this app's implementation.
 * registerAll is the only entry point and adds thirteen fixed pairs. Each pair is keyed by the
 * interface class with the implementation class as the value, and both must extend BaseApi.
 */
package com.yy.mobile.ui.ylink;

import com.yy.mobile.ui.webview.purewebview.PureWebViewApi;
import com.yy.mobile.ui.webviewutil.PureWebViewApiBridge;
import com.yy.mobile.ui.ylink.bridge.ActivityApiImpl;
import com.yy.mobile.ui.ylink.bridge.BaseFragmentApiBridge;
import com.yy.mobile.ui.ylink.bridge.ShareStatisticsApiImpl;
import com.yy.mobile.ui.ylink.bridge.BasicFunctionApiImpl;
import com.yy.mobile.ui.ylink.bridge.BindPhoneApiImpl;
import com.yy.mobile.ui.ylink.bridge.LoginApiImpl;
import com.yy.mobile.ui.ylink.bridge.DanmuManagerApiImpl;
import com.yy.mobile.ui.ylink.bridge.NavigationUtilApiImpl;
import com.yy.mobile.ui.ylink.bridge.PersonInfoHandlerApiImpl;
import com.yy.mobile.ui.ylink.bridge.PhotoPickerApiImpl;
import com.yy.mobile.ui.ylink.bridge.ProgramInfoApiImpl;
import com.yy.mobile.ui.ylink.bridge.WebViewFragmentApiImpl;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseShareComponentApi;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;
import com.yy.mobile.ylink.bridge.coreapi.BindPhoneApi;
import com.yy.mobile.ylink.bridge.coreapi.IMobileLiveDanmuManagerApi;
import com.yy.mobile.ylink.bridge.coreapi.LoginApi;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;
import com.yy.mobile.ylink.bridge.coreapi.PhotoPickerApi;
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi;
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;

public class YLinkApiRegistry {

    /**
     * Call this before any bridge API is requested from CoreApiManager; until then the manager
     * holds none of these mappings.
     */
    public static void registerAll() {
        registerDefaultApis();
    }

    /**
     * Each call pairs an interface with its implementation. Adding an API takes one more line
     * here, with the interface first and the class that implements it second.
     */
    private static void registerDefaultApis() {
        putApiMapping(LoginApi.class, LoginApiImpl.class);
        putApiMapping(BaseActivityApi.class, ActivityApiImpl.class);
        putApiMapping(BindPhoneApi.class, BindPhoneApiImpl.class);
        putApiMapping(BaseFragmentApi.class, BaseFragmentApiBridge.class);
        putApiMapping(BasicFunctionApi.class, BasicFunctionApiImpl.class);
        putApiMapping(ProgramInfoApi.class, ProgramInfoApiImpl.class);
        putApiMapping(NavigationUtilApi.class, NavigationUtilApiImpl.class);
        putApiMapping(WebViewFragmentApi.class, WebViewFragmentApiImpl.class);
        putApiMapping(PureWebViewApi.class, PureWebViewApiBridge.class);
        putApiMapping(IMobileLiveDanmuManagerApi.class, DanmuManagerApiImpl.class);
        putApiMapping(PersonInfoHandlerApi.class, PersonInfoHandlerApiImpl.class);
        putApiMapping(BaseShareComponentApi.class, ShareStatisticsApiImpl.class);
        putApiMapping(PhotoPickerApi.class, PhotoPickerApiImpl.class);
    }

    /**
     * Hands the pair to the CoreApiManager singleton; both parameters are bounded by BaseApi, so
     * any other class is rejected at compile time.
     */
    private static void putApiMapping(Class<? extends BaseApi> clazz, Class<? extends BaseApi> apiClazz) {
        CoreApiManager.getInstance().putApi(clazz, apiClazz);
    }
}

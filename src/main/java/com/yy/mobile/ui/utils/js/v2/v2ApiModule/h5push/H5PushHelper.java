/*
 * Turns JSON registration requests from the page into registrations with H5PushManager, and relays
 * every push that arrives for them to the PushCallback given at construction. The
 * DataModule.PushRegisterCallback returned by getJsCallback is the entry point: each
 * handlePushParam call parses the JSON into an H5PushRegisterInfo, attaches the shared internal
 * listener, registers it and remembers it, so release can later unregister every one.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.h5push;

import com.yy.mobile.ui.utils.js.v2.v2ApiModule.DataModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.h5push.H5PushListener;
import com.yymobile.core.h5push.H5PushManager;
import com.yymobile.core.h5push.H5PushRegisterInfo;
import com.yymobile.core.h5push.H5PushResult;

import java.util.ArrayList;
import java.util.List;

public class H5PushHelper {
    private static final String TAG = "H5PushHelper";

    /**
     * Every registration made through registerPush, in call order; release walks this list to
     * unregister each one.
     */
    private List<H5PushRegisterInfo> registeredPushes = new ArrayList<>();
    private PushCallback listener;

    public interface PushCallback {
        void onPushReceived(H5PushResult pushMessage);
    }

    public H5PushHelper(PushCallback pushCallback) {
        listener = pushCallback;
    }

    public DataModule.PushRegisterCallback getJsCallback() {
        return registerCallback;
    }

    private H5PushListener pushCallback = new H5PushListener() {
        @Override
        public void onPushReceived(H5PushResult pushMessage) {
            listener.onPushReceived(pushMessage);
        }
    };

    public void release() {
        Logger.info(TAG, "release");

        for (H5PushRegisterInfo pushInfo : registeredPushes) {
            H5PushManager.getInstance().unregister(pushInfo);
        }
    }

    private DataModule.PushRegisterCallback registerCallback = new DataModule.PushRegisterCallback() {

        @Override
        public void handlePushParam(String jsParamStr) {
            registerPush(jsParamStr);
        }
    };

    private void registerPush(String jsParamStr) {
        H5PushRegisterInfo pushRegisterInfo = JsonUtil.parseJson(jsParamStr, H5PushRegisterInfo.class);

        Logger.info(TAG, "registerPush: js param: %s, H5PushRegisterInfo: %s", jsParamStr, pushRegisterInfo);

        // All registrations share this one listener, so every push ends up at the single
        // PushCallback.
        pushRegisterInfo.pushListener = pushCallback;
        H5PushManager.getInstance().register(pushRegisterInfo);

        registeredPushes.add(pushRegisterInfo);
    }
}

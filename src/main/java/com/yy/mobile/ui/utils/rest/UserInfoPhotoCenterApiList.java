/*
 * Exposes one handler registered under "UserInfoPhotoCenter" as both its name and its pattern.
 * When run, it reads the current request and posts a runnable to that request's activity on the UI
 * thread, so the activity must be non-null when the handler runs.
 */
package com.yy.mobile.ui.utils.rest;

import com.yy.mobile.ui.utils.rest.base.AbstractApiHandler;
import com.yy.mobile.ui.utils.rest.base.ApiHandler;
import com.yy.mobile.ui.utils.rest.base.ApiHandlerProvider;
import com.yy.mobile.ui.utils.rest.base.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPhotoCenterApiList implements ApiHandlerProvider {

    private static final String userInfoPhotoCenterName = "UserInfoPhotoCenter";

    @Override
    public List<ApiHandler> getHandlers() {
        List<ApiHandler> rets = new ArrayList<ApiHandler>();
        rets.add(createUserInfoPhotoCenterHandler());
        return rets;
    }

    /**
     * This factory is public, unlike the private factories in the sibling providers, so a new
     * handler instance can also be created outside getHandlers.
     */
    public ApiHandler createUserInfoPhotoCenterHandler() {
        return new AbstractApiHandler() {
            @Override
            public String getName() {
                return userInfoPhotoCenterName;
            }

            @Override
            public String getPattern() {
                return "UserInfoPhotoCenter";
            }

            @Override
            public void run() {
                final ApiRequest request = getRequest();

                request.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        };
    }
}

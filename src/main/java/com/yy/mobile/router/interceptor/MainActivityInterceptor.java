package com.yy.mobile.router.interceptor;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.plugin.homeapi.GetMainActivityAction;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.ErrorHandlerFactory;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.Logger;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

@Interceptor(priority = 3)
public class MainActivityInterceptor implements IInterceptor {

    private static final String TAG = "MainActivityInterceptor";

    @Override
    public void init(Context context) {
        this.context = context;
        Logger.info(TAG, "MainActivityInterceptor init");
    }

    /**
     * Set in init and kept for the interceptor's lifetime; process does not read it.
     */
    private Context context;

    @Override
    public void process(final Postcard postcard, final InterceptorCallback callback) {
        Logger.debug(TAG, "[process] postcard = " + postcard);

        if (postcard.getExtras() == null) {
            callback.onContinue(postcard);
            return;
        }
        // The route URL is read from the extras under this key. If it is missing or empty, both
        // special cases are skipped.
        final String url = postcard.getExtras().getString("NTeRQWvye18AkPd6G");
        if (!StringUtils.isNullOrEmpty(url) && url.startsWith("yymobile://YY5LiveIndex/Home") &&
                (postcard.getExtras().containsKey("routerType") && "push".equals(postcard.getExtras().getString("routerType")))) {
            // firstElement turns the store stream into a Maybe, so exactly one of the three
            // handlers runs: value, error, or completion with no value.
            YYStore.INSTANCE.dispatch(new GetMainActivityAction()).firstElement()
                    .subscribe(new Consumer<FragmentActivity>() {
                        @Override
                        public void accept(FragmentActivity activity) throws Exception {
                            // Interrupt when the last activity is not the one returned by the store
                            Class activityclass = GlobalActivityManager.INSTANCE.getLastActivityClass();
                            // Interrupts only when both classes are known and differ; if either is
                            // null, the jump proceeds.
                            if (activityclass != null && activity != null && activityclass != activity.getClass()) {
                                Logger.info(TAG, "MainActivityInterceptor onInterrupt:" + url);
                                callback.onInterrupt(new Exception("Bussiness Interrupt"));
                            } else {
                                callback.onContinue(postcard);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A store failure is logged but does not block the jump.
                            ErrorHandlerFactory.createErrorConsumer(TAG).accept(throwable);
                            callback.onContinue(postcard);
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            callback.onContinue(postcard);
                        }
                    });
            // Returning here keeps the onContinue below from being called a second time while the
            // async check is pending.
            return;
        } else if (!StringUtils.isNullOrEmpty(url) && url.startsWith("yymobile://Entrance/MainActivity")) {
            Uri uri = Uri.parse(url);
            uri.getQueryParameter("tag_child_fragment");
        }
        callback.onContinue(postcard);
    }
}

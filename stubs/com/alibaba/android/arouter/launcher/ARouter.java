// Stand-in for the ARouter fork the host app ships: routes by the plug-ins' tables. Interceptors run in priority order on the calling thread;
// a lost route goes to the DegradeService; a BusinessService path runs the service.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static Context appContext;
    private static ThreadPoolExecutor executor;

    /** The host has loaded its other plug-ins by now: their routes are added as each plug-in's are. */
    public static void init(Application application) {
        appContext = application;
        addPluginRoutes(groups -> {
            groups.put("Discovery", Collections.singletonList(OtherPluginPage.Routes.class));
            groups.put("AggregationPage", Collections.singletonList(OtherPluginPage.Routes.class));
        });
    }

    /** Another plug-in of the host adds its route groups (no providers or interceptors), as the host loads it. */
    public static void addPluginRoutes(IRouteRoot routes) {
        INSTANCE.addPluginRouteMap(new IPluginInitalizer() {
            @Override
            public IProviderGroup initProviderIndex() {
                return providers -> { };
            }

            @Override
            public IInterceptorGroup initInterceptorsIndex() {
                return interceptors -> { };
            }

            @Override
            public IRouteRoot initRootIndex() {
                return routes;
            }
        });
    }

    /** The host's pool; kept for its background work, the interceptor chain runs on the caller. */
    public static void setExecutor(ThreadPoolExecutor tpe) {
        executor = tpe;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public void addPluginRouteMap(IPluginInitalizer initalizer) {
        LogisticsCenter.addPlugin(appContext, initalizer);
    }

    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
            ((ISyringe) syringe.getConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no autowired class for " + target.getClass().getName());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Postcard build(String path) {
        PathReplaceService replace = navigation(PathReplaceService.class);
        if (replace != null) {
            path = replace.forString(path);
        }
        return new Postcard(path, groupOf(path), null, null);
    }

    /** yymobile://Group/page becomes the path /Group/page; a URI with no scheme keeps its path. */
    public Postcard build(Uri uri) {
        PathReplaceService replace = navigation(PathReplaceService.class);
        if (replace != null) {
            uri = replace.forUri(uri);
        }
        String path = uri.getScheme() == null ? uri.getPath() : "/" + uri.getHost() + (uri.getPath() == null ? "" : uri.getPath());
        return new Postcard(path, groupOf(path), uri, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        return (T) LogisticsCenter.providerByName(service.getName());
    }

    public Object navigation(Context context, Postcard postcard) {
        if (!LogisticsCenter.completion(postcard)) {
            Log.w(TAG, "no route for " + postcard.getPath());
            DegradeService degrade = navigation(DegradeService.class);
            if (degrade != null) {
                degrade.onLost(context, postcard);
            }
            return null;
        }
        if (postcard.getType() == RouteType.PROVIDER) {
            IProvider provider = LogisticsCenter.provider(postcard);
            if (provider instanceof BusinessService) {
                ((BusinessService) provider).run(postcard.getUri(), context, postcard.getExtras());
            }
            return provider;
        }
        // Here a fragment route that has a context passes through the interceptors. ARouter's
        // completion puts fragment routes, like providers, on the green channel, so no interceptor
        // sees them.
        if (postcard.getType() == RouteType.FRAGMENT && context == null) {
            return open(null, postcard);
        }
        Object[] opened = new Object[1];
        intercept(0, context, postcard, opened);
        return opened[0];
    }

    /**
     * The chain runs with no timeout. An interceptor that never answers leaves the route unopened,
     * and navigation returns null. ARouter instead interrupts the chain once the postcard's
     * timeout has passed.
     */
    private void intercept(final int index, final Context context, Postcard postcard, final Object[] opened) {
        List<IInterceptor> interceptors = LogisticsCenter.interceptors();
        if (index >= interceptors.size()) {
            opened[0] = open(context, postcard);
            return;
        }
        interceptors.get(index).process(postcard, new InterceptorCallback() {
            private boolean answered;

            @Override
            public void onContinue(Postcard next) {
                if (!answered) {
                    answered = true;
                    intercept(index + 1, context, next, opened);
                }
            }

            @Override
            public void onInterrupt(Throwable exception) {
                if (!answered) {
                    answered = true;
                    Log.i(TAG, "navigation interrupted: " + exception);
                }
            }
        });
    }

    private Object open(Context context, Postcard postcard) {
        if (postcard.getType() == RouteType.FRAGMENT) {
            Object fragment = LogisticsCenter.newInstance(postcard.getDestination());
            try {
                fragment.getClass().getMethod("setArguments", Bundle.class).invoke(fragment, postcard.getExtras());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return fragment;
        }
        Context from = context == null ? appContext : context;
        Intent intent = new Intent(from, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        if (postcard.getFlags() != -1) {
            intent.setFlags(postcard.getFlags());
        }
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        if (from instanceof Activity && (postcard.getEnterAnim() != -1 || postcard.getExitAnim() != -1)) {
            ((Activity) from).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
        }
        return null;
    }

    private static String groupOf(String path) {
        if (TextUtils.isEmpty(path) || !path.startsWith("/") || path.indexOf('/', 1) < 0) {
            return "";
        }
        return path.substring(1, path.indexOf('/', 1));
    }
}

/*
 * Defines the Common group of routes: two recharge-center patterns, feedback, main-tab selection
 * and a banner red packet. Every entry shares the Common api name and reads its activity and uri
 * from getRequest(). Most entries post their work to the activity's UI thread with runOnUiThread
 * before opening a screen, while the red packet entry calls its core directly on the calling
 * thread. getEntries creates fresh entries on each call and returns them in the order they are
 * added.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.text.TextUtils;

import com.yy.mobile.pay.ShortCutPayManager;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.utils.rest.base.AbstractApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiListProvider;
import com.yy.mobile.ui.utils.rest.base.ApiRequest;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.redpacket.homereward.RedPacketHomeRewardCore;

import java.util.ArrayList;
import java.util.List;

public class CommonApiList implements ApiListProvider {

    private static final String apiName = "Common";
    private static final String logTag = "CommonApiList";

    @Override
    public List<ApiEntry> getEntries() {

        List<ApiEntry> entries = new ArrayList<ApiEntry>();
        entries.add(rechargeCenterRoute());
        entries.add(rechargeCenterWildcardRoute());
        entries.add(feedBackRoute());
        entries.add(mainTabRoute());
        entries.add(bannerRedPacketRoute());
        return entries;
    }

    public ApiEntry rechargeCenterWildcardRoute() {
        return new AbstractApiEntry() {
            @Override
            public String getApiName() {
                return CommonApiList.apiName;
            }

            @Override
            public String getPathPattern() {
                return "RechargeCenter/*";
            }

            @Override
            public void run() {
                // The request must carry a non-null activity. It is captured as final so the
                // posted Runnable uses the same instance that runOnUiThread was called on.
                final Activity requestActivity = getRequest().activity;
                requestActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShortCutPayManager.getInstance().openRechargeActivity(requestActivity);
                        Logger.info(logTag, "carol toRechargeActivity");
                    }
                });
            }
        };

    }

    public ApiEntry rechargeCenterRoute() {
        return new AbstractApiEntry() {
            @Override
            public String getApiName() {
                return CommonApiList.apiName;
            }

            @Override
            public String getPathPattern() {
                return "RechargeCenter";
            }

            @Override
            public void run() {
                // Same action as the wildcard entry; nothing from the uri is read, only the
                // activity.
                final Activity requestActivity = getRequest().activity;
                requestActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShortCutPayManager.getInstance().openRechargeActivity(requestActivity);
                        Logger.info(logTag, "carol toRechargeActivity");
                    }
                });

            }
        };
    }

    public ApiEntry feedBackRoute() {
        return new AbstractApiEntry() {
            @Override
            public String getApiName() {
                return CommonApiList.apiName;
            }

            @Override
            public String getPathPattern() {
                return "FeedBack";
            }

            @Override
            public void run() {
                final ApiRequest apiRequest = getRequest();
                apiRequest.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing from the request uri is forwarded; the feedback page gets only
                        // the activity.
                        AppNavigation.openFeedbackWeb(apiRequest.activity, null);
                        Logger.info(logTag, "bob toFeedBack");
                    }
                });
            }
        };
    }

    public ApiEntry mainTabRoute() {
        return new AbstractApiEntry() {
            @Override
            public String getApiName() {
                return CommonApiList.apiName;
            }

            @Override
            public String getPathPattern() {
                return "MainTab/*";
            }

            @Override
            public void run() {
                final ApiRequest apiRequest = getRequest();
                apiRequest.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Index 1 is the segment after MainTab, the one the wildcard matches; for
                        // example, MainTab/2 yields "2".
                        String tabStr = apiRequest.uri.getPathSegments().get(1);
                        int tabType;
                        // A non-numeric segment such as MainTab/home fails parseInt, is logged,
                        // and the route then does nothing. Any integer, negatives included, is
                        // passed unchanged to toMainTabIndex.
                        try {
                            tabType = Integer.parseInt(tabStr);
                        } catch (NumberFormatException e) {
                            Logger.info(logTag, "invalid main tab: " + tabStr);
                            return;
                        }
                        AppNavigation.toMainTabIndex(apiRequest.activity, tabType);

                    }
                });
            }
        };
    }

    public ApiEntry bannerRedPacketRoute() {
        return new AbstractApiEntry() {
            @Override
            public String getApiName() {
                return CommonApiList.apiName;
            }

            @Override
            public String getPathPattern() {
                return "bannerRedPacket";
            }

            @Override
            public void run() {
                // Unlike the other Common routes, this one runs on whatever thread called run(),
                // with no runOnUiThread hop.
                Logger.info(logTag, "showBannerRedpacket");
                ApiRequest apiRequest = getRequest();
                // A missing request, or an absent or empty packetId, ends the route quietly after
                // the log line.
                if (apiRequest == null) {
                    return;
                }
                String packetId = apiRequest.uri.getQueryParameter("packetId");
                if (TextUtils.isEmpty(packetId)) {
                    return;
                }
                // packetId must be a plain decimal long, so packetId=123 gives 123L. Other text
                // makes parseLong throw NumberFormatException, which nothing in this method
                // catches.
                long packetIdlong = Long.parseLong(packetId);
                CoreManager3.getCore(RedPacketHomeRewardCore.class).showRedPacket(packetIdlong);
            }
        };
    }


}

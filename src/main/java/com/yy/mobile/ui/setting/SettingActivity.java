/*
 * Builds the settings screen. onCreate inflates the layout and runs a chain of init methods that
 * find views, attach click handlers and show or hide sections by login state. It also starts
 * requests for user settings, the VR setting, the profile and play-together plugin activation,
 * then binds the class's @BusEvent handlers. Results come back through Rx subscriptions held in
 * mCompositeDisposable and through those handlers, which update the play-together row, the orders
 * red point, the channel id text and the logout button. onResume refreshes the login-dependent
 * rows, the red point and the parents mode label, and onDestroy clears the subscriptions and
 * unbinds the events.
 */
package com.yy.mobile.ui.setting;

import static android.widget.Toast.LENGTH_LONG;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.plugin.main.events.LoginStateChangeEvent;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.plugin.main.events.ModifyPwdKickOffEvent;
import com.yy.mobile.plugin.main.events.ChannelIdByUidRspEvent;
import com.yy.mobile.plugin.main.events.PluginActivatedEvent;
import com.yy.mobile.plugin.main.events.ProfileEvent;
import com.yy.mobile.plugin.main.events.CleanCacheSuccessEvent;
import com.yy.mobile.plugin.manager.CustomPluginManager;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.sdkwrapper.login.LoginCreditHolder;
import com.yy.mobile.ui.utils.dialog.ConfirmDialogInfo;
import com.yy.mobile.ui.utils.dialog.DialogClickListener;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.switchbutton.Switch;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.ErrorHandlerFactory;
import com.yy.mobile.util.StringUtils2;
import com.yy.mobile.util.AppVersion;
import com.yy.mobile.util.pref.GlobalPreferences;
import com.yymobile.core.BaseEnv;
import com.yymobile.core.Proxy.CommandProxy;
import com.yymobile.core.im.request.FriendValidateRequest;
import com.yymobile.core.mobilelive.VRSettingRequest;
import com.yymobile.core.mobilelive.LiveReplayModule;
import com.yymobile.core.mobilelive.MobileLiveRoomCore;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.ReportUrls;
import com.yymobile.core.HttpServiceIds;
import com.yymobile.core.playtogether.PlayTogetherHelper;
import com.yymobile.core.playtogether.PlayTogetherOrderCore;
import com.yymobile.core.playtogether.PlayTogetherOrderRedPoint;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.EntProfileCore;
import com.yymobile.core.setting.SettingCacheService;
import com.yymobile.core.setting.VRSettingService;
import com.yymobile.core.statistic.StatisticCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity {

    /**
     * Used as the log tag and as the tag for the plugin activation error consumer.
     */
    private static final String TAG = "SettingActivity";


    /** 私信 */
    View msgLayout;

    /** 黑名单 */
    View blackListLayout;

    /**
     * Production page for the play-together settings row; the click handler picks it whenever the
     * service setting is not Test.
     */
    private static final String WEBPAGE_PAYONE_SETTING_PRO = "https://web.yy.com/livePlay/server-set.html";
    /**
     * Test-environment counterpart, chosen only when BaseEnv reports SvcSetting.Test.
     */
    private static final String WEBPAGE_PAYONE_SETTING_TEST = "https://webtest.yy.com/livePlay/server-set.html";


    private SimpleTitleBar mTitleBar;

    /**
     * GlobalPreferences key for the logged-out invisible switch; a missing key reads as false in
     * initChatInvisible.
     */
    public static final String PRE_INVISIBLE_LOGIN_SETTING = "PRE_INVISIBLE_LOGIN_SETTING";

    private ViewGroup mPrivacySettingGroup;  // 隐私设置
    private ViewGroup mParentsModeGroup;     // 家长模式
    private ViewGroup mItemGroup;            // 其他
    private ViewGroup mSafeCenter;            // 安全中心
    private ViewGroup mToMarket;            // 去应用市场评价
    /**
     * Holds both the unbind-channel link and the lianmai permissions link, so hiding it when
     * logged out hides both.
     */
    private ViewGroup mToRemoveBindChannel; // 解除绑定频道
    /**
     * Written by both onGetChannelIdByUidRsp and onRequestProfile; the later reply wins.
     */
    private TextView mChannelIdText; // 频道号文字显示

    /**
     * Null until initToPlayTogether runs, which is why onPluginActivated checks it.
     */
    private View mPlayTogetherLayout;

    /**
     * Refreshed from the "cmdIsParentsMode" command reply in initParentsMode and onResume, then
     * passed to ParentsModeActivity on click.
     */
    private boolean mIsParentsModeOpen = false;// 家长模式开关

    /**
     * Collects the plugin activation and red point subscriptions so onDestroy can drop them all at
     * once.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    //支付1区子项相关
    int ordersRedPointState;

    /**
     * Filled by the ARouter injector from the "from_float_tip" extra and kept at false when the
     * intent lacks it.
     */
    @AutowiredDoc(desc = "首次关闭悬浮窗tip跳转", eg = "判断是否显示引导浮层")
    @Autowired(name = "from_float_tip")
    boolean isFromFloatTip;

    /**
     * The layout must be set before any init method runs, because each one looks up views in it.
     * initToPlayTogether runs before activePayOnePlugin because the plugin callback uses
     * mPlayTogetherLayout and ivPayOneOrdersRedPoint.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        initTitleBar();
        initPrivacySettingItems();
        initParentsMode();
        initMediaHardwareDecode();
        initLiveHardwareEncoder();
        initItems();
        initChatInvisible();
        initBottomViews();
        initSafeCenter();
        initToMarket();
        initToRemoveBindChannel();
        initToVRSetting();
        initToPlayTogether();
        initQrScan();


        findViewById(R.id.msg_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.blacklist__validate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreManager.getCore(StatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51407", "0001");
                AppNavigation.toBlackListSetting(getContext());
            }
        });

        // Looked up after the init chain. onResume and onLoginSucceed toggle these two rows, and
        // both run after onCreate has assigned them.
        msgLayout = findViewById(R.id.msgLayout);
        blackListLayout = findViewById(R.id.ll_blacklist_setting);



        // User settings are requested only for a logged-in account with a positive uid, so a zero
        // or negative uid sends nothing.
        if (LoginUtil.isLogined() && LoginUtil.getUid() > 0) {
            CoreManager.getCore(SettingCacheService.class).requestUserSettings(LoginUtil.getUid());
        }

        activePayOnePlugin();

        // The binder is created once and registers every @BusEvent method of this activity.
        // Binding comes last so handlers only fire after all views are in place, and onDestroy
        // unbinds it.
        if (mSettingActivitySniperEventBinder == null) {
            mSettingActivitySniperEventBinder = new SettingActivity$$EventBinder();
        }
        mSettingActivitySniperEventBinder.bindEvent(this);
    }

    /**
     * Relies on the core registered under SettingCacheService also implementing VRSettingService;
     * the request is sent with both arguments null.
     */
    private void initToVRSetting() {
        VRSettingService service = (VRSettingService) CoreManager2.getCore(SettingCacheService.class);
        service.requestVRSetting(new VRSettingRequest(null, null));
    }

    /**
     * 开启并安装支付1区到本地
     */
    private void activePayOnePlugin() {
        // Activates the play-together plugin, downloading it if needed, and observes the result on
        // the main thread because the callback changes views. On success it recomputes the row
        // visibility and fetches the red point. Failures are logged through ErrorHandlerFactory
        // and leave the row as it was.
        mCompositeDisposable.add(CustomPluginManager.INSTANCE.activePluginWithDownload(PlayTogetherHelper.Companion.getPluginId(), PlayTogetherHelper.Companion.getPluginName(), "SettingActivity", false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object pluginEntry) throws Exception {
                        Logger.i(TAG, "activePayOnePlugin result:" + pluginEntry);
                        changePlayTogetherVisibility();
                        //显示状态小红点
                        queryOrdersRedPoint();

                    }
                }, ErrorHandlerFactory.errorConsumer(TAG, "activePayOnePlugin error")));
    }

    /**
     * Finds the play-together row and its red point and wires the two links, then sets a first
     * visibility before the plugin activation result arrives.
     */
    private void initToPlayTogether() {
        mPlayTogetherLayout = findViewById(R.id.ll_play_together);
        ivPayOneOrdersRedPoint = findViewById(R.id.iv_order_list_red_point);

        ((LinearLayout) findViewById(R.id.ll_to_play_together_setting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转h5
                String url = "";
                // A Test service setting opens the test page; every other setting opens the
                // production page.
                if (BaseEnv.getInstance().getSvcSetting() == BaseEnv.SvcSetting.Test) {
                    url = WEBPAGE_PAYONE_SETTING_TEST;
                } else {
                    url = WEBPAGE_PAYONE_SETTING_PRO;
                }
                AppNavigation.openWebPage(SettingActivity.this, url);
            }
        });

        ((LinearLayout) findViewById(R.id.ll_to_play_together_order)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Converts the stored bit flags into the two booleans the order list route reads;
                // a state of 0 passes false for both.
                bundle.putBoolean("KEY_HAS_ANCHOR_RED_POINT", (ordersRedPointState & 2) == 2);
                bundle.putBoolean("KEY_HAS_USER_RED_POINT", (ordersRedPointState & 1) == 1);
                ARouter.getInstance()
                        .build("/playtogether/MyOrderListActivity")
                        .with(bundle)
                        .navigation(getContext());
            }
        });

        // Without this call the row would keep its layout visibility until activePayOnePlugin or
        // onPluginActivated runs.
        changePlayTogetherVisibility();

    }

    /**
     * The row is shown only when the plugin is active and the user is logged in; otherwise it is
     * GONE, so it also gives up its space.
     */
    final void changePlayTogetherVisibility() {
        mPlayTogetherLayout.setVisibility(CustomPluginManager.INSTANCE.isPluginActive(PlayTogetherHelper.Companion.getPluginId()) && isLogined()
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Assigned in initToPlayTogether and shown or hidden by queryOrdersRedPoint.
     */
    ImageView ivPayOneOrdersRedPoint;

    /**
     * Does nothing when PlayTogetherOrderCore is not available. On success it shows the dot if the
     * result asks for it and stores the state bits used by the orders click. On error it hides the
     * dot but leaves ordersRedPointState unchanged. INVISIBLE keeps the dot's space in the layout.
     * It runs from the plugin callback and from onResume, so the first showing can query twice.
     */
    private void queryOrdersRedPoint() {
        PlayTogetherOrderCore playTogetherOrderCore = CoreManager3.getCore(PlayTogetherOrderCore.class);
        if (playTogetherOrderCore != null) {
            mCompositeDisposable.add(playTogetherOrderCore.queryOrdersRedPoint()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PlayTogetherOrderRedPoint>() {
                        @Override
                        public void accept(PlayTogetherOrderRedPoint playTogetherOrderRedPoint) throws Exception {
                            ivPayOneOrdersRedPoint.setVisibility(playTogetherOrderRedPoint.needShowOrdersRedPointOnSetting() ? View.VISIBLE : View.INVISIBLE);
                            ordersRedPointState = playTogetherOrderRedPoint.state;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ivPayOneOrdersRedPoint.setVisibility(View.INVISIBLE);
                        }
                    }));
        }
    }


    /**
     * The display statistic is sent once per onCreate, not on each resume.
     */
    private void initQrScan() {
        findViewById(R.id.qr_scan_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        sendQrScanDisplayStatistic();
    }

    private void initFeature() {
    }


    /**
     * Runs synchronously on the plugin bus event; the guard skips the update until the row has
     * been looked up.
     */
    @BusEvent(sync = true)
    public void onPluginActivated(PluginActivatedEvent event) {
        if (mPlayTogetherLayout != null) {
            changePlayTogetherVisibility();
        }
    }


    /**
     * Only the logged-in branch refreshes the red point and the parents mode state. The logged-out
     * branch just hides the message and blacklist rows.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isLogined()) {
            msgLayout.setVisibility(View.VISIBLE);
            blackListLayout.setVisibility(View.VISIBLE);

            if (isLogined()) {
                queryOrdersRedPoint();
            }


            CommandProxy proxy = CoreManager3.getCore(CommandProxy.class);
            // Needs the command proxy and the views from initParentsMode. If any is missing, the
            // label, flag and group visibility stay as they were.
            if (proxy != null && parentsTipsTv != null && mParentsModeGroup != null) {
                //家长模式
                String reply = proxy.sendCommand("cmdIsParentsMode", new Object[0]);
                // A null or empty reply, or any reply StringUtils2 does not treat as true, counts
                // as closed.
                if (!StringUtils.isEmpty(reply) && StringUtils2.isTrue(reply)) {
                    parentsTipsTv.setText("已开启");
                    mIsParentsModeOpen = true;
                } else {
                    parentsTipsTv.setText("未开启");
                    mIsParentsModeOpen = false;
                }
                mParentsModeGroup.setVisibility(View.VISIBLE);
            }
        } else {
            // 未登录，不能展示私信，隐藏
            msgLayout.setVisibility(View.GONE);
            // 未登录，黑名单设置的内容也不出现
            blackListLayout.setVisibility(View.GONE);
        }
        initFeature();
    }

    /**
     * The back button on the title bar finishes the activity.
     */
    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte(getString(R.string.str_setting));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 隐私设置相关的项
     */
    public void initPrivacySettingItems() {
        // Visibility is fixed by login state at creation; login events handled here do not refresh
        // this group.
        mPrivacySettingGroup = (ViewGroup) findViewById(R.id.ll_privacy_setting);
        View v = mPrivacySettingGroup.findViewById(R.id.friend_validate);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求 校验信息 状态通知给服务器
                YYStore.INSTANCE.dispatch(new FriendValidateRequest());
                // The FriendValidateRequest is dispatched to the store before navigating, so the
                // privacy page opens with that request already sent.
                AppNavigation.toPrivacySetting(getContext());
            }
        });

        if (LoginUtil.isLogined()) {
            mPrivacySettingGroup.setVisibility(View.VISIBLE);
        } else {
            mPrivacySettingGroup.setVisibility(View.GONE);
        }
    }

    /**
     * A TextView inside the parents mode group that holds the open or closed label.
     */
    private TextView parentsTipsTv;

    /* 初始化家长模式界面 */
    public void initParentsMode() {
        // When logged in but the command proxy is missing, the group is still shown, with the
        // layout's default label and mIsParentsModeOpen left false.
        mParentsModeGroup = (ViewGroup) findViewById(R.id.ll_parents_mode);
        View v = mParentsModeGroup.findViewById(R.id.parents_mode);
        parentsTipsTv = mParentsModeGroup.findViewById(R.id.iv_parentsmode_arrow);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CoreManager.getCore(StatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51412", "0001");
                Intent intent = new Intent(SettingActivity.this, ParentsModeActivity.class);
                Bundle bundle = new Bundle();
                // The page receives the state from the last refresh, not a fresh query.
                bundle.putBoolean("IsParentsModeOpen", mIsParentsModeOpen);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        if (LoginUtil.isLogined()) {
            CommandProxy proxy = CoreManager3.getCore(CommandProxy.class);
            if (proxy != null) {
                //家长模式
                String reply = proxy.sendCommand("cmdIsParentsMode", new Object[0]);
                if (!StringUtils.isEmpty(reply) && StringUtils2.isTrue(reply)) {
                    parentsTipsTv.setText("已开启");
                    mIsParentsModeOpen = true;
                } else {
                    parentsTipsTv.setText("未开启");
                    mIsParentsModeOpen = false;
                }
            }
            mParentsModeGroup.setVisibility(View.VISIBLE);
        } else {
            mParentsModeGroup.setVisibility(View.GONE);
        }
    }

    /**
     * The hardware decode row is shown only while the module's flag asks for it. The flag is
     * cleared right away, so the next creation hides the row unless something sets it again. The
     * switch is checked before its listener is attached, so restoring the state writes no
     * preference and sends no statistic. The module's current value is then pushed into the media
     * decode core when that core exists.
     */
    private void initMediaHardwareDecode() {
        View group = findViewById(R.id.ll_setting_hardware_decode);
        LiveReplayModule module = CoreManager3.getCore(LiveReplayModule.class);
        if (module != null && module.needShowHardwareDecodeSetting()) {
            CoreManager3.getCore(LiveReplayModule.class).setNeedShowHardwareDecodeSetting(false);
            group.setVisibility(View.VISIBLE);
            Switch sw = findViewById(R.id.switch_setting_media_hardware_decode);
            sw.setChecked(CoreManager3.getCore(LiveReplayModule.class).isHardwareDecodeEnabled());
            sw.setOnCheckedChangeListener(mHardwareDecodeSwitchOnChangeListener);
            if (CoreManager2.getMediaDecodeCore() != null) {
                CoreManager2.getMediaDecodeCore().setHardwareDecodeEnabled(CoreManager3.getCore(LiveReplayModule.class).isHardwareDecodeEnabled());
            }
        } else {
            group.setVisibility(View.GONE);
        }
    }

    /**
     * 私信是否关闭仅在未登陆时才有
     */
    private void initChatInvisible() {
        // Logged-in users return early with the row GONE and no listener attached.
        View group = findViewById(R.id.ll_setting_chat_invisible);
        if (LoginUtil.isLogined()) {
            group.setVisibility(View.GONE);
            return;
        }
        group.setVisibility(View.VISIBLE);
        Switch sw = (Switch) findViewById(R.id.switch_setting_chat_invisible);
        sw.setChecked(GlobalPreferences.getInstance().getBoolean(PRE_INVISIBLE_LOGIN_SETTING, false));
        // The listener is attached after setChecked, so restoring the saved value does not write
        // it back.
        sw.setOnCheckedChangeListener(mChatInvisibleSwithOnChangelistener);
    }

    private void initLiveHardwareEncoder() {
    }


    /* 初始化其他中项界面 */
    private void initItems() {
        // Rows are appended in order: environment, clear cache, about, the host version row on
        // debuggable builds, and contact us. Only the last row hides its divider.
        mItemGroup = (ViewGroup) findViewById(R.id.ll_item_container);

        View clearCacheView;
        TextView arrowView;

        View environmentView = addMiddleNewItem(mItemGroup);
        setItemView(environmentView, "环境设置",  true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, EnvSettingActivity.class);
                startActivity(intent);
            }
        });


        // 清除缓存
        clearCacheView = addMiddleNewItem(mItemGroup);
        // The clear cache success toast is shown by onCleanCacheSuccess when the bus reports it,
        // not by this handler.
        setItemView(clearCacheView, getString(R.string.str_clean_cache), true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is cleared until the dialog is confirmed (from SettingActivity$7).
                getDialog().show(new ConfirmDialogInfo(getString(R.string.str_clean_cache_confirm), true, new DialogClickListener() {
                    @Override
                    public void onOk() {
                        CoreManager2.getCore(SettingCacheService.class).clearAllCache();
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
            }
        });

        // 关于我们
        View aboutView = addMiddleNewItem(mItemGroup);
        // In the about row the iv_arrow view is a TextView that carries the version text;
        // setItemView later makes it visible.
        arrowView = (TextView) aboutView.findViewById(R.id.iv_arrow);
        AppVersion.VersionInfo versionInfo = AppVersion.getVersion(getContext());
        // Joins the localized prefix string with the version name reported by AppVersion.
        String versionName = getString(R.string.str_about_version_str_prefix) + versionInfo.getVersionName(SettingActivity.this);
        arrowView.setText(versionName);
        setItemView(aboutView, getString(R.string.str_about), true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



        // 测试环境版本号
        if (AppEnvironment.getInstance().isDebuggable()) {
            View hostVersionView = addMiddleNewItem(mItemGroup);
            TextView hostVersionTv = (TextView) hostVersionView.findViewById(R.id.iv_arrow);
            // Casts the store state to YYState to read the test host version.
            String hostVersion = ((YYState) YYStore.INSTANCE.getState()).getTestHostVersion();
            hostVersionTv.setText(hostVersion);

            setItemView(hostVersionView, "testHostVersion", true, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // 联系我们
        setItemView(addMiddleNewItem(mItemGroup), getString(R.string.str_contact_us), true, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigation.openWebPage(SettingActivity.this, HttpServiceIds.CONTACT_US_URL);
            }
        });

    }

    /**
     * The safe center row opens the "/setting/safeCenter" route through ARouter.
     */
    private void initSafeCenter() {
        mSafeCenter = (ViewGroup) findViewById(R.id.ll_safe_center);
        View v = mSafeCenter.findViewById(R.id.safe_center);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/setting/safeCenter")
                        .navigation(getContext());
            }
        });
    }

    /* 初始化去应用市场评价界面 */
    private void initToMarket() {
        mToMarket = (ViewGroup) findViewById(R.id.ll_to_market);
        View v = mToMarket.findViewById(R.id.to_market);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigation.toAppMarket(getContext());
            }
        });
    }

    /**
     * 初始化去绑定直播间界面
     */
    private void initToRemoveBindChannel() {
        // Wires both web links in the channel group and shows the group only when logged in. The
        // profile request it sends is answered in onRequestProfile, which fills mChannelIdText.
        mToRemoveBindChannel = (ViewGroup) findViewById(R.id.ll_to_remove_bind_channel);
        mChannelIdText = (TextView) findViewById(R.id.tv_play_channel);
        View v = mToRemoveBindChannel.findViewById(R.id.to_remove_bind_channel);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() is cast to BaseActivity for openWebPage.
                AppNavigation.openWebPage((BaseActivity) getContext(), ReportUrls.REMOVE_BIND_CHANNEL_URL);
            }
        });

        View v2 = mToRemoveBindChannel.findViewById(R.id.to_lianmai_permissions);
        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigation.openWebPage((BaseActivity) getContext(), HttpServiceIds.LIANMAI_PERMISSIONS_URL);
            }
        });

        if (LoginUtil.isLogined()) {
            mToRemoveBindChannel.setVisibility(View.VISIBLE);
        } else {
            mToRemoveBindChannel.setVisibility(View.GONE);
        }
        // The profile request goes out only for a logged-in user, so a logged-out screen never
        // fills the channel id.
        if (LoginUtil.isLogined()) {
            CoreManager2.getCore(EntProfileCore.class).requestProfile(LoginUtil.getUid());
        }
    }

    /**
     * 初始化底部退出登录按钮
     */
    private void initBottomViews() {
        // Called from onCreate and from both login events, so each call resets the text,
        // visibility and click listener. Login is checked again at click time, and a logged-out
        // click opens the login page instead of the dialog.
        TextView tv = (TextView) findViewById(R.id.tv_logout);
        if (LoginUtil.isLogined()) {
            tv.setText("退出登录");
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistic is sent on every click, before the login check.
                CoreManager.getCore(StatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1421", "0001");
                if (isLogined()) {
                    new AlertDialog.Builder(SettingActivity.this)
                            .setMessage("确定要退出登录吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // From SettingActivity$16: the credit is cleared, IM messages go and the page
                                    // closes.
                                    long uid = LoginUtil.getUid();
                                    LoginUtil.exitLogin();
                                    LoginCreditHolder.INSTANCE.getCreditManager().clearCredit(uid);
                                    sendBroadcast(new Intent("com.duowan.mobile.CLEAR_IM_MSG"));
                                    finish();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                } else {
                    // 已经注销，跳转到登录页
                    AppNavigation.toLogin(SettingActivity.this);
                }
            }
        });
    }

    /**
     * 新增一条View
     */
    private View addMiddleNewItem(ViewGroup parent) {
        // Inflating with a null root ignores the item layout's own root layout params, and addView
        // then applies the parent's default params.
        View v = getLayoutInflater().inflate(R.layout.layout_setting_item, null);
        parent.addView(v);
        return v;
    }

    /**
     * 设置一个item
     */
    private void setItemView(View v, String title, boolean hasArrow, boolean showDivider, final View.OnClickListener l) {
        if (l != null) {
            v.setOnClickListener(l);
        }
        if (title != null) {
            TextView titleView = (TextView) v.findViewById(R.id.tv_title);
            titleView.setText(title);
        }
        if (hasArrow) {
            v.findViewById(R.id.iv_arrow).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.iv_arrow).setVisibility(View.GONE);
        }
        if (showDivider) {
            v.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.divider).setVisibility(View.GONE);
        }
    }

    /* 切换未登录时的隐身设置 */
    private CompoundButton.OnCheckedChangeListener mChatInvisibleSwithOnChangelistener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                GlobalPreferences.getInstance().putBoolean(PRE_INVISIBLE_LOGIN_SETTING, true);
            } else {
                GlobalPreferences.getInstance().putBoolean(PRE_INVISIBLE_LOGIN_SETTING, false);
            }
        }
    };

    private boolean hasSetFloat = false;


    /* 切换硬解 */
    private CompoundButton.OnCheckedChangeListener mHardwareDecodeSwitchOnChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (CoreManager2.getMediaDecodeCore() != null) {
                CoreManager2.getMediaDecodeCore().setHardwareDecodeEnabled(isChecked);
            }
            GlobalPreferences.getInstance().putBoolean("PREF_SETTING_MEDIA_HARDWARE_DECODE_V4", isChecked);
            CoreManager.getCore(StatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1402", isChecked ? "0001" : "0002");
        }
    };


    /**
     * Returns BaseActivity's dialog link manager, used here for the clean cache confirmation.
     */
    final DialogLinkManager getDialog() {
        return getDialogLinkManager();
    }

    /**
     * Listens on the "plugin_pluginunionmain" bus with busType 1 and shows a long toast after the
     * cache is cleared.
     */
    @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
    public void onCleanCacheSuccess(CleanCacheSuccessEvent event) {
        Toast.makeText(this, R.string.str_clean_cache_success, LENGTH_LONG).show();
    }

    /**
     * Rebuilds the logout button and toggles the message and blacklist rows. The privacy, parents
     * mode and channel groups keep the visibility they got at creation.
     */
    @BusEvent(sync = true)
    public void onLoginSucceed(LoginSucceedEvent event) {
        event.getUid();
        initBottomViews();
        if (isLogined()) {
            msgLayout.setVisibility(View.VISIBLE);
            blackListLayout.setVisibility(View.VISIBLE);
        } else {
            msgLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Not marked sync, unlike the other handlers; it only rebuilds the logout button.
     */
    @BusEvent
    public void onLoginStateChange(LoginStateChangeEvent event) {
        event.getState();
        initBottomViews();
    }

    @BusEvent(sync = true)
    public void onModifyPwdKickOff(ModifyPwdKickOffEvent event) {
        // 修改密码后被踢线，退出当前页面
        this.finish();
    }

    /**
     * 获取channelId
     *
     * @param event event
     */
    @BusEvent(sync = true)
    public void onGetChannelIdByUidRsp(ChannelIdByUidRspEvent event) {
        int code = event.getResult();
        long cid = event.getCid();
        long shortCid = event.getShortCid();
        Logger.info(TAG, "onGetChannelIdByUidRsp, cid:" + cid + ", shortCid:" + shortCid, new Object[0]);
        mSid = cid;
        // The channel id text is updated only when both BaseActivity checks pass and the result
        // code is 0.
        if (checkActivityValid() && checkNetToast()) {
            if (mChannelIdText == null) {
                return;
            }
            if (mChannelIdText != null) {
                if (code != 0) {
                    return;
                }

                String channelId = String.valueOf(shortCid == 0 ? cid : shortCid);

                mChannelIdText.setText(channelId);
            }
        }
    }

    /**
     * Last known channel id, written by onGetChannelIdByUidRsp and onRequestProfile.
     */
    private long mSid;

    /**
     * 获取用户profile
     * 针对主播的uid获取channelId
     *
     * @param event event
     */
    @BusEvent(sync = true)
    public void onRequestProfile(ProfileEvent event) {
        EntUserInfo userInfo = event.getUserInfo();
        if (userInfo == null) {
            return;
        }
        if (userInfo.userType == 1) {
            if (mChannelIdText != null) {
                if (userInfo.roomId > 0) {
                    mChannelIdText.setText(String.valueOf(userInfo.roomId));
                } else if (userInfo.roomIdLong > 0) {
                    mChannelIdText.setText(String.valueOf(userInfo.roomIdLong));
                } else if (userInfo.topId > 0) {
                    mChannelIdText.setText(String.valueOf(userInfo.topId));
                } else if (userInfo.subId > 0) {
                    mChannelIdText.setText(String.valueOf(userInfo.subId));
                } else {
                    if (CoreManager.getCore(MobileLiveRoomCore.class) != null) {
                        CoreManager.getCore(MobileLiveRoomCore.class).requestChannelIdByUid(userInfo.uid);
                    }
                }
            }
            if (userInfo.topId > 0 || userInfo.subId > 0) {
                if (userInfo.topId > 0) {
                    mSid = userInfo.topId;
                } else {
                    mSid = userInfo.subId;
                }
            } else if (userInfo.roomId > 0) {
                mSid = userInfo.roomId;
            } else if (userInfo.roomIdLong > 0) {
                mSid = userInfo.roomIdLong;
            } else {
                if (CoreManager.getCore(MobileLiveRoomCore.class) != null) {
                    CoreManager.getCore(MobileLiveRoomCore.class).requestChannelIdByUid(userInfo.uid);
                }
            }
        } else {
            if (CoreManager.getCore(MobileLiveRoomCore.class) != null) {
                CoreManager.getCore(MobileLiveRoomCore.class).requestChannelIdByUid(userInfo.uid);
            }
        }
    }

    /**
     * Created in onCreate and unbound in onDestroy.
     */
    private EventBinder mSettingActivitySniperEventBinder;


    /**
     * Sends event "53801" with "0001" and the property key1=1.
     */
    private void sendQrScanDisplayStatistic() {
        HashMap<String, String> formats = new HashMap<String, String>();
        formats.put("key1", "1");
        CoreManager.getCore(StatisticCore.class).sendEventStatisticWithProperties(LoginUtil.getUid(), "53801",
                "0001", formats);
    }

    /**
     * Same event and property as the display statistic, with "0002" in place of "0001".
     */
    private void sendQrScanClickStatistic() {
        HashMap<String, String> formats = new HashMap<String, String>();
        formats.put("key1", "1");
        CoreManager.getCore(StatisticCore.class).sendEventStatisticWithProperties(LoginUtil.getUid(), "53801",
                "0002", formats);
    }

    /**
     * Subscriptions are cleared before super.onDestroy so plugin and red point callbacks no longer
     * touch views. The bus handlers are unbound after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
        if (mSettingActivitySniperEventBinder != null) {
            mSettingActivitySniperEventBinder.unBindEvent();
        }
    }

}

/*
 * A developer settings screen that reads environment, media and debugging options from Env,
 * GlobalPreferences, PrefsHelper, YYStore and a config file on external storage. It shows them in
 * radio groups, check boxes, text fields and a spinner, and writes changes back. Many controls
 * store their value as soon as they change. The server environment choices and all numeric text
 * fields are held in fields and views until onPause, which runs applySetting and then
 * notifyEnvSettingChange to broadcast the chosen environments as an EnvSettingInfo event. initView
 * wires the controls in a fixed order, because a listener attached before a group's initial
 * setChecked fires during setup and needs the views it touches to be found first.
 */
package com.yy.mobile.ui.setting;

import static android.widget.Toast.LENGTH_SHORT;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yy.android.small.Small;
import com.yy.mobile.AppContextHolder;
import com.yy.mobile.EventCenter;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.hiido.HiidoDefaults;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.pref2.PrefsHelper;
import com.yy.mobile.sdkwrapper.login.LoginCreditHolder;
import com.yy.mobile.sdkwrapper.yylive.media.H264DecRender;
import com.yy.mobile.sdkwrapper.yylive.media.HwDecodeTester;
import com.yy.mobile.sdkwrapper.yylive.utils.HwCodecConfig;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.setting.widget.SwitchButton;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.utils.dialog.ConfirmDialogInfo;
import com.yy.mobile.ui.utils.dialog.DialogClickListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.fps.FpsView;
import com.yy.mobile.ui.widget.reportbug.ReportBugView;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.uniondif.LiveKitAppidManager;
import com.yy.mobile.util.FileUtils;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.StringUtils2;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.pref.GlobalPreferences;
import com.yymobile.core.BaseEnv;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.Env;
import com.yymobile.core.EnvSettingInfo;
import com.yymobile.core.EnvUriSetting;
import com.yymobile.core.SvcTypeConfig;
import com.yymobile.core.im.request.ClearImDbRequest;
import com.yymobile.core.media.VideoCodecType;
import com.yymobile.core.utils.StatisticPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Registered with ARouter under the path on the next line so other modules can open it by path. It
 * implements the click and checked-change interfaces so that several buttons and check boxes share
 * onClick and onCheckedChanged, which dispatch on the view id.
 */
@RouteDoc(minVer = "7.4.0", desc = "开发实验室")
@Route(path = "/PersonalCenter/Setting")
public class EnvSettingActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "EnvSettingActivity";
    /**
     * The three IM environment buttons, found in initEncoderType, where the stored IM value
     * decides which one starts checked.
     */
    private RadioButton rdoDev;
    private RadioButton rdoProduct;
    private RadioButton rdoTest;
    private RadioGroup rgImSettings;

    /**
     * Shows the service type for the chosen service environment. updateView fills it, and it is
     * visible only for the product and test service environments; the spinner takes its place for
     * dev.
     */
    private EditText mSvcTypeEdit = null;
    private SimpleTitleBar mTitleBar = null;

    /**
     * mUriSetting and mSvcSetting start from Env in initView and follow the radio groups through
     * mRadioButtonOnCheckListener. They reach Env only in applySetting, so a choice made without a
     * later onPause is lost.
     */
    private EnvUriSetting mUriSetting = null;
    private BaseEnv.SvcSetting mSvcSetting = null;

    private RadioGroup mUriSettingRg;
    private RadioGroup mSvcSettingRg;
    private RadioGroup mTurnTableSettingRg;
    private CheckBox mWebSettingRg;

    /**
     * Like mUriSetting, these pending push, turntable and web choices are written to Env only in
     * applySetting and reported in notifyEnvSettingChange.
     */
    private Env.PushSetting mPushSetting = null;
    private BaseEnv.TurnTableSetting mTrunTableSetting = null;
    private Env.WebSetting mWebSetting = null;

    /**
     * Text fields filled from Env in initView and parsed back in applySetting. Edits exist only in
     * the text until the activity pauses.
     */
    private EditText mInputBitRateMin = null;
    private EditText mInputBitRateMax = null;
    private EditText mInputRevolutionWidth = null;
    private EditText mInputRevolutionHeight = null;
    private EditText mInputFrameRate = null;
    private EditText mInputBeautyFilterFrameRate = null;
    private EditText mRecordBitRate = null;
    private EditText mRecordFrameRate = null;
    private EditText mRecordCaptureMaxTime = null;
    private EditText mRecordUploadMaxTime = null;
    private EditText mRecordCrf = null;
    private CheckBox mOpenCrf = null;
    private CheckBox mOpenVideoRecordResolution = null;
    private CheckBox mOpenVideoDNS = null;
    private CheckBox mVideoCameraLimitedRequest = null;

    /* 上传失败重试 */
    private CheckBox mOpenUploadRetry = null;
    private EditText mVideoUploadRetryTimeInterval = null;
    private EditText mVideoUploadRetryCounts = null;

    private EditText mVideoRecordResolutionWidth = null;
    private EditText mVideoRecordResolutionHeight = null;
    private EditText mVideoLongitude = null;
    private EditText mVideoLatitude = null;
    private EditText mCaptureFrameRate = null;
    /**
     * Preset index 0 to 7 picked by the preset radio group. It starts as the stored preset, even
     * one outside that range that checks no button, and applySetting writes it back unchanged
     * unless the user picks a button.
     */
    private int mVideoEncodePresetValue = 0;
    private CheckBox cbEnableFastPlayHighQualityMode = null;
    private CheckBox cbTestWrongVideoView = null;
    private CheckBox cbTestVerifyError = null;
    private CheckBox cbMobileLiveProductChannel = null;
    private CheckBox cbHardwareDecodeCrashTest = null;
    private CheckBox cbForceHardwareEncode = null;
    private EditText etHardwareDecodeNoFrameCount = null;
    private SwitchButton cbDanMuSwitch = null;
    private SwitchButton btnGtEnv = null;
    private Button btnDropImDb = null;

    private RadioGroup rgSmallSettings;
    private RadioGroup rgRnSettings;

    private CheckBox leakcanaryCheck;
    private CheckBox mMobileLiveControlCb;
    /**
     * Connection string written to the config file when the test option of the SDK group is
     * chosen. saveYYSDKEnt writes it only when no config file exists, so an existing custom value
     * survives that choice.
     */
    private static final String mYYsdkTestString = "signal:203.0.113.10:90";

    private CheckBox mForbidServerEncoderType;       //是否禁止服务器下发编码方式
    private CheckBox mColorimetricCardEncoderType;   //是否开启比色卡编码，默认为 false

    private RadioGroup mBeautifyLevelGroup;
    private RadioButton mBeautifyLevel0;
    private RadioButton mBeautifyLevel1;
    private RadioButton mBeautifyLevel2;
    private RadioButton mBeautifyLevel3;

    private RadioGroup mEncoderTypeRg;

    private CheckBox mDescantLiveEntranceCb;
    private CheckBox mRecordRtmpStreamCb;
    private CheckBox mNearByLiveLocateFailCb;

    private boolean isStart;

    /**
     * Shared by the URI, service, SDK, push, turntable, beauty level and video library groups,
     * which works because every radio id is distinct across the layout. Each branch stores or
     * applies the choice, and updateView runs after every change, including the initial setChecked
     * calls in initView that fire this listener.
     */
    private RadioGroup.OnCheckedChangeListener mRadioButtonOnCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_uri_setting_dev) {
                mUriSetting = EnvUriSetting.Dev;
            } else if (checkedId == R.id.rb_uri_setting_product) {
                mUriSetting = EnvUriSetting.Product;
            } else if (checkedId == R.id.rb_uri_setting_test) {
                mUriSetting = EnvUriSetting.Test;
            } else if (checkedId == R.id.rb_svc_setting_dev) {
                // Dev takes its service type from the spinner, so the spinner is shown and the
                // text field hidden; the product and test branches swap them back.
                mSvcSetting = BaseEnv.SvcSetting.Dev;
                spinner.setVisibility(View.VISIBLE);
                mSvcTypeEdit.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_svc_setting_product) {
                mSvcSetting = BaseEnv.SvcSetting.Product;
                spinner.setVisibility(View.GONE);
                mSvcTypeEdit.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_svc_setting_test) {
                mSvcSetting = BaseEnv.SvcSetting.Test;
                spinner.setVisibility(View.GONE);
                mSvcTypeEdit.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_svc_setting_custom) {

            } else if (checkedId == R.id.rb_turntable_setting_test) {
                mTrunTableSetting = BaseEnv.TurnTableSetting.Test;
            } else if (checkedId == R.id.rb_turntable_setting_product) {
                mTrunTableSetting = BaseEnv.TurnTableSetting.Product;
            } else if (checkedId == R.id.rb_yysdk_setting_product) {
                delYYSDKEnt();//删除外部文件
                initYYSDKEnt();//重新读取
            } else if (checkedId == R.id.rb_yysdk_setting_test) {
                if (TextUtils.isEmpty(mYYsdkTestString)) {
                    toast("请手动输入sdk连接的IP,如无必要请勿设置");
                }
                // Writes the test string only if no config file exists, then rereads. The text
                // field therefore shows whatever the file holds: either the string just written or
                // the custom one saved earlier.
                saveYYSDKEnt(mYYsdkTestString);//保存
                initYYSDKEnt();//读取
            } else if (checkedId == R.id.rb_push_setting_product) {
                mPushSetting = Env.PushSetting.Product;
            } else if (checkedId == R.id.rb_push_setting_test) {
                mPushSetting = Env.PushSetting.Test;
            } else if (checkedId == R.id.beatify_level_1) {
                setBeautifyLevel(0);
            } else if (checkedId == R.id.beatify_level_2) {
                setBeautifyLevel(1);
            } else if (checkedId == R.id.beatify_level_3) {
                setBeautifyLevel(2);
            } else if (checkedId == R.id.beatify_level_4) {
                setBeautifyLevel(3);
            } else if (checkedId == R.id.user_new_video) {
                setUserNewVideoLib(1);
            } else if (checkedId == R.id.user_old_video) {
                setUserNewVideoLib(0);
            }
            // updateView writes to mSvcTypeEdit, so that field must be assigned before any group
            // using this listener is first checked.
            updateView();
        }
    };


    /**
     * Page opened by the api test entry button, with the title given at that call.
     */
    private String webTestUrl = "http://webtest.example/app_doc/";

    /**
     * Preference key for the AB test environment, and the two values that it and RN_ENV_SETTING
     * hold. isABTestTestServer and isRnTestServer treat any non-empty value other than PRODUCT as
     * the test environment.
     */
    public static final String ABTEST_ENV_SETTING = "ABTEST_ENV_SETTING";
    public static final String PRODUCT = "PRODUCT";
    public static final String TEST = "TEST";

    //opensdk设置
    private RadioGroup mYYSdkSettingRg;
    private RadioButton mYYSdkSettingProductRb;
    private RadioButton mYYSdkSettingTestRb;
    /**
     * Folder and file names joined under the external storage root to form root/yysdk/config.txt,
     * the one file shared by initYYSDKEnt, saveYYSDKEnt and delYYSDKEnt.
     */
    private String mYYSdkPath = "yysdk";
    private String mYYSdkConfigPath = "config.txt";
    private EditText mYYSdkSettingType;
    private Button mYYSdkSettingTypeEnsure;
    private RadioGroup mPushSettingRg;
    private RadioButton mPushSettingProductRb;
    private RadioButton mPushSettingTestRb;

    private Spinner spinner;
    private List<String> mDataList;//数据源
    private ArrayAdapter<String> mArrAdapter;//适配器
    /**
     * Service type for each spinner position. initSpinner builds it in the same order as the
     * labels in mDataList, so a selected position indexes straight into it.
     */
    private int[] devAppids;


    private RadioGroup mRGAppidSetting;
    private RadioButton mRBYYAppidSetting;
    private RadioButton mRBMPTestAppidSetting;
    private RadioButton mRBMPProductAppidSetting;
    /**
     * Writes the channel straight to LiveKitAppidManager on every change. Any id other than the
     * two MP buttons falls back to the YY channel.
     */
    private RadioGroup.OnCheckedChangeListener mRGAppidSettingListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            if (checkedId == R.id.rb_appid_setting_mp_test) {
                LiveKitAppidManager.INSTANCE.setCurChannel(LiveKitAppidManager.CHANNEL.MPTEST);
            } else if (checkedId == R.id.rb_appid_setting_mp_product) {
                LiveKitAppidManager.INSTANCE.setCurChannel(LiveKitAppidManager.CHANNEL.MPPRODUCT);
            } else {
                LiveKitAppidManager.INSTANCE.setCurChannel(LiveKitAppidManager.CHANNEL.YY);
            }
        }
    };

    /**
     * Sets the codec type on Env as soon as a button is picked. Ids outside the four codec buttons
     * change nothing.
     */
    private RadioGroup.OnCheckedChangeListener mEncoderTypeChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            if (checkedId == R.id.rb_encoder_hw_h264) {
                Env.instance().setVideoCodecType(VideoCodecType.HARD_CODEC_H264);
            } else if (checkedId == R.id.rb_encoder_hw_h265) {
                Env.instance().setVideoCodecType(VideoCodecType.HARD_CODEC_H265);
            } else if (checkedId == R.id.rb_encoder_sw_x264) {
                Env.instance().setVideoCodecType(VideoCodecType.SOFT_CODEC_X264);
            } else if (checkedId == R.id.rb_encoder_sw_x265) {
                Env.instance().setVideoCodecType(VideoCodecType.SOFT_CODEC_X265);
            }
        }
    };

    /**
     * Stores the choice, then always removes the FPS overlay before adding it again when checked,
     * so every check starts from a removed overlay. The three dp values are converted to pixels
     * for the current screen density before being passed to addToStage.
     */
    private CompoundButton.OnCheckedChangeListener mSwithOnChangelistenerFps = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            GlobalPreferences.getInstance().putBoolean("PRE_SETTING_JUMP_TO_FPS", isChecked);
            FpsView.instance(getApplicationContext(), getApplicationContext().getPackageName()).removeFormStage();
            if (isChecked == true) {
                FpsView.instance(getApplicationContext(), getApplicationContext().getPackageName()).addToStage(0, (int) ScreenUtil.dip2px(50, EnvSettingActivity.this), (int) ScreenUtil.dip2px(100, EnvSettingActivity.this),
                        (int) ScreenUtil.dip2px(50, EnvSettingActivity.this));
            }

        }
    };

    /**
     * Same remove-then-add pattern as the FPS overlay, but built on the application object from
     * AppContextHolder instead of this activity's application context.
     */
    private CompoundButton.OnCheckedChangeListener mSwithOnChangelistenerReportBug = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            GlobalPreferences.getInstance().putBoolean("PRE_SETTING_JUMP_TO_REPORT_BUG", isChecked);
            ReportBugView.instance(AppContextHolder.application, AppContextHolder.application.getPackageName()).removeFormStage();
            if (isChecked == true) {
                ReportBugView.instance(AppContextHolder.application, AppContextHolder.application.getPackageName()).addToStage(0, (int) ScreenUtil.dip2px(50, EnvSettingActivity.this),
                        (int) ScreenUtil.dip2px(100, EnvSettingActivity.this), (int) ScreenUtil.dip2px(50, EnvSettingActivity.this));
            }
        }
    };

    /**
     * Stores isChecked under PRE_SETTING_JUMP_TO_CHANNELVIEW; the two branches write true and
     * false respectively.
     */
    private CompoundButton.OnCheckedChangeListener mSwithOnChangelistenerChanelInfo = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked == true) {
                GlobalPreferences.getInstance().putBoolean("PRE_SETTING_JUMP_TO_CHANNELVIEW", true);
            } else {
                GlobalPreferences.getInstance().putBoolean("PRE_SETTING_JUMP_TO_CHANNELVIEW", false);
            }

        }
    };


    /**
     * Maps the preset buttons to indexes 0 to 7 in the order default, ultrafast, superfast,
     * veryfast, faster, fast, medium, slow. It is attached after the stored preset is checked, so
     * loading does not fire it, and the value reaches Env only in applySetting.
     */
    private RadioGroup.OnCheckedChangeListener mPresetRadioButtonOnCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_default) {
                mVideoEncodePresetValue = 0;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_ultrafast) {
                mVideoEncodePresetValue = 1;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_superfast) {
                mVideoEncodePresetValue = 2;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_veryfast) {
                mVideoEncodePresetValue = 3;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_faster) {
                mVideoEncodePresetValue = 4;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_fast) {
                mVideoEncodePresetValue = 5;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_medium) {
                mVideoEncodePresetValue = 6;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_slow) {
                mVideoEncodePresetValue = 7;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_env_setting);

        // Must follow setContentView, because every findViewById inside reads the inflated layout.
        initView();

        initReactSetting();

        // Runs after initView, so the isDebuggable checks inside initView see the state from
        // before this call. The toast afterwards reports the state after it.
        AppEnvironment.getInstance().setDebugMode(true);

        Toast.makeText(this, "isDebuggable = " + AppEnvironment.getInstance().isDebuggable(), LENGTH_SHORT).show();
    }

    /**
     * Finds and wires every control. For each setting it reads the stored value, then checks a
     * button or fills a field. Where a listener is attached before that initial check, the check
     * fires the listener, so any view the listener uses has to be found earlier.
     */
    private void initView() {
        initRGAppidSetting();
        initLoginModeSetting();

        findViewById(R.id.btn_go_to_channel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText etChannelSid = (EditText) findViewById(R.id.et_channel_sid);
                long sid = StringUtils2.parseLong(etChannelSid.getText().toString());
                // A negative parse result is replaced by a fixed default channel id; the
                // sub-channel id is always 0.
                if (sid < 0) {
                    sid = 22490906L;
                }
                Long ssid = 0L;
                // Sends the main-activity new-intent action through Small with the channel ids as
                // extras, using this activity as the context.
                Small.startAction(new Intent("MAIN_ACTIVITY_ON_NEW_INTENT")
                        .putExtra("channel_sid", sid)
                        .putExtra("channel_ssid", ssid)
                        .putExtra("notify_channel_from_foreground", "notify_channel_from_foreground")
                        .putExtra("KEY", "Fuck"), EnvSettingActivity.this);
            }
        });
        findViewById(R.id.debug_yy_user_info).setOnClickListener(this);
        // Must run before the service group is first checked, because the shared listener toggles
        // the spinner's visibility.
        initSpinner();

        findViewById(R.id.yyui_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mUriSettingRg = (RadioGroup) findViewById(R.id.rg_uri_setting);
        // Attached before the URI buttons are checked further down, so the initial check during
        // setup fires the listener and calls updateView.
        mUriSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        RadioButton uriDevRb = (RadioButton) findViewById(R.id.rb_uri_setting_dev);
        RadioButton uriProductRb = (RadioButton) findViewById(R.id.rb_uri_setting_product);
        RadioButton uriTestRb = (RadioButton) findViewById(R.id.rb_uri_setting_test);

        mSvcSettingRg = (RadioGroup) findViewById(R.id.rg_svc_setting);
        mSvcSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        RadioButton svcDevRb = (RadioButton) findViewById(R.id.rb_svc_setting_dev);
        RadioButton svcProductRb = (RadioButton) findViewById(R.id.rb_svc_setting_product);
        RadioButton svcTestRb = (RadioButton) findViewById(R.id.rb_svc_setting_test);

        //清除cookie
        findViewById(R.id.cleanCookieBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getContext());
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();// 清空内存
                cookieSyncManager.sync(); //清空本地持久化记录
            }
        });

        //opensdk
        mYYSdkSettingRg = (RadioGroup) findViewById(R.id.rg_yysdk_setting);
        // Attached before initYYSDKEnt checks a button, so reading the config at startup also runs
        // the product or test branch of the shared listener.
        mYYSdkSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        mYYSdkSettingProductRb = (RadioButton) findViewById(R.id.rb_yysdk_setting_product);
        mYYSdkSettingTestRb = (RadioButton) findViewById(R.id.rb_yysdk_setting_test);
        mYYSdkSettingType = (EditText) findViewById(R.id.et_yysdk_setting_type);
        mYYSdkSettingTypeEnsure = (Button) findViewById(R.id.btn_yysdk_setting_type_ensure);

        //push
        mPushSettingRg = (RadioGroup) findViewById(R.id.rg_push_setting);
        mPushSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        mPushSettingProductRb = (RadioButton) findViewById(R.id.rb_push_setting_product);
        mPushSettingTestRb = (RadioButton) findViewById(R.id.rb_push_setting_test);

        mTurnTableSettingRg = (RadioGroup) findViewById(R.id.rg_turntable_setting);
        mTurnTableSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        RadioButton turnTableTestRb = (RadioButton) findViewById(R.id.rb_turntable_setting_test);
        RadioButton turnTableProductRb = (RadioButton) findViewById(R.id.rb_turntable_setting_product);

        //清除subscribed_jsonarray缓存
        findViewById(R.id.btn_zhangyu4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalPreferences.getInstance().remove("subscribed_jsonarray");
                GlobalPreferences.getInstance().remove("last_time_to_show_dialog");
                GlobalPreferences.getInstance().remove("total_show_subscribed_dialog");
                toast("已修改！立即生效");
            }
        });

        //主播直播间引导缓存清空
        findViewById(R.id.btn_super_zhangyu4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalPreferences.getInstance().remove("LIVEROOM_FOLLOW_TIP_HAS_SHOWN");
                GlobalPreferences.getInstance().remove("MOBILE_LIVE_SHOW_SHARE_TIP");
                GlobalPreferences.getInstance().remove("POP_ENABLE_PUSH");
                GlobalPreferences.getInstance().remove("POP_START_LIVE");
                GlobalPreferences.getInstance().remove("POP_IM");
                GlobalPreferences.getInstance().remove("POP_FOLLOW_INFO");
            }
        });

        //Web测试
        mWebSettingRg = (CheckBox) findViewById(R.id.rg_web_setting);
        // Only updates mWebSetting; Env receives it in applySetting when the screen pauses.
        mWebSettingRg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mWebSetting = Env.WebSetting.Debug;
                } else {
                    mWebSetting = Env.WebSetting.Normal;
                }
            }
        });

        //api页面测试
        findViewById(R.id.btn_web_test_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigation.openJsWebViewWithTitle(EnvSettingActivity.this, webTestUrl, "WEB实验室");
            }
        });

        mSvcTypeEdit = (EditText) findViewById(R.id.et_svc_type);

        // Checking a URI button here fires the shared listener. mSvcTypeEdit is assigned just
        // above because updateView, called from that listener, writes to it.
        mUriSetting = Env.instance().getUriSetting();
        if (mUriSetting == EnvUriSetting.Dev) {
            uriDevRb.setChecked(true);
        } else if (mUriSetting == EnvUriSetting.Product) {
            uriProductRb.setChecked(true);
        } else if (mUriSetting == EnvUriSetting.Test) {
            uriTestRb.setChecked(true);
        }

        // Checking a service button fires the shared listener, which sets the visibility of the
        // spinner and text field and refills the text through updateView.
        mSvcSetting = Env.instance().getSvcSetting();
        if (mSvcSetting == BaseEnv.SvcSetting.Dev) {
            svcDevRb.setChecked(true);
        } else if (mSvcSetting == BaseEnv.SvcSetting.Product) {
            svcProductRb.setChecked(true);
        } else if (mSvcSetting == BaseEnv.SvcSetting.Test) {
            svcTestRb.setChecked(true);
        }

        // Reads root/yysdk/config.txt. The product button is checked when the file is missing or
        // empty, the test button otherwise.
        initYYSDKEnt();//读取外部文件
        mYYSdkSettingTypeEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves only non-empty input. The file is deleted first because saveYYSDKEnt never
                // overwrites one. Example: the file holds A and the user enters B, so the file is
                // deleted, B is written, and the reread shows B.
                if (mYYSdkSettingType.getText() != null && !TextUtils.isEmpty(mYYSdkSettingType.getText().toString())) {
                    delYYSDKEnt();
                    saveYYSDKEnt(mYYSdkSettingType.getText().toString());//保存外部文件
                    initYYSDKEnt();//重新设置状态

                    hideIME();
                }
            }
        });

        // Push and turntable get their stored choice. A value that matches neither button leaves
        // both unchecked, and the field keeps the value read from Env.
        mPushSetting = Env.instance().getPushSetting();
        if (mPushSetting == Env.PushSetting.Product) {
            mPushSettingProductRb.setChecked(true);
        } else if (mPushSetting == Env.PushSetting.Test) {
            mPushSettingTestRb.setChecked(true);
        }

        mTrunTableSetting = Env.instance().getTurnTableSetting();
        if (mTrunTableSetting == BaseEnv.TurnTableSetting.Test) {
            turnTableTestRb.setChecked(true);
        } else if (mTrunTableSetting == BaseEnv.TurnTableSetting.Product) {
            turnTableProductRb.setChecked(true);
        }

        // {#--- 小视频测试环境设置
        rgSmallSettings = (RadioGroup) findViewById(R.id.rg_small_setting);

        RadioButton smallTestRb = (RadioButton) findViewById(R.id.rb_small_test);
        RadioButton smallProductRb = (RadioButton) findViewById(R.id.rb_small_product);
        // The small-video group reads its flag from YYStore. Its listener is attached after the
        // initial check, so opening the screen dispatches nothing.
        if (isUseTestServer()) {
            smallTestRb.setChecked(true);
        } else {
            smallProductRb.setChecked(true);
        }

        rgSmallSettings.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_small_product) {
                    setUseTestServer(false);
                } else if (checkedId == R.id.rb_small_test) {
                    setUseTestServer(true);
                }
            }
        });
        // #--- End

        //{#--- RN 测试环境设置
        rgRnSettings = (RadioGroup) findViewById(R.id.rg_rn_setting);

        RadioButton rnTestRb = (RadioButton) findViewById(R.id.rb_rn_test);
        RadioButton rnProductRb = (RadioButton) findViewById(R.id.rb_rn_product);

        if (isRnTestServer()) {
            rnTestRb.setChecked(true);
        } else {
            rnProductRb.setChecked(true);
        }

        rgRnSettings.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_rn_product) {
                    // Uses commit, which writes synchronously, whereas the AB test group uses
                    // apply.
                    PrefsHelper.getPrefs().edit().putString("RN_ENV_SETTING", PRODUCT).commit();
                } else if (checkedId == R.id.rb_rn_test) {
                    PrefsHelper.getPrefs().edit().putString("RN_ENV_SETTING", TEST).commit();
                }
            }
        });
        // #--- End

        // ab test
        initABTestSettings();

        try {
            // hcGLFallback is true when hardware decode is enabled and the renderer is available,
            // or when GLES 2.0 is unsupported. The label reports OpenGL rendering as on only when
            // both are false, for example with hardware decode off on a device that supports GLES
            // 2.0.
            boolean useHardware = HwCodecConfig.isHw264DecodeEnabled() && H264DecRender.isAvailable();
            boolean hcGLFallback = useHardware || !HwCodecConfig.isGLES20Supported();
            if (Logger.isDebug()) {
                Logger.debug(TAG, "get OpenGL setting: HwCodecConfig.isHw264DecodeEnabled():" + HwCodecConfig.isHw264DecodeEnabled() + ", H264DecRender.IsAvailable():" + H264DecRender.isAvailable() + ", GLVersionUtils.isGLES20Supported():" + HwCodecConfig.isGLES20Supported());
            }

            TextView tvGlState = (TextView) findViewById(R.id.tv_opengl_state);
            String hcGlState = hcGLFallback ? "否" : "是";
            tvGlState.setText("直播视频OpenGL渲染是否开启：" + hcGlState);
        } catch (Throwable e) {
            Logger.error(TAG, "get opengl state error! " + e);
        }

        // The web box already has its listener, so setChecked(true) passes through it and sets
        // mWebSetting to Debug again. A value that is neither Debug nor Normal leaves the box
        // unchanged.
        mWebSetting = Env.instance().getWebSetting();
        if (mWebSetting == Env.WebSetting.Debug) {
            mWebSettingRg.setChecked(true);
        } else if (mWebSetting == Env.WebSetting.Normal) {
            mWebSettingRg.setChecked(false);
        }

        // Refreshes the service type text after setup. It writes only when mSvcSetting is Dev,
        // Product or Test.
        updateView();

        // The two arrows get the shared click handler only in debuggable builds.
        if (AppEnvironment.getInstance().isDebuggable()) {
            findViewById(R.id.iv_arrow).setOnClickListener(this);
            findViewById(R.id.iv_onepiece_arrow).setOnClickListener(this);
        }

        findViewById(R.id.iv_push_channel_arrow).setOnClickListener(this);

        // Each of the following fields is filled from its Env getter and parsed back by the
        // matching setter in applySetting. Until then, an edit lives only in the view.
        mOpenUploadRetry = (CheckBox) findViewById(R.id.video_upload_video_retry_switcher);
        boolean uploadRetryEnabled = Env.instance().isUploadRetryEnabled();
        mOpenUploadRetry.setChecked(uploadRetryEnabled);

        mVideoUploadRetryTimeInterval = (EditText) findViewById(R.id.video_upload_video_retry_time_interval);
        int retryTimeInterval = Env.instance().getUploadRetryInterval();
        mVideoUploadRetryTimeInterval.setText(String.valueOf(retryTimeInterval));

        mVideoUploadRetryCounts = (EditText) findViewById(R.id.video_upload_video_retry_counts);
        int retryCounts = Env.instance().getUploadRetryCounts();
        mVideoUploadRetryCounts.setText(String.valueOf(retryCounts));

        mVideoCameraLimitedRequest = (CheckBox) findViewById(R.id.video_camera_limited_request);
        boolean cameraLimitedRequest = Env.instance().isCameraLimitedRequest();
        mVideoCameraLimitedRequest.setChecked(cameraLimitedRequest);

        mOpenVideoDNS = (CheckBox) findViewById(R.id.video_upload_video_dns);
        boolean videoDNSEnabled = Env.instance().isVideoDnsEnabled();
        mOpenVideoDNS.setChecked(videoDNSEnabled);

        mOpenVideoRecordResolution = (CheckBox) findViewById(R.id.record_open_custom_resolution);
        boolean videoRecordResolutionEnable = Env.instance().isCustomRecordResolution();
        mOpenVideoRecordResolution.setChecked(videoRecordResolutionEnable);

        mVideoRecordResolutionWidth = (EditText) findViewById(R.id.input_camera_record_resolution_width);
        int videoRecordResolutionWidth = Env.instance().getRecordResolutionWidth();
        mVideoRecordResolutionWidth.setText(String.valueOf(videoRecordResolutionWidth));

        mVideoRecordResolutionHeight = (EditText) findViewById(R.id.input_camera_record_resolution_height);
        int videoRecordResolutionHeight = Env.instance().getRecordResolutionHeight();
        mVideoRecordResolutionHeight.setText(String.valueOf(videoRecordResolutionHeight));

        mVideoLongitude = (EditText) findViewById(R.id.video_upload_video_longitude);
        double longitude = Env.instance().getLongitude();
        mVideoLongitude.setText(String.valueOf(longitude));

        mVideoLatitude = (EditText) findViewById(R.id.video_upload_video_latitude);
        double Latitude = Env.instance().getLatitude();
        mVideoLatitude.setText(String.valueOf(Latitude));

        mRecordCrf = (EditText) findViewById(R.id.input_camera_record_crf);
        int recordCrf = Env.instance().getRecordCrf();
        mRecordCrf.setText(String.valueOf(recordCrf));

        mOpenCrf = (CheckBox) findViewById(R.id.record_open_crf_mode);
        boolean crfMode = Env.instance().isCrfMode();
        mOpenCrf.setChecked(crfMode);

        mRecordBitRate = (EditText) findViewById(R.id.input_camera_record_bit_rate);
        int recordBitRate = Env.instance().getRecordBitRate();
        // The bitrate is shown divided by 1000. A stored 2000000 appears as 2000. applySetting
        // multiplies the field by 1000 again.
        mRecordBitRate.setText(String.valueOf(recordBitRate / 1000));

        mRecordFrameRate = (EditText) findViewById(R.id.input_camera_record_frame_rate);
        int recordFrameRate = Env.instance().getRecordFrameRate();
        mRecordFrameRate.setText(String.valueOf(recordFrameRate));

        mCaptureFrameRate = (EditText) findViewById(R.id.input_camera_capture_frame_rate);
        int captureFrameRate = Env.instance().getCaptureFrameRate();
        mCaptureFrameRate.setText(String.valueOf(captureFrameRate));

        mRecordCaptureMaxTime = (EditText) findViewById(R.id.input_camera_capture_max_time);
        int captureMaxTime = Env.instance().getCaptureMaxTime();
        mRecordCaptureMaxTime.setText(String.valueOf(captureMaxTime));

        mRecordUploadMaxTime = (EditText) findViewById(R.id.input_camera_upload_max_time);
        int uploadMaxTime = Env.instance().getUploadMaxTime();
        mRecordUploadMaxTime.setText(String.valueOf(uploadMaxTime));

        mInputBitRateMin = (EditText) findViewById(R.id.input_mobile_live_bit_rate_min);
        int bitRateMin = Env.instance().getBitRateMin();
        mInputBitRateMin.setText(String.valueOf(bitRateMin));

        mInputBitRateMax = (EditText) findViewById(R.id.input_mobile_live_bit_rate_max);
        int bitRateMax = Env.instance().getBitRateMax();
        mInputBitRateMax.setText(String.valueOf(bitRateMax));

        mInputRevolutionWidth = (EditText) findViewById(R.id.input_mobile_live_revolution_width);
        int revolutionWidth = Env.instance().getRevolutionWidth();
        mInputRevolutionWidth.setText(String.valueOf(revolutionWidth));

        mInputRevolutionHeight = (EditText) findViewById(R.id.input_mobile_live_revolution_height);
        int revolutionHeight = Env.instance().getRevolutionHeight();
        mInputRevolutionHeight.setText(String.valueOf(revolutionHeight));

        mInputFrameRate = (EditText) findViewById(R.id.input_mobile_live_frame_rate);
        int liveFrameRate = Env.instance().getLiveFrameRate();
        mInputFrameRate.setText(String.valueOf(liveFrameRate));

        mInputBeautyFilterFrameRate = (EditText) findViewById(R.id.input_live_beauty_filter_fps_tips);
        int beautyFilterFrameRate = Env.instance().getBeautyFilterFrameRate();
        mInputBeautyFilterFrameRate.setText(String.valueOf(beautyFilterFrameRate));

        RadioGroup videoEncodePresetRadioGroup = (RadioGroup) findViewById(R.id.input_mobile_live_video_encode_preset_radio_group);
        int videoEncodePreset = Env.instance().getVideoEncodePreset();
        // Checks the button for stored presets 0 to 7. Any other value checks none, yet it is
        // still kept in mVideoEncodePresetValue below.
        switch (videoEncodePreset) {
            case 0:
                RadioButton r0 = (RadioButton) videoEncodePresetRadioGroup.findViewById(R.id.input_mobile_live_video_encode_preset_radio_default);
                r0.setChecked(true);
                break;
            case 1:
                RadioButton r1 = (RadioButton) videoEncodePresetRadioGroup.findViewById(R.id.input_mobile_live_video_encode_preset_radio_ultrafast);
                r1.setChecked(true);
                break;
            case 2:
                RadioButton r2 = (RadioButton) videoEncodePresetRadioGroup.findViewById(R.id.input_mobile_live_video_encode_preset_radio_superfast);
                r2.setChecked(true);
                break;
            case 3:
                RadioButton r3 = (RadioButton) videoEncodePresetRadioGroup.findViewById(R.id.input_mobile_live_video_encode_preset_radio_veryfast);
                r3.setChecked(true);
                break;
            case 4:
                RadioButton r4 = (RadioButton) videoEncodePresetRadioGroup.findViewById(R.id.input_mobile_live_video_encode_preset_radio_faster);
                r4.setChecked(true);
                break;
            case 5:
                RadioButton r5 = (RadioButton) videoEncodePresetRadioGroup.findViewById(R.id.input_mobile_live_video_encode_preset_radio_fast);
                r5.setChecked(true);
                break;
            case 6:
                RadioButton r6 = (RadioButton) videoEncodePresetRadioGroup.findViewById(R.id.input_mobile_live_video_encode_preset_radio_medium);
                r6.setChecked(true);
                break;
            case 7:
                RadioButton r7 = (RadioButton) videoEncodePresetRadioGroup.findViewById(R.id.input_mobile_live_video_encode_preset_radio_slow);
                r7.setChecked(true);
                break;
        }
        mVideoEncodePresetValue = videoEncodePreset;
        videoEncodePresetRadioGroup.setOnCheckedChangeListener(mPresetRadioButtonOnCheckListener);

        // These boxes are read from GlobalPreferences with false as the default and get no
        // listener. applySetting writes their state back when the screen pauses.
        cbEnableFastPlayHighQualityMode = (CheckBox) findViewById(R.id.cb_enable_fast_play_high_quality_mode);
        boolean enableFastPlayHighQualityMode = GlobalPreferences.getInstance().getBoolean("PREF_ENABLE_FAST_PLAY_HIGH_QUALITY_MODE", false);
        cbEnableFastPlayHighQualityMode.setChecked(enableFastPlayHighQualityMode);

        cbTestWrongVideoView = (CheckBox) findViewById(R.id.cb_test_wrong_video_view);
        boolean testWrongVideoView = GlobalPreferences.getInstance().getBoolean("PREF_TEST_WRONG_VIDEO_VIEW", false);
        cbTestWrongVideoView.setChecked(testWrongVideoView);

        cbTestVerifyError = (CheckBox) findViewById(R.id.cb_test_verify_error);
        boolean testVerifyError = GlobalPreferences.getInstance().getBoolean("PREF_TEST_VERIFY_ERROR", false);
        cbTestVerifyError.setChecked(testVerifyError);

        cbMobileLiveProductChannel = (CheckBox) findViewById(R.id.cb_mobile_live_product_channel);
        boolean mobileLiveProductChannel = GlobalPreferences.getInstance().getBoolean("PREF_MOBILE_LIVE_PRODUCT_CHANNEL", false);
        cbMobileLiveProductChannel.setChecked(mobileLiveProductChannel);

        cbHardwareDecodeCrashTest = (CheckBox) findViewById(R.id.cb_hardware_decode_crash);
        boolean enableHardwareDecodeCrashTest = GlobalPreferences.getInstance().getBoolean("PREF_HARDWARE_DECODE_CRASH_TEST", false);
        cbHardwareDecodeCrashTest.setChecked(enableHardwareDecodeCrashTest);

        cbForceHardwareEncode = (CheckBox) findViewById(R.id.cb_force_hardware_encode);
        boolean enableForceHardwareEncode = GlobalPreferences.getInstance().getBoolean("PREF_FORCE_HARDWARE_ENCODE", false);
        cbForceHardwareEncode.setChecked(enableForceHardwareEncode);

        cbDanMuSwitch = (SwitchButton) findViewById(R.id.sb_danmu_switch);
        boolean danMuSwitch = GlobalPreferences.getInstance().getBoolean("PREF_SETTING_DANMU_SIMULATION", false);
        cbDanMuSwitch.setChecked(danMuSwitch);
        // Writes on every toggle using the widget's own state; applySetting writes the same key
        // again on pause.
        cbDanMuSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked, boolean isByUser) {
                GlobalPreferences.getInstance().putBoolean("PREF_SETTING_DANMU_SIMULATION", cbDanMuSwitch.isChecked());
            }
        });

        // Runs the hardware decode test each time the screen is built.
        HwDecodeTester.instance.runTest();

        etHardwareDecodeNoFrameCount = (EditText) findViewById(R.id.et_hardware_decode_no_frame);
        // Shown as text and parsed back into PREF_HARDWARE_DECODE_NO_FRAME_COUNT in applySetting.
        int hardwareDecodeNoFrameCount = GlobalPreferences.getInstance().getInt("PREF_HARDWARE_DECODE_NO_FRAME_COUNT", 0);
        etHardwareDecodeNoFrameCount.setText(String.valueOf(hardwareDecodeNoFrameCount));


        CheckBox cbFps;
        cbFps = (CheckBox) findViewById(R.id.cb_env_setting_fps);
        // Checked before the listener is attached, so opening the screen does not touch the
        // overlay; only a later toggle adds or removes it.
        cbFps.setChecked(GlobalPreferences.getInstance().getBoolean("PRE_SETTING_JUMP_TO_FPS", false));
        cbFps.setOnCheckedChangeListener(mSwithOnChangelistenerFps);

        CheckBox cbReportBug;
        cbReportBug = (CheckBox) findViewById(R.id.cb_env_setting_report_bug);
        // Off when no preference exists, as LazyRunTask reads it.
        cbReportBug.setChecked(GlobalPreferences.getInstance().getBoolean("PRE_SETTING_JUMP_TO_REPORT_BUG", false));
        cbReportBug.setOnCheckedChangeListener(mSwithOnChangelistenerReportBug);


        CheckBox cbChannelInfo;
        cbChannelInfo = (CheckBox) findViewById(R.id.cb_env_setting_channel);
        cbChannelInfo.setChecked(GlobalPreferences.getInstance().getBoolean("PRE_SETTING_JUMP_TO_CHANNELVIEW", false));
        cbChannelInfo.setOnCheckedChangeListener(mSwithOnChangelistenerChanelInfo);

        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        // Shows the uid from LoginUtil at the time the screen is built.
        mTitleBar.setTitlte("环境设置(uid = " + LoginUtil.getUid() + ")");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back,
                v -> finish());

        findViewById(R.id.btn_entlie_module).setOnClickListener(this);

        leakcanaryCheck = (CheckBox) findViewById(R.id.leakcanary_choose_check);

        // Attaches the listener before loading the state; see the method for the effect of that
        // order.
        initLeakcanaryCheck();

        mMobileLiveControlCb = (CheckBox) findViewById(R.id.cb_enable_mobile_live_video_control);
        boolean enableMobileLiveControl = GlobalPreferences.getInstance().getBoolean("PREF_ENABLE_MOBILE_LIVE_VIDEO_CONTROL", false);
        mMobileLiveControlCb.setChecked(enableMobileLiveControl);
        // These boxes are checked from preferences before this activity becomes their listener, so
        // loading writes nothing. Later toggles go through onCheckedChanged, which dispatches on
        // the view id.
        mMobileLiveControlCb.setOnCheckedChangeListener(this);


        mColorimetricCardEncoderType = (CheckBox) findViewById(R.id.cb_colorimetric_card_encoder_type);
        boolean colorimetricCardEncoderType = GlobalPreferences.getInstance().getBoolean("PREF_COLORIMETRIC_CARD_ENCODER_TYPE", false);
        mColorimetricCardEncoderType.setChecked(colorimetricCardEncoderType);
        mColorimetricCardEncoderType.setOnCheckedChangeListener(this);


        mDescantLiveEntranceCb = (CheckBox) findViewById(R.id.cb_descant_entrance_force_on);
        boolean descantEntranceForceOn = GlobalPreferences.getInstance().getBoolean("PREF_DESCANT_LIVE_ENTRANCE_FORCE_ON", false);
        mDescantLiveEntranceCb.setChecked(descantEntranceForceOn);
        mDescantLiveEntranceCb.setOnCheckedChangeListener(this);

        mRecordRtmpStreamCb = (CheckBox) findViewById(R.id.cb_record_rtmp_stream);
        boolean recordRtmpStream = GlobalPreferences.getInstance().getBoolean("PREF_ENABLE_RECORD_RTMP_STREAM", false);
        mRecordRtmpStreamCb.setChecked(recordRtmpStream);
        mRecordRtmpStreamCb.setOnCheckedChangeListener(this);

        mNearByLiveLocateFailCb = (CheckBox) findViewById(R.id.cb_near_by_live_locate_fail);
        mNearByLiveLocateFailCb.setOnCheckedChangeListener(this);

        // Also sets up the IM environment group and the IM database button.
        initEncoderType();

        TextView tvShowLibs = (TextView) findViewById(R.id.tv_show_libs);
        if (tvShowLibs != null) {
            tvShowLibs.setText(getLibsInfo());
        }

        mUriSettingRg = (RadioGroup) findViewById(R.id.rg_uri_setting);

        //美颜标签
        int beautify_level = GlobalPreferences.getInstance().getInt("BEAUTIFY_LEVEL_KEY");
        // The beauty buttons are checked one by one before the group listener is attached, so
        // loading does not write the level back, and a stored level outside 0 to 3 checks none.
        // The video library below follows the same pattern: only the stored values 1 and 0 check a
        // button.
        mBeautifyLevel0 = (RadioButton) findViewById(R.id.beatify_level_1);
        mBeautifyLevel1 = (RadioButton) findViewById(R.id.beatify_level_2);
        mBeautifyLevel2 = (RadioButton) findViewById(R.id.beatify_level_3);
        mBeautifyLevel3 = (RadioButton) findViewById(R.id.beatify_level_4);

        mBeautifyLevel0.setChecked(beautify_level == 0);
        mBeautifyLevel1.setChecked(beautify_level == 1);
        mBeautifyLevel2.setChecked(beautify_level == 2);
        mBeautifyLevel3.setChecked(beautify_level == 3);
        mBeautifyLevelGroup = (RadioGroup) findViewById(R.id.beatify_level_setting);
        mBeautifyLevelGroup.setOnCheckedChangeListener(mRadioButtonOnCheckListener);

        //使用视频库
        int userNewVideoLib = GlobalPreferences.getInstance().getInt("USE_NEW_VIDEO_LIB");
        ((RadioButton) findViewById(R.id.user_new_video)).setChecked(userNewVideoLib == 1);
        ((RadioButton) findViewById(R.id.user_old_video)).setChecked(userNewVideoLib == 0);
        ((RadioGroup) findViewById(R.id.user_new_video_lib_setting)).setOnCheckedChangeListener(mRadioButtonOnCheckListener);

        // These three debug buttons go to onClick, which crashes the process, returns at once, or
        // blocks the UI thread.
        findViewById(R.id.btn_crash_test).setOnClickListener(this);
        findViewById(R.id.btn_native_crash_test).setOnClickListener(this);
        findViewById(R.id.btn_anr_test).setOnClickListener(this);

        initStatisticHiidoServerInfo();

        findViewById(R.id.btn_native_javascript_api_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigation.openJsWebViewExtended(EnvSettingActivity.this, "http://172.27.199.3:8099/onlinekf/page/yymobile_api_v4.html", 17, false, false, true);
            }
        });

        findViewById(R.id.btn_native_javascript_voice_api_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigation.openJsWebViewExtended(EnvSettingActivity.this, "http://172.27.199.3:8099/onlinekf/page/yymobile_api_v5.html", 17, false, false, true);
            }
        });

        findViewById(R.id.btn_clear_taste).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("清除成功");
            }
        });

        CheckBox cb = (CheckBox) findViewById(R.id.cb_keep_source_small_video_after_exported);
        // Reads and writes Env directly, so unlike the numeric fields this change takes effect at
        // once.
        cb.setChecked(Env.instance().isKeepSourceSmallVideoAfterExported());
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Env.instance().setKeepSourceSmallVideoAfterExported(isChecked);
            }
        });

        final CheckBox flagForFreshEnvActivity = (CheckBox) findViewById(R.id.cb_show_loading_when_enter_channel);
        // In non-debuggable builds the box shows its layout state and has no listener, so toggling
        // it stores nothing. The stored default is true.
        if (AppEnvironment.getInstance().isDebuggable()) {
            flagForFreshEnvActivity.setChecked(GlobalPreferences.getInstance().getBoolean("showLoadingWhenEnterChannel", true));
            flagForFreshEnvActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    GlobalPreferences.getInstance().putBoolean("showLoadingWhenEnterChannel", isChecked);
                }
            });
        }

        final TextView tvBuildMode = (TextView) findViewById(R.id.tv_show_build_model);
        tvBuildMode.setText(String.format("Build.MODEL：%s", Build.MODEL));

        CheckBox cbOpenBug = (CheckBox) findViewById(R.id.cb_open_bug);
        // Defaults to true when the key is absent.
        boolean newInstanceBug = GlobalPreferences.getInstance().getBoolean("TestCoreNewInstance", true);
        cbOpenBug.setChecked(newInstanceBug);
        cbOpenBug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                GlobalPreferences.getInstance().putBoolean("TestCoreNewInstance", isChecked);
            }
        });

        // Runs last; its switch depends on no other control.
        initGtSdkTest();

    }

    /**
     * Checks the stored channel before attaching the listener, so opening the screen does not
     * write the channel back. An unknown channel shows as YY.
     */
    private void initRGAppidSetting() {
        mRGAppidSetting = (RadioGroup) findViewById(R.id.rg_appid_setting);
        LiveKitAppidManager.CHANNEL curChannel = LiveKitAppidManager.INSTANCE.getCurChannel();
        if (curChannel == LiveKitAppidManager.CHANNEL.MPTEST) {
            mRGAppidSetting.check(R.id.rb_appid_setting_mp_test);
        } else if (curChannel == LiveKitAppidManager.CHANNEL.MPPRODUCT) {
            mRGAppidSetting.check(R.id.rb_appid_setting_mp_product);
        } else {
            mRGAppidSetting.check(R.id.rb_appid_setting_yy);
        }
        mRGAppidSetting.setOnCheckedChangeListener(mRGAppidSettingListener);
    }

    /**
     * A stored mode of 1 or 2 selects the north or south button; any other value, such as 0 or 5,
     * selects the none button. The listener stores 1, 2 or 0, so picking the none button stores 0
     * whatever number was there before.
     */
    private void initLoginModeSetting() {
        RadioGroup magnetLoginMode = (RadioGroup) findViewById(R.id.rg_login_mode_setting);
        int loginMode = PrefsHelper.getPrefs().getInt("magnetLoginMode", 0);
        switch (loginMode) {
            case 1:
                magnetLoginMode.check(R.id.rb_north_login);
                break;
            case 2:
                magnetLoginMode.check(R.id.rb_south_login);
                break;
            default:
                magnetLoginMode.check(R.id.rb_none_login);
                break;
        }
        magnetLoginMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int mode;
                if (checkedId == R.id.rb_north_login) {
                    mode = 1;
                } else if (checkedId == R.id.rb_south_login) {
                    mode = 2;
                } else {
                    mode = 0;
                }
                // apply writes asynchronously.
                PrefsHelper.getPrefs().edit().putInt("magnetLoginMode", mode).apply();
            }
        });
    }

    /**
     * Stores TEST or PRODUCT under ABTEST_ENV_SETTING. The buttons are checked before the listener
     * is attached, so nothing is written on opening.
     */
    private void initABTestSettings(){
        RadioGroup abTestSettingRg = (RadioGroup) findViewById(R.id.rg_abtest_setting);

        RadioButton abTestTestRb = (RadioButton) findViewById(R.id.rb_abtest_test);
        RadioButton abTestProductRb = (RadioButton) findViewById(R.id.rb_abtest_product);
        if(isABTestTestServer()){
            abTestTestRb.setChecked(true);
        }else{
            abTestProductRb.setChecked(true);
        }

        abTestSettingRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_abtest_test) {
                    PrefsHelper.getPrefs().edit().putString(ABTEST_ENV_SETTING, TEST).apply();
                } else if (checkedId == R.id.rb_abtest_product) {
                    PrefsHelper.getPrefs().edit().putString(ABTEST_ENV_SETTING, PRODUCT).apply();
                }
            }
        });

        // Only ever sets this flag to true; nothing on this screen resets it.
        findViewById(R.id.btn_tesssst_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalPreferences.getInstance().putBoolean("teeeeeeest", true);
            }
        });
    }

    /**
     * Public and static so that code outside this screen can switch the small-video server. The
     * change is dispatched to YYStore, and isUseTestServer reads it back from the store's state.
     */
    public static void setUseTestServer(boolean useTestServer) {
        YYStore.INSTANCE.dispatch(new YYState_UseSmallTestServerAction(useTestServer));
    }

    public static boolean isUseTestServer() {
        return YYStore.INSTANCE.getState().isUseSmallTestServer();
    }

    /**
     * Writes immediately, unlike the numeric settings.
     */
    private void setBeautifyLevel(int value) {
        GlobalPreferences.getInstance().putInt("BEAUTIFY_LEVEL_KEY", value);
    }


    /**
     * A missing storage root, missing file or empty file all lead to the product state, with a
     * hint set and the text cleared. The method returns an empty string on every path, and its
     * callers ignore the result.
     */
    private String initYYSDKEnt() {
        String text = "";
        String path = getSDPath();
        if (!TextUtils.isEmpty(path)) {
            boolean isExist = FileUtils.exists(path + "/" + mYYSdkPath + "/" + mYYSdkConfigPath);
            if (isExist) {
                byte[] bytes = FileUtils.readBytes(new File(path + "/" + mYYSdkPath, mYYSdkConfigPath));
                if (bytes != null && bytes.length > 0) {
                    // Decodes the bytes with the platform default charset.
                    text = new String(bytes);
                }
            }
        }
        if (TextUtils.isEmpty(text)) {
            // Checking a button here fires the shared listener when the check state changes; see
            // the SDK branches there.
            mYYSdkSettingProductRb.setChecked(true);
            mYYSdkSettingType.setHint("signal:ip:port");
            mYYSdkSettingType.setText("");
        } else {
            mYYSdkSettingTestRb.setChecked(true);
            mYYSdkSettingType.setText(text);
        }
        return "";
    }

    /**
     * Does nothing for empty input or when the storage root is null. It never overwrites an
     * existing file, so callers delete first when they want to replace the value.
     */
    private void saveYYSDKEnt(String string) {
        if (TextUtils.isEmpty(string)) {
        } else {
            String path = getSDPath();
            boolean isExist = FileUtils.exists(path + "/" + mYYSdkPath + "/" + mYYSdkConfigPath);
            if (!TextUtils.isEmpty(path) && !isExist) {
                FileUtils.writeBytes(path + "/" + mYYSdkPath, mYYSdkConfigPath, string.getBytes());
            }
        }
    }

    /**
     * Deletes root/yysdk/config.txt when present; without a mounted storage root it does nothing.
     */
    private void delYYSDKEnt() {
        String path = getSDPath();
        if (!TextUtils.isEmpty(path)) {
            boolean isExist = FileUtils.exists(path + "/" + mYYSdkPath + "/" + mYYSdkConfigPath);
            if (isExist) {//如果文件存在
                FileUtils.delete(path + "/" + mYYSdkPath, mYYSdkConfigPath);
            }
        }
    }

    /**
     * Returns the external storage root as a string, or null in any state other than mounted,
     * read-only included. Callers treat null as empty through TextUtils.isEmpty.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir != null ? sdDir.toString() : null;
    }

    /**
     * mEncoderTypeRg gets its listener, but no stored codec is checked here, so no codec button
     * starts selected unless the layout marks one.
     */
    private void initEncoderType() {
        mForbidServerEncoderType = (CheckBox) findViewById(R.id.cb_forbid_server_encoder_type);
        boolean forbidServerEncoderType = GlobalPreferences.getInstance().getBoolean("PREF_FORBID_SERVER_ENCODER_TYPE", false);
        mForbidServerEncoderType.setChecked(forbidServerEncoderType);
        mForbidServerEncoderType.setOnCheckedChangeListener(this);

        mEncoderTypeRg = (RadioGroup) findViewById(R.id.rg_encoder_type);
        mEncoderTypeRg.setOnCheckedChangeListener(mEncoderTypeChangeListener);
        mEncoderTypeRg.setEnabled(false);

        rgImSettings = (RadioGroup) this.findViewById(R.id.rg_im_setting);
        rdoDev = (RadioButton) this.findViewById(R.id.rb_im_dev);
        rdoProduct = (RadioButton) this.findViewById(R.id.rb_im_product);
        rdoTest = (RadioButton) this.findViewById(R.id.rb_im_test);

        // Only 2 selects product. 1, 3 or any other value shows the test button, so a stored dev
        // value of 1 appears as test. The listener is attached afterwards, so loading does not
        // rewrite the stored value.
        int persetType = GlobalPreferences.getInstance().getInt("IM_ENV_SETTINGS_PREF_KEY", 2);
        if (persetType == 2) {
            rdoProduct.setChecked(true);
        } else {
            rdoTest.setChecked(true);
        }

        btnDropImDb = (Button) findViewById(R.id.btn_drop_im_db);
        btnDropImDb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the current user's IM database after confirmation; logged-out users are
                // sent to login instead.
                if (LoginUtil.isLogined()) {
                    // Cancelling the confirm dialog does nothing and leaves the database in place.
                    getDialogLinkManager().showDialog(new ConfirmDialogInfo("确定删除当前用户的IM数据库吗？", true, new DialogClickListener() {

                        @Override
                        public final void onCancel() {
                        }

                        @Override
                        public final void onOk() {
                            if (Logger.isDebug()) {
                                Logger.debug(TAG, "[btnDropImDb] dropImDb onClick");
                            }

                            // Dispatches the clear request and clears the login credit for the
                            // current uid, then finishes. Finishing pauses the screen, so
                            // applySetting and the event still run.
                            YYStore.INSTANCE.dispatch(new ClearImDbRequest());
                            LoginCreditHolder.INSTANCE.getCredit().clearCredit(LoginUtil.getUid());
                            finish();
                        }
                    }));
                    return;
                }
                // Logged-out path: opens the login dialog with the flags true and false.
                AppNavigation.showLoginDialogWithFlags(EnvSettingActivity.this, true, false);
            }
        });

        rgImSettings.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (id == R.id.rb_im_dev) {
                    GlobalPreferences.getInstance().putInt("IM_ENV_SETTINGS_PREF_KEY", 1);
                } else if (id == R.id.rb_im_product) {
                    GlobalPreferences.getInstance().putInt("IM_ENV_SETTINGS_PREF_KEY", 2);
                } else if (id == R.id.rb_im_test) {
                    GlobalPreferences.getInstance().putInt("IM_ENV_SETTINGS_PREF_KEY", 3);
                }
            }

        });
    }

    /**
     * Builds eleven entries: position 0 is 60005, and positions 1 to 10 are 60130 to 60139,
     * labelled with the dev index 0 to 9. The spinner starts at the position whose number equals
     * SvcTypeConfig.currentDevSvcType, or at 0 when none of 60130 to 60139 matches. Example: 60133
     * matches at i = 3, giving position 4.
     */
    private void initSpinner() {
        // 数据
        spinner = (Spinner) findViewById(R.id.spinner);
        mDataList = new ArrayList<>();

        devAppids = new int[11];
        devAppids[0] = 60005;
        mDataList.add("60005");
        int initPos = 0;
        for (int i = 0; i <= 9; i++) {
            devAppids[i + 1] = 60130 + i;
            mDataList.add("开发环境" + i + ": " + devAppids[i + 1]);
            if (SvcTypeConfig.currentDevSvcType == devAppids[i + 1]) {
                initPos = i + 1;
            }
        }

        // 适配器
        mArrAdapter = new ArrayAdapter<>(this, R.layout.env_spinner_item, mDataList);
        // 设置样式
        mArrAdapter.setDropDownViewResource(R.layout.env_spinner_item);
        // 加载适配器
        spinner.setAdapter(mArrAdapter);
        spinner.setSelection(initPos);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes devAppids directly. The value is kept in SvcTypeConfig,
                // stored under svc_type_dev_save and saved through SvcTypeConfig.save.
                // mSvcTypeEdit is not refreshed here; it is hidden while dev is chosen.
                SvcTypeConfig.currentDevSvcType = devAppids[position];
                GlobalPreferences.getInstance().putInt("svc_type_dev_save", SvcTypeConfig.currentDevSvcType);
                SvcTypeConfig.save();
                if (Logger.isDebug()) {
                    Logger.debug(TAG, "SVC_TYPE_DEV=" + SvcTypeConfig.currentDevSvcType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Runs whenever the screen leaves the foreground, including through finish. applySetting runs
     * first, so Env is updated before the event is sent.
     */
    @Override
    protected void onPause() {
        super.onPause();
        applySetting();
        notifyEnvSettingChange();
    }

    /**
     * Only fills the text field. Product and Test show fixed service type numbers, Dev shows the
     * spinner's current value, and a null setting leaves the text unchanged.
     */
    private void updateView() {
        if (mSvcSetting == BaseEnv.SvcSetting.Dev) {
            // SvcTypeConfig holds whatever the spinner last picked, so choosing dev shows that
            // entry's number.
            mSvcTypeEdit.setText(SvcTypeConfig.currentDevSvcType + "");
        } else if (mSvcSetting == BaseEnv.SvcSetting.Product) {
            mSvcTypeEdit.setText("15013");
        } else if (mSvcSetting == BaseEnv.SvcSetting.Test) {
            mSvcTypeEdit.setText("60035");
        }
    }

    /**
     * Pushes the pending environment choices to Env, then parses each text field and check box
     * into Env or GlobalPreferences. Nothing here is checked against a range except the bitrate
     * pair.
     */
    private void applySetting() {
        Env.instance().setUriSetting(mUriSetting);
        Env.instance().setSvcSetting(mSvcSetting);
        Env.instance().setPushSetting(mPushSetting);
        Env.instance().setTurnTableSetting(mTrunTableSetting);
        Env.instance().setWebSetting(mWebSetting);
        try {
            int bitRateMin = StringUtils2.parseInt(mInputBitRateMin.getText().toString());
            int bitRateMax = StringUtils2.parseInt(mInputBitRateMax.getText().toString());
            // Both bitrate values are written only when min is at most max. Example: min 800 and
            // max 600 writes neither, and Env keeps its old pair. The try block logs any
            // Throwable, so the later settings still apply.
            if (bitRateMin <= bitRateMax) {
                Env.instance().setBitRateMin(bitRateMin);
                Env.instance().setBitRateMax(bitRateMax);
            }
        } catch (Throwable t) {
            Logger.error(TAG, t);
        }

        //将设置同步到core中
        if (CoreManager2.getCore() != null) {
            // setTestEnv receives true for Dev, Test or a null setting, and false only for
            // Product. The call is skipped when there is no core.
            CoreManager2.getCore().setTestEnv(mSvcSetting != BaseEnv.SvcSetting.Product);
        }

        // The remaining fields are parsed with StringUtils2 and written unconditionally, so
        // whatever number results from the text reaches Env.
        Env.instance().setRevolutionWidth(StringUtils2.parseInt(mInputRevolutionWidth.getText().toString()));
        Env.instance().setRevolutionHeight(StringUtils2.parseInt(mInputRevolutionHeight.getText().toString()));
        Env.instance().setLiveFrameRate(StringUtils2.parseInt(mInputFrameRate.getText().toString()));
        Env.instance().setVideoEncodePreset(mVideoEncodePresetValue);

        Env.instance().setBeautyFilterFrameRate(StringUtils2.parseInt(mInputBeautyFilterFrameRate.getText().toString()));
        Env.instance().setUploadMaxTime(StringUtils2.parseInt(mRecordUploadMaxTime.getText().toString()));
        Env.instance().setCaptureMaxTime(StringUtils2.parseInt(mRecordCaptureMaxTime.getText().toString()));
        Env.instance().setRecordBitRate(StringUtils2.parseInt(mRecordBitRate.getText().toString()) * 1000);
        Env.instance().setRecordFrameRate(StringUtils2.parseInt(mRecordFrameRate.getText().toString()));

        Env.instance().setRecordCrf(StringUtils2.parseInt(mRecordCrf.getText().toString()));
        Env.instance().setCrfMode(mOpenCrf.isChecked());

        Env.instance().setCaptureFrameRate(StringUtils2.parseInt(mCaptureFrameRate.getText().toString()));

        Env.instance().setCustomRecordResolution(mOpenVideoRecordResolution.isChecked());

        Env.instance().setRecordResolutionWidth(StringUtils2.parseInt(mVideoRecordResolutionWidth.getText().toString()));
        Env.instance().setRecordResolutionHeight(StringUtils2.parseInt(mVideoRecordResolutionHeight.getText().toString()));
        // Longitude and latitude are parsed as doubles; every other field is parsed as an int.
        Env.instance().setLongitude(StringUtils2.parseDouble(mVideoLongitude.getText().toString()));
        Env.instance().setLatitude(StringUtils2.parseDouble(mVideoLatitude.getText().toString()));
        Env.instance().setCameraLimitedRequest(mVideoCameraLimitedRequest.isChecked());
        Env.instance().setVideoDnsEnabled(mOpenVideoDNS.isChecked());


        /* 上传失败重传参数 */
        Env.instance().setUploadRetryEnabled(mOpenUploadRetry.isChecked());
        Env.instance().setUploadRetryInterval(StringUtils2.parseInt(mVideoUploadRetryTimeInterval.getText().toString()));
        Env.instance().setUploadRetryCounts(StringUtils2.parseInt(mVideoUploadRetryCounts.getText().toString()));
        // Stores the boxes that initView loaded without listeners; the danmu switch also writes on
        // each toggle.
        GlobalPreferences.getInstance().putBoolean("PREF_ENABLE_FAST_PLAY_HIGH_QUALITY_MODE", cbEnableFastPlayHighQualityMode.isChecked());
        GlobalPreferences.getInstance().putBoolean("PREF_TEST_WRONG_VIDEO_VIEW", cbTestWrongVideoView.isChecked());
        GlobalPreferences.getInstance().putBoolean("PREF_TEST_VERIFY_ERROR", cbTestVerifyError.isChecked());
        GlobalPreferences.getInstance().putBoolean("PREF_MOBILE_LIVE_PRODUCT_CHANNEL", cbMobileLiveProductChannel.isChecked());
        GlobalPreferences.getInstance().putBoolean("PREF_HARDWARE_DECODE_CRASH_TEST", cbHardwareDecodeCrashTest.isChecked());
        GlobalPreferences.getInstance().putInt("PREF_HARDWARE_DECODE_NO_FRAME_COUNT", StringUtils2.parseInt(etHardwareDecodeNoFrameCount.getText().toString()));
        GlobalPreferences.getInstance().putBoolean("PREF_FORCE_HARDWARE_ENCODE", cbForceHardwareEncode.isChecked());
        GlobalPreferences.getInstance().putBoolean("PREF_SETTING_DANMU_SIMULATION", cbDanMuSwitch.isChecked());
    }

    /**
     * Converts each pending choice to a name. A null or unmatched value leaves that field as
     * EnvSettingInfo starts it. The turntable Dev name is mapped here although the screen offers
     * only test and product.
     */
    private void notifyEnvSettingChange() {
        EnvSettingInfo info = new EnvSettingInfo();
        if (mUriSetting == EnvUriSetting.Dev) {
            info.uriSetting = "Dev";
        } else if (mUriSetting == EnvUriSetting.Product) {
            info.uriSetting = "Product";
        } else if (mUriSetting == EnvUriSetting.Test) {
            info.uriSetting = "Test";
        }
        if (mSvcSetting == BaseEnv.SvcSetting.Dev) {
            info.svcSetting = "Dev";
        } else if (mSvcSetting == BaseEnv.SvcSetting.Product) {
            info.svcSetting = "Product";
        } else if (mSvcSetting == BaseEnv.SvcSetting.Test) {
            info.svcSetting = "Test";
        }
        if (mTrunTableSetting == BaseEnv.TurnTableSetting.Dev) {
            info.turnTableSetting = "Dev";
        } else if (mTrunTableSetting == BaseEnv.TurnTableSetting.Product) {
            info.turnTableSetting = "Product";
        } else if (mTrunTableSetting == BaseEnv.TurnTableSetting.Test) {
            info.turnTableSetting = "Test";
        }
        if (mWebSetting == Env.WebSetting.Debug) {
            info.webSetting = "Debug";
        } else if (mWebSetting == Env.WebSetting.Normal) {
            info.webSetting = "Normal";
        }
        // Sent through EventCenter to whatever has subscribed to EnvSettingInfo.
        EventCenter.getInstance().sendEvent(info);
    }

    /**
     * Logs whether the new library is selected, which is true only for 1.
     */
    private void setUserNewVideoLib(int isUse) {
        GlobalPreferences.getInstance().putInt("USE_NEW_VIDEO_LIB", isUse);
        Logger.info(TAG, "set userNewVideo lib = %b", isUse == 1);
    }


    /**
     * Shared by the check boxes that set this activity as their listener. Each branch stores
     * isChecked under its own key, and ids without a branch are ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == null) {
            return;
        }

        int id = buttonView.getId();
        if (id == R.id.cb_enable_mobile_live_video_control) {
            if (isChecked) {
                GlobalPreferences.getInstance().putBoolean("PREF_ENABLE_MOBILE_LIVE_VIDEO_CONTROL", true);
            } else {
                GlobalPreferences.getInstance().putBoolean("PREF_ENABLE_MOBILE_LIVE_VIDEO_CONTROL", false);
            }
        } else if (id == R.id.cb_forbid_server_encoder_type) {
            GlobalPreferences.getInstance().putBoolean("PREF_FORBID_SERVER_ENCODER_TYPE", isChecked);
        } else if (id == R.id.cb_descant_entrance_force_on) {
            GlobalPreferences.getInstance().putBoolean("PREF_DESCANT_LIVE_ENTRANCE_FORCE_ON", isChecked);
        } else if (id == R.id.cb_colorimetric_card_encoder_type) {
            GlobalPreferences.getInstance().putBoolean("PREF_COLORIMETRIC_CARD_ENCODER_TYPE", isChecked);
        } else if (id == R.id.cb_record_rtmp_stream) {
            GlobalPreferences.getInstance().putBoolean("PREF_ENABLE_RECORD_RTMP_STREAM", isChecked);
        }
    }

    /**
     * Handles the arrows and debug buttons registered with this activity; a null view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.iv_arrow) {
            TextView tvTitle = (TextView) findViewById(R.id.tv_title);
            String url = tvTitle.getText().toString();
            if (url != null && url.length() > 0 && !url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }

            if (URLUtil.isValidUrl(url)) {
                AppNavigation.openWebPage(this, url);
            } else {
                toast("invalid url!");
            }
            return;
        } else if (id == R.id.iv_push_channel_arrow) {
            Toast.makeText(this, "输入错误", LENGTH_SHORT).show();
        } else if (id == R.id.btn_crash_test) {
            // Thrown from a click handler with nothing here to catch it, so the process crashes.
            throw new NullPointerException("环境设置里“点我Java崩溃”测试");
        } else if (id == R.id.btn_native_crash_test) {
            return;
        } else if (id == R.id.btn_anr_test) {
            // Blocks the UI thread for 10 * 1000 ms, which is ten seconds, so the screen stops
            // responding for that long.
            SystemClock.sleep(10 * 1000);
        } else if (id == R.id.debug_yy_user_info) {
            new DebugUserInfoDialogFragment().show(getSupportFragmentManager(), "debug_info");
        }
    }

    /**
     * The listener is attached before the stored value is loaded, so setChecked passes through it.
     * The explicit put afterwards rewrites the value just read, turning a missing key into a
     * stored false.
     */
    private void initLeakcanaryCheck() {
        leakcanaryCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    GlobalPreferences.getInstance().putBoolean("leakcanaryCheck", true);

                } else {
                    GlobalPreferences.getInstance().putBoolean("leakcanaryCheck", false);
                }
            }
        });
        if (GlobalPreferences.getInstance().getBoolean("leakcanaryCheck", false) == true) {
            leakcanaryCheck.setChecked(true);
            GlobalPreferences.getInstance().putBoolean("leakcanaryCheck", true);
            Logger.info(TAG, "lw initLeakcanaryCheck() == true");
        } else {
            leakcanaryCheck.setChecked(false);
            GlobalPreferences.getInstance().putBoolean("leakcanaryCheck", false);
            Logger.info(TAG, "lw initLeakcanaryCheck() == false");
        }
    }

    /**
     * Same order and effect as initLeakcanaryCheck, applied to is_open_gt_test.
     */
    private void initGtSdkTest() {
        btnGtEnv = (SwitchButton) findViewById(R.id.sb_gt_test_switch);
        btnGtEnv.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked, boolean isByUser) {
                if (isChecked == true) {
                    GlobalPreferences.getInstance().putBoolean("is_open_gt_test", true);
                } else {
                    GlobalPreferences.getInstance().putBoolean("is_open_gt_test", false);
                }
            }
        });
        if (GlobalPreferences.getInstance().getBoolean("is_open_gt_test", false) == true) {
            btnGtEnv.setChecked(true);
            GlobalPreferences.getInstance().putBoolean("is_open_gt_test", true);
            Logger.info(TAG, "leo GT initGtSdkTest() == true");
        } else {
            btnGtEnv.setChecked(false);
            GlobalPreferences.getInstance().putBoolean("is_open_gt_test", false);
            Logger.info(TAG, "leo GT initGtSdkTest() == false");
        }
    }

    /**
     * Both are set in initStatisticHiidoServerInfo. The switch listener uses etHiidoHost, which is
     * assigned after the listener but before any user toggle can reach it.
     */
    private SwitchButton btnHiidoEnv;
    private EditText etHiidoHost;

    /**
     * A stored 1, the default, leaves the switch off; any other value turns it on. The listener
     * acts only on user toggles, storing 2 for on and 1 for off and showing or hiding the host
     * field. server is read once here, so later text edits fall back to the value from when the
     * screen opened.
     */
    private void initStatisticHiidoServerInfo() {
        String server = StatisticPrefs.getString(this.getContext(), "input_hiido_statistic_server");

        btnHiidoEnv = (SwitchButton) findViewById(R.id.sb_hiido_statistic_switch);
        int persetType = GlobalPreferences.getInstance().getInt("HIIDO_ENV_SETTINGS_PREF_KEY", 1);
        if (persetType == 1) {
            btnHiidoEnv.setChecked(false);
        } else {
            btnHiidoEnv.setChecked(true);
        }

        btnHiidoEnv.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked, boolean isByUser) {
                if (isByUser) {
                    GlobalPreferences.getInstance().putInt("HIIDO_ENV_SETTINGS_PREF_KEY", isChecked ? 2 : 1);
                    etHiidoHost.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            }
        });

        etHiidoHost = (EditText) findViewById(R.id.tv_hiido_statistic_host);
        // The hint shows the stored server, or the HiidoDefaults address when nothing is stored.
        // The field itself starts empty, so the hint is what appears.
        etHiidoHost.setHint(TextUtils.isEmpty(server) ? HiidoDefaults.HIIDO_DEFAULT_STATISTIC_SERVER_ADDRESS : server);
        // Visibility follows the switch's initial state, because the listener handles only user
        // toggles.
        etHiidoHost.setVisibility(btnHiidoEnv.isChecked() ? View.VISIBLE : View.GONE);
        etHiidoHost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: the screen opens with stored server A and the user types B, so B is
                // stored; clearing the field then stores A again. If nothing was stored on
                // opening, clearing the field clears all of StatisticPrefs rather than one key.
                if (s.length() == 0) {
                    if (TextUtils.isEmpty(server)) {
                        StatisticPrefs.clear(EnvSettingActivity.this.getContext());
                    } else {
                        StatisticPrefs.putString(EnvSettingActivity.this.getContext(), "input_hiido_statistic_server", server);
                    }
                } else {
                    StatisticPrefs.putString(EnvSettingActivity.this.getContext(), "input_hiido_statistic_server", s.toString());
                }
            }
        });
    }

    /**
     * Returns only the header line with its trailing newline.
     */
    private String getLibsInfo() {
        Pattern.compile("(.+):(.+):(.+)");
        StringBuilder sb = new StringBuilder();
        sb.append("第三方库信息：\n");

        return sb.toString();
    }

    /**
     * Reads the debug host from the preferences file named after the package plus _preferences,
     * and shows it when non-empty.
     */
    private void initReactSetting() {
        SharedPreferences sp = PrefsHelper.getPrefs(this, getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String addr = sp.getString("debug_http_host", "");

        final EditText rnIdEdit = (EditText) findViewById(R.id.et_rn_id);
        final EditText rnModuleEdit = (EditText) findViewById(R.id.et_rn_module);
        final EditText rnServerEdit = (EditText) findViewById(R.id.et_rn_server);

        if (!TextUtils.isEmpty(addr)) {
            rnServerEdit.setText(addr);
        }

        Button rnBtn = (Button) findViewById(R.id.btn_rn_entry);
        rnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = rnIdEdit.getText().toString();
                String module = rnModuleEdit.getText().toString();

                String rnServerAddr = rnServerEdit.getText().toString();
                // The host is written only when it differs from the stored one. The RN plugin
                // action then starts with the id and module exactly as typed, empty strings
                // included.
                if (!rnServerAddr.equals(sp.getString("debug_http_host", ""))) {
                    sp.edit().putString("debug_http_host", rnServerAddr).apply();
                }

                Intent intent = new Intent();
                intent.setAction("RN_PLUGIN");
                intent.putExtra("pluginId", id);
                intent.putExtra("module", module);
                Small.startAction(intent, EnvSettingActivity.this);
            }
        });
    }

    /**
     * A missing key yields PRODUCT and so returns false. Any other non-empty value, not only TEST,
     * returns true.
     */
    private boolean isRnTestServer() {
        String env = PrefsHelper.getPrefs().getString("RN_ENV_SETTING", PRODUCT);
        if (!StringUtils2.isEmpty(env) && !env.equals(PRODUCT)) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as isRnTestServer, applied to ABTEST_ENV_SETTING.
     */
    private boolean isABTestTestServer() {
        String env = PrefsHelper.getPrefs().getString(ABTEST_ENV_SETTING, PRODUCT);
        if (!StringUtils2.isEmpty(env) && !env.equals(PRODUCT)) {
            return true;
        }
        return false;
    }
}

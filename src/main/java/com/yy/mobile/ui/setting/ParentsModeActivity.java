/*
 * Shows the parental-mode screen, built entirely in code, starting from an on/off state passed in
 * the launching intent. The button opens a web page for password verification, whose URL carries
 * the login ticket and device data. The outcome returns asynchronously as PwsVerifyEvent through
 * the event binder. A verify result has its URL query parsed and is forwarded as JSON to a
 * command. A mode-switch result reports statistics and relabels the button and the state text.
 */
package com.yy.mobile.ui.setting;

import static android.widget.Toast.LENGTH_SHORT;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.event.PwsVerifyEvent;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.sdkwrapper.login.LoginCreditHolder;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.StringUtils2;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.HttpServiceIds;
import com.yymobile.core.Proxy.CommandProxy;
import com.yymobile.core.statistic.StatisticCore;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家长模式开启/关闭界面
 */
public class ParentsModeActivity extends BaseActivity implements EventCompat {

    /**
     * Intent extra read in onCreate; missing extras or a missing key leave the screen showing the
     * mode as off.
     */
    public static final String BundleKey = "IsParentsModeOpen";

    /**
     * These pixel sizes are fixed when the instance is created, using the density at that moment;
     * for example, 48dp at density 2.0 gives 96 px, and the int cast truncates any fraction.
     */
    private int titleBarHeight = (int) ScreenUtil.dpToPx(48, AppEnvironment.getInstance().getDensity());
    private int iconSizeW = (int) ScreenUtil.dpToPx(94, AppEnvironment.getInstance().getDensity());
    private int iconSizeH = (int) ScreenUtil.dpToPx(90, AppEnvironment.getInstance().getDensity());
    private int btnH = (int) ScreenUtil.dpToPx(44, AppEnvironment.getInstance().getDensity());
    private int btnMargin = (int) ScreenUtil.dpToPx(30, AppEnvironment.getInstance().getDensity());

    private RelativeLayout parentContainer;
    private SimpleTitleBar simpleTitleBar;

    /* 是否家长模式已经打开 */
    private boolean isParentsModeOpen = false;

    // 返回处理的正则表达式
    private String reg = "[^\\s]*=[^\\s]*";
    /**
     * Compiled from reg in onCreate; parserUrlConfig uses it to accept only "key=value" tokens
     * that contain no whitespace.
     */
    private Pattern pattern;

    /**
     * Description text appended by initContainer's predecessor initContentInfo and read by
     * initContainer, so onCreate must call them in that order or the description comes out empty.
     */
    StringBuilder sb = new StringBuilder();

    /**
     * Creates the binder on first use; a repeated call reaches bindEvent, which ignores it because
     * the binder is already bound.
     */
    public void onEventBind() {
        if (mParentsModeActivitySniperEventBinder == null) {
            mParentsModeActivitySniperEventBinder = new com.yy.mobile.ui.setting.ParentsModeActivity$$EventBinder();
        }
        mParentsModeActivitySniperEventBinder.bindEvent(this);
    }

    public void onEventUnBind() {
        if (mParentsModeActivitySniperEventBinder != null) {
            mParentsModeActivitySniperEventBinder.unBindEvent();
        }
    }

    private EventBinder mParentsModeActivitySniperEventBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before initContainer creates parentsModeBtn and parentModeStateTv, which
        // is why onVerifyPwsResult null-checks both views.
        onEventBind();
        Bundle arguments = getIntent().getExtras();

        if (arguments != null) {
            isParentsModeOpen = arguments.getBoolean(BundleKey, false);
        }

        parentContainer = new RelativeLayout(getContext());
        ViewGroup.LayoutParams parentLp = new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The whole screen lives in parentContainer; every later view is added to it, positioned
        // by RelativeLayout rules and margins.
        addContentView(parentContainer, parentLp);

        pattern = Pattern.compile(reg);

        initContentInfo();
        initTitileBar();
        initContainer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onEventUnBind();
    }

    private void initTitileBar() {
        simpleTitleBar = new SimpleTitleBar(getContext(), null);
        LayoutParams simpleTbLp = new LayoutParams(LayoutParams.MATCH_PARENT, titleBarHeight);
        simpleTitleBar.setTitlte("家长模式");
        simpleTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        parentContainer.addView(simpleTitleBar, simpleTbLp);

    }

    /**
     * Stacks the icon, state text and description using fixed top margins of 108, 232 and 292 dp,
     * all centred horizontally. The button is pinned 60 dp above the bottom with 30 dp side
     * margins.
     */
    private void initContainer() {
        // 放置图标
        RecycleImageView parentsIcon = new RecycleImageView(getContext());
        LayoutParams iconLp = new RelativeLayout.LayoutParams(iconSizeW, iconSizeH);
        parentsIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.parents_mode_icon));
        iconLp.topMargin = (int) ScreenUtil.dpToPx(108, AppEnvironment.getInstance().getDensity());
        iconLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        parentContainer.addView(parentsIcon, iconLp);

        // 放置状态的Tv
        parentModeStateTv = new TextView(getContext());
        LayoutParams statueLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parentModeStateTv.setTextSize(20);
        parentModeStateTv.setTextColor(Color.parseColor("#1d1d1d"));
        parentModeStateTv.getPaint().setFakeBoldText(true);
        String statue = isParentsModeOpen ? "家长模式已开启" : "家长模式未开启";
        parentModeStateTv.setText(statue);
        statueLp.topMargin = (int) ScreenUtil.dpToPx(232, AppEnvironment.getInstance().getDensity());
        statueLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        parentModeStateTv.setSingleLine();
        parentContainer.addView(parentModeStateTv, statueLp);

        // 放置说明
        TextView parentModeInfo = new TextView(getContext());
        LayoutParams infoLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parentModeInfo.setTextSize(13);
        parentModeInfo.setTextColor(Color.parseColor("#1d1d1d"));
        parentModeInfo.setText(statue);
        infoLp.topMargin = (int) ScreenUtil.dpToPx(292, AppEnvironment.getInstance().getDensity());
        infoLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        parentModeInfo.setLines(4);
        // This replaces the state text set just above, so the view shows the description built in
        // sb, limited to four lines.
        parentModeInfo.setText(sb.toString());
        parentContainer.addView(parentModeInfo, infoLp);

        parentsModeBtn = new TextView(getContext());
        LayoutParams btnLp = new LayoutParams(LayoutParams.MATCH_PARENT, btnH);
        btnLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnLp.bottomMargin = (int) ScreenUtil.dpToPx(60, AppEnvironment.getInstance().getDensity());
        btnLp.leftMargin = btnMargin;
        btnLp.rightMargin = btnMargin;
        parentsModeBtn.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_parents_mode_btn));
        String btnText = isParentsModeOpen ? "关闭家长模式" : "打开家长模式";
        parentsModeBtn.setText(btnText);
        parentsModeBtn.setGravity(Gravity.CENTER);
        parentsModeBtn.setTextColor(0xFFFFFFFF);
        parentsModeBtn.setTextSize(15);
        parentsModeBtn.getPaint().setFakeBoldText(true);
        parentsModeBtn.setLayoutParams(btnLp);
        parentsModeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is built anew on each click, so a fresh one-time ticket is requested
                // every time. The result does not come back from this call; it arrives later as a
                // PwsVerifyEvent.
                String url = createVerifyUrl();
                NavigationUtilApi naigator =  CoreApiManager.getInstance().getApi(NavigationUtilApi.class);
                naigator.toJSSupportedWebView(ParentsModeActivity.this,url);
            }
        });
        parentContainer.addView(parentsModeBtn, btnLp);

    }

    private TextView parentsModeBtn;
    private TextView parentModeStateTv;

    private void initContentInfo() {
        sb.append("该模式用于指引未成年人正确使用直播工具，形成正\n");
        sb.append("确价值观。在家长模式开启后，无法使用消费相关的\n");
        sb.append("服务，如送礼物、充值、提现、兑换、借贷等相关操\n");
        sb.append("作。");
    }

    /**
     * 生成跳转到密码验证的地址
     */
    private String createVerifyUrl() {
        // Values are appended exactly as returned, with no encoding. devid and state both receive
        // the device data, and only callbackUrl lacks a trailing '&'.
        StringBuilder URL = new StringBuilder();
        URL.append(HttpServiceIds.VERIFY_URL).append("?");
        URL.append("appid=").append("YOUR_APP_ID").append("&");
        URL.append("ticketType=").append("1").append("&");
        URL.append("methods=").append("536870912").append("&");
        URL.append("purpose=").append("parentmode").append("&");
        URL.append("endType=").append("android").append("&");
        URL.append("yyuid=").append(LoginUtil.getUid()).append("&");
        URL.append("ticket=").append(LoginCreditHolder.instance.getSdk().getOTP("YOUR_TICKET_APP_ID")).append("&");
        URL.append("ticketAppid=").append("YOUR_TICKET_APP_ID").append("&");
        URL.append("devid=").append(LoginCreditHolder.instance.getSdk().getDeviceData()).append("&");
        URL.append("state=").append(LoginCreditHolder.instance.getSdk().getDeviceData()).append("&");
        URL.append("callbackUrl=").append(HttpServiceIds.CALLBACK_URL);
        return URL.toString();
    }


    /**
     * Handles two event kinds. TYPE_VERIFY_RESULT carries the verification page's return URL, and
     * a resCode of 0 there forwards the parsed result. TYPE_MODE_SWITCH carries a code where 0
     * means the mode is now on. Any other type is ignored.
     */
    @BusEvent
    public void onVerifyPwsResult(final PwsVerifyEvent pwsVerifyEvent) {
        if (pwsVerifyEvent == null) {
            return;
        }
        if (pwsVerifyEvent.getType() == PwsVerifyEvent.TYPE_VERIFY_RESULT) {
            // Any key missing from the URL keeps the defaults set in VerifyResult, so the message
            // falls back to the default failure text.
            VerifyResult dataList = parserUrlConfig(pwsVerifyEvent.getUrl());
            int resultCode = StringUtils2.parseInt(dataList.resultCode);
            if(resultCode == 0) {
                //密码验证成功，发送验证结果
                CommandProxy proxy = CoreManager3.getCore(CommandProxy.class);
                // The single argument is the JSON produced by VerifyResult.toString, holding code,
                // msg and token.
                proxy.invokeCommand("cmdQueryParentsModeState", new Object[]{dataList.toString()});
            } else {
                // 验证失败
                Toast.makeText(getContext(), dataList.resultMsg, LENGTH_SHORT).show();
            }
        } else if (pwsVerifyEvent.getType() == PwsVerifyEvent.TYPE_MODE_SWITCH) {
            // Code 0 is reported as "0002" and any other code as "0003". The labels then use the
            // same on/off wording that initContainer chose from isParentsModeOpen.
            int resultCode = pwsVerifyEvent.getCode();
            if(resultCode == 0) {
                CoreManager.getCore(StatisticCore.class).reportEvent(LoginUtil.getUid(), "51412", "0002");
            } else {
                CoreManager.getCore(StatisticCore.class).reportEvent(LoginUtil.getUid(), "51412", "0003");
            }
            String btnText = resultCode == 0 ? "关闭家长模式" : "打开家长模式";
            String statueText = resultCode == 0 ? "家长模式已开启" : "家长模式未开启";
            if(parentsModeBtn != null) {
                parentsModeBtn.setText(btnText);
            }
            if(parentModeStateTv != null) {
                parentModeStateTv.setText(statueText);
            }
        }
    }


    /**
     * 解析返回地址中的参数
     */
    private VerifyResult parserUrlConfig(String url) {
        VerifyResult result = new VerifyResult();

        String[] params = url.split("[?]");
        // 以？分割然后取出问号后的值
        if (params == null || params.length <= 0) {
            // An input consisting only of "?" splits into an empty array, since split drops
            // trailing empty strings, so the defaults are returned.
            return result;
        }
        if (1 < params.length) {
            String dataStr = params[1];
            String[] kvs = dataStr.split("&");

            for (String kv : kvs) {
                if (pattern.matcher(kv).matches()) {
                    // Limit 2 keeps a trailing empty value, e.g. "resMsg=" gives an empty message
                    // rather than an out-of-bounds read, and a value holding '=' stays whole.
                    String key[] = kv.split("=", 2);
                    // Key names are compared exactly and case-sensitively. A bare "=" token
                    // matches the pattern but yields an empty key, so it changes nothing.
                    if (key[0].equals("resCode")) {
                        result.resultCode = key[1];
                    } else if (key[0].equals("resMsg")) {
                        result.resultMsg = key[1];
                    } else if (key[0].equals("token")) {
                        result.token = key[1];
                    }
                }
            }
        }
        return result;
    }

    /**
     * 密码结果
     */
    private static class VerifyResult {
        public String resultCode = "-1";
        public String resultMsg = "设置失败";
        public String token;

        /**
         * Serialises as {"code","msg","token"}. On Android's org.json, putting a null token
         * removes that key, so the JSON carries no token when none was parsed. If building fails,
         * an empty string is returned.
         */
        @Override
        public String toString() {
            JSONObject jsonObject;
            String result = "";
            try {
                jsonObject = new JSONObject();
                jsonObject.put("code", resultCode);
                jsonObject.put("msg", resultMsg);
                jsonObject.put("token", token);
                result = jsonObject.toString();
            } catch (JSONException e) {
                Logger.error(this, "create jsonString error!");
            }

            return result;
        }
    }
}

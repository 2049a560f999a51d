/*
 * Text-editing screen whose behaviour depends on the KEY_SET_ONLY_SIGN extra. SIGNATURE,
 * DESCRIPTION, NICKNAME and a null mode return the trimmed text with a per-mode result code;
 * ARTIST validates a stage name and saves it through ArtistNameCore; ADDREMARKS dispatches an
 * UpdateRemarkRequest. onCreate reads the extras, then limits input with either a LengthFilter or
 * a weighted-length TextWatcher. The ARTIST save is asynchronous: resultNewIntent keeps
 * pendingArtistName and shows a progress dialog, and onSetUserArtistPropRsp later dismisses it and
 * either finishes or shows an error. A TextInputEvent finishes the screen with
 * RESULT_REMARKS_CODE, and onDestroy disposes both subscriptions.
 */
package com.yy.mobile.ui.widget;

import static android.widget.Toast.LENGTH_SHORT;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.EventCenter;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.plugin.main.events.SetUserArtistPropRspEvent;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.dialog.DialogLinkItem2;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.ErrorHandlerFactory;
import com.yy.mobile.util.NetworkUtils2;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.StringUtils2;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.valid.ValidateUtils;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.artistname.ArtistNameCore;
import com.yymobile.core.artistname.ArtistNameKeys;
import com.yymobile.core.im.event.TextInputEvent;
import com.yymobile.core.im.request.UpdateRemarkRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本编辑及输入
 */
public class InputTextActivity extends BaseActivity {

	private static final String TAG = "InputTextActivity";

	/** 输入文本标题key */
	public final static String KEY_SET_TITLE = "key_set_title";

	/** 文本编辑是否为单行 */
	public final static String KEY_SET_SINGLE_LINE = "key_set_single_line";

	/** 文本最多字数 */
	public final static String KEY_SET_MAX_TEXT_NUM = "key_set_max_text_num";

	/** 默认输入文本的key */
	public final static String KEY_SET_TEXT = "key_set_text";

	/** 文本输入框的行数 */
	public final static String KEY_SET_LINES = "key_set_lines";

	/** 控制字符编辑类型 */
	public final static String KEY_SET_ONLY_SIGN = "key_set_only_sign";

	// 文本编辑返回结果
	/** 文本编辑结果key */
	public final static String RESULT_INPUT_TEXT = "result_input_text";

	public final static String KEY_TIPS_TEXT = "key_tips_text";

	/** 艺名所属用户uid的key */
	public static final String KEY_ARTIST_UID = "key_artist_uid";

	/** 是否为编辑艺名 */
	public static final String KEY_ARTIST_NAME = "key_artist_name";

	/** 艺名是否可修改 */
	public static final String KEY_ARTIST_NAME_DATA = "key_artist_name_date";

	/** 输入框提示文字 */
	public final static String KEY_SET_HINT = "key_set_hint";

	/** 主播uid 或用户uid */
	public final static String KEY_ANCHOR_UID = "key_anchor_uid";

	/** 昵称resultcode */
	public final static int RESULT_CODE = 2;

	/** 签名resultcode */
	public final static int RESYLT_ADD_CODE = 4;
	/** 备注result code */
	public final static int RESULT_REMARKS_CODE = 5;
	/** 描述result code */
	public final static int RESULT_DESCRIPTION_CODE = 6;

	private EditText mEtInputText;
	private DialogLinkManager mDialogLinkManager;

	/**
	 * Mode string, overwritten in onCreate by the KEY_SET_ONLY_SIGN extra, so it is null when the
	 * caller sets none; null selects the plain-editor branch of resultNewIntent.
	 */
	private String onlySign = "";

	private String cacheInputText;

	private TextView tipsText;

	/**
	 * Combined with artistNameDate == 1, this makes the field read-only and hides the save button.
	 */
	private boolean isArtistName = false;

	private int artistNameDate;

	/**
	 * Static, so every instance shares it; each onCreate overwrites it with maxTextNum, and the
	 * TextWatcher compares the weighted length against it.
	 */
	public static int MAX_COUNT = 20;

	public String strUid = "";
	/**
	 * Holds the initial text, set only when KEY_SET_TEXT is non-empty, so ARTIST mode can reject a
	 * name that was not changed.
	 */
	public String artistName = "";
	/**
	 * The name sent to the server; onSetUserArtistPropRsp returns it to the caller on success.
	 */
	private String pendingArtistName = "";
	/**
	 * Defaults to 0; ADDREMARKS dispatches the update only when this is positive.
	 */
	public long anchorUid;
	private int maxTextNum = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the UI is built, so the TextInputEvent subscription lasts for the
		// whole lifetime of the activity; onDestroy disposes it.
		registerEvent();
		setContentView(R.layout.layout_input_text_activity);
		String title = getString(R.string.str_input_text_activity_title);
		boolean singleLine = false;
		// EditText最大输入行数
		int maxLines = 100;
		// EditText默认文本
		String defaultText = "";
		String hint = "";
		Intent intent = getIntent();
		if (intent != null) {
			anchorUid = intent.getLongExtra(KEY_ANCHOR_UID, 0);
			// Null when the extra is absent; saveArtistNameFile then leaves its request maps
			// empty.
			strUid = intent.getStringExtra(KEY_ARTIST_UID);
			// An absent extra keeps the resource default.
			if (intent.getStringExtra(KEY_SET_TITLE) != null) title = intent.getStringExtra(KEY_SET_TITLE);
			hint = intent.getStringExtra(KEY_SET_HINT);
			onlySign = intent.getStringExtra(KEY_SET_ONLY_SIGN);
			isArtistName = intent.getBooleanExtra(KEY_ARTIST_NAME, false);
			singleLine = intent.getBooleanExtra(KEY_SET_SINGLE_LINE, false);
			maxTextNum = intent.getIntExtra(KEY_SET_MAX_TEXT_NUM, 20);
			MAX_COUNT = maxTextNum;
			maxLines = intent.getIntExtra(KEY_SET_LINES, 100);

			if (!StringUtils2.isEmpty(intent.getStringExtra(KEY_SET_TEXT))) {
				defaultText = intent.getStringExtra(KEY_SET_TEXT);
				artistName = defaultText;
			}
			// Assigned only for a non-zero extra; otherwise the field keeps its default of 0.
			if (intent.getIntExtra(KEY_ARTIST_NAME_DATA, 0) != 0) {
				artistNameDate = intent.getIntExtra(KEY_ARTIST_NAME_DATA, 0);
			}
		}
		// 标题栏设置
		SimpleTitleBar titleBar = (SimpleTitleBar) this.findViewById(R.id.title_bar);
		titleBar.setTitlte(title);
		titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				InputTextActivity.this.finish();
			}
		});

		LayoutInflater inf = getLayoutInflater();
		View rightView = inf.inflate(R.layout.layout_titlebar_right_text_extra, null);
		TextView rightView1 = (TextView) rightView.findViewById(R.id.tv_right_button);
		rightView1.setText("保存");
		rightView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Line breaks are stripped in every mode except SIGNATURE and DESCRIPTION,
				// including the null mode, so pasted multi-line text is saved as one line.
				if (!"SIGNATURE".equals(onlySign) && !"DESCRIPTION".equals(onlySign)) {
					mEtInputText.setText(mEtInputText.getText().toString().replaceAll("\n", ""));
				}
				resultNewIntent();
			}
		});
		titleBar.setRightView(rightView);
		tipsText = (TextView) findViewById(R.id.tips_text);

		// 设置艺名最多五个汉字 十个字符
		if ("ARTIST".equals(onlySign)) {
			tipsText.setVisibility(View.VISIBLE);
			tipsText.setText("温馨提示：每个月仅可修改一次，仅支持中文、英文、数字和下划线(最多5个汉字)");
		}
		mEtInputText = (EditText) this.findViewById(R.id.edt_input_text);

		if (!StringUtils.isEmpty(hint)) {
			mEtInputText.setHint(hint);
		}

		// 设置最大输入字数
		if (onlySign != null && (onlySign.equals("SIGNATURE") || onlySign.equals("DESCRIPTION"))) {
			mEtInputText.addTextChangedListener(mTextWatcher);
		} else {
			mEtInputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxTextNum) });
		}

		mEtInputText.setLines(maxLines);
		mEtInputText.setSingleLine(singleLine);
		// The filter or watcher is attached before setText, so the default text is also cut to the
		// limit, and in watcher modes the tip appears at once.
		mEtInputText.setText(defaultText);
		mEtInputText.setSelection(mEtInputText.length());
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// A KEY_ARTIST_NAME_DATA value of 1 locks the stage-name editor: the save button is hidden
		// and the field is disabled.
		if (isArtistName && artistNameDate == 1) {
			rightView1.setVisibility(View.GONE);
			mEtInputText.setEnabled(false);
		}

		// The generated binder subscribes to the plugin bus, so SetUserArtistPropRspEvent reaches
		// onSetUserArtistPropRsp.
		if (mInputTextActivitySniperEventBinder == null) {
			mInputTextActivitySniperEventBinder = new InputTextActivity$$EventBinder();
		}
		mInputTextActivitySniperEventBinder.bindEvent(this);
	}

	List<Disposable> mEventDisposable = new ArrayList<>();

	private void registerEvent() {
		// The handler returns the event's text with RESULT_REMARKS_CODE and finishes. It is the
		// only place in the class that sets that code, because the ADDREMARKS branch of
		// resultNewIntent never finishes.
		Disposable eventDis = EventCenter.getDefault().observeEvent(TextInputEvent.class, this)
				.subscribe(new Consumer<TextInputEvent>() {
					@Override
					public void accept(@io.reactivex.annotations.NonNull TextInputEvent textInputEvent) throws Exception {
						Intent intent = new Intent();
						intent.putExtra(InputTextActivity.RESULT_INPUT_TEXT, textInputEvent.getText());
						setResult(RESULT_REMARKS_CODE, intent);
						finish();
					}
			}, ErrorHandlerFactory.createErrorHandler(TAG));
		mEventDisposable.add(eventDis);
	}

	/**
	 * Disposes each subscription not yet disposed, then empties the list, so a second call does
	 * nothing.
	 */
	private void unregisterEvent() {
		if (mEventDisposable != null) {
			for(Disposable disposable : mEventDisposable) {
				if (disposable != null && !disposable.isDisposed()) {
					disposable.dispose();
				}
			}
			mEventDisposable.clear();
		}
	}

	private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		String remainingPrefix = "还可以输入";
		@Override
		public void afterTextChanged(Editable s) {
			// Empty text hides the tip; otherwise the tip shows MAX_COUNT minus the weighted
			// length. Example: "ab中" with MAX_COUNT 20 weighs 0.5 + 0.5 + 1 = 2, leaving 18.
			if (s.length() != 0) {
				tipsText.setText(remainingPrefix + (MAX_COUNT - calculateLength(s.toString())) + "字");
				tipsText.setVisibility(View.VISIBLE);
			} else {
				tipsText.setVisibility(View.GONE);
			}
			// Over the limit, chars are dropped one at a time from the end until the weighted
			// length fits. setText then re-enters this watcher, but the second pass finds the text
			// within the limit and only refreshes the tip.
			if (calculateLength(s.toString()) <= MAX_COUNT) {
			} else {
				int selEndIndex = Selection.getSelectionEnd(s);
				String str = s.toString();
				// 截取新字符串
				String newStr = str;
				while (calculateLength(newStr) > MAX_COUNT) {
					newStr = newStr.substring(0, newStr.length() - 1);
				}
				mEtInputText.setText(newStr);
				Editable editable = mEtInputText.getText();

				// 新字符串的长度
				int newLen = editable.length();
				// The old cursor can lie past the shortened text, so it is clamped to the new
				// length before being restored.
				if (selEndIndex > newLen) {
					selEndIndex = newLen;
				}
				// 设置新光标所在的位置
				Selection.setSelection(editable, selEndIndex);
			}
		}
	};

	private EventBinder mInputTextActivitySniperEventBinder;

	/**
	 * Weighted length: chars 1 to 126 count half, every other char (including 0 and 127) counts
	 * one, and the sum is rounded half up. Example: "abc" is 1.5, returned as 2; "中a" also gives
	 * 2.
	 */
	private long calculateLength(CharSequence c) {
		double len = 0;
		for (int i = 0; i < c.length(); i++) {
			int tmp = (int) c.charAt(i);
			if (tmp > 0 && tmp < 127) {
				len += 0.5;
			} else {
				len++;
			}
		}
		return Math.round(len);
	}

	/**
	 * Dispatches on onlySign, and every branch reads the trimmed text. A validation failure shows
	 * a toast and returns, leaving the screen open. An onlySign value that matches no branch does
	 * nothing.
	 */
	public void resultNewIntent() {
		if (Logger.isEnabled()) {
			Logger.debug(TAG, "ly--resultNewIntent=" + onlySign);
		}
		if (null != onlySign) {
			if (onlySign.equals("SIGNATURE")) {
				// 签名与签名之外的区分下
				String newInputText = mEtInputText.getText().toString().trim();
				if (Logger.isEnabled()) {
					Logger.debug(TAG, "zs-- resultNewIntent " + newInputText);
				}

				Intent intent = new Intent();
				intent.putExtra(RESULT_INPUT_TEXT, newInputText);
				setResult(RESYLT_ADD_CODE, intent);
				finish();
			} else if (onlySign.equals("DESCRIPTION")) {
				// 描述
				String newInputText = mEtInputText.getText().toString().trim();
				if (Logger.isEnabled()) {
					Logger.debug(TAG, "zs-- resultNewIntent " + newInputText);
				}
				Intent intent = new Intent();
				intent.putExtra(RESULT_INPUT_TEXT, newInputText);
				setResult(RESULT_DESCRIPTION_CODE, intent);
				finish();
			} else if (onlySign.equals("NICKNAME")) {
				String newInputText = mEtInputText.getText().toString().trim();
				if (ValidateUtils.isBlank(newInputText)) {
					Toast.makeText(this, "昵称不能为空", LENGTH_SHORT).show();
					return;
				}
				// 昵称需要区分下
				Intent intent = new Intent();
				intent.putExtra(RESULT_INPUT_TEXT, newInputText);
				setResult(RESULT_CODE, intent);
				finish();
			} else if (onlySign.equals("ARTIST")) {
				// The network check comes first; a false result aborts before any validation.
				if (!checkNetToast()) {
					return;
				}
				String newInputText = mEtInputText.getText().toString().trim();
				if (ValidateUtils.isBlank(newInputText)) {
					Toast.makeText(this, "艺名不能为空", LENGTH_SHORT).show();
					return;
				}

				// Compared with the initial text from KEY_SET_TEXT, so saving an untouched name is
				// rejected.
				if (newInputText.equals(artistName)) {
					Toast.makeText(this, "艺名没有修改", LENGTH_SHORT).show();
					return;
				}
				// Accepts only ASCII word chars, hyphen, fullwidth hyphen and underscore, CJK
				// ideographs and fullwidth Latin letters. Example: "张三_01" passes, while "a b"
				// fails on the space.
				if (!validateUserName(newInputText)) {
					Logger.info("isArtistName validateUserName", newInputText);
					Toast.makeText(this, "艺名不能包含非法字符", LENGTH_SHORT).show();
					return;
				}
				// The limit of 10 counts each non-single-byte char as two, so five Chinese
				// characters fit and six do not.
				if (!characterCheck("艺名", 10, newInputText)) {
					return;
				}
				pendingArtistName = newInputText;
				// The manager is created lazily, and the progress dialog is shown only when it is
				// not already up, so repeated taps do not stack dialogs.
				if (mDialogLinkManager == null) {
					mDialogLinkManager = getDialogLinkManager();
				}
				if (!mDialogLinkManager.isShowing()) {
					DialogLinkItem2 item = new DialogLinkItem2("正在保存", false, true, 0, null);
					mDialogLinkManager.show(item);
				}
				// The result arrives later through onSetUserArtistPropRsp, and the screen stays
				// open until then.
				saveArtistNameFile(pendingArtistName);
			} else if (onlySign.equals("ADDREMARKS")) { // 备注
				String remarks = mEtInputText.getText().toString().trim();
				// Remarks are limited by plain char count, not the weighted count, using
				// maxTextNum from the intent.
				if (remarks.length() > maxTextNum) {
					Toast.makeText(this, String.format("修改备注不能超过%d个字", maxTextNum), LENGTH_SHORT).show();
					return;
				}
				if (!NetworkUtils2.isNetworkAvailable(this.getContext())) {
					Toast.makeText(this, this.getString(R.string.str_network_not_capable), LENGTH_SHORT).show();
					return;
				}
				// With anchorUid 0 or less nothing is dispatched, and the screen stays open.
				if (anchorUid > 0) {
					Logger.info(this, "feng --  updateRemark  Uid = " + anchorUid + ", remark=" + remarks);
					YYStore.INSTANCE.dispatch(new UpdateRemarkRequest(anchorUid, remarks));
				}
			}
		} else {
			// With no mode this is a plain editor returning the trimmed text with RESULT_CODE, the
			// same code used by NICKNAME and by a successful ARTIST save.
			String newInputText = mEtInputText.getText().toString().trim();
			// 普通编辑框
			Intent intent = new Intent();
			intent.putExtra(RESULT_INPUT_TEXT, newInputText);
			setResult(RESULT_CODE, intent);
			finish();
		}
	}

	/**
	 * Returns false and shows a toast when getCharacterNum(name) exceeds length; tag and length
	 * fill in the message.
	 */
	private boolean characterCheck(String tag, int length, String name) {
		if (getCharacterNum(name) > length) {
			Toast.makeText(this, String.format("修改%s不能超过%d个字符，一个中文等于两个字符", tag, length), LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	public static boolean validateUserName(String userName) {
		// The whole string must match, and + requires at least one char, so empty text fails.
		String regEx = "^[\\w\\-－＿[0-9]一-龻Ａ-Ｚａ-ｚ]+$";
		return matcher(regEx, userName);
	}

	private static boolean matcher(String reg, String string) {
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(string);
		return m.matches();
	}

	private void saveArtistNameFile(String artistName) {
		Map<String, String> values = new HashMap<String, String>();
		Map<String, String> keys = new HashMap<String, String>();
		// Both values must be non-empty for the maps to be filled; otherwise saveArtistName still
		// runs with two empty maps.
		if (StringUtils2.isEmpty(artistName) != true && StringUtils2.isEmpty(strUid) != true) {

			values.put("uid", strUid);
			values.put("artistName", artistName);
			keys.put(ArtistNameKeys.NameKey.ARTIST_NAME, artistName);

		}
		CoreManager2.getCore(ArtistNameCore.class).saveArtistName(keys, values);
	}

	@BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
	public void onSetUserArtistPropRsp(SetUserArtistPropRspEvent event) {
		long nResult = event.getResultCode();
		String strMsg = event.getResultMessage();

		// The dialog is dismissed even when the activity is not resumed, so no spinner is left
		// behind; the result itself is dropped in that case.
		if (mDialogLinkManager != null && mDialogLinkManager.isShowing()) {
			mDialogLinkManager.dismiss();
			mDialogLinkManager.clear();
		}
		if (isResume() == false) {
			return;
		}

		// A code of 0 means success and sends pendingArtistName back with RESULT_CODE; any other
		// code maps to a toast.
		if (nResult == 0) {
			Intent intent = new Intent();
			intent.putExtra(RESULT_INPUT_TEXT, pendingArtistName);
			setResult(RESULT_CODE, intent);
			finish();
		} else {
			showFailToast((int)nResult);
		}

	}

	private void showFailToast(int nResult) {
		// Codes 1 to 8 each have their own message resource. Any other non-zero code, including a
		// negative one after the int cast, gets the default message.
		switch (nResult) {
		case 1:
			Toast.makeText(this, getString(R.string.arist_fail1_tips), LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(this, getString(R.string.arist_fail2_tips), LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(this, getString(R.string.arist_fail3_tips), LENGTH_SHORT).show();
			break;
		case 4:
			Toast.makeText(this, getString(R.string.arist_fail4_tips), LENGTH_SHORT).show();
			break;
		case 5:
			Toast.makeText(this, getString(R.string.arist_fail5_tips), LENGTH_SHORT).show();
			break;
		case 6:
			Toast.makeText(this, getString(R.string.arist_fail6_tips), LENGTH_SHORT).show();
			break;
		case 7:
			Toast.makeText(this, getString(R.string.arist_fail7_tips), LENGTH_SHORT).show();
			break;
		case 8:
			Toast.makeText(this, getString(R.string.arist_fail8_tips), LENGTH_SHORT).show();
			break;
		default:
			Toast.makeText(this, getString(R.string.arist_fail_default_tips), LENGTH_SHORT).show();
			break;
		}
	}

	/**
	 * 获取字符串长度[汉字算2]的方法
	 *
	 */
	public static int getCharacterNum(final String con) {
		// Null and empty both give 0; otherwise the result is length plus getChineseNum. Example:
		// "张三ab" gives 4 + 2 = 6.
		if (null == con || "".equals(con)) {
			return 0;
		} else {
			return con.length() + getChineseNum(con);
		}
	}

	/**
	 * 获取字符串中非单字节字符的个数
	 */
	public static int getChineseNum(String con) {

		int num = 0;
		final int temp = con.length();

		char tempString;

		for (int i = 0; i < temp; i++) {
			tempString = con.charAt(i);
			// Narrowing to byte keeps the low 8 bits, and widening back sign-extends, so a char
			// survives unchanged only for 0 to 127 and 0xFF80 to 0xFFFF. Example: 'a' (97) is
			// unchanged, while '中' (0x4E2D) becomes 0x002D and is counted.
			if ((char) (byte) tempString != tempString) {
				num++;
			}
		}

		return num;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a progress dialog that is still showing before the manager is dropped.
		if (mDialogLinkManager != null && mDialogLinkManager.isShowing()) {
			mDialogLinkManager.dismiss();
			mDialogLinkManager.clear();
		}
		mDialogLinkManager = null;
		// Releases both event sources set up in onCreate.
		unregisterEvent();
		if (mInputTextActivitySniperEventBinder != null) {
			mInputTextActivitySniperEventBinder.unBindEvent();
		}
	}
}

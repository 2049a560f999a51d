/*
 * Gender picker that marks the current choice from KEY_SET_CURRENT_GENDER with an arrow. A tap on
 * either row returns RESULT_CODE with SELECT_MALE or SELECT_FEMALE under RESULT_SELECT_GENDER,
 * then finishes. The back button finishes without setting a result, so the caller receives the
 * default cancelled result.
 */
package com.yy.mobile.ui.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;

/**
 * @Description 选择性别
 */
public class SelectGenderActivity extends BaseActivity {

	/** 当前性别key */
	public final static String KEY_SET_CURRENT_GENDER = "key_set_current_gender";

	/** 性别选择结果key */
	public final static String RESULT_SELECT_GENDER = "result_select_gender";

	/** 性别选择resultcode */
	public final static int RESULT_CODE = 3;

	public final static int SELECT_MALE = 0;
	public final static int SELECT_FEMALE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_gender_select);

		String title = getString(R.string.str_title_select_gender);

		Intent intent = getIntent();
		// A missing extra defaults to 0, which equals SELECT_MALE.
		int currnetGender = SELECT_MALE;
		if (intent != null) {
			currnetGender = intent.getIntExtra(KEY_SET_CURRENT_GENDER, 0);
		}

		// 标题栏设置
		SimpleTitleBar titleBar = (SimpleTitleBar) this.findViewById(R.id.title_bar);
		titleBar.setTitlte(title);
		titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SelectGenderActivity.this.finish();
			}
		});

		// Only 0 shows the male arrow; any other value, not just SELECT_FEMALE, marks female.
		if (currnetGender == SELECT_MALE) {
			findViewById(R.id.iv_arrow1).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.iv_arrow2).setVisibility(View.VISIBLE);
		}

		// Both rows respond even when already selected, so choosing the current gender still
		// returns RESULT_CODE.
		findViewById(R.id.male).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra(RESULT_SELECT_GENDER, SELECT_MALE);
				setResult(RESULT_CODE, intent);
				finish();
			}
		});

		findViewById(R.id.female).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra(RESULT_SELECT_GENDER, SELECT_FEMALE);
				setResult(RESULT_CODE, intent);
				finish();
			}
		});

	}
}

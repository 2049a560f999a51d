/*
 * Callback that receives the identifier of a clicked settings entry.
 */
package com.yy.mobile.ui.setting.widget;

/**
 * <p> 设置页面的条目点击事件监听
 */
public interface SettingItemClickListener {
	void onItemClick(String item);
}

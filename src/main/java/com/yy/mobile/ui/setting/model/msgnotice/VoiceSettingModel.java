/*
 * Backs an on/off setting item with a disk cache entry. The string stored under the voice_switch
 * key sets the item's initial check state. After that, each non-null check value is written back
 * as "true" or "false".
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import android.text.TextUtils;

import com.yy.mobile.AppContextHolder;
import com.yy.mobile.baseapi.common.Constants;
import com.yy.mobile.cache.DiskCache;
import com.yy.mobile.http.FileLocator;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.model.SettingModelBase;
import com.yy.mobile.util.log.Logger;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class VoiceSettingModel extends SettingModelBase {
    DiskCache cache;

    @Override
    protected void initToggleItem(@NotNull BooleanSettingItem item) {
        item.getTitle().setValue("声音");
        // The cache field is assigned only inside isVoiceEnabled. Until the call at the end of
        // this method runs, the null check makes this listener skip writing.
        item.getCheck().addListener(value -> {
            Boolean aBoolean = (Boolean) value;
            if (aBoolean != null && cache != null) {
                cache.remove("voice_switch");
                cache.putString("voice_switch", String.valueOf(aBoolean));
            }
        });
        item.getCheck().setValue(isVoiceEnabled());
    }

    /**
     * Reopens the cache on each call and reads the stored flag. A missing or empty value, a null
     * cache or an IOException all give true. Otherwise parseBoolean decides, so "false" or any
     * text other than "true" gives false.
     */
    private boolean isVoiceEnabled(){
        cache = DiskCache.open(FileLocator.getPath(AppContextHolder.context, Constants.Host.YYMOBILE_DIR_NAME + File.separator + "notice_settings"), 1000L);
        String switchValue = null;
        try {
            if (cache != null) {
                switchValue = cache.getString("voice_switch");
            }
        } catch (IOException e) {
            Logger.error("VoiceSetting", e.toString());
        }
        if (!TextUtils.isEmpty(switchValue)) {
            return Boolean.parseBoolean(switchValue);
        }
        return true;
    }
}

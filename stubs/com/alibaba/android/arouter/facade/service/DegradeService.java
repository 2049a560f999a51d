// Stand-in for the ARouter fork the host app ships: handles a navigation whose route is in no table.
package com.alibaba.android.arouter.facade.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

public interface DegradeService extends IProvider {
    boolean onLost(Context context, Postcard postcard);
}

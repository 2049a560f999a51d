// Stand-in for the ARouter fork the host app ships: a service found by path or by its interface.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}

// Stand-in for the host's generated Darts factory of its yymobile_core module: the host's implementations are not here, so it registers nothing (logged).
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.DartsFactory;

public class yymobile_core$$$DartsFactory$$$proxy implements DartsFactory {
    @Override
    public void registerAll() {
        android.util.Log.i("DartsFactory", "yymobile_core: host implementations not present");
    }
}

// Stand-in for the host's generated Darts factory of its mainapi module: the host's implementations are not here, so it registers nothing (logged).
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.DartsFactory;

public class mainapi$$$DartsFactory$$$proxy implements DartsFactory {
    @Override
    public void registerAll() {
        android.util.Log.i("DartsFactory", "mainapi: host implementations not present");
    }
}

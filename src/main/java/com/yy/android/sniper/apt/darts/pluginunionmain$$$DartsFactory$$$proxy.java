/*
 * Hands CoreManager3.registerCore one newly built implementation for each core interface, keyed by
 * that interface's class object. registerAll is the only member: it takes no input and keeps no
 * state of its own, so what it sets up lives in CoreManager3.
 */
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.ui.common.core.WebViewPopupCoreImpl;
import com.yy.mobile.ui.profile.ProfileNavigationImpl;
import com.yy.mobile.ui.profile.uicore.ProfileNavigation;
import com.yy.mobile.ui.report.ReportCoreImpl;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.report.ReportCore;
import com.yymobile.core.webview.popup.WebViewPopupCore;

/**
 * The plug-in's Darts factory: registers its @DartsRegister implementations under their
 * dependent interfaces.
 */
public class pluginunionmain$$$DartsFactory$$$proxy implements DartsFactory {
    @Override
    public void registerAll() {
        // Each call builds a fresh instance, so running registerAll twice hands CoreManager3 a
        // second instance for each of the three keys.
        CoreManager3.registerCore(ReportCore.class, new ReportCoreImpl());
        CoreManager3.registerCore(WebViewPopupCore.class, new WebViewPopupCoreImpl());
        CoreManager3.registerCore(ProfileNavigation.class, new ProfileNavigationImpl());
    }
}

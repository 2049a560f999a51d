// Stand-in for the host app's plug-in download manager: it logs each request; nothing is downloaded,
// so no other plug-in is active unless the host example or a test marks one active.
package com.yy.mobile.plugin.manager

import android.util.Log
import io.reactivex.Observable

object CustomPluginManager {
    private val active = mutableSetOf<String>()

    fun markActive(pluginId: String) {
        active.add(pluginId)
    }

    fun activePluginWithDownload(pluginId: String, pluginName: String, showDialog: Boolean): Observable<Boolean> {
        Log.i("CustomPluginManager", "activate $pluginId ($pluginName), dialog=$showDialog: active=${pluginId in active}")
        return Observable.just(pluginId in active)
    }

    fun checkPluginIsActive(pluginId: String, showDialog: Boolean, download: Boolean): Boolean = false

    fun activePluginWithDownload(pluginId: String, pluginName: String, from: String, showDialog: Boolean): Observable<Boolean> {
        Log.i("CustomPluginManager", "activate $pluginId ($pluginName) from $from, dialog=$showDialog: not downloaded")
        return Observable.just(false)
    }

    fun isPluginActive(pluginId: String): Boolean = false
}

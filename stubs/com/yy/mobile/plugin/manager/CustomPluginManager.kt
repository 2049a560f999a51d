// Stand-in for the host app's plug-in download manager: a plug-in counts as active when the host
// example or a test has marked it so; nothing is downloaded.
package com.yy.mobile.plugin.manager

import android.util.Log
import io.reactivex.Observable

object CustomPluginManager {
    private val activePlugins = mutableSetOf<String>()

    fun markActive(pluginId: String) {
        activePlugins.add(pluginId)
    }

    fun activePluginWithDownload(pluginId: String, pluginName: String, showDialog: Boolean): Observable<Boolean> {
        Log.i("CustomPluginManager", "activate $pluginId ($pluginName), dialog=$showDialog")
        return Observable.just(activePlugins.contains(pluginId))
    }

    fun checkPluginIsActive(pluginId: String, showDialog: Boolean, download: Boolean): Boolean =
        activePlugins.contains(pluginId)

    fun activePluginWithDownload(pluginId: String, pluginName: String, from: String, showDialog: Boolean): Observable<Boolean> {
        Log.i("CustomPluginManager", "activate $pluginId ($pluginName) from $from, dialog=$showDialog")
        return Observable.just(activePlugins.contains(pluginId))
    }

    fun isPluginActive(pluginId: String): Boolean = activePlugins.contains(pluginId)
}

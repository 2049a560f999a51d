/*
 * Holds a private log tag for this plugin.
 */
package com.yy.mobile.plugin.pluginunionmain

object LogTags {
    private const val TAG = "pluginunionmainEntry"
}

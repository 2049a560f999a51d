/*
 * Holds a command's H5 URL and JSON data, and supplies the Bundle keys used to store and read
 * them.
 */
package com.yy.mobile.ui.home.command

import com.facebook.stetho.json.annotation.JsonValue

import java.io.Serializable

data class YYCommandInfo(
        @JsonValue
        var h5Url: String,
        @JsonValue
        var jsonData: String
) : Serializable {
    companion object {
        private const val H5_URL = "h5Url"
        private const val JSON = "jsonData"
        fun h5UrlKey() = H5_URL
        fun jsonDataKey() = JSON
    }
}

/*
 * Builds an Android Bundle holding an H5 URL and JSON data, and separately pulls a command token
 * out of the clipboard. create runs a setup block on a YYCommandBuilder, which fills both fields
 * through withH5Url and withJsonData. The builder is then wrapped in YYCommandBundle, whose build
 * copies the fields under the YYCommandInfo keys. readCommand does not depend on the builder.
 */
package com.yy.mobile.ui.home.command

import android.os.Bundle
import android.text.TextUtils

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.ClipboardUtils

import io.reactivex.Maybe

import java.util.regex.Pattern

class YYCommandBundle private constructor(private val builder: YYCommandBuilder) {

    /**
     * Reads both lateinit fields, so a setup block that skipped withH5Url or withJsonData makes
     * this throw UninitializedPropertyAccessException.
     */
    fun build():Bundle = Bundle().apply {
        putString(YYCommandInfo.h5UrlKey(),builder.h5Url)
        putString(YYCommandInfo.jsonDataKey(),builder.jsonData)
    }

    companion object Factory{
        fun create(block : YYCommandBuilder.() -> Unit):YYCommandBundle = YYCommandBuilder(block).build()
        /**
         * 截取剪贴板中两个“丫”之间的口令内容
         */
        fun readCommand(): Maybe<String> {
            val context = BasicConfig.getInstance().getAppContext()
            val content = ClipboardUtils.getClipboardText(context)
            // Null or empty clipboard text gives an empty Maybe. The lazy group takes the shortest
            // span, so for text "D a D b D" with D as the delimiter, the result is " a ". When
            // nothing matches, the filter leaves the Maybe empty.
            return if(TextUtils.isEmpty(content)) Maybe.empty() else Maybe.just(Pattern.compile("\u4e2b(.*?)\u4e2b").matcher(content))
                    .filter {
                        it.find()
                    }
                    .map {
                        // group(1) only works because the preceding find call already positioned
                        // the matcher on a match.
                        it.group(1)
                    }
        }
    }

    /**
     * The private no-arg constructor leaves the block-taking constructor as the only outside
     * entry, so a setup block always runs.
     */
    class YYCommandBuilder private constructor(){
        lateinit var h5Url: String
        lateinit var jsonData: String
        fun withH5Url(function: YYCommandBuilder.() -> String):YYCommandBuilder{
            this.h5Url = function()
            return this
        }

        fun withJsonData(function: YYCommandBuilder.() -> String):YYCommandBuilder{
            this.jsonData = function()
            return this
        }

        fun build():YYCommandBundle = YYCommandBundle(this)

        constructor(block : YYCommandBuilder.() -> Unit) : this(){
            block()
        }
    }
}

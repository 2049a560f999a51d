package com.yy.mobile.ui.home.command

/**
 * Setup block for YYCommandBundle.create that copies a YYCommandInfo's URL and JSON into the
 * builder.
 */
internal class IsShowCommand(private val info: YYCommandInfo) : ((YYCommandBundle.YYCommandBuilder) -> Unit) {
    override fun invoke(builder: YYCommandBundle.YYCommandBuilder) {
        builder.apply {
            withH5Url { info.h5Url }
            withJsonData { info.jsonData }
        }
    }
}

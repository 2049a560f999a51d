/*
 * Platform-neutral share contract. Callers may omit shareUrl and imageUrl, which then default to
 * empty strings.
 */
package com.yy.mobile.ui.utils.share

import android.content.Context
import com.unionyy.mobile.spdt.annotation.SpdtExpect

@SpdtExpect
interface SpdtShareAction {

    fun showShareDialog(context: Context, title: String, content: String, shareUrl: String = "", imageUrl: String = "")
}

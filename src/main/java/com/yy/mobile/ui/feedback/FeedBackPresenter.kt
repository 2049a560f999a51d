/*
 * Builds a FeedbackData from the user's text, contact, attachment ids, login uid, client info and
 * channel. It then hands the data to LogUploadTaskCompat, which compresses the logs and posts them
 * together with the feedback.
 */
package com.yy.mobile.ui.feedback

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.mvp.BasePresenter
import com.yy.mobile.util.ChannelUtils
import com.yy.mobile.util.ClientInfoUtils

class FeedBackPresenter : BasePresenter<FeedBackActivity>() {
    companion object {
        const val TAG = "FeedBackPresenter"
    }

    /**
     * Returns at once. Log compression runs on an IO thread, and the result arrives later through
     * the HTTP request callbacks.
     */
    fun submitFeedback(feedback: String, contact: String, attachmentsId: List<String>) {
        LogUploadTaskCompat.upload(FeedbackData
                .Builder("your-app-id", LoginUtil.getUid(), feedback)
                .setClientInfo(ClientInfoUtils.getClientInfo(BasicConfig.getInstance().appContext))
                .setContactInfo(contact)
                .setChannel(ChannelUtils.getChannel(BasicConfig.getInstance().appContext))
                .setAttachmentIds(attachmentsId)
                .build()
        )
    }
}

/*
 * An immutable value that is built only through Builder. The constructor is private and copies
 * each builder field once, and all fields are final, though getAttachmentIds returns the list
 * itself. Builder takes the app id, uid and text up front and defaults the rest to empty strings,
 * an empty attachment list, and a null url and listener.
 */
package com.yy.mobile.ui.feedback;

import java.util.ArrayList;
import java.util.List;

/**
 * One feedback to upload: the app, who sends it, the text and how to reach them, plus where it is
 * posted (null: LogUploadTaskCompat's default address) and who hears how it went.
 */
public class FeedbackData {
    private final String appId;
    private final long uid;
    private final String feedback;
    private final String clientInfo;
    private final String contactInfo;
    private final String channel;
    private final List<String> attachmentIds;
    private final String url;
    private final FeedbackStatusListener statusListener;

    private FeedbackData(Builder builder) {
        appId = builder.appId;
        uid = builder.uid;
        feedback = builder.feedback;
        clientInfo = builder.clientInfo;
        contactInfo = builder.contactInfo;
        channel = builder.channel;
        attachmentIds = builder.attachmentIds;
        url = builder.url;
        statusListener = builder.statusListener;
    }

    public String getAppId() {
        return appId;
    }

    public long getUid() {
        return uid;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getClientInfo() {
        return clientInfo;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public String getChannel() {
        return channel;
    }

    public List<String> getAttachmentIds() {
        return attachmentIds;
    }

    public String getUrl() {
        return url;
    }

    public FeedbackStatusListener getStatusListener() {
        return statusListener;
    }

    public interface FeedbackStatusListener {
        enum FailReason { CollectLogFail, UploadFail }

        void onSuccess();

        void onFail(FailReason reason);

        void onProgress(int progress);
    }

    public static class Builder {
        private final String appId;
        private final long uid;
        private final String feedback;
        /**
         * The optional fields start as empty strings rather than null, so a feedback built without
         * them still reads as empty text.
         */
        private String clientInfo = "";
        private String contactInfo = "";
        private String channel = "";
        private List<String> attachmentIds = new ArrayList<>();
        private String url;
        /**
         * There is no listener by default, so a reader must allow getStatusListener to return
         * null.
         */
        private FeedbackStatusListener statusListener;

        public Builder(String appId, long uid, String feedback) {
            this.appId = appId;
            this.uid = uid;
            this.feedback = feedback;
        }

        public Builder setClientInfo(String clientInfo) {
            // Setters store exactly what they get, so setClientInfo(null) replaces the empty
            // default with null. Each setter returns this so calls can be chained.
            this.clientInfo = clientInfo;
            return this;
        }

        public Builder setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setAttachmentIds(List<String> attachmentIds) {
            // The list is copied, so later changes to the caller's list don't reach the feedback.
            // A null argument throws NullPointerException here, because ArrayList cannot copy
            // null.
            this.attachmentIds = new ArrayList<>(attachmentIds);
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setStatusListener(FeedbackStatusListener statusListener) {
            this.statusListener = statusListener;
            return this;
        }

        public FeedbackData build() {
            // Builds from the builder's current values. The builder can still be changed
            // afterwards, but its attachment list is the same object the built feedback holds.
            return new FeedbackData(this);
        }
    }
}

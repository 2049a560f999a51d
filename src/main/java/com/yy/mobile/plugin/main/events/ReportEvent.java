/*
 * Holds one ProtoMessage reply as given, in a final field, and hands it unchanged to the
 * subscriber that reads report answers.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.ent.protos.ProtoMessage;

/** A report-service reply from the protocol channel. */
public class ReportEvent {
    private final ProtoMessage message;

    public ReportEvent(ProtoMessage message) {
        this.message = message;
    }

    public ProtoMessage getMessage() {
        return message;
    }
}

// Stand-in for the host's report protocol: the report request and its response (service 3086 placeholder ids).
package com.yymobile.core.report;

import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.ent.protos.ProtoMessage;

import java.util.HashMap;
import java.util.Map;

public class ReportProtocol {
    public static void init() {
    }

    public static class ReportRequestType {
        public static final Uint32 REPORT_SERVICE = new Uint32(3086);
    }

    public static class ReportRequest implements ProtoMessage {
        public static final Uint32 REPORT_METHOD = new Uint32(1);
        public Uint32 reportType = new Uint32(0);
        public Uint32 reportedUserId = new Uint32(0);
        public Uint32 contentType = new Uint32(0);
        public Uint32 contentId = new Uint32(0);
        public String description = "";
        public String imageUrl = "";
        public String reason = "";
        public Map<String, String> extras = new HashMap<>();

        @Override
        public Uint32 getServiceType() {
            return ReportRequestType.REPORT_SERVICE;
        }

        @Override
        public Uint32 getMethodType() {
            return REPORT_METHOD;
        }

        @Override
        public String toString() {
            return "ReportRequest{type=" + reportType + ", user=" + reportedUserId + ", contentType=" + contentType
                    + ", content=" + contentId + ", reason=" + reason + "}";
        }
    }

    public static class ReportResponse implements ProtoMessage {
        public static final Uint32 REPORT_METHOD = new Uint32(2);
        public int resultCode;
        public String message = "";

        @Override
        public Uint32 getServiceType() {
            return ReportRequestType.REPORT_SERVICE;
        }

        @Override
        public Uint32 getMethodType() {
            return REPORT_METHOD;
        }
    }
}

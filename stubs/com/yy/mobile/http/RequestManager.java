// Stand-in for the host's request manager: keeps the quality service it is given (requests go
// through HttpClient).
package com.yy.mobile.http;

import com.yymobile.core.qos.QosService;

public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private QosService qosService;

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void setQosService(QosService service) {
        qosService = service;
    }
}

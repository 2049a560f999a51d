// Stand-in for the host's IM event: data a web page hands to the host app.
package com.yymobile.core.im.event;

public class TransmitDataEvent {
    private final String data;

    public TransmitDataEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}

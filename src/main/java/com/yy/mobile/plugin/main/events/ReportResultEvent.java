/*
 * Holds an int result code and its message text, both final. The event interprets neither; what
 * each code means is left to the readers.
 */
package com.yy.mobile.plugin.main.events;

/** The result code and message of a sent report. */
public class ReportResultEvent {
    private final int result;
    private final String message;

    public ReportResultEvent(int result, String message) {
        this.result = result;
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}

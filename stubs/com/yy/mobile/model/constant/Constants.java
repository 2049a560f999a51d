// Stand-in for the host's model constants: the release channel of the app.
package com.yy.mobile.model.constant;

public class Constants {
    public static final String CHANNEL = "official";
}

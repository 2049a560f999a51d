// Stand-in for the host app's constants: the name of the app's folder for its files.
package com.yy.mobile.baseapi.common;

public class Constants {
    public static class Host {
        public static final String YYMOBILE_DIR_NAME = "yymobile";
    }
}

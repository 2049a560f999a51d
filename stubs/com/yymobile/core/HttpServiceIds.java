// Stand-in for the host's server addresses (placeholders: runs point them at this machine with
// the HttpClient setting).
package com.yymobile.core;

public class HttpServiceIds {
    public static final String ENTRANCE_REDIRECT_URL = "https://entrance.example/redirect";
    public static final String YY_COMMAND_URL = "https://command.example/yycommand";
    /** A page loads a URL holding this flag to ask to be closed. */
    public static final String CLOSE_PAGE_FLAG = "yymobile_close_page";
}

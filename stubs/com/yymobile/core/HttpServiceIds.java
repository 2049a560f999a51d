// Stand-in for the host's server addresses (placeholders: runs point them at this machine with
// the HttpClient setting).
package com.yymobile.core;

public class HttpServiceIds {
    public static final String ENTRANCE_REDIRECT_URL = "https://entrance.example/redirect";
    public static final String YY_COMMAND_URL = "https://command.example/yycommand";
}

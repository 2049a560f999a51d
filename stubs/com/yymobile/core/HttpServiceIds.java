// Stand-in for the host's server addresses (placeholders: runs point them at this machine with
// the HttpClient setting).
package com.yymobile.core;

public class HttpServiceIds {
    public static final String ENTRANCE_REDIRECT_URL = "https://entrance.example/redirect";
    public static final String YY_COMMAND_URL = "https://command.example/yycommand";

    public static final String OTP_VERIFY_URL = "https://otp.example/verify";
    public static final String FACE_CERT_URL = "https://facecert.example/cert";
    public static final String SHARE_URL = "https://share.example/share";
    /** A page loads a URL holding this flag to ask to be closed. */
    public static final String CLOSE_PAGE_FLAG = "yymobile_close_page";

    public static final String CONTACT_US_URL = "https://help.example/contact";
    public static final String LIANMAI_PERMISSIONS_URL = "https://lianmai.example/permissions";
    public static final String SECURITY_PAGE = "https://security.example/moral";
    public static final String VERIFY_URL = "https://verify.example/pwdverify";
    public static final String CALLBACK_URL = "https://verify.example/callback";

    public static final String BAIKE_API = "https://baike.example/anchor/info";
    public static final String BAIKE_URL = "https://baike.example/page?yyid=";
}

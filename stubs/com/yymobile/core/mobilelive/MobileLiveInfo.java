// Stand-in for the host's mobile live info: the program id of the live being shown (none).
package com.yymobile.core.mobilelive;

public class MobileLiveInfo {
    public String programId = "";
}

// Stand-in for the host app's sign-in history model: this round's streak, the month shown, its
// signed days, today and the rules (HTML).
package com.yymobile.core.signin.info;

import java.util.ArrayList;
import java.util.List;

public class SignHistoryRespInfo {
    public int signLongTimesInThisTurn;
    public int year;
    public int month;
    public int today;
    public List<Integer> signDays = new ArrayList<>();
    public String ruleTitle = "";
    public String ruleDetail = "";

    @Override
    public String toString() {
        return "SignHistoryRespInfo{streak=" + signLongTimesInThisTurn + ", " + year + "-" + month
                + ", today=" + today + ", signDays=" + signDays + "}";
    }
}

// Stand-in for the host's age helper: a birthday as yyyyMMdd gives the age in whole years today.
package com.yy.mobile.ui.utils;

import java.util.Calendar;

public class AgeUtils {
    public static String getAgeText(int birthday) {
        if (birthday <= 0) {
            return "";
        }
        int year = birthday / 10000;
        int monthDay = birthday % 10000;
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return age < 0 ? "" : String.valueOf(age);
    }
}

/*
 * Maps numeric levels to drawable resource ids through four independent lookup switches, one for
 * each icon family. Each method is a pure static function: it takes a level, returns an int from
 * R.drawable, and keeps no state, so callers can use them in any order and from any thread. The eu
 * and ea methods cover levels 1 to 50. The intimacy and true-love methods cover 0 to 18. Each
 * returns a fixed fallback icon for any level outside its table rather than failing.
 */
package com.yy.mobile.ui.channel.sendheart;

import com.yy.mobile.plugin.pluginunionmain.R;

/**
 * Has no fields, so every lookup result depends only on the level argument.
 */
public class SendHeartLevelIcons {

    /**
     * For levels 1 to 50 this returns the icon_eu_level drawable whose suffix equals the level, so
     * level 7 yields icon_eu_level7. Supporting a level 51 needs both a new drawable and a new
     * case here. Without the case, level 51 quietly takes the default branch.
     */
    public static int getEuLevelIcon(int level) {
        switch (level) {
            case 1:
                // The result is a resource id for APIs such as ImageView.setImageResource, not a
                // Drawable object.
                return R.drawable.icon_eu_level1;
            case 2:
                return R.drawable.icon_eu_level2;
            case 3:
                return R.drawable.icon_eu_level3;
            case 4:
                return R.drawable.icon_eu_level4;
            case 5:
                return R.drawable.icon_eu_level5;
            case 6:
                return R.drawable.icon_eu_level6;
            case 7:
                return R.drawable.icon_eu_level7;
            case 8:
                return R.drawable.icon_eu_level8;
            case 9:
                return R.drawable.icon_eu_level9;
            case 10:
                return R.drawable.icon_eu_level10;
            case 11:
                return R.drawable.icon_eu_level11;
            case 12:
                return R.drawable.icon_eu_level12;
            case 13:
                return R.drawable.icon_eu_level13;
            case 14:
                return R.drawable.icon_eu_level14;
            case 15:
                return R.drawable.icon_eu_level15;
            case 16:
                return R.drawable.icon_eu_level16;
            case 17:
                return R.drawable.icon_eu_level17;
            case 18:
                return R.drawable.icon_eu_level18;
            case 19:
                return R.drawable.icon_eu_level19;
            case 20:
                return R.drawable.icon_eu_level20;
            case 21:
                return R.drawable.icon_eu_level21;
            case 22:
                return R.drawable.icon_eu_level22;
            case 23:
                return R.drawable.icon_eu_level23;
            case 24:
                return R.drawable.icon_eu_level24;
            case 25:
                return R.drawable.icon_eu_level25;
            case 26:
                return R.drawable.icon_eu_level26;
            case 27:
                return R.drawable.icon_eu_level27;
            case 28:
                return R.drawable.icon_eu_level28;
            case 29:
                return R.drawable.icon_eu_level29;
            case 30:
                return R.drawable.icon_eu_level30;
            case 31:
                return R.drawable.icon_eu_level31;
            case 32:
                return R.drawable.icon_eu_level32;
            case 33:
                return R.drawable.icon_eu_level33;
            case 34:
                return R.drawable.icon_eu_level34;
            case 35:
                return R.drawable.icon_eu_level35;
            case 36:
                return R.drawable.icon_eu_level36;
            case 37:
                return R.drawable.icon_eu_level37;
            case 38:
                return R.drawable.icon_eu_level38;
            case 39:
                return R.drawable.icon_eu_level39;
            case 40:
                return R.drawable.icon_eu_level40;
            case 41:
                return R.drawable.icon_eu_level41;
            case 42:
                return R.drawable.icon_eu_level42;
            case 43:
                return R.drawable.icon_eu_level43;
            case 44:
                return R.drawable.icon_eu_level44;
            case 45:
                return R.drawable.icon_eu_level45;
            case 46:
                return R.drawable.icon_eu_level46;
            case 47:
                return R.drawable.icon_eu_level47;
            case 48:
                return R.drawable.icon_eu_level48;
            case 49:
                return R.drawable.icon_eu_level49;
            case 50:
                return R.drawable.icon_eu_level50;
            // Level 0, negative values and anything above 50 all share the level 1 icon. For
            // example, level 0 and level 51 both return icon_eu_level1, so an unknown level never
            // yields an unmapped id.
            default:
                return R.drawable.icon_eu_level1;
        }
    }

    /**
     * Same shape as getEuLevelIcon but for the icon_ea_level family: level N in 1..50 returns
     * icon_ea_levelN. The two tables are kept separately, so changing the range of one does not
     * affect the other.
     */
    public static int getEaLevelIcon(int level) {
        switch (level) {
            case 1:
                return R.drawable.icon_ea_level1;
            case 2:
                return R.drawable.icon_ea_level2;
            case 3:
                return R.drawable.icon_ea_level3;
            case 4:
                return R.drawable.icon_ea_level4;
            case 5:
                return R.drawable.icon_ea_level5;
            case 6:
                return R.drawable.icon_ea_level6;
            case 7:
                return R.drawable.icon_ea_level7;
            case 8:
                return R.drawable.icon_ea_level8;
            case 9:
                return R.drawable.icon_ea_level9;
            case 10:
                return R.drawable.icon_ea_level10;
            case 11:
                return R.drawable.icon_ea_level11;
            case 12:
                return R.drawable.icon_ea_level12;
            case 13:
                return R.drawable.icon_ea_level13;
            case 14:
                return R.drawable.icon_ea_level14;
            case 15:
                return R.drawable.icon_ea_level15;
            case 16:
                return R.drawable.icon_ea_level16;
            case 17:
                return R.drawable.icon_ea_level17;
            case 18:
                return R.drawable.icon_ea_level18;
            case 19:
                return R.drawable.icon_ea_level19;
            case 20:
                return R.drawable.icon_ea_level20;
            case 21:
                return R.drawable.icon_ea_level21;
            case 22:
                return R.drawable.icon_ea_level22;
            case 23:
                return R.drawable.icon_ea_level23;
            case 24:
                return R.drawable.icon_ea_level24;
            case 25:
                return R.drawable.icon_ea_level25;
            case 26:
                return R.drawable.icon_ea_level26;
            case 27:
                return R.drawable.icon_ea_level27;
            case 28:
                return R.drawable.icon_ea_level28;
            case 29:
                return R.drawable.icon_ea_level29;
            case 30:
                return R.drawable.icon_ea_level30;
            case 31:
                return R.drawable.icon_ea_level31;
            case 32:
                return R.drawable.icon_ea_level32;
            case 33:
                return R.drawable.icon_ea_level33;
            case 34:
                return R.drawable.icon_ea_level34;
            case 35:
                return R.drawable.icon_ea_level35;
            case 36:
                return R.drawable.icon_ea_level36;
            case 37:
                return R.drawable.icon_ea_level37;
            case 38:
                return R.drawable.icon_ea_level38;
            case 39:
                return R.drawable.icon_ea_level39;
            case 40:
                return R.drawable.icon_ea_level40;
            case 41:
                return R.drawable.icon_ea_level41;
            case 42:
                return R.drawable.icon_ea_level42;
            case 43:
                return R.drawable.icon_ea_level43;
            case 44:
                return R.drawable.icon_ea_level44;
            case 45:
                return R.drawable.icon_ea_level45;
            case 46:
                return R.drawable.icon_ea_level46;
            case 47:
                return R.drawable.icon_ea_level47;
            case 48:
                return R.drawable.icon_ea_level48;
            case 49:
                return R.drawable.icon_ea_level49;
            case 50:
                return R.drawable.icon_ea_level50;
            // Out-of-range levels, including 0, fall back to icon_ea_level1; for example, level 60
            // returns the same id as level 1.
            default:
                return R.drawable.icon_ea_level1;
        }
    }

    /**
     * Unlike the eu and ea tables, this one starts at 0: levels 0 to 18 return qinmidu_0 to
     * qinmidu_18 in order.
     */
    public static int getIntimacyIcon(int level) {
        switch (level) {
            case 0:
                // Level 0 has its own icon here, and the default branch never returns it.
                return R.drawable.qinmidu_0;
            case 1:
                return R.drawable.qinmidu_1;
            case 2:
                return R.drawable.qinmidu_2;
            case 3:
                return R.drawable.qinmidu_3;
            case 4:
                return R.drawable.qinmidu_4;
            case 5:
                return R.drawable.qinmidu_5;
            case 6:
                return R.drawable.qinmidu_6;
            case 7:
                return R.drawable.qinmidu_7;
            case 8:
                return R.drawable.qinmidu_8;
            case 9:
                return R.drawable.qinmidu_9;
            case 10:
                return R.drawable.qinmidu_10;
            case 11:
                return R.drawable.qinmidu_11;
            case 12:
                return R.drawable.qinmidu_12;
            case 13:
                return R.drawable.qinmidu_13;
            case 14:
                return R.drawable.qinmidu_14;
            case 15:
                return R.drawable.qinmidu_15;
            case 16:
                return R.drawable.qinmidu_16;
            case 17:
                return R.drawable.qinmidu_17;
            case 18:
                return R.drawable.qinmidu_18;
            // The fallback is qinmidu_1, not qinmidu_0. So a negative level or 19 shows the level
            // 1 icon, while a real 0 keeps its own icon; -1 and 1 return the same id, but 0 does
            // not.
            default:
                return R.drawable.qinmidu_1;
        }
    }

    /**
     * Covers levels 0 to 18 like getIntimacyIcon, but only level 0 reuses a qinmidu drawable;
     * levels 1 to 18 map to main_truelove_level_N.
     */
    public static int getTrueLoveLevelIcon(int level) {
        switch (level) {
            // Level 0 shares qinmidu_0 with getIntimacyIcon, so replacing that drawable changes
            // both lookups.
            case 0:
                return R.drawable.qinmidu_0;
            case 1:
                return R.drawable.main_truelove_level_1;
            case 2:
                return R.drawable.main_truelove_level_2;
            case 3:
                return R.drawable.main_truelove_level_3;
            case 4:
                return R.drawable.main_truelove_level_4;
            case 5:
                return R.drawable.main_truelove_level_5;
            case 6:
                return R.drawable.main_truelove_level_6;
            case 7:
                return R.drawable.main_truelove_level_7;
            case 8:
                return R.drawable.main_truelove_level_8;
            case 9:
                return R.drawable.main_truelove_level_9;
            case 10:
                return R.drawable.main_truelove_level_10;
            case 11:
                return R.drawable.main_truelove_level_11;
            case 12:
                return R.drawable.main_truelove_level_12;
            case 13:
                return R.drawable.main_truelove_level_13;
            case 14:
                return R.drawable.main_truelove_level_14;
            case 15:
                return R.drawable.main_truelove_level_15;
            case 16:
                return R.drawable.main_truelove_level_16;
            case 17:
                return R.drawable.main_truelove_level_17;
            case 18:
                return R.drawable.main_truelove_level_18;
            // Any level outside 0..18 returns main_truelove_level_1; for example, 19 and 1 give
            // the same id.
            default:
                return R.drawable.main_truelove_level_1;
        }
    }
}

/*
 * Assigns each startup step a distinct int key in a static block, for the SparseArray in
 * StartupManager. publess is fixed at 0, and the other keys take consecutive values from a counter
 * that starts at 1.
 */
package com.yy.mobile.task;

public class StartupStepIds {

    public static final int publess;

    public static final int appIdStep;

    public static final int hostStoreInit;

    /**
     * stepSlotA and stepSlotB take ids 3 and 5, so imageAndRequest sits at 4 between them.
     */
    public static final int stepSlotA;
    public static final int imageAndRequest;
    public static final int stepSlotB;


    public static final int ylink;
    public static final int coreManager;
    public static final int navRest;
    public static final int pluginManager;
    public static final int globalActivity;

    public static final int coreDelay;
    public static final int foreground;
    public static final int statistic;
    public static final int adposMonitor;
    public static final int requestBaseData;

    public static final int dbManager;

    public static final int reportCrash;

    /**
     * Its declared 0 is overwritten with 1 at the start of the static block, so appIdStep gets 1,
     * hostStoreInit 2 and abTest 19.
     */
    private static int stepCounter = 0;

    public static final int webRedirect;

    public static final int abTest;



    static {
        stepCounter = 1;
        publess = 0;

        appIdStep = stepCounter++;
        hostStoreInit = stepCounter++;

        stepSlotA = stepCounter++;
        imageAndRequest = stepCounter++;
        stepSlotB = stepCounter++;

        ylink = stepCounter++;
        coreManager = stepCounter++;
        navRest = stepCounter++;
        pluginManager = stepCounter++;
        globalActivity = stepCounter++;

        dbManager = stepCounter++;

        coreDelay = stepCounter++;
        foreground = stepCounter++;
        statistic = stepCounter++;
        adposMonitor = stepCounter++;

        requestBaseData = stepCounter++;

        reportCrash = stepCounter++;

        webRedirect = stepCounter++;

        abTest = stepCounter++;
    }
}

/*
 * App-wide action codes, refresh flags and a logging switch.
 */
package com.lk.myapplication.utils;

public class Constants {

    public static final int NO_ACTION = 0;
    public static final int ACTION_FINISH = 1;
    public static final int SMS_SENT = 2;
    public static final int LOGOUT = 3;

    /**
     * Static and non-final, these flags are shared state any class can set and later read.
     */
    public static boolean shouldRefreshPayoutFragment = false;
    public static boolean shouldRefreshHomeActivity = false;

    //set log on off here
    public static final boolean DEBUG = true;
}

/*
 * Relative endpoint paths for ApiInterface's POST annotations; they are compile-time constants so
 * annotations can use them, and they resolve against the Retrofit base URL.
 */
package com.lk.myapplication.network;

public class NetworkConstants {

    public static final String URL_LOGIN = "mobilogin.jsp?";
    public static final String URL_DASH_BOARD = "mobidashboard.jsp?";
    public static final String URL_SENDER = "mobisenderid.jsp";
    public static final String URL_GROUP = "mobigroup.jsp";
    public static final String URL_SMS_REPORT = "mobiReport.jsp";
    public static final String URL_BAL_REPORT = "mobiDayWiseBalanceReport.jsp";
    public static final String URL_SEND_SMS = "submitsms.jsp";
    public static final String URL_REGISTER = "mobiRRegister.jsp";
}

/*
 * Process-wide static holders for two strings that start null and stay null until a setter runs,
 * plus the fixed key "exit_login" and a getter that returns that key.
 */
package com.galvefen.moible.gyrc_ee;

public class MyConstants {
 

    private static String UDID = null;
    private static String UNITTYPE = null;

    public static String getUDID() {
        return UDID;
    }

    public static void setUDID(String UDID) {
        MyConstants.UDID = UDID;
    }

    public static String getUNITTYPE() {
        return UNITTYPE;
    }

    public static void setUNITTYPE(String unittype) {
        MyConstants.UNITTYPE = unittype;
    }

    public static  final String EXIT_LOGIN = "exit_login";
    public static String getExitLogin(){
        return EXIT_LOGIN;
    }

}

/*
 * Holds one fixed server base address string and returns it unchanged from getUrl.
 */
package com.nortetia.personal.updateinfo;

public class GetServerUrl {
    static String url = "http://192.168.23.3:8080/PersonalHomePage";

    public static String getUrl() {
        return url;
    }
}

/*
 * Holds the base server address, which ends without a trailing slash.
 */
package com.nortetia.UrlHeader;

public class UrlHeaderStr {
   public static final String UrlHeader = "http://server.example/nortetia";

}

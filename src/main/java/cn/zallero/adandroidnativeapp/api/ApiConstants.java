/*
 * Base address of the platform API, ending in a slash.
 */
package cn.zallero.adandroidnativeapp.api;

public class ApiConstants {

  public static final String HOST_URL = "https://api.adplatform.example/platform-api/";

}

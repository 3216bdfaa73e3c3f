package uni.peizhenshi.com;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uni.peizhenshi.com";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1022;
  public static final String VERSION_NAME = "1.0.22";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "38384436433830";
}

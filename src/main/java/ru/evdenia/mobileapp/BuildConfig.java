package ru.evdenia.mobileapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ru.evdenia.mobileapp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 2928;

  public static final String VERSION_NAME = "2.1.49";

  /**
   * The one setting for the app's servers: every base URL below lies under it. It is the system
   * property app.server, by default the server stand-in on this machine (stubs/).
   */
  public static final String SERVER = System.getProperty("app.server", "http://127.0.0.1:8085/");

  public static final String AB_TEST_TOKEN = "YOUR_AB_TEST_TOKEN";

  public static final String API_AB_TEST = SERVER + "abtest/";

  public static final String API_CIAM = SERVER + "idp/realms/customers/";

  public static final String API_CMS = SERVER + "cms/";

  public static final String API_EMPLOYEE = SERVER + "employee/";

  public static final String API_LOCATOR = SERVER + "locator/";

  public static final String API_MANAGER = SERVER + "online/api/v1/";

  public static final String API_PETROL_PAY = SERVER + "pay/";

  public static final String API_SERVER_STATUS = SERVER + "server-status/api/v1/";

  public static final String DEEPLINK_SCHEME = "mppr";

  public static final String PETROL_PAY_VERSION = "2.2.0";

  public static final String WEB_LINK_REPAIR_MAINTENANCE = "https://maps.partner.example/";
}

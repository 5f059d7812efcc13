package ru.evdenia.mobileapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ru.evdenia.mobileapp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 2928;

  public static final String VERSION_NAME = "2.1.49";

  public static final String AB_TEST_TOKEN = "YOUR_AB_TEST_TOKEN";

  /**
   * Root of every server the app calls. The system property "app.server.url" sets it when the
   * class is first used; by default the servers are looked for on this machine.
   */
  public static final String SERVER_URL = System.getProperty("app.server.url", "http://127.0.0.1:18080/");

  public static final String API_AB_TEST = SERVER_URL + "abtest/";

  public static final String API_CIAM = SERVER_URL + "idp/realms/customers/";

  public static final String API_CMS = SERVER_URL + "cms/";

  public static final String API_EMPLOYEE = SERVER_URL + "employee/";

  public static final String API_LOCATOR = SERVER_URL + "locator/";

  public static final String API_MANAGER = SERVER_URL + "online/api/v1/";

  public static final String API_PETROL_PAY = SERVER_URL + "pay/";

  public static final String API_SERVER_STATUS = SERVER_URL + "server-status/api/v1/";

  public static final String DEEPLINK_SCHEME = "mppr";

  public static final String PETROL_PAY_VERSION = "2.2.0";

  public static final String WEB_LINK_REPAIR_MAINTENANCE = "https://maps.partner.example/";
}

package ru.evdenia.mobileapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ru.evdenia.mobileapp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 2928;

  public static final String VERSION_NAME = "2.1.49";

  public static final String AB_TEST_TOKEN = "YOUR_AB_TEST_TOKEN";

  public static final String API_AB_TEST = "https://abtest.fuelapp.example/";

  public static final String API_CIAM = "https://idp.fuelapp.example/realms/customers/";

  public static final String API_CMS = "https://cms.fuelapp.example/";

  public static final String API_EMPLOYEE = "https://employee.fuelapp.example/";

  public static final String API_LOCATOR = "https://locator.fuelapp.example/";

  public static final String API_MANAGER = "https://online.fuelapp.example/api/v1/";

  public static final String API_PETROL_PAY = "https://pay.fuelapp.example/";

  public static final String DEEPLINK_SCHEME = "mppr";

  public static final String PETROL_PAY_VERSION = "2.2.0";

  public static final String WEB_LINK_REPAIR_MAINTENANCE = "https://maps.partner.example/";
}

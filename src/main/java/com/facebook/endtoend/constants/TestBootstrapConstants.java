/*
 * Holds the string keys and file names shared by end-to-end test setup and by device commands that
 * configure a run; it has only constants and no behaviour. Most keys are dotted names, and many
 * begin with one of the per-app prefixes declared below, while the proxy and sandbox keys are
 * slash-separated paths. Every field is a compile-time constant, so Java copies its value into
 * each class that reads it, and those classes must be rebuilt after a value changes.
 */
package com.facebook.endtoend.constants;

import com.facebook.infer.annotation.Nullsafe;

/**
 * TestBootstrapConstants contains internal constants used by End-To-End Testing and ADB commands for
 * configuration.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class TestBootstrapConstants {
  /**
   * A bare key with no dotted namespace, unlike most keys here.
   */
  public static final String IS_TESTING = "IS_TESTING";
  public static final String RUNNING_END_TO_END_TEST = "fb.running_e2e";
  /**
   * Its value is RUNNING_END_TO_END_TEST with persist. placed in front.
   */
  public static final String RUNNING_END_TO_END_TEST_PERSIST = "persist.fb.running_e2e";
  /**
   * Begins with FB_E2E_PREFIX, whereas RUNNING_END_TO_END_TEST does not.
   */
  public static final String RUNNING_ZERO_END_TO_END_TEST = "fb.e2e.running_zero_e2e";

  // Per-app prefixes:
  public static final String FB_E2E_PREFIX = "fb.e2e.";
  /**
   * Each prefix ends in a dot, so prefix plus name forms a key: IG_E2E_PREFIX + "e2e_username"
   * equals E2E_LOGIN_IG_USERNAME.
   */
  public static final String IG_E2E_PREFIX = "ig.e2e.";
  public static final String WP_E2E_PREFIX = "wp.e2e.";
  public static final String PORTAL_E2E_PREFIX = "portal.e2e.";
  public static final String MWA_E2E_PREFIX = "mwa.e2e.";
  public static final String MSGR_E2E_PREFIX = "msgr.e2e.";
  public static final String IS_CONFIG_FETCH_FORCED =
      "is_mobileconfig_fetch_forced"; // has become common
  /**
   * Begins with fb. but not with FB_E2E_PREFIX.
   */
  public static final String RUNNING_END_TO_END_TEST_LOCALLY = "fb.running_e2e_locally";
  public static final String IS_ACCESSIBILITY_ENABLED = "is_accessibility_enabled";
  public static final String WRITE_QPL_TO_LOGCAT = "perfmarker_to_logcat";
  public static final String WRITE_QPL_TO_LOGCAT_JSON = "perfmarker_to_logcat_json";
  public static final String WRITE_ALL_QPL_MARKERS = "perfmarker_send_all";
  public static final String LOG_MOBILE_CONFIG_USAGE = "log_mobile_config_usage";
  public static final String WRITE_ANALYTICS_TO_LOGCAT = "analytics_logger_to_logcat";
  public static final String IS_EXTERNAL_PROCESS_TESTING = "external_process_testing";
  /**
   * Like IS_TESTING, these two are bare words rather than dotted keys.
   */
  public static final String SHARED_PREFS_KEY = "sharedprefs";
  public static final String SYSTEM_PROPERTIES_KEY = "systemproperties";

  // e2e device credentials
  public static final String E2E_LOGIN_USERNAME = "fb.e2e.e2e_username";
  /**
   * These constants are key names only, not credential values; each begins with the prefix of the
   * app it configures.
   */
  public static final String E2E_LOGIN_PASSWORD = "fb.e2e.e2e_password";
  public static final String E2E_LOCALE_STRING = "fb.e2e.e2e_locale";
  public static final String E2E_LOGIN_IG_AUTH_METHOD = "ig.e2e.e2e_method";
  public static final String E2E_LOGIN_IG_ID = "ig.e2e.e2e_igid";
  public static final String E2E_LOGIN_IG_USERNAME = "ig.e2e.e2e_username";
  public static final String E2E_LOGIN_IG_PASSWORD = "ig.e2e.e2e_password";
  public static final String E2E_LOGIN_IG_SESSIONID = "ig.e2e.e2e_sessionid";
  public static final String E2E_LOGIN_IG_AUTH_HEADER = "ig.e2e.e2e_auth_header";

  /**
   * Same suffixes as the fb.e2e. login keys above, but under WP_E2E_PREFIX.
   */
  public static final String E2E_WP_LOGIN_USERNAME = "wp.e2e.e2e_username";
  public static final String E2E_WP_LOGIN_PASSWORD = "wp.e2e.e2e_password";

  /**
   * Uses IG_E2E_PREFIX even though it is declared after the wp.e2e. keys.
   */
  public static final String E2E_LOGIN_IG_EIMU = "ig.e2e.e2e_eimuid";
  public static final String MAIN_TEST_USER_ID = "fb.e2e.main_test_user_id";

  /**
   * Begins with FB_E2E_PREFIX.
   */
  public static final String ALLOW_WRITE_TO_PROD = "fb.e2e.allow_write_prod";

  // Used to drive traffic to a separate domain
  public static final String DOMAIN_OVERRIDE = "fb.e2e.sandbox_override";

  // Used to inject json into the feed (GraphQL).
  public static final String INJECTED_FEED = "fb.e2e.injected_feed";

  // Debugging flag to dump HTTP network traffic to a file.
  public static final String HTTP_DUMP_TO_FILE = "fb.http.dump_to_file";

  // Sapienz-only test flags:
  public static final String RUNNING_SAPIENZ_TEST = "fb.running_sapienz";
  /**
   * Has no prefix, unlike the flag declared above it.
   */
  public static final String SAPIENZ_ENABLE_INTERNAL_SETTINGS =
      "sapienz_enable_internal_settings"; // has become common

  // MobileLab flags
  public static final String RUNNING_MOBILELAB_TEST = "fb.running_mobilelab";

  // Configuration constants:
  public static final String CONFIG_FILE_NAME = "config.json";
  /**
   * The trailing slash lets CONFIG_FILE_SUBDIRECTORY + CONFIG_FILE_NAME form "e2e/config.json"
   * without adding a separator.
   */
  public static final String CONFIG_FILE_SUBDIRECTORY = "e2e/";
  /**
   * Its value is CONFIG_FILE_NAME with ".jpg" appended.
   */
  public static final String CONFIG_FILE_NAME_SDK30 = "config.json.jpg";

  /**
   * A plain file name with no directory part.
   */
  public static final String QPL_FILE_NAME = "qpl.txt";

  public static final String KEEP_CRASH_TRACES = "keep_crash_traces"; // has become common
  public static final String EXCLUDE_LITHO_PROPS = "exclude_litho_props"; // has become common

  // Controls the use of metauser in e2e login
  public static final String META_AUTH_MODE = "meta_auth_enabled";

  // Portal:
  public static final String HEADLESS_REQUEST = "portal.e2e.headless_request";
  /**
   * Every key in this group begins with PORTAL_E2E_PREFIX.
   */
  public static final String HEADLESS_LOCALE = "portal.e2e.headless_locale";
  public static final String E2E_LOGIN_ACCOUNT_TYPES = "portal.e2e.e2e_account_types";
  public static final String SHOW_TOAST = "portal.e2e.show_toast";

  public static final String PERSIST_SYS_AUTH_DISABLED = "portal.e2e.persist_sys_auth_disabled";
  public static final String HEADLESS_SKIP_WIFI_SCAN = "portal.e2e.headless_skip_wifi_scan";
  public static final String HEADLESS_DEVICE_MODE = "portal.e2e.headless_device_mode";
  public static final String ENABLE_POST_OTA = "portal.e2e.enable_post_ota";
  public static final String AMBIENT_SCREEN_ENABLED = "portal.e2e.ambient_screen_enabled";

  // HTTPS Proxy:
  public static final String REPORT_SOURCE_KEY = "fb.report_source";
  /**
   * Slash-separated paths, unlike the dotted REPORT_SOURCE_KEY just above.
   */
  public static final String SANDBOX_URL_KEY = "/settings/sandbox/web/sandbox";
  public static final String E2E_HTTP_PROXY = "/settings/http/http_proxy";
  public static final String E2E_TRANSPARENT_HTTP_PROXY = "/settings/http/transparent_http_proxy";

  /**
   * Has no prefix and, unlike the proxy keys above it, no slash path.
   */
  public static final String E2E_HTTP_MOCKS = "e2e_http_mocks"; // has become common

  // Messenger:
  public static final String MSGR_DISABLE_MQTT_CLIENT = "msgr.e2e.msys_debug.disable_mqtt_client";

  // Instagram:
  public static final String IG_ENABLE_AWARE_STRING = "ig.e2e.enable_aware_overlay";
}

/*
 * Pins the naming rules of the TestBootstrapConstants keys: keys built from another key or from
 * path parts, and app keys that must begin with their app's prefix.
 */
package com.facebook.endtoend.constants;

import static com.facebook.endtoend.constants.TestBootstrapConstants.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TestBootstrapConstantsTest {
  @Test
  public void derivedKeysFollowTheirBase() {
    // The path is built by plain concatenation, so whichever part holds the slash, the joined
    // result must be e2e/config.json.
    assertEquals("e2e/config.json", CONFIG_FILE_SUBDIRECTORY + CONFIG_FILE_NAME);
    assertEquals("persist." + RUNNING_END_TO_END_TEST, RUNNING_END_TO_END_TEST_PERSIST);
    assertTrue(RUNNING_ZERO_END_TO_END_TEST.startsWith(FB_E2E_PREFIX));
  }

  @Test
  public void appKeysBeginWithTheirAppPrefix() {
    for (String key :
        new String[] {
          HEADLESS_REQUEST, HEADLESS_LOCALE, E2E_LOGIN_ACCOUNT_TYPES, SHOW_TOAST,
          PERSIST_SYS_AUTH_DISABLED, HEADLESS_SKIP_WIFI_SCAN, HEADLESS_DEVICE_MODE,
          ENABLE_POST_OTA, AMBIENT_SCREEN_ENABLED
        }) {
      // The key is the failure message, which names the constant that broke the prefix rule.
      assertTrue(key, key.startsWith(PORTAL_E2E_PREFIX));
    }
    for (String key :
        new String[] {
          E2E_LOGIN_IG_AUTH_METHOD, E2E_LOGIN_IG_ID, E2E_LOGIN_IG_USERNAME, E2E_LOGIN_IG_PASSWORD,
          E2E_LOGIN_IG_SESSIONID, E2E_LOGIN_IG_AUTH_HEADER
        }) {
      assertTrue(key, key.startsWith(IG_E2E_PREFIX));
    }
    // The same username and password suffixes sit under each of the three login prefixes, so only
    // the prefix tells the accounts apart.
    assertEquals(FB_E2E_PREFIX + "e2e_username", E2E_LOGIN_USERNAME);
    assertEquals(IG_E2E_PREFIX + "e2e_username", E2E_LOGIN_IG_USERNAME);
    assertEquals(WP_E2E_PREFIX + "e2e_username", E2E_WP_LOGIN_USERNAME);
    assertEquals(FB_E2E_PREFIX + "e2e_password", E2E_LOGIN_PASSWORD);
    assertEquals(IG_E2E_PREFIX + "e2e_password", E2E_LOGIN_IG_PASSWORD);
    assertEquals(WP_E2E_PREFIX + "e2e_password", E2E_WP_LOGIN_PASSWORD);
  }
}

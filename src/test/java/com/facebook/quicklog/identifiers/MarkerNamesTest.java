/*
 * Checks a sample of marker constants from several identifier classes. Each id must pack its
 * module into the bits above the low 16 and its case into the low 16 bits. Each class's
 * getMarkerName must name only the low-bit case value.
 */
package com.facebook.quicklog.identifiers;

import static org.junit.Assert.assertEquals;

import java.util.function.IntFunction;

import org.junit.Test;

@SuppressWarnings("deprecation")
public class MarkerNamesTest {
  @Test
  public void eachConstantIsItsModuleAndCaseAndNamedByItsLow16Bits() {
    check(
        IgGroupChatCommerce.MODULE_ID,
        IgGroupChatCommerce.COLLECT_ORDER_FORM_SEND_BUTTON,
        IgGroupChatCommerce::getMarkerName,
        "IG_GROUP_CHAT_COMMERCE_COLLECT_ORDER_FORM_SEND_BUTTON");
    check(
        InAppBrowserIpaExperiment.MODULE_ID,
        InAppBrowserIpaExperiment.INITIALIZE,
        InAppBrowserIpaExperiment::getMarkerName,
        "IN_APP_BROWSER_IPA_EXPERIMENT_INITIALIZE");
    check(
        InAppBrowserIpaExperiment.MODULE_ID,
        InAppBrowserIpaExperiment.IMPRESSION,
        InAppBrowserIpaExperiment::getMarkerName,
        "IN_APP_BROWSER_IPA_EXPERIMENT_IMPRESSION");
    check(
        InAppBrowserIpaExperiment.MODULE_ID,
        InAppBrowserIpaExperiment.CONVERSION,
        InAppBrowserIpaExperiment::getMarkerName,
        "IN_APP_BROWSER_IPA_EXPERIMENT_CONVERSION");
    check(
        MessengerHighlightsTab.MODULE_ID,
        MessengerHighlightsTab.IMMERSIVE_BIRTHDAY_REPLY_SUGGESTION_LOADING,
        MessengerHighlightsTab::getMarkerName,
        "MESSENGER_HIGHLIGHTS_TAB_IMMERSIVE_BIRTHDAY_REPLY_SUGGESTION_LOADING");
    check(
        MessengerHighlightsTab.MODULE_ID,
        MessengerHighlightsTab.IMMERSIVE_SCROLLING,
        MessengerHighlightsTab::getMarkerName,
        "MESSENGER_HIGHLIGHTS_TAB_IMMERSIVE_SCROLLING");
    check(
        MessengerNavigation.MODULE_ID,
        MessengerNavigation.SWITCH_TO_BLUE,
        MessengerNavigation::getMarkerName,
        "MESSENGER_NAVIGATION_SWITCH_TO_BLUE");
  }

  /** The name comes from the low 16 bits only: the full id and an unlisted case are undefined. */
  private static void check(
      final short module, final int id, final IntFunction<String> names, final String name) {
    // Module 2 with case 7, for instance, must give 2 * 65536 + 7 = 131079; the expected name
    // doubles as the failure message.
    assertEquals(name, module * 65536 + (id & 0xFFFF), id);
    assertEquals(name, names.apply(id & 0xFFFF));
    // The full id differs from its low bits only while the module is nonzero, so this also
    // requires every module checked here to be nonzero.
    assertEquals("UNDEFINED_QPL_EVENT", names.apply(id));
    // The value one above each checked case must have no name, so no named case may sit just above
    // a checked one.
    assertEquals("UNDEFINED_QPL_EVENT", names.apply((id & 0xFFFF) + 1));
  }
}

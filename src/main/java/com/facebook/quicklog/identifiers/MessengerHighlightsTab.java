/*
 * Declares two deprecated marker ids for module 13647 and maps their internal ids back to names.
 */
package com.facebook.quicklog.identifiers;

public class MessengerHighlightsTab {
  public static final short MODULE_ID = 13647;

  /**
   * 13647 × 65536 + 10211 = 894380003; the switch below uses only 10211.
   */
  @Deprecated
  public static final int IMMERSIVE_BIRTHDAY_REPLY_SUGGESTION_LOADING = 894380003;

  @Deprecated
  public static final int IMMERSIVE_SCROLLING = 894383497;

  public static String getMarkerName(final int moduleInternalMarkerId) {
    String markerName;
    switch (moduleInternalMarkerId) {
      case 10211: 
        markerName = "MESSENGER_HIGHLIGHTS_TAB_IMMERSIVE_BIRTHDAY_REPLY_SUGGESTION_LOADING";
        break;
      case 13705: 
        markerName = "MESSENGER_HIGHLIGHTS_TAB_IMMERSIVE_SCROLLING";
        break;
      // Other ids, including full marker constants, get the fallback name.
      default:
        markerName = "UNDEFINED_QPL_EVENT";
    }
    return markerName;
  }
}

/*
 * Declares one deprecated marker id for module 4016 and maps its internal id to a name.
 */
package com.facebook.quicklog.identifiers;

public class MessengerNavigation {
  public static final short MODULE_ID = 4016;

  /**
   * 4016 × 65536 + 6351 = 263198927.
   */
  @Deprecated
  public static final int SWITCH_TO_BLUE = 263198927;

  public static String getMarkerName(final int moduleInternalMarkerId) {
    String markerName;
    switch (moduleInternalMarkerId) {
      case 6351: 
        markerName = "MESSENGER_NAVIGATION_SWITCH_TO_BLUE";
        break;
      default:
        markerName = "UNDEFINED_QPL_EVENT";
    }
    return markerName;
  }
}

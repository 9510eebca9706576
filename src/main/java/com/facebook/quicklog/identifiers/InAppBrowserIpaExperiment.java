/*
 * Declares three deprecated marker ids for module 12576 and names them by internal id; each full
 * id is MODULE_ID × 65536 plus that internal id.
 */
package com.facebook.quicklog.identifiers;

public class InAppBrowserIpaExperiment {
  public static final short MODULE_ID = 12576;

  @Deprecated
  public static final int INITIALIZE = 824185612;

  @Deprecated
  public static final int IMPRESSION = 824186200;

  @Deprecated
  public static final int CONVERSION = 824189150;

  /**
   * Expects the internal id, not the full constant: 5464 gives the impression name, while
   * 824186200 gives UNDEFINED_QPL_EVENT.
   */
  public static String getMarkerName(final int moduleInternalMarkerId) {
    String markerName;
    switch (moduleInternalMarkerId) {
      case 4876: 
        markerName = "IN_APP_BROWSER_IPA_EXPERIMENT_INITIALIZE";
        break;
      case 5464: 
        markerName = "IN_APP_BROWSER_IPA_EXPERIMENT_IMPRESSION";
        break;
      case 8414: 
        markerName = "IN_APP_BROWSER_IPA_EXPERIMENT_CONVERSION";
        break;
      default:
        markerName = "UNDEFINED_QPL_EVENT";
    }
    return markerName;
  }
}

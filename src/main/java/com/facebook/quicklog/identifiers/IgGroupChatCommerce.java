/*
 * Holds one quick-log marker id for module 5222 and turns its internal id back into a readable
 * name.
 */
package com.facebook.quicklog.identifiers;

public class IgGroupChatCommerce {
  public static final short MODULE_ID = 5222;

  /**
   * Equals MODULE_ID × 65536 + 11961, which is 342240953.
   */
  public static final int COLLECT_ORDER_FORM_SEND_BUTTON = 342240953;

  public static String getMarkerName(final int moduleInternalMarkerId) {
    String markerName;
    switch (moduleInternalMarkerId) {
      case 11961: 
        markerName = "IG_GROUP_CHAT_COMMERCE_COLLECT_ORDER_FORM_SEND_BUTTON";
        break;
      default:
        markerName = "UNDEFINED_QPL_EVENT";
    }
    return markerName;
  }
}

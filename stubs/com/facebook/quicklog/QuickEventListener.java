// Stand-in for the performance logger's listener interface, which is outside code not had here:
// only the members that ParfaitQplListener uses.
package com.facebook.quicklog;

import java.util.Arrays;

public interface QuickEventListener {
  String getName();

  /** The markers this listener wants to hear of; null or NO_MARKERS for none. */
  ListenerMarkers getListenerMarkers();

  void onMarkerStart(QuickEvent quickEvent);

  void setQuickPerformanceLogger(QuickPerformanceLogger qpl);

  final class ListenerMarkers {
    public static final ListenerMarkers NO_MARKERS = new ListenerMarkers(new int[0]);

    private final int[] markerIds;

    private ListenerMarkers(final int[] markerIds) {
      this.markerIds = markerIds.clone();
      Arrays.sort(this.markerIds);
    }

    public static ListenerMarkers onlyNormalEvents(final int... markerIds) {
      return new ListenerMarkers(markerIds);
    }

    boolean contains(final int markerId) {
      return Arrays.binarySearch(markerIds, markerId) >= 0;
    }
  }
}

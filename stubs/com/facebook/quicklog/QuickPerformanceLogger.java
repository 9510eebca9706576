// Stand-in for the performance logger that loads ParfaitQplListener, which is outside code not had
// here. It keeps its listeners, reads the markers each wants, and tells them of the markers started.
package com.facebook.quicklog;

import java.util.LinkedHashMap;
import java.util.Map;

public class QuickPerformanceLogger {
  private final Map<QuickEventListener, QuickEventListener.ListenerMarkers> listeners =
      new LinkedHashMap<>();

  public void addListener(final QuickEventListener listener) {
    synchronized (this) {
      listeners.put(listener, QuickEventListener.ListenerMarkers.NO_MARKERS);
    }
    listener.setQuickPerformanceLogger(this);
    updateListenerMarkers();
  }

  /** Reads every listener's markers again. */
  public synchronized void updateListenerMarkers() {
    for (Map.Entry<QuickEventListener, QuickEventListener.ListenerMarkers> entry :
        listeners.entrySet()) {
      final QuickEventListener.ListenerMarkers markers = entry.getKey().getListenerMarkers();
      entry.setValue(markers == null ? QuickEventListener.ListenerMarkers.NO_MARKERS : markers);
    }
  }

  /** Hands an event for the marker to each listener whose markers, as last read, hold it. */
  public void markerStart(final int markerId) {
    final QuickEvent event = new QuickEvent(markerId);
    final Map<QuickEventListener, QuickEventListener.ListenerMarkers> current;
    synchronized (this) {
      current = new LinkedHashMap<>(listeners);
    }
    for (Map.Entry<QuickEventListener, QuickEventListener.ListenerMarkers> entry :
        current.entrySet()) {
      if (entry.getValue().contains(markerId)) {
        entry.getKey().onMarkerStart(event);
      }
    }
  }
}

// Stand-in for the performance logger's event, which is outside code not had here: only the member
// that ParfaitQplListener calls.
package com.facebook.quicklog;

public class QuickEvent {
  private final int markerId;

  QuickEvent(final int markerId) {
    this.markerId = markerId;
  }

  public int getMarkerId() {
    return markerId;
  }
}

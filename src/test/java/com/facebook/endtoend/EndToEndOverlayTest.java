/*
 * Drives an EndToEndOverlay inside a Robolectric activity with made-up touch events, then draws it
 * onto a shadowed canvas and checks the circles it recorded. The tests expect a tap to become two
 * circles and at most three taps to be kept. They also expect only down events to count and a tap
 * to be gone after its fade time.
 */
package com.facebook.endtoend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class EndToEndOverlayTest {
  private EndToEndOverlay overlay;
  /**
   * Screen position of the overlay, filled once in setUp; expected circle centres are the event
   * coordinates less this offset.
   */
  private final int[] location = new int[2];

  @Before
  public void setUp() {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    overlay = new EndToEndOverlay(activity);
    activity.setContentView(overlay);
    // Runs the queued main-thread work, including layout, before the overlay's screen position is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    overlay.getLocationOnScreen(location);
  }

  private void event(final int action, final float x, final float y) {
    // Down time, event time and meta state are all zero; only the action and the position matter
    // to these tests.
    overlay.handle(MotionEvent.obtain(0, 0, action, x, y, 0));
  }

  private ShadowCanvas draw() {
    final Canvas canvas = new Canvas();
    overlay.draw(canvas);
    return shadowOf(canvas);
  }

  private void assertCircle(
      final ShadowCanvas canvas, final int i, final float x, final float y, final float radius) {
    assertEquals(x - location[0], canvas.getDrawnCircle(i).centerX, 0);
    assertEquals(y - location[1], canvas.getDrawnCircle(i).centerY, 0);
    assertEquals(radius, canvas.getDrawnCircle(i).radius, 0);
  }

  @Test
  public void aTapIsDrawnAsHaloAndDotAtItsPointInTheView() {
    event(MotionEvent.ACTION_DOWN, 100, 200);
    final ShadowCanvas canvas = draw();
    assertEquals(2, canvas.getCirclePaintHistoryCount());
    // Index 0 is the radius-30 halo and index 1 the radius-20 dot, both centred on the tap.
    assertCircle(canvas, 0, 100, 200, 30);
    assertCircle(canvas, 1, 100, 200, 20);
  }

  @Test
  public void onlyDownEventsAddTaps() {
    event(MotionEvent.ACTION_MOVE, 100, 200);
    event(MotionEvent.ACTION_UP, 100, 200);
    assertEquals(0, draw().getCirclePaintHistoryCount());
  }

  @Test
  public void aFourthTapDropsTheOldest() {
    for (int i = 1; i <= 4; i++) {
      event(MotionEvent.ACTION_DOWN, 100 * i, 300);
    }
    final ShadowCanvas canvas = draw();
    // Six circles means three taps at two each. Index 1 is the second tap's dot at x 200 and index
    // 5 the fourth tap's dot at x 400, so the first tap is gone and the rest are drawn oldest
    // first.
    assertEquals(6, canvas.getCirclePaintHistoryCount());
    assertCircle(canvas, 1, 200, 300, 20);
    assertCircle(canvas, 5, 400, 300, 20);
  }

  @Test
  public void aTapFadesOutAfter500Ms() throws InterruptedException {
    event(MotionEvent.ACTION_DOWN, 100, 200);
    // Leaves 20 ms of margin past the 500 ms fade that the test name gives.
    Thread.sleep(520);
    assertEquals(0, draw().getCirclePaintHistoryCount());
  }
}

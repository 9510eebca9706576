/*
 * Draws fading circles where the screen was recently touched. handle records each ACTION_DOWN as a
 * timestamped Tap in a deque capped at three entries. onDraw paints every stored tap and then
 * schedules another redraw, so the view refreshes about every 71 ms while it is shown. Each Tap
 * derives its opacity from its age, and sets that opacity on two shared static Paints just before
 * it draws.
 */
package com.facebook.endtoend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.infer.annotation.Nullsafe;

import java.util.Deque;
import java.util.LinkedList;

/** View responsible for drawing fading visual feedback on screen for recent taps. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
@SuppressLint({
  "ColorConstantUsageIssue",
  "IgBaseColorUse",
  "BadMethodUse-java.lang.System.currentTimeMillis",
  "BadMethodUse-android.util.Log.e"
})
public class EndToEndOverlay extends View {
  public static final String TAG = "EndToEndInteractions";

  private static final int MAX_TAPS = 3;

  private static final int TAP_RADIUS = 20;
  private static final int TAP_HALO_STROKE_WIDTH = 10;
  private static final int FADE_DURATION_MS = 500;
  private static final int FADE_FRAMES = 7;
  // Integer division: 500 / 7 gives 71 ms between redraws.
  private static final int FADE_STEP_MS = FADE_DURATION_MS / FADE_FRAMES;

  private static class Tap {
    public final float x;
    public final float y;
    public final long time;

    Tap(final float x, final float y) {
      this.x = x;
      this.y = y;
      this.time = System.currentTimeMillis();
    }

    void draw(final Canvas canvas) {
      // An expired tap is only skipped here; it stays in the deque until newer taps push it out.
      if (!shouldDraw(time)) {
        return;
      }

      final int alpha = getAlpha(time);
      // Both paints are static and shared by every tap, so the alpha has to be set right before
      // each tap draws.
      TAP_PAINT.setAlpha(alpha);
      TAP_HALO_PAINT.setAlpha(alpha / 2);

      // The halo is drawn first so the filled circle covers its inner edge; a 10 px stroke centred
      // on radius 30 spans radii 25 to 35.
      canvas.drawCircle(x, y, TAP_RADIUS + TAP_HALO_STROKE_WIDTH, TAP_HALO_PAINT);
      canvas.drawCircle(x, y, TAP_RADIUS, TAP_PAINT);
    }

    private static boolean shouldDraw(final long time) {
      return getAlpha(time) > 0 && System.currentTimeMillis() - time < FADE_DURATION_MS;
    }

    protected static int getAlpha(final long time) {
      long age = System.currentTimeMillis() - time;
      // At age 0 this gives 255, at 250 ms 255 * 0.5 = 127, and at 500 ms or later 0 or less.
      return (int) (255 * proportion(age, FADE_DURATION_MS));
    }

    private static float proportion(final long value, final long from) {
      return (from - value) / (float) (from);
    }
  }

  private static final Paint TAP_PAINT = new Paint();
  private static final Paint TAP_HALO_PAINT = new Paint();

  static {
    TAP_PAINT.setColor(Color.LTGRAY);
    TAP_HALO_PAINT.setColor(Color.GRAY);
    TAP_HALO_PAINT.setStyle(Paint.Style.STROKE);
    TAP_HALO_PAINT.setStrokeWidth(TAP_HALO_STROKE_WIDTH);
  }

  private final Deque<Tap> taps = new LinkedList<>();

  public EndToEndOverlay(final Context context) {
    super(context);
  }

  public void handle(final MotionEvent e) {
    final int[] location = new int[2];
    getLocationOnScreen(location);
    // Subtracting the view's on-screen position turns the event coordinates into the canvas
    // coordinates that onDraw uses.
    final float x = e.getX() - location[0];
    final float y = e.getY() - location[1];

    switch (e.getAction()) {
      case (MotionEvent.ACTION_DOWN):
        addTap(x, y);
        break;
      default:
        // do nothing on other events
        break;
    }

    postInvalidateDelayed(FADE_STEP_MS);
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    try {
      for (final Tap tap : taps) {
        tap.draw(canvas);
      }
      // This keeps the redraw loop alive; if a tap throws first, onDraw schedules no further
      // redraw.
      postInvalidateDelayed(FADE_STEP_MS);
    } catch (Throwable t) {
      Log.e(TAG, "E2E interactions overlay exception", t);
    }
  }

  private void addTap(final float x, final float y) {
    taps.addLast(new Tap(x, y));
    // With a fourth tap the size becomes 4, so the oldest tap is dropped and three remain.
    if (taps.size() > MAX_TAPS) {
      taps.removeFirst();
    }
  }
}

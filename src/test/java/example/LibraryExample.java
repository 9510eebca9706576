/*
 * Runs the whole library path once, as a host app would, and prints what comes out. A
 * ParfaitService built from JSON config is bound under the two service names, and a
 * ParfaitQplListener for the process is loaded into a QuickPerformanceLogger. Started markers then
 * turn into triggers that the service keeps. Last, taps on an EndToEndOverlay are drawn and the
 * circles are listed. The logger must reread its markers after the listener's config arrives, or
 * no start reaches the listener.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import com.facebook.endtoend.EndToEndOverlay;
import com.facebook.quicklog.QuickEventListener;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.identifiers.IgGroupChatCommerce;
import com.facebook.quicklog.identifiers.MessengerHighlightsTab;
import com.facebook.quicklog.identifiers.MessengerNavigation;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowServiceManager;

import vendor.meta.parfait.IConfigQuery;
import vendor.meta.parfait.ITrigger;
import vendor.meta.parfait.ParfaitService;
import vendor.meta.parfait.TriggerContext;
import vendor.meta.parfait.qpl.ParfaitQplListener;

/**
 * The library's example, run in Robolectric as its Android host: mvn -q test -Dtest=LibraryExample.
 * It plays the host's part: registers the Parfait service stand-in, loads ParfaitQplListener into a
 * performance logger, starts markers, and shows taps on an EndToEndOverlay.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
  private static final String PROCESS = "com.example.application";

  @Test
  public void run() throws Exception {
    // Both markers use 1000000 per million, so every start is sampled; the second names a target
    // process, which its trigger carries in place of PROCESS.
    final ParfaitService service =
        new ParfaitService(
            "{\""
                + PROCESS
                + "\": {\"qpl\": ["
                + "{\"qpl_marker_id\": "
                + MessengerHighlightsTab.IMMERSIVE_SCROLLING
                + ", \"sampling_rate_per_million\": 1000000, \"scenario_name\": \"highlights_scroll\"},"
                + "{\"qpl_marker_id\": "
                + MessengerNavigation.SWITCH_TO_BLUE
                + ", \"sampling_rate_per_million\": 1000000, \"scenario_name\": \"switch_to_blue\","
                + " \"target_process_name\": \"com.example.application:blue\"}]}}");
    ShadowServiceManager.addBinderService(
        "vendor.meta.parfait.ITrigger/default", ITrigger.class, service.trigger);
    ShadowServiceManager.addBinderService(
        "vendor.meta.parfait.IConfigQuery/default", IConfigQuery.class, service.configQuery);

    final QuickPerformanceLogger qpl = new QuickPerformanceLogger();
    final ParfaitQplListener listener = new ParfaitQplListener(PROCESS);
    qpl.addListener(listener);
    // Polls every 10 ms, at most 500 times (about 5 s), until the listener has read its markers;
    // if none arrive the loop just ends and the starts below trigger nothing.
    for (int i = 0;
        i < 500 && listener.getListenerMarkers() == QuickEventListener.ListenerMarkers.NO_MARKERS;
        i++) {
      Thread.sleep(10);
    }
    // The logger stored NO_MARKERS when the listener was added and checks only the markers as last
    // read, so without this reread the starts below would reach no listener.
    qpl.updateListenerMarkers();

    qpl.markerStart(MessengerHighlightsTab.IMMERSIVE_SCROLLING);
    qpl.markerStart(MessengerNavigation.SWITCH_TO_BLUE);
    qpl.markerStart(IgGroupChatCommerce.COLLECT_ORDER_FORM_SEND_BUTTON); // not configured
    System.out.println("Triggers kept by the Parfait service:");
    // getTriggers returns a copy, so the service can keep adding while this loop prints.
    for (TriggerContext trigger : service.getTriggers()) {
      System.out.println(
          "  scenario "
              + trigger.scenario
              + ", id "
              + trigger.id
              + " ("
              + markerName(trigger.id)
              + "), process "
              + trigger.targetProcess
              + ", metadata "
              + Arrays.toString(trigger.metadata));
    }

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final EndToEndOverlay overlay = new EndToEndOverlay(activity);
    activity.setContentView(overlay);
    shadowOf(Looper.getMainLooper()).idle();
    // Three taps stay within what the overlay keeps, so six circles are expected below, a halo and
    // a dot for each.
    for (float[] tap : new float[][] {{100, 200}, {300, 400}, {500, 600}}) {
      overlay.handle(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tap[0], tap[1], 0));
    }
    final Canvas canvas = new Canvas();
    overlay.draw(canvas);
    final ShadowCanvas drawn = shadowOf(canvas);
    System.out.println("Circles drawn by the tap overlay:");
    for (int i = 0; i < drawn.getCirclePaintHistoryCount(); i++) {
      System.out.println(
          "  at ("
              + drawn.getDrawnCircle(i).centerX
              + ", "
              + drawn.getDrawnCircle(i).centerY
              + "), radius "
              + drawn.getDrawnCircle(i).radius);
    }
  }

  /**
   * Splits a trigger id into module and case and names it from the matching identifier class; any
   * module other than the two checked falls through to IgGroupChatCommerce.
   */
  private static String markerName(final long id) {
    // The shift is unsigned: id 131079 gives 131079 >>> 16 = 2 as the module and 131079 & 0xFFFF =
    // 7 as the case.
    final int module = (int) (id >>> 16);
    final int internal = (int) (id & 0xFFFF);
    if (module == MessengerHighlightsTab.MODULE_ID) {
      return MessengerHighlightsTab.getMarkerName(internal);
    }
    if (module == MessengerNavigation.MODULE_ID) {
      return MessengerNavigation.getMarkerName(internal);
    }
    return IgGroupChatCommerce.getMarkerName(internal);
  }
}

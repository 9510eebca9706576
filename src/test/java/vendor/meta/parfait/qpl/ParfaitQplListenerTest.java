/*
 * Checks how ParfaitQplListener turns the qpl config from ParfaitService into subscribed markers
 * and triggers. startListener binds a ParfaitService for PROCESS, adds the listener to a logger
 * and blocks until the logger's copy of the markers is filled. Only then do the tests start
 * markers and read back the triggers the service kept, in start order.
 */
package vendor.meta.parfait.qpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.quicklog.QuickEventListener.ListenerMarkers;
import com.facebook.quicklog.QuickPerformanceLogger;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import vendor.meta.parfait.IConfigQuery;
import vendor.meta.parfait.ITrigger;
import vendor.meta.parfait.ParfaitService;
import vendor.meta.parfait.ParfaitTrigger;
import vendor.meta.parfait.TriggerContext;

@RunWith(RobolectricTestRunner.class)
public class ParfaitQplListenerTest {
  private static final String PROCESS = "com.example.app";

  private ParfaitService service;
  private QuickPerformanceLogger qpl;

  @Before
  public void setUp() {
    // The triggered flag is static state shared with other tests, so it is cleared before each
    // one.
    ParfaitTrigger.Companion.setTriggered(false);
  }

  /** Adds a listener for PROCESS, given this "qpl" list, and waits until the logger has its markers. */
  private void startListener(final String qplSpecs) throws Exception {
    service = new ParfaitService("{\"" + PROCESS + "\": {\"qpl\": " + qplSpecs + "}}");
    ShadowServiceManager.addBinderService(
        "vendor.meta.parfait.ITrigger/default", ITrigger.class, service.trigger);
    ShadowServiceManager.addBinderService(
        "vendor.meta.parfait.IConfigQuery/default", IConfigQuery.class, service.configQuery);
    final ParfaitQplListener listener = new ParfaitQplListener(PROCESS);
    final CountDownLatch configRead = new CountDownLatch(1);
    // super runs first so the logger has stored the new markers before the latch opens; the call
    // made from addListener also counts down if the markers are already read by then.
    qpl =
        new QuickPerformanceLogger() {
          @Override
          public void updateListenerMarkers() {
            super.updateListenerMarkers();
            if (listener.getListenerMarkers() != ListenerMarkers.NO_MARKERS) {
              configRead.countDown();
            }
          }
        };
    qpl.addListener(listener);
    // Waits up to 10 s for the config to arrive, and the test fails if it never does.
    assertTrue(configRead.await(10, TimeUnit.SECONDS));
  }

  /**
   * Builds one qpl entry; the rate is per million, so 1000000 samples every start and 0 samples
   * none.
   */
  private static String spec(final int id, final int rate, final String scenario) {
    return "{\"qpl_marker_id\": " + id + ", \"sampling_rate_per_million\": " + rate
        + ", \"scenario_name\": \"" + scenario + "\"}";
  }

  @Test
  public void beforeItsConfigIsReadItSubscribesToNoMarkers() {
    // A listener with no config read yet must hand back the shared NO_MARKERS instance itself, not
    // an equal one.
    assertSame(ListenerMarkers.NO_MARKERS, new ParfaitQplListener(PROCESS).getListenerMarkers());
  }

  @Test
  public void sampledConfiguredMarkersTriggerTheirScenario() throws Exception {
    startListener(
        "[" + spec(1, 1000000, "plain") + ","
            + "{\"qpl_marker_id\": 2, \"sampling_rate_per_million\": 1000000,"
            + " \"scenario_name\": \"targeted\", \"target_process_name\": \"com.example.app:remote\"},"
            + spec(3, 0, "never") + ","
            + spec(4, 1000000, "first") + "," + spec(4, 1000000, "later") + "]");

    // Marker 1 triggers plain for PROCESS, and 2 triggers targeted for its own target process.
    // Marker 3 at rate 0 and marker 5, which is not listed, trigger nothing. Marker 4, listed
    // twice, triggers once under the later entry.
    for (int id = 1; id <= 5; id++) {
      qpl.markerStart(id);
    }

    final List<TriggerContext> triggers = service.getTriggers();
    assertEquals(3, triggers.size());
    assertTrigger(triggers.get(0), "plain", 1, PROCESS);
    assertTrigger(triggers.get(1), "targeted", 2, "com.example.app:remote");
    assertTrigger(triggers.get(2), "later", 4, PROCESS);
  }

  @Test
  public void anEntryThatFailsToParseKeepsTheEntriesBeforeIt() throws Exception {
    // The middle entry lacks a rate and a scenario name, and the test expects parsing to stop
    // there, so marker 3 triggers nothing although its entry is valid.
    startListener(
        "[" + spec(1, 1000000, "kept") + ", {\"qpl_marker_id\": 2}, "
            + spec(3, 1000000, "after") + "]");

    for (int id = 1; id <= 3; id++) {
      qpl.markerStart(id);
    }

    assertEquals(1, service.getTriggers().size());
    assertTrigger(service.getTriggers().get(0), "kept", 1, PROCESS);
  }

  private static void assertTrigger(
      final TriggerContext trigger, final String scenario, final long id, final String process) {
    assertEquals(scenario, trigger.scenario);
    assertEquals(id, trigger.id);
    assertEquals(process, trigger.targetProcess);
  }
}

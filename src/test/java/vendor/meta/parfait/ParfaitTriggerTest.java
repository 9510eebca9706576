/*
 * Checks that ParfaitTrigger.notifyParfait builds a TriggerContext and sends it through the
 * ITrigger binder. It also checks how the call sets the shared triggered flag: set after a start
 * that returns, and left clear when no service is found or the start throws.
 */
package vendor.meta.parfait;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class ParfaitTriggerTest {
  private static final String SERVICE = "vendor.meta.parfait.ITrigger/default";

  @Before
  public void setUp() {
    // The triggered flag lives on the companion and outlives each test, so it is cleared first to
    // keep one test's result from leaking into the next.
    ParfaitTrigger.Companion.setTriggered(false);
  }

  @Test
  public void theServiceReceivesTheTrigger() throws Exception {
    final ParfaitService service = new ParfaitService("{}");
    ShadowServiceManager.addBinderService(SERVICE, ITrigger.class, service.trigger);
    // Insertion order fixes the order of the flattened metadata that the test expects.
    final Map<String, String> metadata = new LinkedHashMap<>();
    metadata.put("a:b:c", "d:e");
    metadata.put("key", "value");

    new ParfaitTrigger().notifyParfait("cold_start", 42L, "com.example.app", metadata);

    assertEquals(1, service.getTriggers().size());
    final TriggerContext context = service.getTriggers().get(0);
    assertEquals("cold_start", context.scenario);
    assertEquals(42L, context.id);
    assertEquals("com.example.app", context.targetProcess);
    // Each entry becomes key:value, with colons in the key turned to underscores and those in the
    // value kept, so a:b:c with d:e becomes a_b_c:d:e.
    assertArrayEquals(new String[] {"a_b_c:d:e", "key:value"}, context.metadata);
    assertTrue(ParfaitTrigger.Companion.isTriggered());
  }

  @Test
  public void withNoServiceNothingHappens() {
    ShadowServiceManager.setServiceAvailability(SERVICE, false);
    // A null target process and empty metadata go through without error when the service is
    // missing.
    new ParfaitTrigger().notifyParfait("cold_start", 42L, null, new LinkedHashMap<>());
    assertFalse(ParfaitTrigger.Companion.isTriggered());
  }

  @Test
  public void aFailedStartIsLoggedAndNotCountedAsTriggered() {
    ShadowServiceManager.addBinderService(
        SERVICE,
        ITrigger.class,
        new ITrigger.Stub() {
          @Override
          public void start(final TriggerContext context) throws RemoteException {
            throw new RemoteException("service died");
          }
        });

    new ParfaitTrigger().notifyParfait("cold_start", 42L, null, new LinkedHashMap<>());

    assertFalse(ParfaitTrigger.Companion.isTriggered());
    // The failure is logged exactly once under the ParfaitTrigger tag.
    assertEquals(1, ShadowLog.getLogsForTag("ParfaitTrigger").size());
  }
}

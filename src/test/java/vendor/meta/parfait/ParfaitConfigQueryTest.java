/*
 * Checks that ParfaitConfigQuery fetches a process's config through the IConfigQuery binder
 * registered under SERVICE. It must answer null rather than throw when no binder is there or when
 * the call raises RemoteException.
 */
package vendor.meta.parfait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class ParfaitConfigQueryTest {
  private static final String SERVICE = "vendor.meta.parfait.IConfigQuery/default";

  @Test
  public void returnsTheServicesAnswersForTheProcess() throws Exception {
    // Two processes are configured, so each answer must come from the asked process's entry alone.
    final ParfaitService service =
        new ParfaitService(
            "{\"com.example.app\": {\"qpl\": [{\"qpl_marker_id\": 7}], \"buffer_size\": 4},"
                + " \"com.other\": {\"qpl\": []}}");
    ShadowServiceManager.addBinderService(SERVICE, IConfigQuery.class, service.configQuery);

    final ParfaitConfigQuery query = new ParfaitConfigQuery();
    // getQplConfig gives the text of the process's qpl array and getRawConfig the whole entry, so
    // buffer_size can only be read through the latter.
    final JSONArray qpl = new JSONArray(query.getQplConfig("com.example.app"));
    assertEquals(7, qpl.getJSONObject(0).getInt("qpl_marker_id"));
    assertEquals(4, new JSONObject(query.getRawConfig("com.example.app")).getInt("buffer_size"));
  }

  @Test
  public void givesNullWithNoService() {
    // Makes the service lookup find nothing, which must give null from both methods.
    ShadowServiceManager.setServiceAvailability(SERVICE, false);
    assertNull(new ParfaitConfigQuery().getQplConfig("com.example.app"));
    assertNull(new ParfaitConfigQuery().getRawConfig("com.example.app"));
  }

  @Test
  public void givesNullWhenTheServiceThrows() {
    ShadowServiceManager.addBinderService(
        SERVICE,
        IConfigQuery.class,
        new IConfigQuery.Stub() {
          @Override
          public String getQplConfig(final String processName) throws RemoteException {
            throw new RemoteException("service died");
          }

          @Override
          public String getRawConfig(final String processName) throws RemoteException {
            throw new RemoteException("service died");
          }
        });

    assertNull(new ParfaitConfigQuery().getQplConfig("com.example.app"));
    assertNull(new ParfaitConfigQuery().getRawConfig("com.example.app"));
  }
}

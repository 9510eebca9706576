// Stand-in for the device's Parfait trace service, a daemon that can't be had here. It answers
// config queries from the JSON configuration it is given and keeps every trigger it receives.
// Register its two binders under "vendor.meta.parfait.ITrigger/default" and
// "vendor.meta.parfait.IConfigQuery/default".
package vendor.meta.parfait;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParfaitService {
  private static final String TAG = "ParfaitService";

  /** Keyed by process name; each entry holds "qpl", the list of marker specs. */
  private final JSONObject config;

  private final List<TriggerContext> triggers = new ArrayList<>();

  public final ITrigger.Stub trigger =
      new ITrigger.Stub() {
        @Override
        public void start(final TriggerContext context) {
          Log.i(
              TAG,
              "Trace started: scenario "
                  + context.scenario
                  + ", id "
                  + context.id
                  + ", process "
                  + context.targetProcess
                  + ", metadata "
                  + Arrays.toString(context.metadata));
          synchronized (triggers) {
            triggers.add(context);
          }
        }
      };

  public final IConfigQuery.Stub configQuery =
      new IConfigQuery.Stub() {
        @Override
        public String getQplConfig(final String processName) {
          final JSONObject entry = config.optJSONObject(processName);
          final JSONArray qpl = entry == null ? null : entry.optJSONArray("qpl");
          return qpl == null ? null : qpl.toString();
        }

        @Override
        public String getRawConfig(final String processName) {
          final JSONObject entry = config.optJSONObject(processName);
          return entry == null ? null : entry.toString();
        }
      };

  public ParfaitService(final String configJson) throws JSONException {
    config = new JSONObject(configJson);
  }

  /** The triggers received so far, in order. */
  public List<TriggerContext> getTriggers() {
    synchronized (triggers) {
      return new ArrayList<>(triggers);
    }
  }
}

/*
 * Starts a trigger for a scenario. It looks up the ITrigger binder, fills a TriggerContext and
 * calls start. A missing binder returns silently, and a RemoteException is only logged. The
 * companion isTriggered flag is shared by all instances and is set after a successful start.
 */
package vendor.meta.parfait

import android.os.RemoteException
import android.util.Log

class ParfaitTrigger {
    private val TAG = "ParfaitTrigger"

    fun notifyParfait(scenario: String, id: Long = 0, processName: String? = null, metadata: Map<String, String> = emptyMap()) {
        val serviceBinder = ParfaitHelper.getServiceBinder("vendor.meta.parfait.ITrigger/default")
        if (serviceBinder == null) {
            return
        }

        val trigger = ITrigger.Stub.asInterface(serviceBinder)

        //Construct the trigger context
        val context = TriggerContext()
        context.targetProcess = processName
        context.scenario = scenario
        context.id = id
        // Colons in keys become underscores, so the first colon splits key from value. For
        // example, "a:b" to "c" becomes "a_b:c".
        context.metadata = metadata.map { entry -> "${entry.key.replace(':', '_')}:${entry.value}" }.toTypedArray()

        try {
            trigger.start(context)
            isTriggered = true
        } catch (ex: RemoteException) {
            Log.e(TAG, "Triggering parfait failed")
        }
    }

    companion object {
        /**
         * Nothing here resets this flag.
         */
        var isTriggered = false
    }
}

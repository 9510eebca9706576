/*
 * Listens to QuickPerformanceLogger markers chosen by Parfait config and samples them into Parfait
 * trace triggers. Attaching a logger starts a background read of the per-marker specs. The logger
 * sees no markers until that read sets configWasRead and asks it to re-query. After that, each
 * start of a configured marker is sampled at its per-million rate, and a hit notifies Parfait with
 * the marker's scenario and process.
 */
package vendor.meta.parfait.qpl

import android.util.Log

import com.facebook.quicklog.BaseQuickEventListener
import com.facebook.quicklog.QuickEvent
import com.facebook.quicklog.QuickEventListener
import com.facebook.quicklog.QuickPerformanceLogger

import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import vendor.meta.parfait.ParfaitConfigQuery
import vendor.meta.parfait.ParfaitTrigger

/**
 * Parfait QPL Listener
 *
 * To enable Parfait QPL Listener to trigger a trace:
 * 1. Create an instance of `ParfaitQplListener` expecting a process name:
 *      ```
 *      val parfaitQplListener = ParfaitQplListener("com.example.application".toLowerCase())
 *      ```
 * 2. Add the instantiated listener to a QPL instance.
 * 3. In the Parfait configuration, configure the QuickPerformance markers with id, sampling rate,
 *    and scenario name.
 */
class ParfaitQplListener(val markerProcessName: String) : BaseQuickEventListener() {

    /**
     * Keyed by marker id, so a later config entry with the same id overwrites an earlier one.
     */
    private val markersMap = mutableMapOf<Int, QplSpec>()

    data class QplSpec(
        val qpl_marker_id: Int,
        val sampling_rate_per_million: Int,
        val scenario_name: String,
        val target_process_name: String? = null,
    )

    override fun getName(): String = "ParfaitQplListener"

    /**
     * Until the config read finishes, the logger is given NO_MARKERS, so no marker starts reach
     * onMarkerStart.
     */
    override fun getListenerMarkers(): QuickEventListener.ListenerMarkers? {
        return if (configWasRead) {
            QuickEventListener.ListenerMarkers.onlyNormalEvents(*markersMap.keys.toIntArray())
        } else {
            QuickEventListener.ListenerMarkers.NO_MARKERS
        }
    }

    /**
     * Volatile because it is written on the IO coroutine and read on whatever thread the logger
     * uses to call getListenerMarkers.
     */
    @Volatile
    private var configWasRead = false

    private fun readParfaitConfig(qpl: QuickPerformanceLogger) {
        val fb_markers: MutableList<QplSpec> = mutableListOf<QplSpec>()

        val qplConfig = ParfaitConfigQuery().getQplConfig(this.markerProcessName)
        if (!qplConfig.isNullOrEmpty()) {
            // A malformed element, such as a missing key or a wrong type, stops parsing at that
            // point, but specs already added to fb_markers are still stored below.
            try {
                val array = JSONArray(qplConfig)
                for (i in 0 until array.length()) {
                    val elem = array.get(i) as JSONObject
                    fb_markers.add(
                        QplSpec(
                            target_process_name = if (elem.has("target_process_name"))
                                elem.get("target_process_name") as String
                            else
                                null,
                            qpl_marker_id = elem.get("qpl_marker_id") as Int,
                            sampling_rate_per_million = elem.get("sampling_rate_per_million") as Int,
                            scenario_name = elem.get("scenario_name") as String,
                        )
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing QPL config", e)
            }

            fb_markers.forEach {
                markersMap[it.qpl_marker_id] = it
            }
        }
        // Set even when the config is empty or parsing failed, so the logger then subscribes to
        // whatever was loaded, possibly nothing.
        configWasRead = true
        // If the logger has been notified, update the markers.
        // Otherwise, the next call to getListenerMarkers() will return the correct markers.
        qpl.updateListenerMarkers()
    }

    override fun onMarkerStart(quickEvent: QuickEvent) {
        val markerId = quickEvent.markerId
        val item = markersMap[markerId]
        val samplingRate: Int? = item?.sampling_rate_per_million

        // For example, a rate of 250000 fires when nextInt(1000000) returns 0..249999, about a
        // quarter of starts. A rate of 1000000 or more always fires.
        if (samplingRate != null && samplingRate > 0) {
            val randomInt = Random().nextInt(1000000)
            if (randomInt < samplingRate) {
                // A spec's target_process_name overrides the listener's own process name.
                val processName = item!!.target_process_name ?: markerProcessName
                val trigger = ParfaitTrigger()
                trigger.notifyParfait(
                    scenario = item.scenario_name,
                    id = markerId.toLong(),
                    processName = processName,
                )
            }
        }
    }

    override fun setQuickPerformanceLogger(qpl: QuickPerformanceLogger) {
        // The config is read off the caller's thread, on a new scope created for each call.
        CoroutineScope(Dispatchers.IO).launch {
            Log.d(TAG, "Getting QPL Parfait config for $markerProcessName")
            readParfaitConfig(qpl)
        }
    }

    companion object {
        private const val TAG = "ParfaitQplListener"
    }
}

/*
 * Fetches configuration text for a named process from the IConfigQuery binder service. The binder
 * comes from ParfaitHelper and is wrapped with IConfigQuery.Stub, and the call is forwarded. Both
 * methods return null when the binder is missing or the call throws, and no state is kept between
 * calls.
 */
package vendor.meta.parfait

import android.util.Log

class ParfaitConfigQuery {
    private val TAG = "ParfaitConfigQuery"

    /**
     * Queries the Parfait configuration for a given process name.
     */
    fun getQplConfig(processName: String): String? {
        val serviceBinder = ParfaitHelper.getServiceBinder("vendor.meta.parfait.IConfigQuery/default")
        if (serviceBinder == null) {
            Log.e(TAG, "Cannot get binder for parfait config query")
            return null
        }

        try {
            val configQuery = IConfigQuery.Stub.asInterface(serviceBinder)
            return configQuery.getQplConfig(processName)
        } catch (e: Exception) {
            Log.e(TAG, "Getting config from parfait failed", e)
        }
        return null
    }

    /**
     * Same lookup and null-on-failure handling as getQplConfig, but asks the service for the raw
     * config.
     */
    fun getRawConfig(processName: String): String? {
        val serviceBinder = ParfaitHelper.getServiceBinder("vendor.meta.parfait.IConfigQuery/default")
        if (serviceBinder == null) {
            Log.e(TAG, "Cannot get binder for parfait config query")
            return null
        }

        try {
            val configQuery = IConfigQuery.Stub.asInterface(serviceBinder)
            return configQuery.getRawConfig(processName)
        } catch (e: Exception) {
            Log.e(TAG, "Getting config from parfait failed", e)
        }
        return null
    }
}

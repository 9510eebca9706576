/*
 * Resolves a service name to an IBinder by calling ServiceManager.getService through reflection. A
 * missing class or method, a failed invocation, or a name with no registered service each log an
 * error and yield null, so callers only need a null check.
 */
package vendor.meta.parfait

import android.os.IBinder
import android.util.Log
import java.lang.reflect.InvocationTargetException

class ParfaitHelper {
    companion object {
        private val TAG = "ParfaitHelper"

        @JvmStatic
        fun getServiceBinder(serviceName: String): IBinder? {
            var binderObj: Any? = null
            try {
                val c = Class.forName("android.os.ServiceManager")
                val m = c.getMethod("getService", java.lang.String::class.java)
                // getService is static, so Method.invoke ignores the receiver and any object can
                // be passed.
                binderObj = m.invoke(Any(), serviceName)
                if (binderObj != null) {
                    Log.d(TAG, "Binder found for Service $serviceName")
                    return binderObj as IBinder
                }
            } catch (e: ClassNotFoundException) {
                Log.e(TAG, "Failed to get service Binder", e)
            } catch (e: NoSuchMethodException) {
                Log.e(TAG, "Failed to get service Binder", e)
            } catch (e: IllegalAccessException) {
                Log.e(TAG, "Failed to get service Binder", e)
            } catch (e: InvocationTargetException) {
                Log.e(TAG, "Failed to get service Binder", e)
            }
            // Reached both when getService returned null and after any caught exception, so every
            // failed lookup ends with this log line.
            Log.e(TAG, "Binder Not Found for Service $serviceName")
            return null
        }
    }
}

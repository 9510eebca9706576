package vendor.meta.parfait;

import vendor.meta.parfait.TriggerContext;

/** Starts a trace on the Parfait service. */
interface ITrigger {
    void start(in TriggerContext context);
}

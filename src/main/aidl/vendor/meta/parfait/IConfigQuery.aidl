package vendor.meta.parfait;

/** Reads the Parfait service's configuration for a process, as JSON text. */
interface IConfigQuery {
    @nullable String getQplConfig(String processName);
    @nullable String getRawConfig(String processName);
}

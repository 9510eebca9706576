package vendor.meta.parfait;

/** What a trace trigger carries to the Parfait service. */
parcelable TriggerContext {
    /** The process to trace; null leaves the choice to the service. */
    @nullable String targetProcess;
    String scenario;
    long id;
    /** Entries of the form "key:value". */
    String[] metadata;
}

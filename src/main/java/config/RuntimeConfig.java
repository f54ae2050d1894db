package config;

/** Runtime switches of the payment flow. */
public final class RuntimeConfig {
    private static final RuntimeConfig INSTANCE = new RuntimeConfig();
    public boolean abortOnMissingActivity;

    public static RuntimeConfig getInstance() {
        return INSTANCE;
    }
}

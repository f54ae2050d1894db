package app.task;

// The GDT adapter's initializer; the app-dialog clicks are reported to its initConfig.
public class GdtInitBridge extends MediationInitializer {
}

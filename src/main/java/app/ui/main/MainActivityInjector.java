package app.ui.main;

/**
 * Implemented by ComponentBase. Hilt_MainActivity calls it in onCreate before super.onCreate.
 */
public interface MainActivityInjector {

    void injectMainActivity(MainActivity activity);
}

package br.com.rz2.checklistfacil.activity;

/**
 * Injects the dependencies of {@link MainActivity}.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * Called once per MainActivity instance from Hilt_MainActivity.inject(), guarded by its injected
   * flag.
   */
  void injectMainActivity(MainActivity realActivity);
}

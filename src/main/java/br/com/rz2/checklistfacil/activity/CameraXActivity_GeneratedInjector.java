/*
 * Declares the single callback through which a CameraXActivity instance is handed over to receive
 * its injected members.
 */
package br.com.rz2.checklistfacil.activity;

public interface CameraXActivity_GeneratedInjector {
  void injectCameraXActivity(CameraXActivity cameraXActivity);
}

package app.imagerecognition.camera;

/**
 * Key of OldPictureCameraComposeViewModel in the component's lazy view-model key map.
 */
public final class OldPictureCameraComposeKeyProvider {
  private OldPictureCameraComposeKeyProvider() {
  }

  /**
   * Always true; the value carries no data of its own.
   */
  public static boolean provide() {
    return true;
  }
}

package recovery;

/**
 * Key of RecoveryFilesToS3ViewModel in the component's lazy view-model key map.
 */
public final class RecoveryFilesToS3KeyProvider {
  private RecoveryFilesToS3KeyProvider() {
  }

  /**
   * Always true; the value carries no data of its own.
   */
  public static boolean provide() {
    return true;
  }
}

package app.moreMenu;

/**
 * Key of MoreMenuViewModel in the component's lazy view-model key map.
 */
public final class MoreMenuKeyProvider {
  private MoreMenuKeyProvider() {
  }

  /**
   * Always true; the value carries no data of its own.
   */
  public static boolean provide() {
    return true;
  }
}

package units.list.viewmodel;

/**
 * Key of UnitListViewModel in the component's lazy view-model key map.
 */
public final class UnitListComposeKeyProvider {
  private UnitListComposeKeyProvider() {
  }

  /**
   * Always true; the value carries no data of its own.
   */
  public static boolean provide() {
    return true;
  }
}

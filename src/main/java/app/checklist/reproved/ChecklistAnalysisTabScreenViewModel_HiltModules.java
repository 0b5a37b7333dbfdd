/*
 * Hilt entries for ChecklistAnalysisTabScreenViewModel: KeyModule supplies its entry in the
 * component's view-model key map, and BindsModule exposes it as a ViewModel.
 */
package app.checklist.reproved;

import androidx.lifecycle.ViewModel;

public final class ChecklistAnalysisTabScreenViewModel_HiltModules {
  private ChecklistAnalysisTabScreenViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A fixed true, entered for this view model's key.
     */
    public static boolean provide() {
      return true;
    }
  }

  abstract public static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ChecklistAnalysisTabScreenViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(ChecklistAnalysisTabScreenViewModel checklistAnalysisTabScreenViewModel);
  }
}

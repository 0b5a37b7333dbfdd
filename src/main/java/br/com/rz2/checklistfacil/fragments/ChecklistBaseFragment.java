package br.com.rz2.checklistfacil.fragments;

/**
 * Base of the scheduled checklists tab (ListChecklistScheduledListFragment). Its Hilt base gives
 * the fragment the Hilt context and view model factory and injects it once it is attached.
 */
public abstract class ChecklistBaseFragment extends Hilt_ChecklistBaseFragment {
}

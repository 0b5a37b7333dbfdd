package usecase

/**
 * Use case for saving a workflow checklist response. WorkflowViewModel holds a field of this type
 * but calls no member of it: it saves through WorkflowChecklistResponseRepository itself.
 */
class SaveWorkflowChecklistResponseUseCase

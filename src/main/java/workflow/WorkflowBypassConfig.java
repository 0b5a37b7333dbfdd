package workflow;

/**
 * Remote config of the companies whose checklists may skip the workflow step; read from the
 * "workflow_bypass_checklist" remote value.
 */
public class WorkflowBypassConfig {
}

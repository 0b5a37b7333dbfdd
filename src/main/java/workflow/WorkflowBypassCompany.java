package workflow;

/**
 * One company's entry in the workflow bypass config.
 */
public class WorkflowBypassCompany {
}

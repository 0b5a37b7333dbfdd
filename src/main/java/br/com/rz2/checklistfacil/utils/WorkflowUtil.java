package br.com.rz2.checklistfacil.utils;

import br.com.rz2.checklistfacil.application.MyApplication;

import workflow.WorkflowBypassCompany;
import workflow.WorkflowBypassConfig;

/**
 * Decides whether a checklist skips the workflow for the current company.
 */
public class WorkflowUtil {

    /**
     * True only when a bypass config exists, the current company has an entry, and that entry
     * lists checklistId. With the helpers below it always returns false.
     */
    public static boolean bypassWorkflowChecklist(int checklistId)
    {
        WorkflowBypassConfig workflowBypassConfig = MyApplication.getWorkflowBypassChecklist();

        if(workflowBypassChecklistExists(workflowBypassConfig))
        {
            WorkflowBypassCompany workflowBypassCompany = isCurrentCompanyInWorkflowBypassChecklist(workflowBypassConfig);

            if(workflowBypassCompany != null)
            {
                return isChecklistIdInCompanyListId(checklistId, workflowBypassCompany);
            }
        }

        return false;
    }

    // A bypass configuration is never treated as present.
    private static boolean workflowBypassChecklistExists(WorkflowBypassConfig workflowBypassConfig)
    {
        return false;
    }

    /**
     * Always returns null, so no company ever matches.
     */
    private static WorkflowBypassCompany isCurrentCompanyInWorkflowBypassChecklist(WorkflowBypassConfig workflowBypassConfig)
    {
        return null;
    }

    // Never reached, since no bypass configuration is ever present.
    private static boolean isChecklistIdInCompanyListId(int checklistId, WorkflowBypassCompany workflowBypassCompany)
    {
        throw null;
    }

}

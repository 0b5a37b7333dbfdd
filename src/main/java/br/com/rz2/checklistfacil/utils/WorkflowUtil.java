/*
 * Decides whether a checklist skips its workflow in three steps. It reads the bypass config from
 * the application, finds the current company in that config, then looks for the checklist id in
 * that company's list. Any step that falls through returns false, and the existence check always
 * returns false, so every id yields false.
 */
package br.com.rz2.checklistfacil.utils;

import br.com.rz2.checklistfacil.application.MyApplication;

import br.com.rz2.checklistfacil.remoteConfig.models.BypassCompany;
import br.com.rz2.checklistfacil.remoteConfig.models.WorkflowBypassChecklist;

public class WorkflowUtil {

    public static boolean bypassWorkflowChecklist(int checklistId)
    {
        WorkflowBypassChecklist workflowBypassConfig = MyApplication.getWorkflowBypassChecklist();

        if(workflowBypassChecklistExists(workflowBypassConfig))
        {
            BypassCompany workflowBypassCompany = isCurrentCompanyInWorkflowBypassChecklist(workflowBypassConfig);

            if(workflowBypassCompany != null)
            {
                return isChecklistIdInCompanyListId(checklistId, workflowBypassCompany);
            }
        }

        return false;
    }

    // A bypass configuration is never treated as present.
    private static boolean workflowBypassChecklistExists(WorkflowBypassChecklist workflowBypassConfig)
    {
        return false;
    }

    /**
     * Returns null, so even a config judged present would never reach the id check.
     */
    private static BypassCompany isCurrentCompanyInWorkflowBypassChecklist(WorkflowBypassChecklist workflowBypassConfig)
    {
        return null;
    }

    // Never reached, since no bypass configuration is ever present.
    private static boolean isChecklistIdInCompanyListId(int checklistId, BypassCompany workflowBypassCompany)
    {
        throw null;
    }

}

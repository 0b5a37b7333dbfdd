package br.com.rz2.checklistfacil.remoteConfig;

import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

import br.com.rz2.checklistfacil.remoteConfig.models.WorkflowBypassChecklist;

@Instrumented
public class WorkflowStepBypassChecker {
    public void loadWorkflowBypassChecklist() {
        // Its return value is ignored here.
        MyApplication.getWorkflowBypassChecklist();

        try {
            // The remote value is JSON parsed into a WorkflowBypassChecklist through the New Relic
            // Gson wrapper.
            String workflowBypassChecklist = FirebaseRemoteConfig.getInstance().getString("workflow_bypass_checklist");

            Gson gson = new Gson();
            Type itemType = new TypeToken<WorkflowBypassChecklist>() {
            }.getType();
            WorkflowBypassChecklist workflowBypass = GsonInstrumentation.fromJson(gson, workflowBypassChecklist, itemType);
            MyApplication.setWorkflowBypassChecklist(workflowBypass);
        } catch (Exception e) {
            // Bad or missing JSON is only logged; no config is passed on.
            Log.e("WorkflowStepBypassChecker", e.getMessage(), e);
        }
    }
}

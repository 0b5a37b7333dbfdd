/*
 * When a feature flag is on, shows a sync notice in an activity's title banner if the given
 * checklist has action plan responses still pending sync. The banner is hidden at once, the
 * pending check runs on a one-off background thread, and the result is applied back on the UI
 * thread. With the flag off the method returns without touching the banner.
 */
package br.com.rz2.checklistfacil.utils;

import app.ui.binding.TitleBinding2;

import android.app.Activity;
import android.view.View;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;

import growthbook.FeatureFlags;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActionPlanSyncBannerHelper {

    public static void apply(
            final Activity activity,
            final TitleBinding2 titleBinding,
            final ChecklistResponse checklistResponse) {
        String featGerarPlanoAcaoChecklistEmAndamento = "feat_clf-28239_gerar_plano_acao_checklist_em_andamento";
        if (!FeatureFlags.isFeatureEnabled(featGerarPlanoAcaoChecklistEmAndamento, false)) {
            return;
        }

        // Hidden before the check so that, if no responses are pending or the check fails, the
        // banner stays hidden rather than showing its earlier state.
        titleBinding.getRoot().setVisibility(View.GONE);

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                boolean hasSyncActionPlanResponses = new ActionPlanResponseBL(
                        new ActionPlanResponseLocalRepository()
                ).hasPendingSyncActionPlanResponses(checklistResponse);

                // View changes must run on the UI thread, so the result computed on the worker
                // thread is applied through runOnUiThread.
                activity.runOnUiThread(() -> {
                    if (hasSyncActionPlanResponses) {
                        titleBinding.titleView.setText(R.string.title_sync_action_plan);
                        titleBinding.getRoot().setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception e) {
                // Any failure in the check is only printed; no UI callback is posted, so the
                // banner stays hidden.
                e.printStackTrace();
            }
        });
        // Lets the single queued task finish, then lets the worker thread end; the executor
        // accepts no further tasks.
        executorService.shutdown();
    }
}

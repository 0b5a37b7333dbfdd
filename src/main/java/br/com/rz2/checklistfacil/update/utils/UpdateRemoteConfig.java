/*
 * Copies six parallel-download limits from Firebase Remote Config into static fields of Constant,
 * one key per download kind. It only reads values that are already active and does not fetch new
 * ones. A key that is absent or not numeric makes getLong return 0, which the positive checks
 * reject, so the current value of that field stays.
 */
package br.com.rz2.checklistfacil.update.utils;

import br.com.rz2.checklistfacil.utils.Constant;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class UpdateRemoteConfig {

    public void checkConstants() {
        try {
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

            long maxParallelDownloadChecklist = remoteConfig.getLong("android_max_parallel_download_checklist");
            // Zero or negative leaves the current value unchanged; for example 4 sets the limit to
            // 4, while 0 keeps whatever Constant already holds.
            if (maxParallelDownloadChecklist > 0) {
                // The narrowing cast keeps only the low 32 bits, so a remote value above
                // Integer.MAX_VALUE does not arrive unchanged.
                Constant.DEFAULT_MAX_PARALLEL_CHECKLIST = (int) maxParallelDownloadChecklist;
            }

            long maxParallelDownloadActionPlan = remoteConfig.getLong("android_max_parallel_download_action_plan");
            if (maxParallelDownloadActionPlan > 0) {
                Constant.DEFAULT_MAX_PARALLEL_ACTION_PLAN = (int) maxParallelDownloadActionPlan;
            }

            long maxParallelDownloadProduct = remoteConfig.getLong("android_max_parallel_download_product");
            if (maxParallelDownloadProduct > 0) {
                Constant.DEFAULT_MAX_PARALLEL_PRODUCT = (int) maxParallelDownloadProduct;
            }

            long maxParallelDownloadQRCode = remoteConfig.getLong("android_max_parallel_download_qrcode");
            if (maxParallelDownloadQRCode > 0) {
                Constant.DEFAULT_MAX_PARALLEL_QRCODE = (int) maxParallelDownloadQRCode;
            }

            long maxParallelDownloadRefund = remoteConfig.getLong("android_max_parallel_download_refund");
            if (maxParallelDownloadRefund > 0) {
                Constant.DEFAULT_MAX_PARALLEL_REFUND = (int) maxParallelDownloadRefund;
            }

            long maxParallelDownloadUnit = remoteConfig.getLong("android_max_parallel_download_unit");
            if (maxParallelDownloadUnit > 0) {
                Constant.DEFAULT_MAX_PARALLEL_UNIT = (int) maxParallelDownloadUnit;
            }
        } catch (Exception e) {
            // An exception ends the method at once: limits set before the failing key keep their
            // new values, and the later ones keep their old values.
            e.printStackTrace();
        }
    }
}

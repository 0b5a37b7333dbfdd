/*
 * Keeps one lazily built GrowthBook SDK client in companion-object state and answers feature-flag
 * queries against it. Every query first goes through initialize. While no client is cached,
 * initialize fills the shared attrs map from the session and then builds the client inside
 * runBlocking, so the first query blocks its caller. Results reach callers as return values or
 * through listener callbacks, and a missing client or feature counts as off. refresh and destroy
 * drop the cached client, so the next build uses freshly read session attributes.
 */
package br.com.rz2.checklistfacil.growthbook

import android.util.Log
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.Preferences
import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.GrowthBookSDK
import com.sdk.growthbook.Network.DefaultGBNetworkClient
import kotlinx.coroutines.runBlocking

class GrowthBookHandler private constructor() {

    /**
     * Callback pair for validateFeature and the first doubleValidateFeature; each validation calls
     * exactly one of the two, synchronously.
     */
    interface GBListener {
        fun onFeatureOn()
        fun onFeatureOff()
    }

    /**
     * Used together with OnFeatureOffListener by the second doubleValidateFeature overload, which
     * adapts the pair into a GBListener.
     */
    interface OnFeatureOnListener {
        fun onFeatureOn()
    }

    interface OnFeatureOffListener {
        fun onFeatureOff()
    }

    companion object {

        // Readable by the SDK provider, which returns this instance when one was built; the JVM
        // name keeps it apart from getGb(), which builds one.
        @get:JvmName("cachedGb")
        internal var gb: GrowthBookSDK? = null
            /**
             * Only this object assigns the client; it is null before the first build and after
             * destroy.
             */
            private set
        /**
         * Overwritten by assignUser before each build and passed to the builder as its attributes.
         */
        val attrs = hashMapOf<String, Any>()

        val filesToRecoverConfiguration: String?
            get() = getJsonStringValue("android_recovery_s3_medias")

        val cameraRecordingConfiguration: String?
            get() = getJsonStringValue("clf-18103_android_aumento_gravacao_video")
        
        fun getGb(): GrowthBookSDK? {
            if (gb == null) {
                initialize()
            }
            return gb
        }

        @JvmStatic
        fun getFeatureBooleanValue(featureId: String): Boolean {
            initialize()
            return gb?.feature(featureId)?.on ?: false
        }

        fun getJsonStringValue(featureId: String): String? {
            return getGb()?.feature(featureId)?.value?.toString()
        }

        /**
         * The cast gives null for a missing feature or value but throws ClassCastException for a
         * value of another type; the Int and String getters behave alike.
         */
        fun getFeatureDoubleValue(featureId: String): Double? {
            initialize()
            return gb?.feature(featureId)?.value as Double?
        }

        fun getFeatureIntValue(featureId: String): Int? {
            initialize()
            return gb?.feature(featureId)?.value as Int?
        }

        fun getFeatureStringValue(featureId: String): String? {
            initialize()
            return gb?.feature(featureId)?.value as String?
        }

        /**
         * Does nothing once a client is cached. Otherwise runBlocking holds the calling thread
         * until the builder returns, and assignUser runs first.
         */
        fun initialize() {
            if (gb != null) return
            runBlocking {
                Log.i("GrowthbookHandler", "Initializing GrowthBook")
                assignUser()
                // Login environment 0 uses the production client key
                val sdkKey = if (Preferences.getLoginEnvironment() == 0) {
                    GROWTH_BOOK_CLIENT_PROD_KEY
                } else {
                    // Every non-zero environment value selects the debug key.
                    GROWTH_BOOK_CLIENT_DEBUG_KEY
                }
                // Exposure tracking is a no-op callback, and no encryption key is given.
                gb = GBSDKBuilder(
                    apiKey = sdkKey,
                    hostURL = GROWTH_BOOK_API_HOST,
                    attributes = attrs,
                    trackingCallback = { _, _ -> },
                    encryptionKey = null,
                    networkDispatcher = DefaultGBNetworkClient()
                ).initialize()
            }
        }

        /**
         * The second flag is read only when the first is on. For example, first on and second off
         * calls onFeatureOff, and first off or missing calls onFeatureOff directly.
         */
        fun doubleValidateFeature(firstFeatureId: String, secondFeatureId: String, listener: GBListener) {
            initialize()
            val feature = gb?.feature(firstFeatureId)
            if (feature?.on == true) {
                validateFeature(secondFeatureId, listener)
            } else if (feature?.off == true) {
                listener.onFeatureOff()
            } else {
                listener.onFeatureOff()
            }
        }

        /**
         * Reads the session once per attribute; loggedIn comes from the active session, and the
         * rest come from getSession.
         */
        private fun assignUser() {
            attrs["userId"] = SessionRepository.getSession().stringUserId
            attrs["companyId"] = SessionRepository.getSession().companyId
            attrs["loggedIn"] = SessionRepository.getActiveSession().isLogged
            attrs["isAdmin"] = SessionRepository.getSession().isAdmin
            attrs["planId"] = SessionRepository.getSession().planId
        }

        /**
         * Drops the cached client and rebuilds it at once, blocking the caller; initialize runs
         * assignUser again.
         */
        fun refresh() {
            runBlocking {
                Log.i("GrowthbookHandler", "Refreshing")
                assignUser()
                gb = null
                initialize()
            }
        }

        /**
         * Clears the client without rebuilding it; the next query rebuilds it and reads the
         * session again.
         */
        fun destroy() {
            gb = null
            assignUser()
        }

        /**
         * Follows the same rules as the GBListener overload, with getGb doing the lazy build.
         */
        fun doubleValidateFeature(firstFeatureId: String, secondFeatureId: String, onFeatureOn: OnFeatureOnListener, onFeatureOff: OnFeatureOffListener) {
            val feature = getGb()?.feature(firstFeatureId)
            when {
                feature?.on == true -> validateFeature(secondFeatureId, object : GBListener {
                    override fun onFeatureOn() {
                        onFeatureOn.onFeatureOn()
                    }
                    override fun onFeatureOff() {
                        onFeatureOff.onFeatureOff()
                    }
                })
                feature?.off == true -> onFeatureOff.onFeatureOff()
                else -> onFeatureOff.onFeatureOff()
            }
        }

        /**
         * This and the other listener-taking validate wrappers below only fix the feature key
         * passed to validateFeature.
         */
        fun validateNewUploadSelfSigned(listener: GBListener) {
            this.validateFeature("feat_clf-13943_new-media-upload_android", listener)
        }

        fun validateForceSyncMediaOnCelularInternet(listener: GBListener) {
            this.validateFeature("feat_clf-21643_force_sync_medias_on_celular_internet_android", listener)
        }

        fun validateSyncMediaOnCelularInternetByConfig(listener: GBListener) {
            this.validateFeature("feat_clf-21643_sync_medias_on_celular_internet_by_config_android", listener)
        }

        fun validateSaveVideoOnCacheBeforeCopy(listener: GBListener) {
            this.validateFeature("feat_clf-21957_save_video_cache_before_copy", listener)
        }

        fun validateNewCompress(listener: GBListener) {
            this.validateFeature("feat_clf-20479_camerax_improving", listener)
        }

        /**
         * Reads the feature's value, not its on state. A missing feature or value gives false, and
         * a non-Boolean value throws ClassCastException.
         */
        fun shouldSkipUpdateDataFlagEnabled() : Boolean {
            initialize()
            return gb?.feature("clf-20318_android_remove_atualizacao_obrigatoria")?.value as Boolean? ?: false
        }

        fun validateDeleteWorkflowOnWeb(listener: GBListener) {
            this.validateFeature("feat_clf-14259_delete-workflow-on-web-android", listener)
        }

        fun validateAnswerAllResponses(listener: GBListener) {
            this.validateFeature("feat_clf-14117_answer-all-responses", listener)
        }

        fun validateRemoveResize(listener: GBListener) {
            this.validateFeature("feat_clf-16375_remove-resize-android", listener)
        }

        fun validateRouteTeamMapMenu(listener: GBListener) {
            this.validateFeature("rotas_mapa_equipe_menu", listener)
        }

        fun validatePendencyButton(listener: GBListener) {
            this.validateFeature("feat_clf-14184_pendency-button-android", listener)
        }

        fun validateNewPermissions(listener: GBListener) {
            this.validateFeature("feat_clf-15486_new_permissions-android", listener)
        }

        fun validateFilterUnitLocation(listener: GBListener) {
            this.validateFeature("feat_clf-17372_filter-unit-location_android", listener)
        }

        fun validateLogAppClose(listener: GBListener) {
            this.validateFeature("feat_clf-14305_log-app-close-android", listener)
        }

        fun validateNewCreateAllResponses(listener: GBListener) {
            this.validateFeature("feat_clf-14026_new-create-all-responses", listener)
        }

        fun validateOldGalleryForPicture(listener: GBListener) {
            this.validateFeature("old-gallery-android-fix", listener)
        }

        /**
         * A null client, a missing feature and a feature neither on nor off all lead to
         * onFeatureOff.
         */
        fun validateFeature(featureId: String, listener: GBListener) {
            initialize()
            val feature = gb?.feature(featureId)
            if (feature?.on == true) {
                listener.onFeatureOn()
            } else if (feature?.off == true) {
                listener.onFeatureOff()
            } else {
                listener.onFeatureOff()
            }
        }

        /**
         * Like shouldSkipUpdateDataFlagEnabled, this returns the feature's Boolean value and
         * defaults to false.
         */
        fun validateUpdateItemOptionSQLBulk(): Boolean {
            initialize()
            return gb?.feature("feat_clf-22930_android_update_item_option_sql_bulk")?.value as Boolean? ?: false
        }
    }
}

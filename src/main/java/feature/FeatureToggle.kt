package feature

/**
 * Tells whether a feature flag is on for the logged user; T is the type of the flag values the
 * implementation reads.
 */
interface FeatureToggle<T> {
    suspend fun isFeatureEnabled(featureIdentifier: String): Boolean
}

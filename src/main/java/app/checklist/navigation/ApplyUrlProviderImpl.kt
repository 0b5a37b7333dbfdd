/*
 * Builds the apply page URL from the SPA base URL, the uuid path segment and a query picked by the
 * analyzing flag.
 */
package app.checklist.navigation

import app.endpoints.ApiEndpoints

class ApplyUrlProviderImpl(
    private val baseUrlProvider: ApiEndpoints
) : ApplyUrlProvider {
    /**
     * With isAnalyzing true the query is ?redirectType=analysis&os=a, otherwise
     * ?os=a&redirect=reproved.
     */
    override fun buildApplyUrl(isAnalyzing: Boolean, uuid: String): String =
        baseUrlProvider.spaBaseUrl + "/apply/$uuid" +
                if (isAnalyzing)
                    "?redirectType=analysis&os=a"
                else
                    "?os=a&redirect=reproved"
}

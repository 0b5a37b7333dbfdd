package app.endpoints

/**
 * The base URLs of the company's servers. Implementations resolve them for the current tenant, so a
 * value may change between reads.
 */
interface ApiEndpoints {
    val baseUrl: String
    val baseApiUrl: String
    val spaBaseUrl: String
    val gatewayBaseUrl: String
    val accountsBaseUrl: String
    val mediasBaseUrl: String
}

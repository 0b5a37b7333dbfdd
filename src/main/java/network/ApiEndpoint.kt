/*
 * Names the backend hosts that RetrofitFactory.createServiceFor maps to base URLs.
 */
package network

enum class ApiEndpoint {
    APP, API, SPA, GATEWAY, ACCOUNTS, MEDIAS
}

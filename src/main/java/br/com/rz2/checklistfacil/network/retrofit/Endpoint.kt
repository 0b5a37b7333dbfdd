/*
 * Selects which ApiEndpoints base URL serviceFor in DefaultRetrofitFactory uses.
 */
package br.com.rz2.checklistfacil.network.retrofit

enum class Endpoint { CORE, API, SPA, GATEWAY, ACCOUNTS, MEDIAS }

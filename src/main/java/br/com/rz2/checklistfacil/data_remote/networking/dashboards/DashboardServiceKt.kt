/*
 * Relative endpoint paths for dashboard requests; {id} is a Retrofit path placeholder.
 */
@file:JvmName("DashboardServiceKt")

package br.com.rz2.checklistfacil.data_remote.networking.dashboards

const val URL_DASHBOARDS = "/api/v1/my/dashboard"
const val URL_CHART_BY_ID = "/api/v1/charts/{id}"

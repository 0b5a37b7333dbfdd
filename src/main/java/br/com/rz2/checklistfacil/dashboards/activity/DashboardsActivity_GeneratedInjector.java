/*
 * Declares the single method that a component calls to inject a DashboardsActivity's fields.
 */
package br.com.rz2.checklistfacil.dashboards.activity;

public interface DashboardsActivity_GeneratedInjector {
  void injectDashboardsActivity(DashboardsActivity dashboardsActivity);
}

/*
 * Declares the steps a chart card builder provides: title, chart view, layout id, card creation
 * and card finishing.
 */
package br.com.rz2.checklistfacil.dashboards.interfaces;

import android.view.View;

public interface ChartCreatorInterface {
    void buildTitle(String title);
    View buildChart();
    void setChartLayoutId();
    void createCard();
    void finishCard();
}

package br.com.rz2.checklistfacil.dashboards.network.responses;

import br.com.rz2.checklistfacil.entity.MyDashboard;

/**
 * Body of /api/v1/my/dashboard for the user's dashboard and its items; the payload is stored as it comes.
 */
public class MyDashboardResponse {
    private MyDashboard payload;

    public MyDashboard getPayload() {
        return payload;
    }
}

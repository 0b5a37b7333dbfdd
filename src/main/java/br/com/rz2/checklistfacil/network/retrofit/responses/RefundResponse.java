package br.com.rz2.checklistfacil.network.retrofit.responses;

import java.util.List;

/**
 * The competence periods of a refund code; a sync may go on only while the first one is open.
 */
public class RefundResponse {
    private List<Period> data;

    public List<Period> getData() {
        return data;
    }

    public static class Period {
        private boolean open;

        public boolean isOpen() {
            return open;
        }
    }
}

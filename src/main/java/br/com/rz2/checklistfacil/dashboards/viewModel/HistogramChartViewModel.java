/*
 * ViewModel holding two LiveData channels, one for histogram payloads and one for errors. Each
 * channel is created on its getter's first call and reused afterwards, so every observer attached
 * later receives the same instance.
 */
package br.com.rz2.checklistfacil.dashboards.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.dashboards.network.responses.ChartHistogramResponse;
import br.com.rz2.checklistfacil.entity.MyDashboardItem;

public class HistogramChartViewModel extends ViewModel {
    private MutableLiveData<ChartHistogramResponse> mHistogramPayloadMutableLiveData;
    private MutableLiveData<Throwable> mHistogramThrowableMutableLiveData;

    /**
     * The lazy creation has no locking, so it relies on the getters being called from a single
     * thread, normally the main thread that observes them.
     */
    public MutableLiveData<ChartHistogramResponse> getHistogramPayloadMutableLiveData() {
        if (mHistogramPayloadMutableLiveData == null) {
            mHistogramPayloadMutableLiveData = new MutableLiveData<>();
        }
        return mHistogramPayloadMutableLiveData;
    }

    public MutableLiveData<Throwable> getHistogramThrowableMutableLiveData() {
        if (mHistogramThrowableMutableLiveData == null) {
            mHistogramThrowableMutableLiveData = new MutableLiveData<>();
        }
        return mHistogramThrowableMutableLiveData;
    }

    public void getLineHistogramFromDatabase(int count) {
    }

    public void getLineHistogramFromDatabase(MyDashboardItem item) {
    }
}

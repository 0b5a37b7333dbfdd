/*
 * Refreshes the locally stored countries, states and cities on a worker thread and reports
 * progress and the outcome through an UpdateCallback. saveToDatabase queues backgroundSaveData on
 * a new one-thread executor. All callback calls therefore run on that worker thread.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.CountryBL;
import br.com.rz2.checklistfacil.repository.local.CountryLocalRepository;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateCountryBL {
    // SQLite - Salvar no banco de danos via thread.
    private ExecutorService mExecutorDB;
    private UpdateCallback mCallback;

    public UpdateCountryBL(UpdateCallback callback) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // permitAll turns off StrictMode thread checks for the thread that builds this object.
        StrictMode.setThreadPolicy(policy);
        this.mCallback = callback;
    }

    public void backgroundSaveData() {
        // Progress is sent before and after the refresh. Any Exception skips the "ok" message and
        // reports onSaveDatabase(false) instead of true.
        try {
            //Notificando usuario via interface
            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.label_processing));

            CountryBL countryBL = new CountryBL(new CountryLocalRepository(MyApplication.getAppContext()));
            countryBL.refreshCountriesStatesAndCities(countryBL, mCallback);

            //Notificando usuario via interface
            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.ok));
            mCallback.onSaveDatabase(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            mCallback.onSaveDatabase(false);
        }
    }

    public void saveToDatabase() {
        // Each call creates its own executor and replaces the field. shutdown lets the queued task
        // finish but accepts no further tasks.
        mExecutorDB = Executors.newFixedThreadPool(1);
        mExecutorDB.execute(new Runnable() {
            @Override
            public void run() {
                backgroundSaveData();
            }
        });
        mExecutorDB.shutdown();
    }

    public void log(String key, String msg) {
    }
}

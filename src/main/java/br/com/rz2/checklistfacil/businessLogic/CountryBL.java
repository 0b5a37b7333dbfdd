/*
 * Reloads the country, state and city tables from a bundled zip of SQL scripts when their row
 * counts look incomplete, and exposes country queries. refreshCountriesStatesAndCities counts all
 * three tables through CityBL, StateBL and this object, and truncates all three if any count is
 * under its threshold. It then copies each zip entry to a temporary file in the cache directory
 * and runs its lines as SQL, with one transaction per entry.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.database.sqlite.SQLiteDatabase;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Country;
import br.com.rz2.checklistfacil.repository.local.CityLocalRepository;
import br.com.rz2.checklistfacil.repository.local.CountryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.StateLocalRepository;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.sql.SQLException;
import java.util.List;
import java.util.zip.ZipInputStream;

@Instrumented
public class CountryBL extends BusinessLogic {
    
    public interface Callback {
    
        void onProgress(String message);
        
        void onComplete(Boolean success);
    }
    
    public int countAllCountry() throws SQLException {
        return getLocalRepository().countAll();
    }

    /**
     * Returns true when the counts are already high enough or after the import runs. It returns
     * false only when opening or reading the zip throws, and by then all three tables have already
     * been truncated. The countryBL argument, not this object, does the country truncation and
     * supplies the transaction and database; the country count comes from this object.
     */
    public boolean refreshCountriesStatesAndCities(CountryBL countryBL, UpdateCallback callback) throws SQLException {
        CityBL cityBL = new CityBL(new CityLocalRepository());
        StateBL stateBL = new StateBL(new StateLocalRepository());

        int qtdCidade = cityBL.countAllCity();
        int qtdEstados = stateBL.countAllState();
        int qtdPaises = countAllCountry();

        // All three counts must reach their thresholds to skip the reload. For example, 39123
        // cities and 251 states with only 19 countries still triggers a full reload.
        if (qtdCidade < 39123 || qtdEstados < 251 || qtdPaises < 20) {
            cityBL.truncateTable();
            stateBL.truncateTable();
            countryBL.truncateTable();

            try {
                ZipInputStream zip = new ZipInputStream(MyApplication.getAppContext().getAssets().open("CountriesStatesCities.zip"));

                // Each zip entry is a SQL script with one statement per line
                while ((zip.getNextEntry()) != null) {
                    // Each entry is written to the same cache/db/temp.sql path, and any existing
                    // file is deleted first, so entries are handled one at a time.
                    String pathname = MyApplication.getAppContext().getCacheDir() + File.separator + "db";

                    File dir = new File(pathname);
                    dir.mkdirs();

                    final File tempSQL = new File(dir, "temp.sql");
                    if(tempSQL.exists()){
                        tempSQL.delete();
                    }

                    FileOutputStream fout = new FileOutputStream(tempSQL);

                    byte[] buffer = new byte[1024];
                    int length;

                    // The whole entry is copied to disk before any SQL runs; the loop ends when
                    // read returns -1 at the end of the entry.
                    while((length = zip.read(buffer)) > 0) {
                        fout.write(buffer, 0, length);
                    }
                    zip.closeEntry();
                    fout.close();

                    FileInputStream stream = new FileInputStream(tempSQL);

                    // Each entry gets its own transaction, so trouble in a later entry leaves
                    // entries that were already committed in place.
                    countryBL.getLocalRepository().beginTransaction();

                    try {
                        LineNumberReader lnr = new LineNumberReader(new FileReader(tempSQL));
                        lnr.skip(Long.MAX_VALUE);

                        lnr.getLineNumber();

                        lnr.close();

                        DataInputStream in = new DataInputStream(stream);
                        BufferedReader br = new BufferedReader(new InputStreamReader(in));

                        String strLine;
                        SQLiteDatabase db = countryBL.getLocalRepository().getDatabase().getWritableDatabase();
                        strLine = br.readLine();

                        long startTime = System.currentTimeMillis();
                        // Reading stops at end of file or at the first empty line, so statements
                        // after a blank line never run. A statement that throws is printed and
                        // skipped, and the transaction is still marked successful.
                        while (strLine != null && !strLine.isEmpty()) {
                            try {
                                if (db != null) {
                                    SQLiteInstrumentation.execSQL(db, strLine);
                                } else {
                                    db.execSQL(strLine);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                            strLine = br.readLine();
                        }

                        in.close();

                        countryBL.getLocalRepository().setTransactionSuccessful();

                        System.out.println("FINALLY: " + (System.currentTimeMillis() - startTime));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The transaction is always closed here, whether or not
                        // setTransactionSuccessful was reached.
                        countryBL.getLocalRepository().endTransaction();
                    }
                    tempSQL.delete();

                }
                zip.close();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    public CountryBL(CountryLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public CountryLocalRepository getLocalRepository() {
        return (CountryLocalRepository) localRepository;
    }

    public void truncateTable() throws SQLException {
        getLocalRepository().truncateTable();
    }

    public List<Country> getCountriesInUnits() throws SQLException {
        return getLocalRepository().getCountriesInUnits();
    }
}

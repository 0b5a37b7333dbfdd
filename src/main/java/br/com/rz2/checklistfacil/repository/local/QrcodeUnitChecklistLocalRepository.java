/*
 * Finds the unit checklist tied to a scanned QR code and counts how many stored rows carry a code
 * at all. Both queries run through the DAO resolved in the constructor, and truncateTable empties
 * the table.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.QrcodeUnitChecklist;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Local store of the QR codes that open a checklist (version) for a unit.
 */
public class QrcodeUnitChecklistLocalRepository extends LocalRepository {

    private final Dao<QrcodeUnitChecklist, Integer> dao;

    public QrcodeUnitChecklistLocalRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public QrcodeUnitChecklistLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(QrcodeUnitChecklist.class);
    }

    public Dao<QrcodeUnitChecklist, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), QrcodeUnitChecklist.class);
    }

    public QrcodeUnitChecklist getByQrcode(String qrcode) throws SQLException {
        // Matches the code exactly. Returns null when no row has this code, and with duplicates
        // the first row the database returns.
        return dao.queryBuilder().where().eq("qrcode", qrcode).queryForFirst();
    }

    /**
     * Rows with a QR code; null and empty codes are left out.
     */
    public long countUnitsWithQrCode() throws SQLException {
        // A whitespace code such as " " still counts, because only the empty string is excluded.
        // The count runs in the database without loading any rows.
        return dao.queryBuilder()
                .where()
                .isNotNull("qrcode")
                .and()
                .ne("qrcode", "")
                .countOf();
    }
}

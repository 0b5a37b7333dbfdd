package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ItemOptionMandatory;

import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Local store of the mandatory settings of item options (the itemoptionmandatory table); the item
 * options now carry them as JSON, so this table is only cleared when the options are refreshed.
 */
public class ItemOptionMandatoryRepository extends LocalRepository {

    public ItemOptionMandatoryRepository() throws SQLException {
        this(MyApplication.getAppContext());
    }

    public ItemOptionMandatoryRepository(Context context) throws SQLException {
        super(context);
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ItemOptionMandatory.class);
    }
}

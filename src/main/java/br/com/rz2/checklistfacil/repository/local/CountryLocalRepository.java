/*
 * Reads Country rows through an ORMLite DAO created in the constructor from the inherited database
 * helper. getAll sorts every country by the nameBr column, while getCountriesInUnits keeps only
 * countries referenced by the unit table and sorts them by the name column of the current
 * language.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.entity.Country;
import br.com.rz2.checklistfacil.utils.LocaleUtil;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import com.j256.ormlite.table.TableUtils;

public class CountryLocalRepository extends LocalRepository {

    private Dao<Country, Integer> dao;

    public CountryLocalRepository(Context context) throws SQLException {
        super(context);

        dao = getDatabase().getDao(Country.class);
    }

    /**
     * @return the number of records present in the Country table.
     */
    public int countAll() throws SQLException {
        // count(*) is read back as a long and narrowed to int.
        return (int) getDao().queryRawValue("SELECT count(*) FROM country");
    }

    public List<Country> getAll() throws SQLException {
        QueryBuilder<Country, Integer> qb = getDao().queryBuilder();

        qb.orderBy("nameBr", true);

        return qb.query();
    }

    public List<Country> getCountriesInUnits() throws SQLException {
        String orderField;
        int currentLanguageId = LocaleUtil.getCurrentLanguageId();

        // Language id 2 sorts by nameEs, 3 by nameEn, and any other id falls back to nameBr.
        switch (currentLanguageId) {
            case 2:
                orderField = "nameEs";
                break;

            case 3:
                orderField = "nameEn";
                break;

            default:
                orderField = "nameBr";
        }

        // orderField is always one of the three fixed column names chosen above, so only the ORDER
        // BY column varies between calls.
        String statement = "SELECT * FROM country " +
                " WHERE id in (SELECT country_id FROM unit) " +
                " ORDER BY " + orderField + " ASC ";

        return getDao().queryRaw(statement, getDao().getRawRowMapper()).getResults();
    }

    public Dao<Country, Integer> getDao () { return dao; }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), Country.class);
    }
}

package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Dependency;
import br.com.rz2.checklistfacil.utils.RawBulkInsert;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import qg.e_2;

/**
 * Local store for item dependencies, each one an item id with an option value.
 */
public class DependencyLocalRepository extends LocalRepository {

    private e_2<Dependency, Integer> dao;

    public DependencyLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        dao = getDatabase().getDao(Dependency.class);
    }

    public DependencyLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(Dependency.class);
    }

    @Override
    public e_2<Dependency, Integer> getDao() {
        return dao;
    }

    public void create(Dependency dependency) throws SQLException {
        getDao().create(dependency);
    }

    public List<Dependency> findAll() throws SQLException {
        return getDao().x0();
    }

    public List<Dependency> findAllByItemId(int itemId) throws SQLException {
        return getDao().t0()
                .k()
                .j("itemId", itemId)
                .A();
    }

    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), Dependency.class);
    }

    /**
     * Null or empty input returns at once, before any SQL is built.
     */
    public void persistDependencies(List<Dependency> dependencies) throws SQLException {
        if (dependencies == null || dependencies.isEmpty()) return;

        new RawBulkInsert(dao.d0().e())
                .handle(
                        "INSERT OR IGNORE INTO dependency (itemId, option, item_id) VALUES ",
                        dependencies,
                        row -> {
                            Dependency dependency = (Dependency) row;
                            // itemId is written to both itemId and item_id, so the two columns
                            // stay equal for rows inserted here; INSERT OR IGNORE skips rows that
                            // clash with existing ones.
                            return String.format(Locale.US, "(%d, %d, %d)", dependency.getItemId(), dependency.getOption(), dependency.getItemId());
                        }
                );
    }

    public void deleteByItemIds(List<Integer> itemIds) throws SQLException {
        if (itemIds == null || itemIds.isEmpty()) return;

        // Deletes by the itemId column, while inserts also fill item_id with the same value, so
        // either column finds rows inserted here. For ids [4, 9] the query ends "IN (4,9)".
        final String rawQuery = "DELETE FROM dependency WHERE itemId IN ("
                + itemIds.stream().map(String::valueOf).collect(Collectors.joining(","))
                + ")";

        dao.d0().e().e(rawQuery, -1);
    }
}

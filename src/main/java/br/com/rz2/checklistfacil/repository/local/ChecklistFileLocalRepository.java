/*
 * Stores and queries ChecklistFile rows, using ORMLite's query builder for counts and id lookups
 * and raw SQL to split a checklist's files by path extension. getImageFilesByChecklistId and
 * getOnlyFilesByChecklistId test the same eight extensions in opposite ways, so any non-null path
 * falls into exactly one of them. Both map rows back to entities with the DAO's raw row mapper.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistFile;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

public class ChecklistFileLocalRepository extends LocalRepository {

    private Dao<ChecklistFile, Integer> dao;

    public ChecklistFileLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChecklistFile.class);
    }

    public ChecklistFileLocalRepository(Context context) throws SQLException {
        super(context);
        this.dao = getDatabase().getDao(ChecklistFile.class);
    }

    /**
     * Counts rows whose checklist_id column equals the argument; the result is 0 when the
     * checklist has no files.
     */
    public long countFilesByChecklistId(int checklistId) throws SQLException {
        QueryBuilder<ChecklistFile, Integer> builder = this.dao.queryBuilder();
        return builder.where().eq("checklist_id", checklistId).countOf();
    }

    /**
     * Plain insert, without the update fallback of createOrUpdate.
     */
    public void create(ChecklistFile checklistFile) throws SQLException {
        this.dao.create(checklistFile);
    }

    public ChecklistFile getChecklistFileById(int capturedPhotoId) throws SQLException {
        return this.dao.queryForId(capturedPhotoId);
    }

    public Dao<ChecklistFile, Integer> getDao() {
        return dao;
    }

    /**
     * Each LIKE anchors the extension at the end of path, so a.jpg matches and a.jpg.txt does not.
     * Rows with a null path match no LIKE and are left out.
     */
    public List<ChecklistFile> getImageFilesByChecklistId(int checklist_id) throws SQLException {
        String query = "SELECT * FROM checklistFile " +
                " WHERE checklist_id = " + checklist_id +
                "   AND (path LIKE " + " '%.png' " +
                "   OR path LIKE " + " '%.jpg' " +
                "   OR path LIKE " + " '%.jpeg' " +
                "   OR path LIKE " + " '%.gif' " +
                "   OR path LIKE " + " '%.webp' " +
                "   OR path LIKE " + " '%.heic' " +
                "   OR path LIKE " + " '%.heif' " +
                "   OR path LIKE " + " '%.bmp')";


        return dao.queryRaw(query, dao.getRawRowMapper()).getResults();
    }

    /**
     * Complement of getImageFilesByChecklistId for the same eight extensions; a null path makes
     * every NOT LIKE unknown, so such rows appear in neither list.
     */
    public List<ChecklistFile> getOnlyFilesByChecklistId(int checklist_id) throws SQLException {
        String query = "SELECT * FROM checklistFile " +
                " WHERE checklist_id = " + checklist_id +
                "   AND (path NOT LIKE " + " '%.png' " +
                "   AND path NOT LIKE " + " '%.jpg' " +
                "   AND path NOT LIKE " + " '%.jpeg' " +
                "   AND path NOT LIKE " + " '%.gif' " +
                "   AND path NOT LIKE " + " '%.webp' " +
                "   AND path NOT LIKE " + " '%.heic' " +
                "   AND path NOT LIKE " + " '%.heif' " +
                "   AND path NOT LIKE " + " '%.bmp')";


        return dao.queryRaw(query, dao.getRawRowMapper()).getResults();
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChecklistFile.class);
    }

    /**
     * Writes the entity's fields over the row with its id.
     */
    public void update(ChecklistFile file) throws SQLException {
        this.dao.update(file);
    }
}

/*
 * Coordinates checklist data between a local database repository and a remote endpoint. Read
 * queries are passed to ChecklistLocalRepository, and one method requests a checklist's updated
 * configuration over HTTP. The two repopulate methods rebuild the stored checklists from a
 * downloaded list inside one local transaction. For each checklist they write its values, the
 * checklist row, its schedule penalties, its index scales and its department links, using the
 * sibling BL objects passed in. They also gather categories and subcategories into a shared list
 * that is handed back. The transaction must be begun, marked successful only after every write,
 * and ended in finally.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.util.Log;

import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistDepartment;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScale;
import br.com.rz2.checklistfacil.entity.Department;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Responsible;
import br.com.rz2.checklistfacil.entity.SchedulePenality;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.remote.ChecklistRemoteRepository;
import br.com.rz2.checklistfacil.repository.remote.RemoteRepository;
import br.com.rz2.checklistfacil.utils.Constant;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChecklistBL extends BusinessLogic {

    /**
     * Set by both constructors; every local call in this class reaches storage through
     * getLocalRepository(), which returns this field.
     */
    private ChecklistLocalRepository localRepository;
    /**
     * Only the two-argument constructor sets it, so callUpdateChecklistConfiguration needs an
     * instance built that way.
     */
    private ChecklistRemoteRepository remoteRepository;
    /**
     * Both repopulate methods append to this list and return the field itself, not a copy. Nothing
     * in this class clears it, so a second call on the same instance returns the categories from
     * both runs.
     */
    private final List<Category> categoryList = new ArrayList<>();

    /**
     * True when the repository's department count is above zero; a count of 0 gives false.
     */
    public boolean hasDepartments() throws SQLException{
        return getLocalRepository().hasDepartments() > 0;
    }

    /**
     * Same test for one checklist: a count of 2 for checklist 10 gives true, and 0 gives false.
     */
    public boolean hasDepartments(int checklistId) throws SQLException{
        return getLocalRepository().hasDepartments(checklistId) > 0;
    }

    public ChecklistBL(final ChecklistRemoteRepository remoteRepository, final ChecklistLocalRepository localRepository) {
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        // sessionManager is inherited from BusinessLogic; in this class only this constructor
        // assigns it.
        sessionManager = new SessionManager();
    }

    /**
     * Local-only instance: remoteRepository stays unset, which covers every method here except
     * callUpdateChecklistConfiguration.
     */
    public ChecklistBL(final ChecklistLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    /**
     * The result is delivered through the callback; this method itself returns nothing.
     */
    public void callUpdateChecklistConfiguration(int checklistId, RemoteRepository.RemoteRepositoryCallback callback) throws SQLException{
        HashMap<String, String> requestHeader = new HashMap<>();
        // The header value is the decrypted token as is, with no scheme prefix, because the format
        // string is just %s.
        requestHeader.put("Authorization", String.format("%s", RemoteRepository.getDecryptedToken()));

        // 0 = GET
        this.remoteRepository.setMethod(0);

        // Fills the checklist id into the update URL template, so each checklist gets its own
        // resource path.
        String resource = String.format(Constant.URL_GET_CHECKLISTS_UPDATE, checklistId);
        // No second argument is sent, only the Authorization header; the method set above decides
        // how the request goes out.
        this.remoteRepository.getAll(resource, null, requestHeader, callback);
    }

    public long countAreasByChecklistId (int checklistId) throws SQLException {
        return getLocalRepository().countAreasByChecklistId(checklistId);
    }

    public List<Checklist> getByUnitIdAndName(int unitId, boolean isActive, int column, String direction) throws SQLException{
        return getLocalRepository().getByUnitIdAndName(unitId, isActive, column, direction);
    }

    public Checklist getChecklistForLoosePa() throws SQLException {
        return getLocalRepository().getChecklistForLoosePa();
    }

    public Checklist getChecklistFromLocalRepositoryById(int checklistId) throws SQLException {
        return getLocalRepository().getById(checklistId);
    }

    public List<Checklist> getChecklistsByDepartmentId(int departmentId, int unitId) throws SQLException{
        return getLocalRepository().getChecklistsByDepartmentId(departmentId, unitId);
    }

    public List<Checklist> getChecklistsByName(boolean isProjectType, int column, String direction) throws SQLException{
        return getLocalRepository().getChecklistsByName(isProjectType, column, direction);
    }

    public int getChecklistsCountFromLocalRepository() throws SQLException {
        return getLocalRepository().getChecklistsCount();
    }

    /**
     * An empty id list falls back to scheduled checklists instead of querying zero units. For
     * example, [] calls getChecklistsScheduled() and [3, 7] calls getChecklistsForUnits([3, 7]).
     * The list must not be null, since size() is called on it.
     */
    public List<Checklist> getChecklistsForUnitsFromLocalRepository(List<Integer> allowedUnitsIds) throws SQLException{
        if (allowedUnitsIds.size() > 0) {
            return getLocalRepository().getChecklistsForUnits(allowedUnitsIds);
        } else {
            return getLocalRepository().getChecklistsScheduled();
        }
    }

    public List<Checklist> getChecklistsFromLocalRepository() throws SQLException{
        return getLocalRepository().getChecklists();
    }

    public List<Checklist> getChecklistsTypeSiengeFromLocalRepository(int flag) throws SQLException{
        return getLocalRepository().getChecklistsTypeSienge(flag);
    }

    public ChecklistLocalRepository getLocalRepository() {
        return localRepository;
    }

    /**
     * Writes the checklists without clearing tables first, all in one transaction. Any exception
     * is printed, the transaction rolls back and the failure is thrown to the caller as an
     * SQLException.
     */
    public List<Category> repopulateChecklistsWithoutTruncate(List<EntityInterface> entityInterfaceList,
                                                              ChecklistValueBL checklistValueBL,
                                                              SchedulePenalityBL schedulePenalityBL,
                                                              ChecklistDepartmentBL checklistDepartmentBL,
                                                              ResponsibleBL responsibleBL,
                                                              ChecklistIndexScaleBL checklistIndexScaleBL) throws SQLException {
        // Begun before the try; once the try is entered, finally ends the transaction on success
        // and on failure alike.
        getLocalRepository().beginTransaction();
        Log.e("UpdateCHECKLIST", "Start updated checklist without truncate");

        try {
            for (EntityInterface entityInterface : entityInterfaceList){
                // Every element must be a Checklist. Any other type throws ClassCastException,
                // which the catch turns into SQLException, and the transaction is then never
                // marked successful.
                Checklist checklist = (Checklist)entityInterface;

                checklistValueBL.getLocalRepository().createOrUpdate(checklist.getChecklistValues());

                // Uses createOrUpdate where the truncating variant uses create, because rows kept
                // from earlier syncs may already hold this checklist.
                this.getLocalRepository().getDao().createOrUpdate(checklist);

                // Flattens one level: each category is added, then its direct subcategories.
                // Category A with subcategories A1 and A2 adds A, A1, A2, but subcategories of A1
                // are not added here.
                for (Category category : checklist.getCategoryList()){

                    this.categoryList.add(category);
                    this.categoryList.addAll(category.getSubCategoryList());

                }

                // Each penalty gets the parent checklist's id before it is written, so the stored
                // row points at this checklist.
                for (SchedulePenality schedulePenality : checklist.getSchedulePenality()) {
                    schedulePenality.setChecklistId(checklist.getId());
                    schedulePenalityBL.createSchedulePenality(schedulePenality);
                }

                // Index scales get both the id and the Checklist object before create.
                for (ChecklistIndexScale checklistIndexScale : checklist.getChecklistIndexScales()) {
                    checklistIndexScale.setChecklistId(checklist.getId());
                    checklistIndexScale.setChecklist(checklist);
                    checklistIndexScaleBL.createChecklistIndexScale(checklistIndexScale);
                }

                // Persiste os departments do checklist e utiliza como responsable para a criação de ChecklistDepartment
                if (checklist.getDepartments() != null && checklist.getDepartments().size() > 0) {
                    persistChecklistDepartments(checklist, checklistDepartmentBL, responsibleBL);
                }
            }
            // Reached only after every checklist is written; without this mark, endTransaction
            // does not commit.
            getLocalRepository().setTransactionSuccessful();
            Log.e("UpdateCHECKLIST", "End updated checklist without truncate");
        }catch (Exception e){
            e.printStackTrace();
            // Keeps SQLException as the single checked exception of the method, with the original
            // exception as its cause.
            throw new SQLException(e);
        }finally {
            getLocalRepository().endTransaction();
        }
        // Returned only on success; categories are not written here, so the caller receives them
        // to persist or use.
        return this.categoryList;
    }

    /**
     * Clears the checklist table and three child tables through their BLs. No transaction is begun
     * here, so each truncation stands on its own.
     */
    public void truncate(ChecklistValueBL checklistValueBL,
                         SchedulePenalityBL schedulePenalityBL,
                         ChecklistIndexScaleBL checklistIndexScaleBL) throws SQLException {
        this.getLocalRepository().truncateTable();
        schedulePenalityBL.truncateTable();
        checklistValueBL.truncateTable();
        checklistIndexScaleBL.truncateTable();
        
        Log.d("ChecklistBL", "Truncated Checklist, SchedulePenality, ChecklistValue, and ChecklistIndexScale tables");
    }

    /**
     * Clears the tables and repopulates them with create. All truncations run inside the
     * transaction, so a failure later rolls them back together.
     */
    public List<Category> truncateAndRepopulateChecklists(List<EntityInterface> entityInterfaceList,
                                                          ChecklistValueBL checklistValueBL,
                                                          SchedulePenalityBL schedulePenalityBL,
                                                          ChecklistDepartmentBL checklistDepartmentBL,
                                                          ResponsibleBL responsibleBL,
                                                          ChecklistIndexScaleBL checklistIndexScaleBL) throws SQLException{
        // The transaction is opened before the truncations so they share it with the inserts that
        // follow.
        getLocalRepository().beginTransaction();
        this.getLocalRepository().truncateTable();
        schedulePenalityBL.truncateTable();
        checklistValueBL.truncateTable();
        checklistIndexScaleBL.truncateTable();

        Log.e("UpdateCHECKLIST", "Start updated checklist");
        try {
            for (EntityInterface entityInterface : entityInterfaceList){
                Checklist checklist = (Checklist)entityInterface;

                checklistValueBL.getLocalRepository().createOrUpdate(checklist.getChecklistValues());

                // Plain create is used because the checklist table was emptied above in this same
                // transaction.
                this.getLocalRepository().getDao().create(checklist);


                // Same one-level flattening as in repopulateChecklistsWithoutTruncate.
                for (Category category : checklist.getCategoryList()){

                    this.categoryList.add(category);
                    this.categoryList.addAll(category.getSubCategoryList());

                }
                for (SchedulePenality schedulePenality : checklist.getSchedulePenality()) {
                    schedulePenality.setChecklistId(checklist.getId());
                    schedulePenalityBL.createSchedulePenality(schedulePenality);
                }

                for (ChecklistIndexScale checklistIndexScale : checklist.getChecklistIndexScales()) {
                    checklistIndexScale.setChecklistId(checklist.getId());
                    checklistIndexScale.setChecklist(checklist);
                    checklistIndexScaleBL.createChecklistIndexScale(checklistIndexScale);
                }

                // Persiste os departments do checklist e utiliza como responsable para a criação de ChecklistDepartment
                if (checklist.getDepartments() != null && checklist.getDepartments().size() > 0) {
                    persistChecklistDepartments(checklist, checklistDepartmentBL, responsibleBL);
                }
            }
            // Marks the truncations and all inserts to commit together at endTransaction.
            getLocalRepository().setTransactionSuccessful();
            Log.e("UpdateCHECKLIST", "End updated checklist");
        }catch (Exception e){
            e.printStackTrace();
            throw new SQLException(e);
        }finally {
            getLocalRepository().endTransaction();
        }
        return this.categoryList;
    }

    /**
     * Copies only canContinueOnWeb and mailUnscheduledChecklist from the argument onto the stored
     * row with the same id; every other field of the argument is ignored. That checklist must
     * already exist locally.
     */
    public void updateChecklistConfiguration(Checklist checklist) throws SQLException {
        Checklist updatedChecklist =
                getLocalRepository().getChecklist(checklist.getId());
        updatedChecklist.setCanContinueOnWeb(checklist.isCanContinueOnWeb());
        updatedChecklist.setMailUnscheduledChecklist(checklist.isMailUnscheduledChecklist());

        getLocalRepository().update(updatedChecklist);
    }

    /**
     * For each department, finds or creates a Responsible with the same id, then links it to the
     * checklist through a ChecklistDepartment.
     */
    private void persistChecklistDepartments(Checklist checklist,
                                             ChecklistDepartmentBL checklistDepartmentBL,
                                             ResponsibleBL responsibleBL) throws SQLException {
        // Persistir todos os departments do checklist como responsables e depois criar ChecklistDepartment
        for (Department department : checklist.getDepartments()) {
            // The department id doubles as the responsible id, so a responsible already stored
            // under that id is reused unchanged, whatever its type or name.
            Responsible responsible = responsibleBL.getResponsibleFromLocalRepositoryById(department.getId());
            if (responsible == null) {
                responsible = new Responsible();
                responsible.setId(department.getId());
                responsible.setName(department.getName());
                responsible.setType("department");  // Definir tipo como 'department'
                // Responsibles created for departments start without responsible access.
                responsible.setHas_access_responsible(false);
                responsibleBL.createResponsible(responsible);
            }

            // Builds a fresh link object for each department; createOrUpdate decides between
            // insert and update.
            ChecklistDepartment checklistDepartment = new ChecklistDepartment();
            checklistDepartment.setChecklist(checklist);
            checklistDepartment.setResponsible(responsible);
            checklistDepartmentBL.createOrUpdate(checklistDepartment);
        }
    }

    /**
     * Completion hook with separate success and failure paths for callers of longer-running work.
     */
    public interface Callback {
        void onComplete();
        void onError(Throwable t);
    }

}

/*
 * Loads, filters and rebuilds locally stored units. Lookups pass their filters straight to
 * UnitLocalRepository. persistUnitCkecklist links a unit to the checklists listed in its JSON
 * checklist ids. The bulk refresh clears the unit, region, field and unit-checklist tables inside
 * one transaction, then reinserts each unit with its checklists, fields and regions serialized to
 * JSON. The unit type and region helpers come from setters and must be set before
 * truncateAndRepopulateUnits, which uses both; that method recreates the field helper itself.
 */
package br.com.rz2.checklistfacil.businessLogic;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.os.Build;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Address;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.entity.UnitChecklist;
import br.com.rz2.checklistfacil.entity.UnitType;
import br.com.rz2.checklistfacil.repository.local.UnitFieldLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.repository.remote.UnitRemoteRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.table.TableUtils;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@Instrumented
public class UnitBL extends BusinessLogic {

    /**
     * checkAdditionalFieldsBypass sets this to true when the session's company id is in the remote
     * config list; nothing in this class sets it back to false.
     */
    private boolean hasAdditionalFieldBypassComapnyId = false;
    /**
     * Each constructor sets this. The no-argument one leaves it null if creating the repository
     * throws.
     */
    private UnitLocalRepository unitLocalRepository;
    private UnitTypeBL unitTypeBL;
    private RegionBL regionBL;
    private CityBL cityBL;
    private UnitRegionBL unitRegionBL;
    private UnitFieldBL unitFieldBL;

    public UnitBL(UnitLocalRepository unitLocalRepository) {
        this.unitLocalRepository = unitLocalRepository;
    }

    public UnitBL(UnitRemoteRepository remoteRepository, UnitLocalRepository unitLocalRepository) {
        this.remoteRepository = remoteRepository;
        this.unitLocalRepository = unitLocalRepository;
    }

    public List<Unit> getUnitsFromLocalRepository(String keyword, int checklistId, int cityId, int unitTypeId, int unitId, int regionId, long lastSyncChecklistsFromApi, long lastSyncDateStart, boolean getByChecklist, boolean getByRegion, int limit) throws Exception {
        return unitLocalRepository.getUnits(keyword, checklistId, cityId, unitTypeId, unitId, regionId, lastSyncChecklistsFromApi, lastSyncDateStart, getByChecklist, getByRegion, limit);
    }

    public List<Unit> getUnitsFromLocalRepository(long getLastSyncDateStartChecklists, long getLastSyncDateStart, boolean getByChecklist) throws SQLException {
        return unitLocalRepository.getUnits(getLastSyncDateStartChecklists, getLastSyncDateStart, getByChecklist);
    }

    /**
     * Parses the unit's checklists JSON into ids. For each id with no link yet, it creates a
     * unit-checklist link if that checklist exists locally. All work is skipped when the unit
     * already has at least as many links as ids. Example: ids [3,5,9] with 2 stored links gives 2
     * < 3, so each id is checked and the missing ones are linked. This overload then closes the
     * activity's loading dialog.
     */
    public void persistUnitCkecklist(Unit unitJson, UnitChecklistBL unitChecklistBL, ChecklistBL checklistBL, BaseActivity context) throws SQLException {
        // A single instance is filled again with checklist and unit before each create call.
        UnitChecklist unitChecklist = new UnitChecklist();
        Gson gson = new Gson();
        Type typeIntegerList = new TypeToken<ArrayList<Integer>>() {}.getType();
        List<Integer> checklists = GsonInstrumentation.fromJson(gson, unitJson.getChecklists(), typeIntegerList);
        // Only the number of existing links is compared, not which checklists they point to.
        int unitChecklistsCount = unitChecklistBL.getLocalRepository().getByUnitId(unitJson.getId()).size();

        if (checklists != null && checklists.size() > 0 && unitChecklistsCount < checklists.size()) {
            for (int checklistId : checklists) {
                UnitChecklist unitChecklistObject = unitChecklistBL.getLocalRepository().getByUnitIdAndChecklistId(unitJson.getId(), checklistId);
                if (unitChecklistObject == null) {
                    Checklist checklistData = checklistBL.getChecklistFromLocalRepositoryById(checklistId);
                    if (checklistData != null) {
                        unitChecklist.setChecklist(checklistData);
                        unitChecklist.setUnit(unitJson);
                        unitChecklistBL.create(unitChecklist);
                    }
                }
            }
        }
        // Runs whenever no exception escapes, even when nothing was created. An SQLException from
        // the lookups skips it and leaves the dialog showing.
        context.dismissLoadingDialog();
    }

    /**
     * If the repository constructor throws, the error is printed and unitLocalRepository stays
     * null, so later lookups throw NullPointerException.
     */
    public UnitBL() {
        try {
            unitLocalRepository = new UnitLocalRepository();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same linking as the BaseActivity overload, but does not touch any dialog.
     */
    public void persistUnitCkecklist(Unit unitJson, UnitChecklistBL unitChecklistBL, ChecklistBL checklistBL, Context context) throws SQLException {
        UnitChecklist unitChecklist = new UnitChecklist();
        Gson gson = new Gson();
        Type typeIntegerList = new TypeToken<ArrayList<Integer>>() {}.getType();
        List<Integer> checklists = GsonInstrumentation.fromJson(gson, unitJson.getChecklists(), typeIntegerList);
        int unitChecklistsCount = unitChecklistBL.getLocalRepository().getByUnitId(unitJson.getId()).size();

        if (checklists != null && checklists.size() > 0 && unitChecklistsCount < checklists.size()) {
            for (int checklistId : checklists) {
                UnitChecklist unitChecklistObject = unitChecklistBL.getLocalRepository().getByUnitIdAndChecklistId(unitJson.getId(), checklistId);
                if (unitChecklistObject == null) {
                    Checklist checklistData = checklistBL.getChecklistFromLocalRepositoryById(checklistId);
                    if (checklistData != null) {
                        unitChecklist.setChecklist(checklistData);
                        unitChecklist.setUnit(unitJson);
                        unitChecklistBL.create(unitChecklist);
                    }
                }
            }
        }
    }

    /**
     * Reads a comma-separated list of company ids from remote config and turns the flag on when
     * one equals the session's company id string. An empty value leaves the flag unchanged. The
     * match is exact, so the entry " 34" from "12, 34" does not match "34". Any exception is
     * printed.
     */
    private void checkAdditionalFieldsBypass() {
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            String companyIdsAdditionalFields = firebaseRemoteConfig.getString("online_unit_details_company_ids");
            if (!companyIdsAdditionalFields.isEmpty()) {
                List<String> companyIds = new ArrayList<String>(Arrays.asList(companyIdsAdditionalFields.split(",")));
                String currentCompanyId = SessionRepository.getSession().getStringCompanyId();
                for (String companyId : companyIds) {
                    if (Objects.equals(companyId, currentCompanyId)) {
                        hasAdditionalFieldBypassComapnyId = true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wraps each region id in underscores; for example, regions 4 and 17 become "_4_" and "_17_".
     * From API level 34 the list comes from Stream.toList and cannot be modified; older levels
     * collect it with Collectors.toList.
     */
    public static List<String> mapUnitRegionList(Unit unit) {
        List<String> convertedList;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            convertedList = Arrays.stream(unit.getRegions())
                    .mapToObj(value -> "_" + value + "_")
                    .toList();
        } else {
            convertedList = Arrays.stream(unit.getRegions())
                    .mapToObj(value -> "_" + value + "_")
                    .collect(Collectors.toList());
        }
        return convertedList;
    }

    /**
     * Inserts the unit's type only if no type with that id is stored yet; a unit without a type is
     * skipped. unitTypeBL must have been set through setUnitTypeBL.
     */
    private void persistUnitType(Unit unitJson) throws SQLException {
        UnitType unitType = unitJson.getUnitType();
        if (unitType != null) {
            UnitType unitTypeObject = unitTypeBL.getUnitTypeFromLocalRepository(unitType.getId());
            if (unitTypeObject == null) {
                unitTypeBL.getLocalRepository().create(unitType);
            }
        }
    }

    public List<Address> getAddressFilteredList(String keyword) throws SQLException {
        return unitLocalRepository.getAddressFilteredList(keyword);
    }

    public List<Address> getAddressFilteredPaginationList(String keyword, int limit, int start) throws SQLException {
        return unitLocalRepository.getAddressFilteredPaginationList(keyword, limit, start);
    }

    public Unit getUnitById(int unitId) throws SQLException {
        return unitLocalRepository.getUnitById(unitId);
    }

    public Unit getUnitByQrCode(String qrCode) throws SQLException {
        return unitLocalRepository.getUnitByQrCode(qrCode);
    }

    public Unit getUnitFromLocalRepository(int unitId) throws SQLException {
        return unitLocalRepository.getUnitById(unitId);
    }

    public UnitLocalRepository getUnitLocalRepository() {
        return unitLocalRepository;
    }

    /**
     * An empty id list falls back to scheduled units instead of filtering by checklist; a null
     * list throws.
     */
    public List<Unit> getUnitsForChecklistFromRepository(List<Integer> checklistsId) throws SQLException {
        if (checklistsId.size() > 0) {
            return unitLocalRepository.getUnitsForChecklist(checklistsId);
        }

        return unitLocalRepository.getUnitsScheduled();
    }

    public List<Unit> getUnitsForWorkflowFromLocalRepository(String keyword, int checklistId, int cityId, int unitTypeId, int unitId, int regionId) throws Exception {
        return unitLocalRepository.getUnitsForWorkflow(keyword, checklistId, cityId, unitTypeId, unitId, regionId);
    }

    public List<Unit> getUnitsFromRepository() throws SQLException {
        return unitLocalRepository.getUnits();
    }

    /**
     * Any SQLException is printed and reported as false, the same answer as when no unit lacks a
     * QR code.
     */
    public boolean hasUnitsWithNullQrCode() {
        try {
            return unitLocalRepository.countUnitsWithNullQrCode() > 0 ? true : false;
        } catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * ORMLite's createOrUpdate inserts the unit or updates the row with its id, unlike the plain
     * create used by the bulk refresh.
     */
    public void persistUnitWithAdditionalInfo(Unit unit) throws SQLException {
        unitLocalRepository.getDao().createOrUpdate(unit);
    }

    public void setCityBL(CityBL cityBL) {
        this.cityBL = cityBL;
    }

    public void setRegionBL(RegionBL regionBL) {
        this.regionBL = regionBL;
    }

    public void setUnitFieldBL(UnitFieldBL unitFieldBL) {
        this.unitFieldBL = unitFieldBL;
    }

    public void setUnitRegionBL(UnitRegionBL unitRegionBL) {
        this.unitRegionBL = unitRegionBL;
    }

    public void setUnitTypeBL(UnitTypeBL unitTypeBL) {
        this.unitTypeBL = unitTypeBL;
    }

    /**
     * Replaces all unit data in one transaction: refreshes types, empties units, regions, fields
     * and links, then inserts every unit.
     */
    public boolean truncateAndRepopulateUnits(List<EntityInterface> entityList, UnitChecklistBL unitChecklistBL) {
        // Starts true and becomes false only if a step throws.
        boolean result = true;
        Gson gson = new Gson();
        try {
            unitLocalRepository.beginTransaction();
            // A new UnitFieldBL is built on every run and replaces any helper set through
            // setUnitFieldBL.
            unitFieldBL = new UnitFieldBL(new UnitFieldLocalRepository());
            // Needs unitTypeBL from setUnitTypeBL. If it is null, the NullPointerException is
            // caught below and the method returns false.
            unitTypeBL.refreshUnitTypes(entityList);
            // The truncations run inside the transaction, so an insert failure restores the
            // tables. The unit table is cleared on the transaction's own connection, not Room's.
            TableUtils.clearTable(unitLocalRepository.getDatabase().getConnectionSource(), Unit.class);
            // Needs unitRegionBL from setUnitRegionBL and fails the same way if it is missing.
            unitRegionBL.truncateTable();
            unitFieldBL.truncateTable();
            unitChecklistBL.getLocalRepository().truncateTable();

            // Each entry must be a Unit. Its checklist ids, fields and region list are turned into
            // JSON strings on the entity before the row is created.
            for (EntityInterface entity : entityList) {
                Unit unit = (Unit) entity;
                String checklistsIds = GsonInstrumentation.toJson(gson, unit.getChecklistsIds());
                unit.setChecklists(checklistsIds);
                String unitFields = GsonInstrumentation.toJson(gson, unit.getUnitFields());
                unit.setUnitFieldsJson(unitFields);
                String unitRegion = GsonInstrumentation.toJson(gson, mapUnitRegionList(unit));
                unit.setUnitRegion(unitRegion);
                unitLocalRepository.getDao().create(unit);

                // Clears the checklists string only on the in-memory object; the row already
                // written keeps it.
                unit.setChecklists(null);
                persistUnitType(unit);
            }
            // Reached only after every unit and its type were handled without an exception.
            unitLocalRepository.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        } finally {
            // Runs on every path, so the transaction opened above is always ended, whether it
            // succeeded or not.
            unitLocalRepository.endTransaction();
        }
        return result;
    }

    /**
     * Runs the refresh on the io scheduler and delivers its boolean on the Android main thread. A
     * success first posts the success label as progress, and onSaveDatabase always receives the
     * result. An error raised from the callable is turned into false.
     */
    public void truncateAndRepopulateUnitsAsync(List<EntityInterface> entityList, UnitChecklistBL unitChecklistBL, UpdateCallback updateCallback) {
        Single
            .fromCallable(() -> truncateAndRepopulateUnits(entityList, unitChecklistBL))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(ex -> { ex.printStackTrace(); return false; })
            .subscribe(result -> {
                if (result) {
                    updateCallback.onProgress(MyApplication.getAppContext().getString(R.string.label_update_successfully));
                }
                updateCallback.onSaveDatabase(result);
            });
    }

    public interface Callback {
        void onComplete(Boolean finishActivity);
    }
}

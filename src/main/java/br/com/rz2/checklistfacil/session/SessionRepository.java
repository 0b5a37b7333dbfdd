/*
 * Keeps the signed-in user's Session and ActiveSession in two static fields that are loaded lazily
 * from a Room database and shared by the whole process. loadActiveSession reads the active-session
 * row with its Session and attaches access blocks, pagination, user access and an optional Sienge
 * record with its modules before caching both. loginUser writes a session and replaces its child
 * rows, inserts a logged-in ActiveSession and reloads the cache. It then sets the feature-flag
 * user and opens the per-user local database, and both of these read the cached session.
 * logoutUser marks the row logged out, swaps in empty objects and stops notifications, feature
 * flags, the sync service and the local database.
 */
package br.com.rz2.checklistfacil.session;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.kotlin.managers.ScheduledNotificationManager;
import br.com.rz2.checklistfacil.repository.local.LocalRepository;
import br.com.rz2.checklistfacil.services.ChecklistSyncService;
import br.com.rz2.checklistfacil.session.model.ActiveSession;
import br.com.rz2.checklistfacil.session.model.PurchaseOrders;
import br.com.rz2.checklistfacil.session.model.Session;
import br.com.rz2.checklistfacil.session.model.SessionAccessBlock;
import br.com.rz2.checklistfacil.session.model.SessionDataPagination;
import br.com.rz2.checklistfacil.session.model.SessionSienge;
import br.com.rz2.checklistfacil.session.model.SessionSiengeModule;
import br.com.rz2.checklistfacil.session.model.SessionUserAccess;
import br.com.rz2.checklistfacil.session.model.SupplyContracts;
import br.com.rz2.checklistfacil.session.model.Units;
import br.com.rz2.checklistfacil.session.relation.ActiveSessionRelation;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.Preferences;

import growthbook.FeatureFlags;

import java.util.Date;
import java.util.List;

public class SessionRepository {
    /**
     * Both cached fields stay null until the first successful load; after logout they hold empty
     * objects instead.
     */
    private static Session session;
    private static ActiveSession activeSession;

    public static Session getSessionByEmail(String userEmail) {
        return SessionRoomDatabase.getDatabase().sessionDao().getSessionByEmail(userEmail);
    }

    /**
     * When nothing is stored, a new empty ActiveSession is returned but not cached, so each call
     * queries the database again. After logout the field holds an empty object, so nothing reloads
     * until loadActiveSession runs.
     */
    public static ActiveSession getActiveSession() {
        if (activeSession == null) {
            loadActiveSession();
        }

        if (activeSession == null) {
            return new ActiveSession();
        }

        return activeSession;
    }

    /**
     * Loads through loadActiveSession, which fills both fields at once; it has the same uncached
     * empty-object fallback.
     */
    public static Session getSession() {
        if (session == null) {
            loadActiveSession();
        }

        if (session == null) {
            return new Session();
        }

        return session;
    }

    public static void loadActiveSession() {
        ActiveSessionRelation activeSessionRelation = SessionRoomDatabase.getDatabase().activeSessionDao().getActiveSession();

        // All three parts must be present; otherwise neither cached field changes and the previous
        // values stay.
        if (activeSessionRelation != null && activeSessionRelation.activeSession != null && activeSessionRelation.session != null) {
            List<SessionAccessBlock> sessionAccessBlockList = SessionRoomDatabase.getDatabase().sessionAccessBlockDao().getSessionAccessBlockBySessionId(activeSessionRelation.session.getId());

            activeSessionRelation.session.setSessionAccessBlocks(sessionAccessBlockList);

            SessionDataPagination sessionDataPagination = SessionRoomDatabase.getDatabase().sessionDataPaginationDao().getSessionDataPaginationBySessionId(activeSessionRelation.session.getId());

            // A session with no stored pagination gets a default object, so pagination set here is
            // never null.
            if (sessionDataPagination == null) {
                sessionDataPagination = new SessionDataPagination();
            }

            activeSessionRelation.session.setSessionDataPagination(sessionDataPagination);

            SessionUserAccess sessionUserAccess = SessionRoomDatabase.getDatabase().sessionUserAccessDao().getSessionUserAccessBySessionId(activeSessionRelation.session.getId());

            activeSessionRelation.session.setSessionUserAccess(sessionUserAccess);

            SessionSienge sessionSienge = SessionRoomDatabase.getDatabase().sessionSiengeDao().getSessionSiengeBySessionId(activeSessionRelation.session.getId());
            // Sienge data is optional; when it is absent nothing is set on the session.
            if (sessionSienge != null) {
                sessionSienge.setSiengeModules(SessionRoomDatabase.getDatabase().sessionSiengeModuleDao().getSessionSiengeModulesBySessionSiengeId(sessionSienge.getId()));
                activeSessionRelation.session.setSessionSienge(sessionSienge);
            }

            // Assigned only after every child is attached, so the cache never holds a half-filled
            // session.
            activeSession = activeSessionRelation.activeSession;
            session = activeSessionRelation.session;
        }
    }

    /**
     * The cached session must be loaded first, since a null field throws here. The database is
     * named after the user ID, so user 42 opens "42", and any open database is closed first.
     */
    public static void initLocalDatabase() {
        String databaseName = String.valueOf(session.getUserId());
        LocalRepository.closeDatabase();
        LocalRepository.initDatabase(databaseName);
    }

    /**
     * Order matters: rows are written and the cache is reloaded before setGrowthbookUser and
     * initLocalDatabase run, because both read the cached session rather than this parameter.
     */
    public static void loginUser(Session session) {
        // Prepare session;
        session.setRequireDataUpdateBeforeApplying(false);

        // Insert session
        long sessionId = SessionRoomDatabase.getDatabase().sessionDao().insert(session);

        // Each child set is deleted by session ID before the new one is inserted, so the stored
        // rows match this login; a null or empty list leaves no access-block rows.
        SessionRoomDatabase.getDatabase().sessionAccessBlockDao().deleteSessionAccessBlockBySessionId(sessionId);
        if (session.getSessionAccessBlocks() != null && session.getSessionAccessBlocks().size() > 0) {
            for (SessionAccessBlock sessionAccessBlock : session.getSessionAccessBlocks()) {
                sessionAccessBlock.setSessionId(sessionId);

                SessionRoomDatabase.getDatabase().sessionAccessBlockDao().insert(sessionAccessBlock);
            }
        }

        SessionRoomDatabase.getDatabase().sessionDataPaginationDao().deleteDataPaginationBySessionId(sessionId);
        if (session.getSessionDataPagination() != null) {
            session.getSessionDataPagination().setSessionId(sessionId);

            SessionRoomDatabase.getDatabase().sessionDataPaginationDao().insert(session.getSessionDataPagination());
        }

        SessionRoomDatabase.getDatabase().sessionUserAccessDao().deleteSessionUserAccessBySessionId(sessionId);
        if (session.getSessionUserAccess() != null) {
            session.getSessionUserAccess().setSessionId(sessionId);

            SessionRoomDatabase.getDatabase().sessionUserAccessDao().insert(session.getSessionUserAccess());
        }

        // Without a Sienge response, any existing Sienge rows for this session are left untouched.
        if (session.getSessionSiengeResponse() != null) {
            SessionSienge sessionSienge = new SessionSienge();
            sessionSienge.setSessionId(sessionId);
            sessionSienge.setEnabled(session.getSessionSiengeResponse().enabled);
            SessionRoomDatabase.getDatabase().sessionSiengeDao().insert(sessionSienge);

            // Read back by session ID to get the stored row's ID, which the module rows reference.
            sessionSienge = SessionRoomDatabase.getDatabase().sessionSiengeDao().getSessionSiengeBySessionId(sessionId);

            // Old modules of that Sienge row are removed, then up to three are inserted, each
            // named after its class's simple name, such as "Units".
            SessionRoomDatabase.getDatabase().sessionSiengeModuleDao().deleteSessionSiengeModuleBySessionSiengeId(sessionSienge.getId());
            if (session.getSessionSiengeResponse().modules != null) {
                SupplyContracts supplyContracts = session.getSessionSiengeResponse().modules.supplyContracts;
                if (supplyContracts != null) {
                    SessionSiengeModule sessionSiengeModule = new SessionSiengeModule();
                    sessionSiengeModule.setEnabled(supplyContracts.enabled);
                    sessionSiengeModule.setName(SupplyContracts.class.getSimpleName());
                    sessionSiengeModule.setSessionSiengeId(sessionSienge.getId());

                    SessionRoomDatabase.getDatabase().sessionSiengeModuleDao().insert(sessionSiengeModule);
                }

                Units units = session.getSessionSiengeResponse().modules.units;
                if (units != null) {
                    SessionSiengeModule sessionSiengeModule = new SessionSiengeModule();
                    sessionSiengeModule.setEnabled(units.enabled);
                    sessionSiengeModule.setName(Units.class.getSimpleName());
                    sessionSiengeModule.setSessionSiengeId(sessionSienge.getId());

                    SessionRoomDatabase.getDatabase().sessionSiengeModuleDao().insert(sessionSiengeModule);
                }

                PurchaseOrders purchaseOrders = session.getSessionSiengeResponse().modules.purchaseOrders;
                if (purchaseOrders != null) {
                    SessionSiengeModule sessionSiengeModule = new SessionSiengeModule();
                    sessionSiengeModule.setEnabled(purchaseOrders.enabled);
                    sessionSiengeModule.setName(PurchaseOrders.class.getSimpleName());
                    sessionSiengeModule.setSessionSiengeId(sessionSienge.getId());

                    SessionRoomDatabase.getDatabase().sessionSiengeModuleDao().insert(sessionSiengeModule);
                }
            }
        }

        // Prepare activeSession;
        ActiveSession activeSession = new ActiveSession();
        // Links to the session row ID returned by the insert above.
        activeSession.setSessionId(sessionId);
        activeSession.setEmail(session.getEmail());
        activeSession.setLoginDate(new Date());
        activeSession.setLogged(true);
        activeSession.setLastLoginAppVersion(MiscUtils.getAppVersionName());
        activeSession.setLastLoginOsVersion(Build.VERSION.RELEASE);

        SessionRoomDatabase.getDatabase().activeSessionDao().insert(activeSession);

        // Reloads so the cached fields match the rows just written.
        loadActiveSession();

        setGrowthbookUser();
        initLocalDatabase();
    }

    public static void logoutUser(String email) {
       ActiveSession activeSession = getActiveSession();

        // getActiveSession never returns null; only a logged-in row has the logout flag and date
        // written back.
        if (activeSession != null && activeSession.isLogged()) {
            activeSession.setLogged(false);
            activeSession.setLogoutDate(new Date());
            SessionRoomDatabase.getDatabase().activeSessionDao().updateActiveSession(activeSession);
        }

        // Empty objects rather than null, so later getters return them without touching the
        // database until loadActiveSession runs.
        SessionRepository.activeSession = new ActiveSession();
        session = new Session();
        ScheduledNotificationManager.Companion.forceUnregisterAllScheduledNotification();
        FeatureFlags.removeUser();
        GrowthBookHandler.Companion.destroy();

        // Stop Service
        Context mContext = MyApplication.getAppContext();
        // The sync service is stopped through the application context, and the per-user database
        // is closed last.
        mContext.stopService(new Intent(mContext, ChecklistSyncService.class));

        LocalRepository.closeDatabase();
    }

    /**
     * Reads the cached session, so it must be loaded first; refreshes flags for the saved login
     * environment, then identifies the user by ID, company, admin flag and plan.
     */
    public static void setGrowthbookUser() {
        FeatureFlags.refresh(Preferences.getLoginEnvironment());

        FeatureFlags.setUser(session.getUserId(), session.getCompanyId(), true, session.isAdmin(), session.getPlanId());
    }

    /**
     * Reloads only the ActiveSession from the database, stamps the data-update time and versions,
     * and writes it back; the cached Session is not refreshed.
     */
    public static void setUpdateDataToActiveSession() {
        try {
            activeSession = SessionRoomDatabase.getDatabase().activeSessionDao().getActiveSession().activeSession;
            activeSession.setLastDataUpdate(new Date());
            activeSession.setLastUpdateAppVersion(MiscUtils.getAppVersionName());
            activeSession.setLastUpdateOsVersion(Build.VERSION.RELEASE);

            SessionRoomDatabase.getDatabase().activeSessionDao().updateActiveSession(activeSession);
        } catch (Exception e) {
            // If no active row exists, the resulting exception is printed, not thrown.
            e.printStackTrace();
        }
    }

    /**
     * Writes only to the database, so the cached session field is not replaced; a null argument is
     * ignored.
     */
    public static void updateSession(Session session) {
        if (session != null) {
            SessionRoomDatabase.getDatabase().sessionDao().updateSession(session);
        }
    }
}

/*
 * Downloads units from the cloud page by page, keeping several requests in flight, and reports
 * progress and completion through the callback. initUnitsFromCloud requests the first page. Each
 * answer updates shared counters on the main thread and calls getQueueUnitsFromCloud to fill free
 * slots until the answer count reaches the last page. The caller then runs saveToDatabase. When
 * shouldUseNewUpdate holds, pages are inserted locally as they arrive; otherwise the accumulated
 * list is saved on a single worker thread by backgroundSaveData. A failed insert turns the
 * per-page path off, so later pages and the save use the list path.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.os.StrictMode;
import android.util.Log;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.CityBL;
import br.com.rz2.checklistfacil.businessLogic.RegionBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.businessLogic.UnitChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.UnitFieldBL;
import br.com.rz2.checklistfacil.businessLogic.UnitRegionBL;
import br.com.rz2.checklistfacil.businessLogic.UnitTypeBL;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.entity.UserDataPagination;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.CityLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RegionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitFieldLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitRegionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitTypeLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.update.businessLogic.mapper.UnitResponseToEntityMapper;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.responses.UnitsGetResponse;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdatePersistenceMetrics;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;

import io.reactivex.schedulers.Schedulers;
import growthbook.FeatureFlags;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateUnitBL {

  /**
   * Scheduler on which each page's response handler runs; public so callers can replace the
   * main-thread default.
   */
  public Scheduler observeOn = AndroidSchedulers.mainThread();

  private UserDataPagination mDataPagination;

  private ExecutorService mExecutorDB;

  private boolean hasError = false;

  private long startTime = 0;

  /**
   * Requests issued but not yet answered; getQueueUnitsFromCloud keeps this below
   * Constant.DEFAULT_MAX_PARALLEL_UNIT.
   */
  private int mQueue = 0;

  /**
   * Highest page requested so far, not the highest received, since answers can arrive out of
   * order.
   */
  private int currentPage = 1;

  /**
   * Number of page answers received, compared against mAnswerTotal to detect completion.
   */
  private int mAnswerCount;

  /**
   * Last page number as reported by the most recent answer.
   */
  private int mAnswerTotal;

  private int totalDownloaded = 0;
  private int totalExpected = 0;

  /**
   * Collects mapped units from every page on both paths, so the list path can still save them if
   * per-page inserts are switched off mid-download.
   */
  private List<EntityInterface> mUpdateList = new ArrayList<>();

  private Paginate mPaginate;

  /**
   * Set to false on the first failed per-page insert and never set back, which disables the
   * per-page path for the rest of this object's use.
   */
  private boolean newUpdateStatus = true;

  private UpdateCallback mCallback;

  public UpdateUnitBL(UserDataPagination userDataPagination, UpdateCallback callback) {
    // Applies a permit-all thread policy to the thread that constructs this object.
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    StrictMode.setThreadPolicy(policy);

    mDataPagination = userDataPagination;
    mCallback = callback;
  }

  public void log(String status, String message) {
  }

  public void initUnitsFromCloud() {
    startTime = System.currentTimeMillis();

    mPaginate = new Paginate();
    mPaginate.setNextPage(1);
    // Page size comes from the units value of the pagination settings.
    mPaginate.setPerPage(mDataPagination.getUnits());
    mPaginate.setCurrentPage(1);

    currentPage = 1;
    // Counts the first page as in flight before it is sent.
    mQueue = 1;

    mUpdateList = new ArrayList<>();

    addRestToQueue(mPaginate.getNextPage(), mPaginate.getPerPage());
  }

  private void addRestToQueue(int page, int perPage) {
    UpdateRestClient restClient = new UpdateRestClient();

    // The request runs on an IO thread, and its answer is handled on observeOn.
    restClient.getUnits(page, perPage)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(AndroidSchedulers.mainThread())
      .observeOn(observeOn)
      .subscribe(unitsGetResponse -> {

        // A page without units still counts as an answer below; it just adds nothing.
        if (unitsGetResponse.getPaginate().getUnits() != null) {
          List<Unit> mappedUnits = new UnitResponseToEntityMapper().mapFrom(unitsGetResponse.getPaginate().getUnits());
          List<EntityInterface> finalUnitList = new ArrayList<EntityInterface>(mappedUnits);
          // All shared fields are changed through main-thread posts, so they stay on one thread
          // even if observeOn is replaced.
          AndroidSchedulers.mainThread().scheduleDirect(() -> mUpdateList.addAll(finalUnitList));
          if (shouldUseNewUpdate()) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
              totalDownloaded += finalUnitList.size();
            });
            try {
              // Inserts this page directly, passing true only for page 1.
              new UnitLocalRepository().insertUnitsFromUpdate(mappedUnits, page == 1);
            } catch (Exception e) {
              // An error occurred, will log the error, then allow the update to continue.
              AndroidSchedulers.mainThread().scheduleDirect(() -> {
                newUpdateStatus = false;
                AppLogger.recordException("UpdateUnitBL_NewUpdate", e);
                logNewUpdateEvent(false);
                MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e), "UpdateUnitBL - New Update");
              });
            }
          }
          if (!shouldUseNewUpdate()) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
              // Runs after the addAll posted above because both are queued on the main thread in
              // order.
              totalDownloaded = mUpdateList.size();
            });
          }
        }
        // Bookkeeping runs for every answer, so each page is counted once whether or not it
        // carried units.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {

          mQueue--;
          mAnswerCount++;
          mPaginate = unitsGetResponse.getPaginate();
          if (mPaginate != null && mPaginate.getTotal() > 0) {
            totalExpected = mPaginate.getTotal();
          }
          mAnswerTotal = mPaginate.getLastPage();
          // Shows the expected total saved from an earlier answer, falling back to this answer's
          // total while none is known.
          mCallback.onProgress(String.format(MyApplication.getAppContext().getString(R.string.message_downloading_units), totalDownloaded, (totalExpected <= 0 ? mPaginate.getTotal() : totalExpected)));

          // Completion is counted by answers, not by page number, since pages may return out of
          // order. With a last page of 5, the fifth answer ends the download; a last page of 0
          // (no units) ends it with the first answer.
          if (mAnswerCount >= mAnswerTotal) {
            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.message_saving_cloud_units));
            mCallback.onDownloadComplete(true);
            DateTimeUtil.logDurationFrom(UpdateUnitBL.class.getSimpleName() + " Unit", startTime);
            log("Update", "Unit -> " + (System.currentTimeMillis() - startTime));
            try {
              long duration = System.currentTimeMillis() - startTime;
              int total = totalDownloaded;
              // Uses the saved expected total, else the last answer's total, else 0.
              int expected = (totalExpected > 0 ? totalExpected : (mPaginate != null ? mPaginate.getTotal() : 0));
              // Metrics failures are swallowed so they cannot affect the completed download.
              UpdatePersistenceMetrics.log("units", total, expected, duration);
            } catch (Throwable ignored) {
            }
          } else {
            // Not all answers are in yet, so free slots are refilled with further pages.
            getQueueUnitsFromCloud();
          }
        });

      }, throwable -> {
        throwable.printStackTrace();
        // Reports failure, and hasError stops getQueueUnitsFromCloud from requesting more pages.
        mCallback.onDownloadComplete(false);
        hasError = true;
      });
  }

  /**
   * Logs the "UpdateUnitBL_NewUpdate" event with the given status and the
   * company and user ids of the current session.
   * If logging fails, the error is written to the log and saved on the database.
   *
   * @param status The status of the event.
   */
  private void logNewUpdateEvent(boolean status) {
    try {
      Map<String, String> params = new HashMap<>();
      // Event parameters are sent as strings: the status plus the session's company and user ids.
      params.put("success", String.valueOf(status));
      params.put("companyId", String.valueOf(SessionRepository.getSession().getCompanyId()));
      params.put("userId", String.valueOf(SessionRepository.getSession().getUserId()));
      AppLogger.logEvent("UpdateUnitBL_NewUpdate", params);
    } catch (Exception e) {
      Log.e("UpdateUnitBL_NewUpdate", "Error logging event: " + e.getMessage(), e);
      MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e), "UpdateUnitBL - New Update - Error logging event");
    }
  }

  public void backgroundSaveData() {
    try {
      mCallback.onProgress(MyApplication.getAppContext().getString(R.string.message_synchronous_saving_local_units));
      // Wires the unit logic with its city, field, type, region and unit-region dependencies
      // before repopulating.
      UnitBL unitBL = new UnitBL(new UnitLocalRepository());
      unitBL.setCityBL(new CityBL(new CityLocalRepository()));
      unitBL.setUnitFieldBL(new UnitFieldBL(new UnitFieldLocalRepository()));
      unitBL.setUnitTypeBL(new UnitTypeBL(new UnitTypeLocalRepository()));
      unitBL.setUnitRegionBL(new UnitRegionBL(new UnitRegionLocalRepository()));
      unitBL.setRegionBL(new RegionBL(new RegionLocalRepository()));
      ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository());
      UnitChecklistBL unitChecklistBL = new UnitChecklistBL(new UnitChecklistLocalRepository());

      // Replaces local units with everything in mUpdateList; the result is reported through
      // mCallback by this call, while setup errors reach onSaveDatabase(false) below.
      unitBL.truncateAndRepopulateUnitsAsync(mUpdateList, unitChecklistBL, mCallback);
    } catch (Exception e) {
      e.printStackTrace();
      mCallback.onSaveDatabase(false);
    }
  }

  public void getQueueUnitsFromCloud() {
    if (hasError) {
      return;
    }
    // Stops once the last page has been requested; answers still in flight are handled as they
    // arrive.
    if (currentPage == mPaginate.getLastPage()) {
      return;
    }
    // Fills one slot per pass and recurses until the limit or the last page is reached. Example:
    // with a limit of 3 and last page 5, the first answer drops mQueue to 0, and three passes
    // request pages 2, 3 and 4. The next answer frees a slot for page 5, and then the last-page
    // check stops the recursion.
    if (mQueue < Constant.DEFAULT_MAX_PARALLEL_UNIT) {
      mQueue++;
      final int TIMES_TO_GET = 1;
      for (int times = 0; times < TIMES_TO_GET; times++) {
        addRestToQueue(++currentPage, mPaginate.getPerPage());
      }
      getQueueUnitsFromCloud();
    }
  }

  public void saveToDatabase() {
    // On the per-page path the units are already stored, so success is reported at once.
    if (shouldUseNewUpdate()) {
      Log.i("UpdateUnitBL", "Using new update method!");
      mCallback.onProgress(MyApplication.getAppContext().getString(R.string.message_persist_data));
      mCallback.onSaveDatabase(true);

      logNewUpdateEvent(true);

    } else {
      Log.i("UpdateUnitBL", "Using old update method, verify errors and growthbook");
      // A one-thread executor runs the save off the calling thread, and shutdown lets that task
      // finish while refusing any new ones.
      mExecutorDB = Executors.newFixedThreadPool(1);
      mExecutorDB.execute(this::backgroundSaveData);
      mExecutorDB.shutdown();
    }
  }

  /**
   * This method determines whether the new update method should be used.
   * It checks the status of the new update and the feature flag for the feature "feat_CLF-25094_atualizacao-unidades-em-massa-android".
   * If either of these conditions is not met, the new update method is not used.
   *
   * @return True if the new update method should be used, false otherwise.
   */
  public boolean shouldUseNewUpdate() {
    // newUpdateStatus is checked first, so after a failed insert the feature flag is no longer
    // consulted.
    return newUpdateStatus && FeatureFlags.isFeatureEnabled("feat_CLF-25094_atualizacao-unidades-em-massa-android", true);
  }
}

/*
 * Downloads checklist definitions page by page from a REST client, saves each page into local
 * tables, then fetches the files those checklists reference. initChecklistFromCloud resets state
 * and requests page 1. Each fetched page is saved on a single database thread, and page 1
 * truncates the tables first. Only when that save finishes does onPageProcessingFinished request
 * the next page or report completion through the checklist callback. Meanwhile a trimmed copy of
 * each checklist's file metadata is cached by checklist id, so the file phase can rebuild
 * lightweight checklists later, either downloading sequentially with raw bulk inserts or handing
 * the work to OptimizedUpdateFileDownloadManager.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.URLUtil;

import app.filedownload.DefaultFileDownloader;
import app.filedownload.DefaultFileValidator;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.CategoryBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistDepartmentBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistIndexScaleBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistValueBL;
import br.com.rz2.checklistfacil.businessLogic.DependencyBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemFieldBL;
import br.com.rz2.checklistfacil.businessLogic.ItemOptionBL;
import br.com.rz2.checklistfacil.businessLogic.ItemVideoBL;
import br.com.rz2.checklistfacil.businessLogic.ResponsibleBL;
import br.com.rz2.checklistfacil.businessLogic.SchedulePenalityBL;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistFile;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemFile;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.ProductCustomField;
import br.com.rz2.checklistfacil.entity.TensorFlowInfo;
import br.com.rz2.checklistfacil.entity.UserDataPagination;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.CategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.CategoryResultLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistDepartmentLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistValueLocalRepository;
import br.com.rz2.checklistfacil.repository.local.DependencyLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemFieldLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemOptionMandatoryRepository;
import br.com.rz2.checklistfacil.repository.local.ItemVideoLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductCustomFieldLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ResponsibleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SchedulePenalityLocalRepository;
import br.com.rz2.checklistfacil.repository.local.TensorFlowInfoLocalRepository;
import br.com.rz2.checklistfacil.repository.remote.RemoteRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.responses.ChecklistsGetResponse;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdatePersistenceMetrics;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.FileUtils;
import br.com.rz2.checklistfacil.utils.RawBulkInsert;
import br.com.rz2.checklistfacil.utils.UserPreferences;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import org.xml.sax.InputSource;

import tensorflow.OptimizedUpdateFileDownloadManager;
import tensorflow.TensorFlowDownloader;

/**
 * Checklist update that writes each page to the database as it arrives instead of keeping all
 * pages in memory. Its fields carry the paging state, the error flag and the file-phase counters
 * across asynchronous callbacks, so a new run must start with initChecklistFromCloud, which resets
 * them.
 */
@Instrumented
public class UpdateChecklistWithPersistenceBL extends UpdateChecklistBL {

    /**
     * Page most recently requested; getQueueChecklistFromCloud increments it and compares it with
     * the last page reported by the server.
     */
    private int mCurrentPage = 1;
    /**
     * Paging data from the latest response; it is replaced by the server's object on every page,
     * so perPage, total and lastPage come from the server after the first answer.
     */
    private Paginate mPaginate;
    /**
     * Receives a page's checklists only when saving that page fails; otherwise it stays empty
     * after initChecklistFromCloud, which sends the file-phase methods to the metadata cache or
     * straight to completion.
     */
    private List<EntityInterface> mUpdateList = new ArrayList<>();
    /**
     * Once true, no further page is requested and pending subscriptions are cleared.
     */
    private boolean hasError = false;
    /**
     * Number of page responses handled, counting pages with and without records.
     */
    private int mAnswerCount;
    /**
     * Set from the server's last page number; the run is complete when mAnswerCount reaches it.
     */
    private int mAnswerTotal;
    /**
     * Start of the current run in milliseconds, used for the duration log and the metrics call.
     */
    private long startTime = 0;
    /**
     * Holds the fetch and save subscriptions so they can all be cleared when the run ends or
     * fails.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    
    // Repositories
    private UserDataPagination mDataPagination;
    /**
     * Receives progress, download-complete and save results for the checklist data phase.
     */
    private UpdateCallback mCallbackChk;
    /**
     * Receives progress and completion for the file phase.
     */
    private UpdateCallback mCallbackFiles;
    /**
     * Business objects built by initializeRepositories and used only by truncateAllTables; the
     * per-page save builds its own separate set.
     */
    private CategoryBL categoryBL;
    private ItemBL itemBL;
    private ChecklistBL checklistBL;
    private ChecklistValueBL checklistValueBL;
    private SchedulePenalityBL schedulePenalityBL;
    private ChecklistIndexScaleBL checklistIndexScaleBL;
    private DependencyBL dependencyBL;
    private ItemOptionBL itemOptionBL;

    // File download phase fields
    private CategoryLocalRepository mCategoryLocalRepository;
    private CategoryResultLocalRepository mCategoryResultLocalRepository;
    private ProductCustomFieldLocalRepository mProductCustomFieldLocalRepository;
    private TensorFlowInfoLocalRepository mTensorFlowInfoLocalRepository;
    /**
     * Created at the start of getChecklistFilesFromCloud; the download helpers write through these
     * repositories, so they must not run before that method creates them.
     */
    private ChecklistLocalRepository mChecklistLocalRepository;
    private ItemFileLocalRepository mItemFileLocalRepository;
    private ChecklistFileLocalRepository mChecklistFileLocalRepository;

    // Cache for file metadata - stores essential file info for download
    private final java.util.Map<Integer, Integer> checklistTotalFiles = new java.util.HashMap<>();
    /**
     * Holds copied file records; the copies carry no link to their checklist until
     * createChecklistsFromCache sets one.
     */
    private final java.util.Map<Integer, java.util.Collection<ChecklistFile>> checklistFilesByChecklist = new java.util.HashMap<>();
    private final java.util.Map<Integer, String> checklistSatisfactionSurveyImagePaths = new java.util.HashMap<>();
    private final java.util.Map<Integer, java.util.List<Category>> checklistCategoriesByChecklist = new java.util.HashMap<>();

    /**
     * Executor created anew by each saveToDatabase call.
     */
    private ExecutorService mExecutorDB;

    /**
     * Maps a file name to the path of a copy already on the device; it starts as an empty
     * immutable map and is replaced by FileUtils.listLocalFileMap in getChecklistFilesFromCloud,
     * so a helper called before that sees no local copies.
     */
    Map<String, String> localFiles = Collections.emptyMap();
    /**
     * Copied from UserPreferences; when true, every file is downloaded again even if a local copy
     * with the same name exists.
     */
    boolean shouldUpdateFilesPreference = false;

    public UpdateChecklistWithPersistenceBL(UserDataPagination dataPagination, UpdateCallback callbackChk, UpdateCallback callbackFiles) {
        super(dataPagination, callbackChk, callbackFiles);

        // Lifts the StrictMode restrictions for the thread that builds this object, so disk and
        // network calls made on that thread are not flagged by the policy.
        android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
        android.os.StrictMode.setThreadPolicy(policy);
        
        mDataPagination = dataPagination;
        mCallbackChk = callbackChk;
        mCallbackFiles = callbackFiles;
    }

    /**
     * Number of files expected in the file phase, summed in getChecklistFilesFromCloud and shown
     * next to mFilesDownloaded by onProgressUpdate.
     */
    private int mTotalFiles = 0;
    /**
     * Files counted as done; checklist and item files count whether downloaded or reused, while
     * category, product and TensorFlow files count only after a successful download.
     */
    private int mFilesDownloaded = 0;
    /**
     * One named thread for database work, so page saves run one after another in submission order
     * and never overlap.
     */
    private final ExecutorService dbExecutor = Executors.newSingleThreadExecutor(r -> new Thread(() -> {
        android.os.Process.setThreadPriority(9);
        r.run();
    }, "update-checklist-db"));
    /**
     * RxJava scheduler over dbExecutor, used by the per-page save in addRestToQueue.
     */
    private final Scheduler dbScheduler = Schedulers.from(dbExecutor);

    /**
     * Sequential file phase: it resolves company images, counts the expected files, then for each
     * checklist in mUpdateList gets its checklist files, category images and item description
     * files, writes the file rows with bulk inserts and fetches the satisfaction-survey image;
     * product images and TensorFlow models follow. Each file is looked up by name in localFiles
     * and downloaded only when missing or when updates are forced. The callback gets
     * onDownloadComplete(true) at the end even when an SQLException stopped the work early.
     */
    @Override
    public void getChecklistFilesFromCloud() {
        long downloadStartTime = System.currentTimeMillis();

        Log.d("UpdateChecklistBL", "=== INÍCIO DO DOWNLOAD DE ARQUIVOS ===");
        Log.d("UpdateChecklistBL", "Tempo de início: " + new Date(downloadStartTime));
        mCallbackFiles.onProgress(MyApplication.getAppContext().getString(R.string.step_sync_files));

        // Taken before any download so every helper can check for an existing copy by file name.
        localFiles = FileUtils.listLocalFileMap();
        Log.d("UpdateChecklistBL", "Local files: " + localFiles.size());
        // Runs before the empty-list check, so company images are refreshed even when there are no
        // checklists.
        updateCompanyBackgroundAndLogo();

        if (mUpdateList == null || mUpdateList.size() == 0) {
            mCallbackFiles.onDownloadComplete(true);
            return;
        }

        android.os.Process.setThreadPriority(9);
        try {
            // Lifts StrictMode for this thread as well, since it downloads and writes to the
            // database directly.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            mChecklistFileLocalRepository = new ChecklistFileLocalRepository();
            mItemFileLocalRepository = new ItemFileLocalRepository();
            mCategoryLocalRepository = new CategoryLocalRepository();
            mCategoryResultLocalRepository = new CategoryResultLocalRepository();
            mProductCustomFieldLocalRepository = new ProductCustomFieldLocalRepository();
            mTensorFlowInfoLocalRepository = new TensorFlowInfoLocalRepository();
            mChecklistLocalRepository = new ChecklistLocalRepository();

            // The file-row tables and category results are emptied before being rebuilt below, so
            // an exception midway leaves rows only for the checklists processed so far.
            mChecklistFileLocalRepository.truncateTable();
            mItemFileLocalRepository.truncateTable();
            mCategoryResultLocalRepository.truncateTable();

            // Expected total is one per TensorFlow model and per image product field, each
            // checklist's reported total, and one each for a non-empty background, logo and
            // checklist logo; e.g. 2 models, 3 product images, checklists reporting 10 and 5 files
            // and a logo give 2 + 3 + 15 + 1 = 21.
            List<TensorFlowInfo> tensorFlowInfos = mTensorFlowInfoLocalRepository.getAllTensorFlowInfos();
            if (tensorFlowInfos != null) {
                mTotalFiles += tensorFlowInfos.size();
            }

            List<ProductCustomField> productCustomFields = mProductCustomFieldLocalRepository.getAllProctCustomFieldsTypeImage();
            if (productCustomFields != null) {
                mTotalFiles += productCustomFields.size();
            }

            for (EntityInterface item : mUpdateList) {
                Checklist checklist = (Checklist) item;
                mTotalFiles += checklist.getTotalFiles();
            }

            if (SessionManager.getBackground() != null && !SessionManager.getBackground().isEmpty()) {
                mTotalFiles++;
            }
            if (SessionManager.getLogo() != null && !SessionManager.getLogo().isEmpty()) {
                mTotalFiles++;
            }
            if (SessionManager.getChecklistLogoUrl() != null && !SessionManager.getChecklistLogoUrl().isEmpty()) {
                mTotalFiles++;
            }
            // Read once here and used by every download helper during this run.
            shouldUpdateFilesPreference = UserPreferences.isUpdateFiles();

            Log.d("UpdateChecklistBL", "Should update files: " + shouldUpdateFilesPreference);
            Log.d("UpdateChecklistBL", "Total files to download: " + mTotalFiles);

            Log.d("UpdateChecklistBL", "Iniciando download de arquivos de checklists...");
            long checklistFilesStartTime = System.currentTimeMillis();

            for (EntityInterface item : mUpdateList) {
                Checklist checklist = (Checklist) item;
                // Rows are collected per checklist and inserted at the end of that checklist's
                // iteration.
                List<ChecklistFile> checklistFiles = new ArrayList<>();
                List<ItemFile> itemFiles = new ArrayList<>();
                Collection<ChecklistFile> checklistFilesList = checklist.getChecklistFiles();
                List<Category> categories = null;

                if (checklistFilesList != null && checklistFilesList.size() > 0) {
                    for (ChecklistFile checklistFile : checklistFilesList) {
                        checklistFile = downloadChecklistFile(checklist, checklistFile);
                        // Skips a file already added for this checklist, as decided by
                        // ChecklistFile.equals.
                        if (!checklistFiles.contains(checklistFile)) checklistFiles.add(checklistFile);
                    }
                }

                categories = checklist.getCategoryList();
                // getCategoryList may return null, so a checklist with no category list is
                // skipped here.
                if (categories != null && categories.size() > 0) {
                    for (Category category : categories) {
                        // Only image-type categories with an image URL are fetched;
                        // downloadCategoryImage writes the local path straight to the category
                        // table.
                        if (category.isImageType() && category.getImage() != null) {
                            downloadCategoryImage(category);
                        }

                        for (Item items : category.getItems()) {
                            if (items != null && items.getDescriptionFiles() != null) {
                                for (ItemFile itemFile : items.getDescriptionFiles()) {
                                    // Item files are added without a duplicate check, unlike
                                    // checklist files.
                                    itemFile = downloadItemFile(itemFile);
                                    itemFiles.add(itemFile);
                                }
                            }
                        }
                    }
                }

                // One bulk insert per checklist over a read-write connection from the DAO's
                // connection source; the lambda turns each entity into a value tuple, applying
                // escapeString to every quoted text.
                RawBulkInsert checklist_file = new RawBulkInsert(mChecklistFileLocalRepository.getDao().getConnectionSource().getReadWriteConnection("checklistfile"));
                checklist_file.handle("INSERT INTO checklistfile (checklist_id, path, realName, createdDate, id, label, localFile, name, type) VALUES", checklistFiles,
                        object -> {
                            try {
                                ChecklistFile ck = (ChecklistFile) object;
                                Date created = ck.getCreatedDate();
                                String label = ck.getLabel();
                                // When label or name is empty, the placeholder switches from
                                // quoted %s to %d and the argument becomes null; Java formats a
                                // null argument as the word null, so the column gets SQL NULL
                                // instead of an empty quoted string.
                                String labelFormat = (label != null && !label.isEmpty()) ? "'%s'" : "%d";
                                String name = ck.getName();
                                String nameFormat = (name != null && !name.isEmpty()) ? "'%s'" : "%d";

                                // Example: checklist 7, path a.jpg, real name a.jpg, created 1000,
                                // no label, local file /f/a.jpg, name n, type 2 give (7, 'a.jpg',
                                // 'a.jpg', 1000, null, null, '/f/a.jpg', 'n', 2); the id column is
                                // always null here, and a missing created date also becomes null.
                                return String.format(Locale.US, "(%d, '%s', '%s', %d, null, " + labelFormat + ", '%s', " + nameFormat + ", %d)"
                                        , ck.getChecklist().getId()
                                        , checklist_file.escapeString(ck.getPath())
                                        , checklist_file.escapeString(ck.getRealName())
                                        , created != null ? created.getTime() : null
                                        , (label != null && !label.isEmpty()) ? checklist_file.escapeString(label) : null
                                        , checklist_file.escapeString(ck.getLocalFile())
                                        , (name != null && !name.isEmpty()) ? checklist_file.escapeString(name) : null
                                        , ck.getType());
                            } catch (Exception ex) {
                                // A row that cannot be formatted is handed to the bulk insert as
                                // an empty string.
                                Log.e("UpdateChecklistBL", "Error downloading item file: " + ex.getMessage(), ex);
                                return "";
                            }
                        });

                // Same pattern for item files, except that the server id is written into the id
                // column and the name is always quoted.
                RawBulkInsert item_file = new RawBulkInsert(mItemFileLocalRepository.getDao().getConnectionSource().getReadWriteConnection("itemfile"));
                item_file.handle("INSERT INTO itemfile (itemId, path, createdDate, id, label, localFile, name, type) VALUES", itemFiles,
                        object -> {
                            try {
                                ItemFile ck = (ItemFile) object;
                                Date created = ck.getCreatedDate();
                                String label = ck.getLabel();
                                String labelFormat = (label != null && !label.isEmpty()) ? "'%s'" : "%d";

                                // Placeholders follow the INSERT column order: itemId, path,
                                // createdDate, id, label, localFile, name, type.
                                return String.format(Locale.US, "(%d, '%s', %d, %d, " + labelFormat + ", '%s', '%s', %d)"
                                        , ck.getItemId()
                                        , item_file.escapeString(ck.getPath())
                                        , created != null ? created.getTime() : null
                                        , ck.getId()
                                        , (label != null && !label.isEmpty()) ? item_file.escapeString(label) : null
                                        , item_file.escapeString(ck.getLocalFile())
                                        , item_file.escapeString(ck.getName())
                                        , ck.getType());
                            } catch (Exception ex) {
                                Log.e("UpdateChecklistBL", "Error downloading item file: " + ex.getMessage(), ex);
                                return "";
                            }
                        });

                // Runs after the rows are written; downloadSatisfactionSurveyImage stores the
                // resulting path through the checklist repository.
                if (checklist.getSatisfactionSurveyImage() != null && !checklist.getSatisfactionSurveyImage().isEmpty()) {
                    downloadSatisfactionSurveyImage(checklist);
                }
            }


            // Product images and TensorFlow models come after all checklists; an exception stops
            // only the rest of its own group and is printed rather than reported.
            if (productCustomFields != null) {
                try {
                    Log.d("UpdateChecklistBL", "Iniciando download de " + productCustomFields.size() + " imagens de produtos...");

                    for (ProductCustomField productCustomField : productCustomFields) {
                        downloadProductImage(productCustomField);
                    }

                    Log.d("UpdateChecklistBL", "Download de imagens de produtos concluído.");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (tensorFlowInfos != null) {
                try {
                    Log.d("UpdateChecklistBL", "Iniciando download de " + tensorFlowInfos.size() + " arquivos TensorFlow...");

                    for (TensorFlowInfo tensorFlowInfo : tensorFlowInfos) {
                        downloadTensorFiles(tensorFlowInfo);
                    }

                    Log.d("UpdateChecklistBL", "Download de arquivos TensorFlow concluído.");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            DateTimeUtil.logDurationFrom("UpdateChecklistBL", checklistFilesStartTime);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Summary log; the average per file divides by mFilesDownloaded only when it is above
        // zero.
        long downloadEndTime = System.currentTimeMillis();
        long totalDownloadTime = downloadEndTime - downloadStartTime;
        Log.d("UpdateChecklistBL", "=== FIM DO DOWNLOAD DE ARQUIVOS ===");
        Log.d("UpdateChecklistBL", "Tempo de fim: " + new Date(downloadEndTime));
        Log.d("UpdateChecklistBL", "Duração total do download: " + totalDownloadTime + "ms (" + (totalDownloadTime / 1000.0) + "s)");
        Log.d("UpdateChecklistBL", "Arquivos baixados: " + mFilesDownloaded + "/" + mTotalFiles);
        Log.d("UpdateChecklistBL", "Taxa média: " + (mFilesDownloaded > 0 ? totalDownloadTime / mFilesDownloaded : 0) + "ms por arquivo");

        // Reached after normal completion and after a caught SQLException alike.
        mCallbackFiles.onDownloadComplete(true);
    }

    /**
     * Alternative file phase that delegates to OptimizedUpdateFileDownloadManager. mUpdateList is
     * non-empty only after a page save failed, so the checklists are usually rebuilt from the
     * metadata cache; with an empty cache the callback completes at once with true.
     */
    @Override
    public void getChecklistFilesFromCloudOptimized() {
        Log.d("UpdateChecklistBL", "Starting optimized file download...");

        List<EntityInterface> checklistsForFileDownload = mUpdateList;

        if (checklistsForFileDownload == null || checklistsForFileDownload.isEmpty()) {
            Log.d("UpdateChecklistBL", "mUpdateList is empty, using cached metadata");
            checklistsForFileDownload = createChecklistsFromCache();
            if (checklistsForFileDownload.isEmpty()) {
                Log.d("UpdateChecklistBL", "No cached metadata available, skipping file download");
                mCallbackFiles.onDownloadComplete(true);
                return;
            }
        } else {
            Log.d("UpdateChecklistBL", "Using existing mUpdateList with " + mUpdateList.size() + " checklists");
        }

        try {
            DefaultFileDownloader downloader = new DefaultFileDownloader();
            DefaultFileValidator validator = new DefaultFileValidator();
            // Eight-thread pool handed to the manager for its downloads; the manager also gets the
            // update-files preference as read at this moment.
            ExecutorService dispatcher = Executors.newFixedThreadPool(8);
            TensorFlowDownloader tfDownloader = new TensorFlowDownloader();
            CategoryLocalRepository categoryLocalRepository = new CategoryLocalRepository();
            CategoryResultLocalRepository categoryResultLocalRepository = new CategoryResultLocalRepository();
            // Only category results are emptied on this path; the file-row tables are left as they
            // are.
            categoryResultLocalRepository.truncateTable();
            ProductCustomFieldLocalRepository productCustomFieldLocalRepository = new ProductCustomFieldLocalRepository();
            TensorFlowInfoLocalRepository tensorFlowInfoLocalRepository = new TensorFlowInfoLocalRepository();
            ChecklistLocalRepository checklistLocalRepository = new ChecklistLocalRepository();

            Log.d("UpdateChecklistBL", "Creating OptimizedUpdateFileDownloadManager with " + checklistsForFileDownload.size() + " checklists");
            OptimizedUpdateFileDownloadManager optimizedManager = new OptimizedUpdateFileDownloadManager(
                    checklistsForFileDownload, mCallbackFiles, downloader, validator, dispatcher, tfDownloader,
                    categoryLocalRepository, productCustomFieldLocalRepository, tensorFlowInfoLocalRepository,
                    checklistLocalRepository, UserPreferences.isUpdateFiles());

            // Only an exception thrown while building or starting the manager is reported here, as
            // onDownloadComplete(false).
            optimizedManager.startDownload();
        } catch (Exception e) {
            Log.e("UpdateChecklistBL", "Erro no download otimizado", e);
            mCallbackFiles.onDownloadComplete(false);
        }
    }

    /**
     * Formats the percentComplete string with processed and expected counts, e.g. 5 of 21, and
     * sends it to the file callback; the Integer arguments are ignored.
     */
    @Override
    protected void onProgressUpdate(Integer... integers) {
        mCallbackFiles.onProgress(MyApplication.getAppContext().getString(R.string.percentComplete, mFilesDownloaded, mTotalFiles));
    }

    /**
     * Trunca todas as tabelas
     */
    private void truncateAllTables() throws SQLException {
        // Item options go first, then items, categories, checklists with their values, penalties
        // and index scales, and finally dependencies; the fields used here are set by
        // initializeRepositories, so that must run first, and this is called only for page 1 on
        // the database thread.
        itemOptionBL.truncate(new ItemOptionMandatoryRepository(), new RefundPeriodItemOptionLocalRepository());
        itemBL.truncate();
        categoryBL.truncate();
        checklistBL.truncate(checklistValueBL, schedulePenalityBL, checklistIndexScaleBL);
        dependencyBL.truncate();
    }

    /**
     * Processa e salva os dados de uma página sem fazer TRUNCATE das tabelas
     */
    private void backgroundSavePageDataWithoutTruncate(List<EntityInterface> pageChecklists) {
        // Builds a fresh set of business objects for every page, independent of the fields used by
        // truncateAllTables.
        try {
            
            // Cria instâncias dos repositórios específicos
            CategoryBL categoryBL = new CategoryBL(new CategoryLocalRepository());
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            itemBL.setCategoryBL(categoryBL);
            itemBL.setItemFieldBL(new ItemFieldBL(new ItemFieldLocalRepository()));
            itemBL.setItemVideoBL(new ItemVideoBL(new ItemVideoLocalRepository()));
            ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository());
            ChecklistValueBL checklistValueBL = new ChecklistValueBL(new ChecklistValueLocalRepository());
            SchedulePenalityBL schedulePenalityBL = new SchedulePenalityBL(new SchedulePenalityLocalRepository());
            ChecklistDepartmentBL checklistDepartmentBL = new ChecklistDepartmentBL(new ChecklistDepartmentLocalRepository());
            ResponsibleBL responsibleBL = new ResponsibleBL(new ResponsibleLocalRepository());
            ChecklistIndexScaleBL checklistIndexScaleBL = new ChecklistIndexScaleBL(new ChecklistIndexScaleLocalRepository());
            DependencyBL dependencyBL = new DependencyBL(new DependencyLocalRepository());
            ItemOptionBL itemOptionBL = new ItemOptionBL(new ItemOptionLocalRepository());
            
            Log.d("UpdateChecklistBL", "Processing page with " + pageChecklists.size() + " checklists");
            // Processa os dados sem fazer TRUNCATE
            List processedChecklists = checklistBL.repopulateChecklistsWithoutTruncate(pageChecklists, checklistValueBL, schedulePenalityBL, 
                                                         checklistDepartmentBL, responsibleBL, checklistIndexScaleBL);
            // Each step takes the list returned by the previous one, so checklists are written
            // before categories, categories before items and items before item options;
            // dependencies use the original page list.
            processedChecklists = categoryBL.refreshWithoutTruncate(processedChecklists);
            processedChecklists = itemBL.refreshWithoutTruncate(processedChecklists);
            itemOptionBL.refreshWithoutTruncate(processedChecklists, new ItemOptionMandatoryRepository(), new RefundPeriodItemOptionLocalRepository());
            dependencyBL.refreshWithoutTruncate(pageChecklists);
            
            Log.d("UpdateChecklistBL", "Successfully processed page with " + pageChecklists.size() + " checklists");
            
        } catch (Exception e) {
            Log.e("UpdateChecklistBL", "Error processing page data", e);
            e.printStackTrace();
            // Reports the failed save to the checklist callback, then rethrows so the Completable
            // in addRestToQueue takes its error path and marks the run as failed.
            mCallbackChk.onSaveDatabase(false);
            throw new RuntimeException(e);
        }
    }

    /**
     * Left empty because saving happens per page in backgroundSavePageDataWithoutTruncate, so the
     * call from saveToDatabase does nothing.
     */
    @Override
    public void backgroundSaveData() {
        // Data processing is handled by backgroundSavePageDataWithoutTruncate
    }

    /**
     * Overridden with an empty body, so log calls in this class produce no output; Log.d is called
     * directly wherever output is wanted.
     */
    @Override
    public void log(String tag, String message) {
    }

    /**
     * Resolves an item description file to a local path and sets its type. A copy found in
     * localFiles is used unless updates are forced; a missing or forced file is downloaded, and a
     * failed download leaves the earlier path, or none, in place. The file counts as processed
     * either way.
     */
    private ItemFile downloadItemFile(ItemFile itemFile) throws SQLException {
        String path = itemFile.getPath();
        String fileName = URLUtil.guessFileName(path, null, null);
        boolean exists = localFiles.containsKey(fileName);

        if (exists) {
            String localFile = localFiles.get(fileName);
            itemFile.setLocalFile(localFile);
        }

        if (shouldUpdateFilesPreference || !exists) {
            String localFile = downloadFile(itemFile.getPath());
            if (localFile != null) {
                localFile = Uri.parse(localFile).getPath();
                itemFile.setLocalFile(localFile);
            }
        }

        // Increment progress for EVERY processed file (not just downloaded ones)
        mFilesDownloaded++;
        onProgressUpdate();
        
        // The extension is the text after the last dot, lowercased; with no dot lastIndexOf gives
        // -1 and the whole name is used. Type stays 0 unless the extension is jpg, png, jpeg or
        // gif (2) or mp4 (3); e.g. clip.MP4 gives mp4 and type 3.
        String ext = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        itemFile.setType(0);

        Set<String> imageExtensions = Set.of("jpg", "png", "jpeg", "gif");
        if (imageExtensions.contains(ext)) {
            itemFile.setType(2);
        } else if (ext.equals("mp4")) {
            itemFile.setType(3);
        }

        return itemFile;
    }

    /**
     * Downloads a TensorFlow model for the info's item id and, only when the extracted file
     * exists, stores its path in the TensorFlow table and counts it as done.
     */
    private void downloadTensorFiles(TensorFlowInfo tensorFlowInfo) throws SQLException {
        File file = downloadTensorFile(String.valueOf(tensorFlowInfo.getItemId()));
        if (file != null && file.exists()) {
            String localFile = Uri.parse(file.getAbsolutePath()).getPath();
            tensorFlowInfo.setLocalFile(localFile);
            mTensorFlowInfoLocalRepository.update(tensorFlowInfo);
            
            mFilesDownloaded++;
            onProgressUpdate();
        }        
    }

    /**
     * Reads the saved archive through a gzip stream and the TarInputStream header reader, copying
     * entry data into graph<id>.lite in the TensorFlow folder; every non-directory entry writes to
     * that same file name. Exceptions are printed and swallowed, so the caller learns of failure
     * only through the missing file.
     */
    private void decompress(File compressed, String tensorflowId) {
        try (FileInputStream fis = new FileInputStream(compressed);
             GZIPInputStream gZIPInputStream = new GZIPInputStream(fis);
             UpdateChecklistWithPersistenceBL.TarInputStream tarInputStream = new UpdateChecklistWithPersistenceBL.TarInputStream(gZIPInputStream)) {

            UpdateChecklistWithPersistenceBL.TarEntry entry;
            while ((entry = tarInputStream.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    File decompressedFile = new File(FileUtils.createOrOpen(FileUtils.FOLDER_TENSORFLOW), "/graph" + tensorflowId + ".lite");

                    try (FileOutputStream fos = new FileOutputStream(decompressedFile)) {
                        byte[] buffer = new byte[1024]; // 1 KB por leitura
                        int len;

                        while ((len = tarInputStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the model from the URL built from Constant.URL_GET_TENSOR_MODEL and the id, with the
     * decrypted token as Authorization header, ungzips the response into graph<id>.lite.tar,
     * extracts it with decompress and deletes the archive. It returns the expected .lite file even
     * if extraction wrote nothing, so callers check exists(); any exception returns null.
     */
    private File downloadTensorFile(String tensorflowId) {
        try {
            File outputTarFile = new File(FileUtils.createOrOpen(FileUtils.FOLDER_TENSORFLOW), "/graph" + tensorflowId + ".lite.tar");

            URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(new URL(String.format(Constant.URL_GET_TENSOR_MODEL, tensorflowId)).openConnection()));
            String token = RemoteRepository.getDecryptedToken();
            urlConnection.addRequestProperty("Authorization", token);
            InputStream inputStream = urlConnection.getInputStream();

            GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);

            // InputSource.getByteStream returns the stream it was given, so this reads the gzip
            // stream through a buffer.
            InputSource source = new InputSource(gzipInputStream);
            InputStream input = new BufferedInputStream(source.getByteStream());
            OutputStream output = new FileOutputStream(outputTarFile);
            byte[] data = new byte[1024];
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();
            decompress(outputTarFile, tensorflowId);
            outputTarFile.delete();
            return new File(FileUtils.createOrOpen(FileUtils.FOLDER_TENSORFLOW), "/graph" + tensorflowId + ".lite");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Starts a run: builds the business objects, clears subscriptions, counters, the error flag
     * and the metadata cache, sets paging to page 1 with 15 per page and requests the first page.
     * Later pages are requested one at a time from onPageProcessingFinished.
     */
    @Override
    public void initChecklistFromCloud() {

        initializeRepositories();

        disposables.clear();
        hasError = false;
        mAnswerCount = 0;
        mAnswerTotal = 0;
        startTime = System.currentTimeMillis();

        mPaginate = new Paginate();
        mPaginate.setNextPage(1);
        // Used for the first request only; after the first response the server's paging object
        // replaces mPaginate.
        mPaginate.setPerPage(15);
        mPaginate.setCurrentPage(1);
        mCurrentPage = 1;

        mUpdateList = new ArrayList<EntityInterface>();
        
        // Limpa cache de metadados para nova sessão de download
        clearFileMetadataCache();

        addRestToQueue(mPaginate.getNextPage(), mPaginate.getPerPage());
    }

    /**
     * Builds the objects truncateAllTables uses; an exception is only printed and leaves later
     * fields null, in which case the page-1 save fails inside truncateAllTables and the run ends
     * through the save error path.
     */
    private void initializeRepositories() {
        try {
            categoryBL = new CategoryBL(new CategoryLocalRepository());
            itemBL = new ItemBL(new ItemLocalRepository());
            itemBL.setCategoryBL(categoryBL);
            itemBL.setItemFieldBL(new ItemFieldBL(new ItemFieldLocalRepository()));
            itemBL.setItemVideoBL(new ItemVideoBL(new ItemVideoLocalRepository()));
            checklistBL = new ChecklistBL(new ChecklistLocalRepository());
            checklistValueBL = new ChecklistValueBL(new ChecklistValueLocalRepository());
            schedulePenalityBL = new SchedulePenalityBL(new SchedulePenalityLocalRepository());
            checklistIndexScaleBL = new ChecklistIndexScaleBL(new ChecklistIndexScaleLocalRepository());
            dependencyBL = new DependencyBL(new DependencyLocalRepository());
            itemOptionBL = new ItemOptionBL(new ItemOptionLocalRepository());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Add REST call to processing queue
     */
    private void addRestToQueue(int page, int perPage) {
        // Fetches on an io scheduler and handles the result on the main thread. The save itself
        // runs on dbScheduler, and its completion returns to the main thread before the next page
        // is requested.
        Disposable setQueue =
                new UpdateRestClient().getChecklist(page, perPage).subscribeOn(Schedulers.io())
                        .unsubscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(checklistGetResponse -> {

                            // A response without paging data ends the run as failed, since
                            // lastPage and total are needed for progress and completion.
                            if(checklistGetResponse.getPaginate() == null) {
                                Log.e("UpdateChecklistBL", "Paginate information is null for page " + page);
                                hasError = true;
                                mCallbackChk.onDownloadComplete(false);
                                return;
                            }

                            ChecklistsGetResponse.PaginateChecklists paginateChk = checklistGetResponse.getPaginate();

                            mPaginate = paginateChk;
                            List<Checklist> checklistList = paginateChk.getChecklists();

                            // Example: 40 checklists at 15 per page give lastPage 3, so the run
                            // completes after the third response.
                            mAnswerTotal = mPaginate.getLastPage();

                            if (checklistList != null && !checklistList.isEmpty()) {
                                List<EntityInterface> interfaceList = new ArrayList<>(checklistList);
                                
                                // Metadata is cached before the save starts, so the file phase can
                                // rebuild these checklists even if the save fails.
                                cacheChecklistFileMetadata(checklistList);
                                
                                mAnswerCount++;
                                // Progress shows handled checklists capped at the total: with 40
                                // in total and 15 per page, successive responses show 15, 30 and
                                // then min(45, 40) = 40.
                                int v = Math.min(mAnswerCount * perPage, mPaginate.getTotal());

                                mCallbackChk.onProgress(
                                        String.format(
                                                MyApplication.getAppContext().getString(R.string.quantity_total),
                                                v,
                                                mPaginate.getTotal()
                                        )
                                );

                                log("Checklist", "Page: " + mPaginate.getCurrentPage() + " - Processing...");
                                
                                // Captura o número da página para o log
                                final int currentPage = mPaginate.getCurrentPage();
                                
                                // Salvamento por página: TRUNCATE apenas na primeira página
                                Disposable saveDisposable = Completable.fromAction(() -> {
                                    // Tests the requested page number captured by the lambda, not
                                    // the server's current page, so the tables are emptied once,
                                    // just before the first page's rows are written on the same
                                    // thread.
                                    if (page == 1) {
                                        // Primeira página: faz TRUNCATE das tabelas para limpar dados anteriores
                                        truncateAllTables();
                                    }
                                    // Processa dados da página
                                    backgroundSavePageDataWithoutTruncate(interfaceList);
                                })
                                        .subscribeOn(dbScheduler)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> {
                                                    // Página processada com sucesso
                                                    Log.d("UpdateChecklistBL", "Page " + currentPage + " processed successfully");
                                                    // The next page is requested only after this save
                                                    // finished, so at most one page is being saved at a
                                                    // time.
                                                    onPageProcessingFinished();

                                                },
                                                error -> {
                                                    // Erro ao processar página
                                                    Log.e("UpdateChecklistBL", "Error processing page " + currentPage, error);
                                                    // The failed page's checklists go into mUpdateList,
                                                    // which is what the file phase later finds
                                                    // non-empty; the lock is taken on the list object
                                                    // itself.
                                                    synchronized (mUpdateList) {
                                                        mUpdateList.addAll(interfaceList);
                                                    }
                                                    hasError = true;
                                                    mCallbackChk.onDownloadComplete(false);
                                                    // hasError is already set, so this only clears the
                                                    // subscriptions and requests nothing more.
                                                    onPageProcessingFinished();
                                                }
                                        );
                                disposables.add(saveDisposable);
                                
                            } else { // no records
                                mAnswerCount++;
                                int v = Math.min(mAnswerCount * perPage, mPaginate.getTotal());
                                mCallbackChk.onProgress(
                                        String.format(
                                                MyApplication.getAppContext().getString(R.string.quantity_total),
                                                v,
                                                mPaginate.getTotal()
                                        )
                                );
                                log("Checklist", "Page: " + mPaginate.getCurrentPage() + " - Without data");
                                // Continue for next page
                                onPageProcessingFinished();
                            }
                        }, error -> {
                            // A failed fetch marks the run as failed and clears every
                            // subscription, including a page save that may still be running.
                            Log.e("UpdateChecklistBL", "Error fetching checklist page " + page, error);
                            hasError = true;
                            mCallbackChk.onDownloadComplete(false);
                            disposables.clear();
                        });

        disposables.add(setQueue);
    }

    /**
     * Requests the next page unless the run has failed or the last page was already requested;
     * with lastPage 3 it moves from 1 to 2 and from 2 to 3, then stops. It needs mPaginate, which
     * initChecklistFromCloud sets.
     */
    @Override
    public void getQueueChecklistFromCloud() {

        if (hasError) {

            return;
        }

        if (mCurrentPage >= mPaginate.getLastPage()) {

            return;
        }

        mCurrentPage++;

        addRestToQueue(mCurrentPage, mPaginate.getPerPage());
    }

    /**
     * Final save step on a new one-thread executor. Each page is already stored, so the usual case
     * reports saving_data progress and onSaveDatabase(true); when mUpdateList holds checklists
     * from failed pages it calls backgroundSaveData instead and sends no callback from here.
     */
    @Override
    public void saveToDatabase() {

        mExecutorDB = Executors.newFixedThreadPool(1);
        mExecutorDB.execute(() -> {
            // Os dados já são salvos por página
            if (mUpdateList != null && !mUpdateList.isEmpty()) {
                Log.d("UpdateChecklistBL", "Processing remaining " + mUpdateList.size() + " checklists from mUpdateList");
                backgroundSaveData();
            } else {
                Log.d("UpdateChecklistBL", "No remaining data to process - all pages were processed in batches");
                mCallbackChk.onProgress(MyApplication.getAppContext().getString(R.string.saving_data));
                mCallbackChk.onSaveDatabase(true);
            }
        });
        // shutdown lets the submitted task finish and only refuses new submissions.
        mExecutorDB.shutdown();
    }

    /**
     * Called when processing of a page is finished (success or error).
     * Finishes if all pages were processed, otherwise requests the next page.
     */
    private void onPageProcessingFinished() {
        // After a failure nothing more is requested.
        if (hasError) {
            disposables.clear();
            return;
        }
        
        // The run is complete when the number of handled responses reaches the server's last page
        // number; it then sends a final progress string and reports success to the checklist
        // callback.
        if (mAnswerCount >= mAnswerTotal) {
            mCallbackChk.onProgress(MyApplication.getAppContext().getString(2132018317));
            mCallbackChk.onDownloadComplete(true);
            
            DateTimeUtil.logDurationFrom(UpdateChecklistBL.class.getSimpleName() + " Checklist", startTime);
            log("Update", "Checklist -> " + (System.currentTimeMillis() - startTime));
            
            // Metrics logging is wrapped so any Throwable from it cannot affect completion; the
            // server total is passed for both count arguments.
            try {
                long duration = System.currentTimeMillis() - startTime;
                Integer total = (mPaginate != null) ? mPaginate.getTotal() : null;
                UpdatePersistenceMetrics.log("checklists", total, total, duration);
            } catch (Throwable ignored) {}
            
            disposables.clear();
            return;
        }
        
        getQueueChecklistFromCloud();
    }

    /**
     * Downloads a URL into the file FileUtils.getLocalFile chooses for it, sending the decrypted
     * token as Authorization header, and returns that file's absolute path. A URL rejected by the
     * protocol check, or any exception, returns null, which callers treat as keeping the previous
     * local path.
     */
    private String downloadFile(String urlPath) {
        try {
            if (!urlPath.contains("http") || !urlPath.contains("https")) {
                return null;
            }
            URL url = new URL(urlPath);
            File fileSave = FileUtils.getLocalFile(urlPath);

            URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(url.openConnection()));
            String token = RemoteRepository.getDecryptedToken();
            urlConnection.addRequestProperty("Authorization", token);

            try (InputStream stream = urlConnection.getInputStream();
                 BufferedInputStream input = new BufferedInputStream(stream);
                 FileOutputStream fos = new FileOutputStream(fileSave);
                 BufferedOutputStream out = new BufferedOutputStream(fos)) {

                // 64 KB copy buffer; try-with-resources closes all four streams after the explicit
                // flush.
                byte[] buffer = new byte[65536]; // 64KB
                int len;
                while ((len = input.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.flush();
            }
            return fileSave.getAbsolutePath();
        } catch (Exception e) {
            Log.e("UpdateChecklistBL", "Error downloading file: " + urlPath, e);
            return null;
        }
    }

    /**
     * Minimal tar entry holding only the name and the directory flag read from a header.
     */
    public class TarEntry {
        private boolean isDirectory;
        private String name;

        public TarEntry(boolean isDirectory, String name) {
            this.isDirectory = isDirectory;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean isDirectory() {
            return isDirectory;
        }
    }

    /**
     * Pass-through stream over the decompressed archive that adds getNextEntry; reads and close go
     * straight to the wrapped stream.
     */
    public class TarInputStream extends InputStream {
        private InputStream is;

        public TarInputStream(InputStream is) {
            this.is = is;
        }

        @Override
        public int read() throws IOException {
            return is.read();
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return is.read(b, off, len);
        }

        @Override
        public void close() throws IOException {
            is.close();
        }

        /**
         * Reads one 512-byte tar header: the name from the first 100 bytes, trimmed, and the type
         * flag at offset 156, where '5' marks a directory. A read returning fewer than 512 bytes
         * yields null, as does an empty name, which is what the zero blocks ending an archive give
         * once trimmed.
         */
        public UpdateChecklistWithPersistenceBL.TarEntry getNextEntry() throws IOException {
            byte[] header = new byte[512];
            if (is.read(header) < 512) {
                return null; // fim do arquivo
            }

            String name = new String(header, 0, 100).trim();
            if (name.isEmpty()) {
                return null;
            }

            // byte 156 indica o tipo de entrada
            boolean isDirectory = header[156] == '5';
            return new UpdateChecklistWithPersistenceBL.TarEntry(isDirectory, name);
        }
    }

    /**
     * Cache file metadata for later use in file download phase.
     * This method stores only essential file information needed for download.
     */
    private void cacheChecklistFileMetadata(List<Checklist> checklists) {
        // Each checklist is copied into the four maps under its id; a repeated id overwrites the
        // earlier entry, and an exception for one checklist is logged while the rest continue.
        for (Checklist checklist : checklists) {
            try {
                checklistTotalFiles.put(checklist.getId(), checklist.getTotalFiles());
                
                Collection<ChecklistFile> checklistFiles = checklist.getChecklistFiles();
                if (checklistFiles != null && !checklistFiles.isEmpty()) {
                    List<ChecklistFile> fileList = new ArrayList<>();
                    for (ChecklistFile file : checklistFiles) {
                        // Only the fields needed to download and record a file are copied; the
                        // copy has no checklist reference until createChecklistsFromCache sets
                        // one.
                        ChecklistFile fileClone = new ChecklistFile();
                        fileClone.setId(file.getId());
                        fileClone.setPath(file.getPath());
                        fileClone.setRealName(file.getRealName());
                        fileClone.setCreatedDate(file.getCreatedDate());
                        fileClone.setLabel(file.getLabel());
                        fileClone.setLocalFile(file.getLocalFile());
                        fileClone.setName(file.getName());
                        fileClone.setType(file.getType());
                        fileList.add(fileClone);
                    }
                    checklistFilesByChecklist.put(checklist.getId(), fileList);
                }
                
                String satisfactionSurveyImage = checklist.getSatisfactionSurveyImage();
                if (satisfactionSurveyImage != null && !satisfactionSurveyImage.isEmpty()) {
                    checklistSatisfactionSurveyImagePaths.put(checklist.getId(), satisfactionSurveyImage);
                }
                
                List<Category> categories = checklist.getCategoryList();
                if (categories != null && !categories.isEmpty()) {
                    List<Category> categoryList = new ArrayList<>();
                    for (Category category : categories) {
                        // Categories keep their id and image fields and items keep only their id
                        // and description files, so the rebuilt tree serves file work but not a
                        // full checklist save.
                        Category categoryClone = new Category();
                        categoryClone.setId(category.getId());
                        categoryClone.setImage(category.getImage());
                        categoryClone.setImageLocal(category.getImageLocal());
                        categoryClone.setImageType(category.isImageType());
                        
                        if (category.getItems() != null) {
                            List<Item> itemList = new ArrayList<>();
                            for (Item item : category.getItems()) {
                                Item itemClone = new Item();
                                itemClone.setId(item.getId());
                                
                                if (item.getDescriptionFiles() != null) {
                                    List<ItemFile> itemFileList = new ArrayList<>();
                                    for (ItemFile itemFile : item.getDescriptionFiles()) {
                                        ItemFile itemFileClone = new ItemFile();
                                        itemFileClone.setId(itemFile.getId());
                                        itemFileClone.setItemId(itemFile.getItemId());
                                        itemFileClone.setPath(itemFile.getPath());
                                        itemFileClone.setCreatedDate(itemFile.getCreatedDate());
                                        itemFileClone.setLabel(itemFile.getLabel());
                                        itemFileClone.setLocalFile(itemFile.getLocalFile());
                                        itemFileClone.setName(itemFile.getName());
                                        itemFileClone.setType(itemFile.getType());
                                        itemFileList.add(itemFileClone);
                                    }
                                    itemClone.setDescriptionFiles(itemFileList);
                                }
                                itemList.add(itemClone);
                            }
                            categoryClone.setItems(itemList);
                        }
                        
                        categoryList.add(categoryClone);
                    }
                    checklistCategoriesByChecklist.put(checklist.getId(), categoryList);
                }
                
                Log.d("UpdateChecklistBL", "Cached metadata for checklist " + checklist.getId() + 
                      " - Total files: " + checklist.getTotalFiles());
                      
            } catch (Exception e) {
                Log.e("UpdateChecklistBL", "Error caching metadata for checklist " + checklist.getId(), e);
            }
        }
    }

    /**
     * Clear file metadata cache when starting a new download session.
     */
    private void clearFileMetadataCache() {
        checklistTotalFiles.clear();
        checklistFilesByChecklist.clear();
        checklistSatisfactionSurveyImagePaths.clear();
        checklistCategoriesByChecklist.clear();
        Log.d("UpdateChecklistBL", "File metadata cache cleared for new download session");
    }

    /**
     * Create Checklist objects from cached metadata for file download.
     * Note: These objects will not have full data, but will have IDs and file metadata
     * needed for file download.
     */
    private List<EntityInterface> createChecklistsFromCache() {
        List<EntityInterface> checklists = new ArrayList<>();
        
        Log.d("UpdateChecklistBL", "Creating checklists from cache. Cache contains " + checklistTotalFiles.size() + " checklists");
        
        // Iterates over checklistTotalFiles, so only checklists with a recorded file total are
        // rebuilt, in HashMap order rather than page order.
        for (java.util.Map.Entry<Integer, Integer> entry : checklistTotalFiles.entrySet()) {
            try {
                Integer checklistId = entry.getKey();
                Integer totalFiles = entry.getValue();
                
                Checklist checklist = new Checklist();
                checklist.setId(checklistId);
                checklist.setTotalFiles(totalFiles);
                
                java.util.Collection<ChecklistFile> files = checklistFilesByChecklist.get(checklistId);
                if (files != null) {
                    for (ChecklistFile file : files) {
                        // Attaches the cached file objects themselves to the new checklist, so a
                        // later call reuses and relinks the same instances.
                        file.setChecklist(checklist);
                    }
                    checklist.setChecklistFiles(files);
                }
                
                String satisfactionSurveyImage = checklistSatisfactionSurveyImagePaths.get(checklistId);
                if (satisfactionSurveyImage != null) {
                    checklist.setSatisfactionSurveyImage(satisfactionSurveyImage);
                }
                
                List<Category> categories = checklistCategoriesByChecklist.get(checklistId);
                if (categories != null) {
                    checklist.setCategoryList(categories);
                }
                
                checklists.add(checklist);
                Log.d("UpdateChecklistBL", "Recreated checklist " + checklistId + " from cache with " + totalFiles + " total files");
            } catch (Exception e) {
                Log.e("UpdateChecklistBL", "Error creating checklist from cache for ID " + entry.getKey(), e);
            }
        }
        
        Log.d("UpdateChecklistBL", "Successfully created " + checklists.size() + " checklists from cache");
        return checklists;
    }

    /**
     * For background, avatar, logo and checklist logo, clears the stored local path, then
     * downloads the URL if one is set and stores the new path only on success, so a failed
     * download leaves the key empty rather than pointing to an old file. An exception stops the
     * remaining images.
     */
    private void updateCompanyBackgroundAndLogo() {
        try {
            SessionManager.setString("local_background", "");
            if (SessionManager.getBackground() != null && !SessionManager.getBackground().isEmpty()) {
                Log.d("url logo", SessionManager.getBackground());
                String localBg = downloadFile(SessionManager.getBackground());
                if (localBg != null) {
                    SessionManager.setString("local_background", Uri.parse(localBg).getPath());
                }
            }


            String urlAvatar = SessionRepository.getSession().getAvatarUrl();
            SessionManager.setString("local_avatar", "");
            if (urlAvatar != null && !urlAvatar.isEmpty()) {
                String localLogo = downloadFile(urlAvatar);
                if (localLogo != null) {
                    SessionManager.setString("local_avatar", Uri.parse(localLogo).getPath());
                }
            }

            //LOGO
            SessionManager.setString("local_logo", "");
            if (SessionManager.getLogo() != null && !SessionManager.getLogo().isEmpty()) {
                String localLogo = downloadFile(SessionManager.getLogo());
                if (localLogo != null) {
                    SessionManager.setString("local_logo", Uri.parse(localLogo).getPath());
                }
            }

            //LOGO CHECKLIST
            SessionManager.setString("local_checklist_logo", "");
            if (SessionManager.getChecklistLogoUrl() != null && !SessionManager.getChecklistLogoUrl().isEmpty()) {
                String localLogo = downloadFile(SessionManager.getChecklistLogoUrl());
                if (localLogo != null) {
                    SessionManager.setString("local_checklist_logo", Uri.parse(localLogo).getPath());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup-then-download rule as downloadItemFile, counted as processed either way; it also
     * links the file to its checklist, which the bulk insert reads for the checklist id, and sets
     * type 0, 2 for image extensions or 3 for mp4.
     */
    private ChecklistFile downloadChecklistFile(Checklist checklist, ChecklistFile checklistFile) throws SQLException {
        String path = checklistFile.getPath();
        String fileName = URLUtil.guessFileName(path, null, null);
        boolean exists = localFiles.containsKey(fileName);

        if (exists) {
            String localFile = localFiles.get(fileName);
            checklistFile.setLocalFile(localFile);
        }

        if (shouldUpdateFilesPreference || !exists) {
            String localFile = downloadFile(checklistFile.getPath());
            if (localFile != null) {
                localFile = Uri.parse(localFile).getPath();
                checklistFile.setLocalFile(localFile);
            }
        }

        // Increment progress for EVERY processed file (not just downloaded ones)
        mFilesDownloaded++;
        onProgressUpdate();
        String ext = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        checklistFile.setChecklist(checklist);
        checklistFile.setType(0);

        if (ext.equals("jpg") || ext.equals("png") || ext.equals("jpeg") || ext.equals("gif")) {
            checklistFile.setType(2);
        }
        if (ext.equals("mp4")) {
            checklistFile.setType(3);
        }
        return checklistFile;
    }

    /**
     * Looks up the product's file name among local copies and downloads from the field's value
     * when the copy is missing or updates are forced; each change of local path is written to the
     * product table at once, and only a successful download advances the counter.
     */
    private void downloadProductImage(ProductCustomField productCustomField) throws SQLException {
        String fileName = URLUtil.guessFileName(productCustomField.getLocalFile(), null, null);
        boolean exists = localFiles.containsKey(fileName);
        if (exists) {
            String localFile = localFiles.get(fileName);
            productCustomField.setLocalFile(localFile);
            mProductCustomFieldLocalRepository.update(productCustomField);
        }

        if (shouldUpdateFilesPreference || !exists) {
            String localFile = downloadFile(productCustomField.getValue());
            if (localFile != null) {
                localFile = Uri.parse(localFile).getPath();
                productCustomField.setLocalFile(localFile);
                mProductCustomFieldLocalRepository.update(productCustomField);
                
                mFilesDownloaded++;
                onProgressUpdate();
            }
        }
    }

    /**
     * Resolves a category image the same way, writing each new local path to the category table
     * immediately; only a successful download advances the counter.
     */
    private void downloadCategoryImage(Category category) throws SQLException {
        String path = category.getImage();
        String fileName = URLUtil.guessFileName(path, null, null);
        boolean exists = localFiles.containsKey(fileName);
        if (exists) {
            String localImage = localFiles.get(fileName);
            category.setImageLocal(localImage);
            mCategoryLocalRepository.updateCategory(category);
        }

        if (shouldUpdateFilesPreference || !exists) {
            String localFile = downloadFile(category.getImage());
            if (localFile != null) {
                localFile = Uri.parse(localFile).getPath();
                category.setImageLocal(localFile);
                mCategoryLocalRepository.updateCategory(category);
                
                mFilesDownloaded++;
                onProgressUpdate();
            }
        }
    }

    /**
     * Resolves the survey image to a local path like the other helpers and always writes the
     * checklist's path to the checklist table at the end, even when neither branch changed it; it
     * never advances the counter.
     */
    private void downloadSatisfactionSurveyImage(Checklist checklist) throws SQLException {
        String path = checklist.getSatisfactionSurveyImagePath();
        String fileName = URLUtil.guessFileName(path, null, null);
        boolean exists = localFiles.containsKey(fileName);

        if (exists) {
            String localFile = localFiles.get(fileName);
            checklist.setSatisfactionSurveyImagePath(localFile);
        }

        if (shouldUpdateFilesPreference || !exists) {
            String localFile = downloadFile(checklist.getSatisfactionSurveyImage());
            if (localFile != null) {
                localFile = Uri.parse(localFile).getPath();
                checklist.setSatisfactionSurveyImagePath(localFile);
            }
        }

        mChecklistLocalRepository.updateSatisfactionSurveyImagePath(checklist.getId(), checklist.getSatisfactionSurveyImagePath());
    }

}

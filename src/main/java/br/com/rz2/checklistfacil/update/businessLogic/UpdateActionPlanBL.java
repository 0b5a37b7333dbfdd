/*
 * Downloads action plans from the server in three paginated streams (items, categories, general),
 * gathers the pages into one shared list, then hands that list to
 * ActionPlanBL.truncateAndRepopulate. Each init method resets its stream's paging state and
 * requests page 1. Every successful response updates that stream's counters, reports progress
 * through its own callback, and either signals completion or calls the matching getQueue method to
 * request further pages. Only the item init clears the shared list, and the category and general
 * progress counts subtract earlier totals from its size. saveToDatabase writes the list and logs
 * persistence metrics on another thread.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanBL;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.UserDataPagination;
import br.com.rz2.checklistfacil.repository.local.ActionPlanLocalRepository;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdatePersistenceMetrics;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateActionPlanBL
{
	/**
	 * Supplies the page size of each stream and is read only by the init methods.
	 */
	private UserDataPagination        mDataPagination;
	private UpdateCallback            mCallbackItem;
	private UpdateCallback            mCallbackCat;
	/**
	 * Besides progress for its own stream, this general callback alone receives onSaveDatabase,
	 * and it is the one handed to truncateAndRepopulate.
	 */
	private UpdateCallback            mCallbackGen;
	/**
	 * Shared by all three streams: every response appends its action plans here, and
	 * backgroundSaveData writes the whole list in one call.
	 */
	private List<EntityInterface>     mUpdateList;

    /**
     * Response handlers and callbacks run on this scheduler; because it is public, a caller can
     * replace it before starting a download.
     */
    public Scheduler observeOn   = AndroidSchedulers.mainThread();

    /**
     * Set when an item request fails; getQueueActionPlanItemFromCloud then issues no further
     * pages.
     */
    private boolean      hasErrorItem     = false;
	private long         startTimeItem    = 0;
	/**
	 * Item requests in flight: init sets it to 1 for the first page, each response decrements it,
	 * and each new page request increments it.
	 */
	private int          mQueueItem       = 0;
	/**
	 * Highest item page requested so far; requesting stops once it equals the server's last page.
	 */
	private int          mCurrentPageItem = 1;
	/**
	 * Latest paging info from the server; its perPage and lastPage drive further item requests.
	 */
	private Paginate     mPaginateItem;
	/**
	 * Item responses received so far; the stream completes when this reaches mAnswerTotalItem.
	 */
	private int          mAnswerCountItem;
	private int          mAnswerTotalItem;// Nº total de respostas (páginas)
	/**
	 * The server's total item count; it offsets the progress counts of the other streams and feeds
	 * the item metrics.
	 */
	private int          mTotalAcpItem    = 0;
	/**
	 * The category and general fields below mirror the item fields above; the general stream keeps
	 * no total of its own and reads it from mPaginateGen.
	 */
	private boolean      hasErrorCat      = false;
	private long         startTimeCat     = 0;
	private int          mQueueCat        = 0;
	private int          mCurrentPageCat  = 1;
	private Paginate     mPaginateCat;
	private int          mAnswerCountCat;
	private int          mAnswerTotalCat;// Nº total de respostas (páginas)
	private int          mTotalAcpCat     = 0;
	private boolean      hasErrorGen      = false;
	private long         startTimeGen     = 0;
	private int          mQueueGen        = 0;
	private int          mCurrentPageGen  = 1;
	private Paginate     mPaginateGen;
	private int          mAnswerCountGen;
	private int          mAnswerTotalGen;// Nº total de respostas (páginas)

	public
	UpdateActionPlanBL(
		UserDataPagination dataPagination,
		UpdateCallback callbackItem,
		UpdateCallback callbackCat,
		UpdateCallback callbackGen
	)
	{
		// Lets the thread that builds this object do disk and network work without StrictMode
		// flagging it; the policy covers that whole thread, not just this class.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		this.mDataPagination = dataPagination;
		this.mCallbackItem = callbackItem;
		this.mCallbackCat = callbackCat;
		this.mCallbackGen = callbackGen;
		this.mUpdateList = new ArrayList<>();
	}

	/**
	 * Starts the item download: resets paging to page 1 with the item page size, counts that first
	 * request as in flight, and empties the shared list.
	 */
	public
	void initActionPlanItemFromCloud()
	{
        this.startTimeItem = System.currentTimeMillis();
        this.mPaginateItem = new Paginate();
        this.mPaginateItem.setNextPage(1);
        this.mPaginateItem.setPerPage(this.mDataPagination.getActionPlanItem());
        this.mPaginateItem.setCurrentPage(1);
        this.mCurrentPageItem = 1;
        this.mQueueItem = 1;
        this.mUpdateList = new ArrayList<>();

        this.addActionPlanItemRestToQueue(this.mPaginateItem.getNextPage(), this.mPaginateItem.getPerPage());
	}

	/**
	 * Starts the category download the same way, but keeps the shared list, so entries from an
	 * earlier item download stay in it.
	 */
	public
	void initActionPlanCatFromCloud()
	{
        this.startTimeCat = System.currentTimeMillis();
        this.mPaginateCat = new Paginate();
        this.mPaginateCat.setNextPage(1);
        this.mPaginateCat.setPerPage(this.mDataPagination.getActionPlanCategory());
        this.mPaginateCat.setCurrentPage(1);
        this.mCurrentPageCat = 1;
        this.mQueueCat = 1;

        this.addActionPlanCatRestToQueue(this.mPaginateCat.getNextPage(), this.mPaginateCat.getPerPage());
	}

	/**
	 * Starts the general download; its pages are requested through addRestToQueue.
	 */
	public
	void initActionPlanGenFromCloud()
	{
        this.startTimeGen = System.currentTimeMillis();
        this.mPaginateGen = new Paginate();
        this.mPaginateGen.setNextPage(1);
        this.mPaginateGen.setPerPage(this.mDataPagination.getActionPlanGeneral());
        this.mPaginateGen.setCurrentPage(1);
        this.mCurrentPageGen = 1;
        this.mQueueGen = 1;

        this.addRestToQueue(this.mPaginateGen.getNextPage(), this.mPaginateGen.getPerPage());
	}

	/**
	 * Requests one page of items on the io scheduler; the handler then runs on observeOn and
	 * decides whether to finish or to request more pages.
	 */
	private
	void addActionPlanItemRestToQueue(int page, int limit)
	{
        new UpdateRestClient().getActionPlansItems(page, limit)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(this.observeOn)
                .subscribe(response ->
                {
                    // A page without action plans still counts as an answer, so paging and
                    // completion still move forward.
                    if (response.getPaginate().getActionPlans() != null)
                    {
                        this.mUpdateList.addAll(response.getPaginate().getActionPlans());
                    }
                    this.mQueueItem--;
                    this.mAnswerCountItem++;

                    // Each response overwrites the paging info, so lastPage and total always come
                    // from the most recent server reply.
                    this.mPaginateItem = response.getPaginate();
                    this.mAnswerTotalItem = this.mPaginateItem.getLastPage();
                    this.mTotalAcpItem = this.mPaginateItem.getTotal();

                    // Reports the list size against the item total, for example 40 of 120.
                    this.mCallbackItem.onProgress(
                        String.format(
                            MyApplication.getAppContext().getString(R.string.getting_from_cloud_msg),
                            this.mUpdateList.size(),
                            this.mPaginateItem.getTotal()
                        )
                    );
                    // Completion depends on how many answers arrived, not on which page came last,
                    // because pages requested in parallel can return in any order. With lastPage
                    // 4, the fourth response to arrive ends the stream, whatever its page number.
                    if (this.mAnswerCountItem >= this.mAnswerTotalItem)
                    {
                        // Não há mais páginas
                        this.mCallbackItem.onProgress(MyApplication.getAppContext().getString(R.string.finish_request_cloud_msg));

                        this.mCallbackItem.onDownloadComplete(true);
                        String clazz = UpdateActionPlanBL.class.getSimpleName() + " Action Plan Items";
                        DateTimeUtil.logDurationFrom(clazz, this.startTimeItem);
                    }
                    else
                    {
                        // Existem mais páginas para carregar
                        this.getQueueActionPlanItemFromCloud();
                    }
                }, throwable ->
                {
                    // A failure reports false and sets the flag that stops new requests; requests
                    // already in flight are not cancelled.
                    throwable.printStackTrace();
                    this.mCallbackItem.onDownloadComplete(false);
                    this.hasErrorItem = true;
                });
	}

    private
    void addActionPlanCatRestToQueue(int page, int limit)
    {
        new UpdateRestClient().getActionPlansCategories(page, limit)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(this.observeOn)
                .subscribe(response ->
                {
                    if (response.getPaginate().getActionPlans() != null)
                    {
                        this.mUpdateList.addAll(response.getPaginate().getActionPlans());
                    }

                    this.mQueueCat--;
                    this.mAnswerCountCat++;

                    this.mPaginateCat = response.getPaginate();
                    this.mAnswerTotalCat = this.mPaginateCat.getLastPage();
                    this.mTotalAcpCat = this.mPaginateCat.getTotal();

                    // The shown count is the list size minus the item total, so 150 entries with
                    // 120 items gives 30.
                    this.mCallbackCat.onProgress(
                        String.format(
                            MyApplication.getAppContext().getString(R.string.getting_from_cloud_msg),
                            this.mUpdateList.size() - this.mTotalAcpItem,
                            this.mPaginateCat.getTotal()
                        )
                    );
                    this.log("ActionPlanCat", "Page: " + response.getPaginate().getCurrentPage());

                    if (this.mAnswerCountCat >= this.mAnswerTotalCat)
                    {
                        // Não há mais páginas
                        this.mCallbackCat.onProgress(MyApplication.getAppContext().getString(R.string.finish_request_cloud_msg));
                        this.mCallbackCat.onDownloadComplete(true);
                        String clazz = UpdateActionPlanBL.class.getSimpleName() + " ActionPlanCat";
                        DateTimeUtil.logDurationFrom(clazz, this.startTimeCat);
                        this.log("Update", "ActionPlanCat -> " + (System.currentTimeMillis() - this.startTimeCat));
					}
					else
					{
						// Existem mais páginas para carregar
						this.getQueueActionPlanCatFromCloud();
					}
				}, throwable ->
				{
					throwable.printStackTrace();
					this.mCallbackCat.onDownloadComplete(false);
					this.hasErrorCat = true;
				});
	}

    private
    void addRestToQueue(int page, int limit)
    {
        new UpdateRestClient().getActionPlansGeneral(page, limit)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(this.observeOn)
                .subscribe(response ->
                {
                    if (response.getPaginate().getActionPlans() != null)
                    {
                        this.mUpdateList.addAll(response.getPaginate().getActionPlans());
                    }

                    this.mQueueGen--;
                    this.mAnswerCountGen++;
                    this.mPaginateGen = response.getPaginate();
                    this.mAnswerTotalGen = this.mPaginateGen.getLastPage();
                    // Subtracts both the item and category totals: 200 entries, 120 items and 50
                    // categories give 30.
                    this.mCallbackGen.onProgress(
                            String.format(
                            MyApplication.getAppContext().getString(R.string.getting_from_cloud_msg),
                            this.mUpdateList.size() - this.mTotalAcpItem - this.mTotalAcpCat,
                            this.mPaginateGen.getTotal())
                    );

                    this.log("ActionPlanGen", "Page: " + response.getPaginate().getCurrentPage());

                    if (this.mAnswerCountGen >= this.mAnswerTotalGen)
                    {
                        // Não há mais páginas
                        this.mCallbackGen.onProgress(MyApplication.getAppContext().getString(R.string.finish_request_cloud_msg));
                        this.mCallbackGen.onDownloadComplete(true);
                        String clazz = UpdateActionPlanBL.class.getSimpleName() + " ActionPlanGen";
                        DateTimeUtil.logDurationFrom(clazz, this.startTimeGen);
                        this.log("Update", "ActionPlanGen -> " + (System.currentTimeMillis() - this.startTimeGen));
					}
					else
					{
						// Existem mais páginas para carregar
						this.getQueueActionPlanGenFromCloud();
					}
				}, throwable ->
				{
					throwable.printStackTrace();
					this.mCallbackGen.onDownloadComplete(false);
					this.hasErrorGen = true;
				});
	}

	/**
	 * Fills the item stream up to DEFAULT_MAX_PARALLEL_ACTION_PLAN concurrent requests by calling
	 * itself after each new page; every response that is not the final one calls it again.
	 */
	public
	void getQueueActionPlanItemFromCloud()
	{
		if (this.hasErrorItem)
		{
			return;
		}
		// Once the highest page issued equals lastPage, nothing more is requested. With lastPage
		// 3, after pages 2 and 3 are issued, every later call returns here.
		if (this.mCurrentPageItem == this.mPaginateItem.getLastPage())
		{
			// Sem mais respostas, já tem todas
			return;
		}
		// With lastPage 6 and one response just handled (queue 0), pages 2, 3 and onward are
		// issued one per recursion until the queue reaches the limit or page 6 has been requested.
		if (this.mQueueItem < Constant.DEFAULT_MAX_PARALLEL_ACTION_PLAN)
		{
			this.mQueueItem++;
			int page = ++this.mCurrentPageItem;
			this.addActionPlanItemRestToQueue(page, this.mPaginateItem.getPerPage());
			this.getQueueActionPlanItemFromCloud();
		}
	}

    /**
     * Category counterpart of getQueueActionPlanItemFromCloud, with its own error flag, page
     * counter and queue.
     */
    public
    void getQueueActionPlanCatFromCloud()
    {
        if (this.hasErrorCat)
        {
            return;
        }
        if (this.mCurrentPageCat == this.mPaginateCat.getLastPage())
        {
            // Sem mais respostas, já tem todas
            return;
        }
        if (this.mQueueCat < Constant.DEFAULT_MAX_PARALLEL_ACTION_PLAN)
        {
            this.mQueueCat++;
            int page = ++this.mCurrentPageCat;
            this.addActionPlanCatRestToQueue(page, this.mPaginateCat.getPerPage());
            this.getQueueActionPlanCatFromCloud();
        }
    }

    /**
     * General counterpart, with its own error flag, page counter and queue.
     */
    public
    void getQueueActionPlanGenFromCloud()
    {
        if (this.hasErrorGen)
        {
            return;
        }
        if (this.mCurrentPageGen == this.mPaginateGen.getLastPage())
        {
            // Sem mais respostas, já tem todas
            return;
        }
		if (this.mQueueGen < Constant.DEFAULT_MAX_PARALLEL_ACTION_PLAN)
		{
			this.mQueueGen++;
			int page = ++this.mCurrentPageGen;
			this.addRestToQueue(page, this.mPaginateGen.getPerPage());
			this.getQueueActionPlanGenFromCloud();
		}
	}

    /**
     * Runs backgroundSaveData on a one-thread executor. shutdown lets that task finish but refuses
     * new ones, and this method returns without waiting.
     */
    public void saveToDatabase()
    {
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        executorService.execute(this::backgroundSaveData);
        executorService.shutdown();
    }

	/**
	 * Writes the collected list through ActionPlanBL, reporting progress to all three callbacks
	 * and the result only to the general one. Called directly, it runs on the caller's thread.
	 */
	public
	void backgroundSaveData()
	{
        try
        {
            long startedAtMillis = System.currentTimeMillis();
            this.mCallbackItem.onProgress(MyApplication.getAppContext().getString(R.string.starting_save_database_msg));
            this.mCallbackCat.onProgress(MyApplication.getAppContext().getString(R.string.starting_save_database_msg));
            this.mCallbackGen.onProgress(MyApplication.getAppContext().getString(R.string.starting_save_database_msg));

            ActionPlanBL actionPlanBL = new ActionPlanBL(new ActionPlanLocalRepository());
            // Receives the combined list of all three streams in a single call, together with the
            // general callback.
            actionPlanBL.truncateAndRepopulate(this.mUpdateList, this.mCallbackGen);

            this.mCallbackItem.onProgress(MyApplication.getAppContext().getString(R.string.finish_save_database_msg));
            this.mCallbackCat.onProgress(MyApplication.getAppContext().getString(R.string.finish_save_database_msg));
            this.mCallbackGen.onProgress(MyApplication.getAppContext().getString(R.string.finish_save_database_msg));
            // Success is reported before the metrics block runs, so a metrics error cannot turn it
            // into a failure.
            this.mCallbackGen.onSaveDatabase(true);

			// Any metrics error is swallowed here, so it never reaches the outer catch and never
			// reports a failed save.
			try
			{
				long persistTimeMillis = System.currentTimeMillis() - startedAtMillis;
				// Item and category counts come from the server totals, not from what was stored,
				// and are logged only when above zero.
				if (this.mTotalAcpItem > 0)
				{
					UpdatePersistenceMetrics.log(
						"action_plan_items",
						this.mTotalAcpItem,
						this.mTotalAcpItem,
						persistTimeMillis
					);
				}

				if (this.mTotalAcpCat > 0)
				{
					UpdatePersistenceMetrics.log(
						"action_plan_categories",
						this.mTotalAcpCat,
						this.mTotalAcpCat,
						persistTimeMillis
					);
				}

				// The general count is what remains in the list after the item and category
				// totals, floored at 0: 200 entries, 120 items and 50 categories give 30.
				int genPersistedCount = Math.max(
					0,
					(this.mUpdateList != null ? this.mUpdateList.size() : 0)
						- this.mTotalAcpItem
						- this.mTotalAcpCat
				);
				// Uses the server's general total when a general download ran; otherwise it falls
				// back to the persisted count.
				Integer genTotal = (this.mPaginateGen != null)
					? this.mPaginateGen.getTotal()
					: genPersistedCount;

				if (genPersistedCount > 0)
				{
					UpdatePersistenceMetrics.log(
						"action_plan_general",
						genPersistedCount,
						genTotal,
						persistTimeMillis
					);
				}

				// The overall entry compares the list size with the sum of the three server
				// totals, counting a stream that never ran as 0.
				if ((this.mUpdateList != null ? this.mUpdateList.size() : 0) > 0)
				{
					int total = 0;
					total += this.mPaginateItem != null ? this.mPaginateItem.getTotal() : 0;
					total += this.mPaginateCat != null ? this.mPaginateCat.getTotal() : 0;
					total += this.mPaginateGen != null ? this.mPaginateGen.getTotal() : 0;

					UpdatePersistenceMetrics.log(
						"action_plans",
						this.mUpdateList.size(),
						total,
						persistTimeMillis
					);
				}
			} catch (Throwable ignored)
			{
			}
		}
		catch (Exception e)
		{
            // Any exception from the write lands here and reports failure through the general
            // callback only.
            e.printStackTrace();
            this.mCallbackGen.onSaveDatabase(false);
        }
    }

    public
    void log(String tag, String message)
    {
    }
}

/*
 * Shows a paged list of either messages or notifications, chosen by a boolean extra when the
 * screen starts. Requests go through NotificationViewModel, and six LiveData observers send back
 * the rows, the paging data and any errors. Scrolling near the end asks for the next page. A flag
 * set during that request tells the load callback to add the rows to the list rather than replace
 * it. Detail screens are opened for a result, and a returned read flag marks the matching row as
 * read in place.
 */
package br.com.rz2.checklistfacil.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.MessageAdapter;
import br.com.rz2.checklistfacil.adapter.NotificationAreaAdapter;
import br.com.rz2.checklistfacil.databinding.ActivityNotificationMessageListBinding;
import br.com.rz2.checklistfacil.entity.MessageList;
import br.com.rz2.checklistfacil.entity.Notification;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.syncnotification.NotificationViewModel;
import br.com.rz2.checklistfacil.syncnotification.responses.Pagination;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class NotificationMessageListActivity extends BaseActivity {

    /**
     * Intent extra keys that onActivityResult reads from the data returned by the detail screens.
     */
    private static String EXTRA_ID = "id";
    private static String EXTRA_READ = "extra_read";
    public static final String MESSAGE_MAIN_ACTIVITY_OPEN = "activity_main_is_opened";
    public static final String MESSAGE_MAIN_ACTIVITY_IS_MESSAGE = "activity_main_is_message";

    /**
     * Request codes that tell onActivityResult which detail screen, message or notification, has
     * returned.
     */
    private static int REQUESTE_CODE_READ_MESSAGE = 999;
    private static int REQUESTE_CODE_READ_NOTIFICATION = 998;

    private ActivityNotificationMessageListBinding mBinding;

    private NotificationViewModel mNotificationViewModel;
    private NotificationAreaAdapter mAdapterNotification;
    private MessageAdapter mAdapterMessage;
    private ScreenUtils mScreenUtils;

    /**
     * Read from the launch extras in onCreate. mIsMessage picks which list, observer path and
     * retry button the screen uses.
     */
    private boolean mKeepServiceRoute = false;
    private boolean mIsMessage = false;
    private String mSystemColor = "";
    private List<Notification> mNotificationList = new ArrayList<>();
    private List<MessageList> mMessageList = new ArrayList<>();

    /**
     * Starting page sizes for the first request. The pagination callbacks replace them with the
     * size the view model reports.
     */
    private int mMessageSize = 20;
    private int mNotificationSize = 100;
    /**
     * Paging state shared by both modes. The scroll listener increments mCurrentPage, and each
     * pagination callback overwrites all three values.
     */
    private int mTotalPage = 1;
    private int mCurrentPage = 1;

    /**
     * Set to true only by the scroll listener before it requests a further page. The load
     * callbacks read it to choose between appending and replacing, then clear it.
     */
    private boolean mIsLoading = false;
    private int mVisibleItemCount;
    private int mTotalItemCount;
    private int mFirstVisibleItem;
    private int mPreviousTotal;

    /**
     * NEW_TASK lets a non-activity context start the screen. CLEAR_TOP reuses an instance already
     * in the task and finishes any activities above it. Only the message/notification choice is
     * put in the intent.
     */
    public static void startActivity(Context context, boolean isMessage) {
        Intent intent = new Intent(context, NotificationMessageListActivity.class);
        intent.putExtra(MESSAGE_MAIN_ACTIVITY_IS_MESSAGE, isMessage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_notification_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding and view model must exist before the observers are attached. The first
        // request is only sent at the end of this method, after every observer is registered.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResource());
        mNotificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);

        mNotificationViewModel
                .getNotificationListLiveData()
                .observe(this, this::onNotificationsLoad);

        mNotificationViewModel
                .getPaginationNotificationLiveData()
                .observe(this, this::onNotificationsPagination);

        mNotificationViewModel
                .getThrowableNotificationListLiveData()
                .observe(this, this::onNotificationsError);

        mNotificationViewModel
                .getMessageListLiveData()
                .observe(this, this::onMessagesLoad);

        mNotificationViewModel
                .getPaginationMessageLiveData()
                .observe(this, this::onMessagesPagination);

        mNotificationViewModel
                .getThrowableMessageListLiveData()
                .observe(this, this::onMessagesError);

        // With no extras, both flags keep their false defaults, so the screen shows notifications.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mKeepServiceRoute = extras.getBoolean(MESSAGE_MAIN_ACTIVITY_OPEN, false);
            mIsMessage = extras.getBoolean(MESSAGE_MAIN_ACTIVITY_IS_MESSAGE, false);
        }

        // Held in a final local so the anonymous scroll listener can query it.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerViewList.setLayoutManager(mLayoutManager);
        mBinding.recyclerViewList.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBinding.recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (positive dy) can trigger a page load.
                if (dy > 0) {
                    mVisibleItemCount = mLayoutManager.getChildCount();
                    mTotalItemCount = mLayoutManager.getItemCount();
                    mFirstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                    if (mIsLoading && mTotalItemCount > mPreviousTotal) {
                        mPreviousTotal = mTotalItemCount;
                    }

                    // Loads when the items not yet shown fit within the visible window. For
                    // example, with 20 items, 8 visible and the first visible at 5: 20 − 8 = 12 ≤
                    // 5 + 8 = 13, so a load starts. mIsLoading blocks a second request until the
                    // current page arrives.
                    if (!mIsLoading && mTotalItemCount - mVisibleItemCount <= mFirstVisibleItem + mVisibleItemCount) {
                        // Another page is requested only while the current list's size is below
                        // mTotalPage. The page number is pre-incremented, so page 1 becomes 2
                        // before the call.
                        if (mIsMessage && mMessageList.size() < mTotalPage) {
                            mIsLoading = true;
                            mNotificationViewModel.getMessageList(++mCurrentPage,
                                    mMessageSize);
                        } else if (!mIsMessage && mNotificationList.size() < mTotalPage) {
                            mIsLoading = true;
                            mNotificationViewModel.getNotificationList(++mCurrentPage,
                                    mNotificationSize);
                        }
                    }
                }

            }
        });

        // Retry buttons on the empty views show the spinner again and re-request the stored
        // current page with the current page size.
        mBinding.noNotificationsView.linearLayoutUpdate.setOnClickListener(view -> {
            mBinding.loadingMessage.loadingLayout.setVisibility(View.VISIBLE);
            mNotificationViewModel.getNotificationList(
                    mCurrentPage,
                    mNotificationSize
            );
        });

        mBinding.noMessagesView.linearLayoutUpdate.setOnClickListener(view -> {
            mBinding.loadingMessage.loadingLayout.setVisibility(View.VISIBLE);
            mNotificationViewModel.getMessageList(
                    mCurrentPage,
                    mMessageSize
            );
        });

        // Carregando
        mBinding
                .loadingMessage
                .loadingLayout
                .setVisibility(View.VISIBLE);

        // The title and the first request follow the mode, starting at page 1 unless pagination
        // data has already changed mCurrentPage.
        if (mIsMessage) {
            getSupportActionBar().setTitle(getString(R.string.label_message_list));
            mNotificationViewModel.getMessageList(
                    mCurrentPage,
                    mMessageSize
            );
        } else {
            getSupportActionBar().setTitle(getString(R.string.label_notification_list));

            mNotificationViewModel.getNotificationList(
                    mCurrentPage,
                    mNotificationSize
            );
        }
    }

    /**
     * Copies the view model's paging data into the shared fields. The next scroll request then
     * uses the reported page, size and total.
     */
    private void onMessagesPagination(Pagination pagination) {
        mCurrentPage = pagination.getPage();
        mMessageSize = pagination.getSize();
        mTotalPage = pagination.getTotal();
    }

    private void onNotificationsPagination(Pagination pagination) {
        mCurrentPage = pagination.getPage();
        mNotificationSize = pagination.getSize();
        mTotalPage = pagination.getTotal();
    }

    /**
     * The flag is captured before it is cleared, so the adapter step below still knows this batch
     * came from a scroll request.
     */
    private void onMessagesLoad(Collection<MessageList> messages) {
        final boolean appended = mIsLoading;
        if (mIsLoading) {
            mIsLoading = false;
            mMessageList.addAll(messages);
        } else {
            // A first load or a retry replaces the list with a new copy of the delivered rows.
            mMessageList = new ArrayList<>(messages);
        }

        mBinding
                .loadingMessage
                .loadingLayout
                .setVisibility(View.GONE);

        // The empty view appears when no rows exist after the merge. The tint uses mSystemColor,
        // which onResume refreshed, but only when the value is longer than three characters.
        if (mMessageList == null || mMessageList.isEmpty()) {
            mBinding
                    .noMessagesView
                    .linearLayoutNoMessage
                    .setVisibility(View.VISIBLE);

            if (mSystemColor != null && mSystemColor.length() > 3) {
                mBinding
                        .noMessagesView
                        .imageViewNoMessages
                        .setColorFilter(Color.parseColor(mSystemColor), PorterDuff.Mode.SRC_IN);
            }
        } else {
            mBinding
                    .noMessagesView
                    .linearLayoutNoMessage
                    .setVisibility(View.GONE);

            // A scroll page was added to the list the adapter already holds, so it is only told
            // of the new rows and the list keeps its scroll position; a first load or a retry
            // builds a new adapter for the new list.
            if (appended && mAdapterMessage != null) {
                // The insert range starts at the old list size. For example, with 20 rows held and
                // 20 arriving, the list becomes 40 and rows 20 to 39 are reported as inserted.
                mAdapterMessage.notifyItemRangeInserted(mMessageList.size() - messages.size(), messages.size());
            } else {
                mAdapterMessage = new MessageAdapter(mMessageList, message -> {
                    // A message counts as read when getRead() returns a non-null value that is not
                    // equal to the empty string. That flag goes to the detail screen with the id.
                    boolean read = (message.getRead() != null && !"".equals(message.getRead()));

                    MessageActionActivity.startActivityForResult(
                            this,
                            REQUESTE_CODE_READ_MESSAGE,
                            message.getId(),
                            read,
                            this);
                });
                mBinding.recyclerViewList.setAdapter(mAdapterMessage);
            }
        }
    }

    /**
     * Mirrors onMessagesLoad for notifications, with the same append-or-replace choice driven by
     * mIsLoading.
     */
    private void onNotificationsLoad(Collection<Notification> notifications) {
        final boolean appended = mIsLoading;
        if (mIsLoading) {
            mIsLoading = false;
            mNotificationList.addAll(notifications);
        } else {
            mNotificationList = new ArrayList<>(notifications);
        }

        mBinding
                .loadingMessage
                .loadingLayout
                .setVisibility(View.GONE);

        if (mNotificationList.isEmpty()) {
            mBinding
                    .noNotificationsView
                    .linearLayoutNoNotification
                    .setVisibility(View.VISIBLE);

            if (mSystemColor != null && mSystemColor.length() > 3) {
                mBinding
                        .noNotificationsView
                        .imageViewNoNotifications
                        .setColorFilter(Color.parseColor(mSystemColor), PorterDuff.Mode.SRC_IN);
            }
        } else {
            mBinding
                    .noNotificationsView
                    .linearLayoutNoNotification
                    .setVisibility(View.GONE);

            // Same as for messages: a scroll page only adds rows to the adapter's list.
            if (appended && mAdapterNotification != null) {
                mAdapterNotification.notifyItemRangeInserted(mNotificationList.size() - notifications.size(), notifications.size());
            } else {
                // The adapter also receives mIsMessage, which is always false on this path because
                // notifications are only loaded in notification mode.
                mAdapterNotification =
                        new NotificationAreaAdapter(mNotificationList, mIsMessage, notification -> {
                            // Same read test as for messages: a non-null getRead() value not equal
                            // to the empty string.
                            boolean read = (notification.getRead() != null && !"".equals(notification.getRead()));

                            NotificationDetailActivity.startActivityForResult(
                                    this,
                                    REQUESTE_CODE_READ_NOTIFICATION,
                                    notification.getId(),
                                    read,
                                    this);
                        });
                mBinding.recyclerViewList.setAdapter(mAdapterNotification);
            }
        }
    }

    /**
     * The error only hides the spinner and shows a short retry snackbar. Rows already loaded stay
     * on screen, and the empty view with its retry button appears only when nothing has been
     * loaded.
     */
    private void onMessagesError(Throwable throwable) {

        throwable.printStackTrace();

        showSnackBar(getString(R.string.message_updatedata_try_again), Snackbar.LENGTH_SHORT);

        mBinding
                .loadingMessage
                .loadingLayout
                .setVisibility(View.GONE);

        if (mMessageList.isEmpty()) {
            mBinding
                    .noMessagesView
                    .linearLayoutNoMessage
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Notification counterpart of onMessagesError, showing the notification empty view only when
     * the list is empty.
     */
    private void onNotificationsError(Throwable throwable) {

        throwable.printStackTrace();

        showSnackBar(getString(R.string.message_updatedata_try_again), Snackbar.LENGTH_SHORT);

        mBinding
                .loadingMessage
                .loadingLayout
                .setVisibility(View.GONE);

        if (mNotificationList.isEmpty()) {
            mBinding
                    .noNotificationsView
                    .linearLayoutNoNotification
                    .setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onConfigActionBar(final ActionBar actionBar) {
        super.onConfigActionBar(actionBar);

        // Shows the up arrow in the action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The colour is re-read from the session on every resume. It tints the toolbar and both
        // empty-state icons, and the load callbacks reuse it for later tinting. Values of three
        // characters or fewer leave the default colours.
        mSystemColor = SessionManager.getSystemColor();

        if (mSystemColor != null && mSystemColor.length() > 3) {
            mScreenUtils = new ScreenUtils(mSystemColor, getWindow());
            mScreenUtils.changeColor(getSupportActionBar(), mBinding.actionBar.toolbar);

            mBinding
                    .noMessagesView
                    .imageViewNoMessages
                    .setColorFilter(Color.parseColor(mSystemColor), PorterDuff.Mode.SRC_IN);
            mBinding
                    .noNotificationsView
                    .imageViewNoNotifications
                    .setColorFilter(Color.parseColor(mSystemColor), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result is handled only when the request code matches, the result is RESULT_OK and data
        // is present. The read flag defaults to false and the id to 0, and id > 0 then rejects a
        // missing id.
        if (requestCode == REQUESTE_CODE_READ_MESSAGE && resultCode == RESULT_OK && data != null) {
            boolean read = data.getBooleanExtra(EXTRA_READ, false);
            int id = data.getIntExtra(EXTRA_ID, 0);

            if (read && id > 0) {
                // Marks only the first row with the returned id as read, using the current time.
                // It then refreshes just that row, so the scroll position stays.
                for (int i = 0; i < mMessageList.size(); i++) {
                    if (mMessageList.get(i).getId() == id) {
                        mMessageList.get(i).setRead(new Date());
                        mAdapterMessage.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } else if (requestCode == REQUESTE_CODE_READ_NOTIFICATION && resultCode == RESULT_OK && data != null) {
            boolean read = data.getBooleanExtra(EXTRA_READ, false);
            int id = data.getIntExtra(EXTRA_ID, 0);

            if (read && id > 0) {
                // Same lookup and single-row refresh for notifications.
                for (int i = 0; i < mNotificationList.size(); i++) {
                    if (mNotificationList.get(i).getId() == id) {
                        mNotificationList.get(i).setRead(new Date());
                        mAdapterNotification.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }
}

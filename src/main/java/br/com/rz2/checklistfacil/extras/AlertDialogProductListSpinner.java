/*
 * Shows a product picker dialog for one category, filled from the local product repository page by
 * page. A caller gets an instance from a newInstance method, chains the setters and calls
 * showDialog. onCreateDialog then inflates the layout, and setLayout wires either the
 * single-selection ProductAdapter with loadNextPage or the multiple-selection
 * MultipleProductAdapter with its own pager, plus the search field and the add button. onStart
 * reloads page one into the shared list through refreshProducts, and both pagers append to that
 * same list. Each onCheckedChanged call writes or deletes a selection row through
 * ProductSelectedItemResponseBL, and the add button opens AddProductActivity, whose matching
 * result reloads the list.
 */
package br.com.rz2.checklistfacil.extras;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.adapter.MultipleProductAdapter;
import br.com.rz2.checklistfacil.adapter.ProductAdapter;
import br.com.rz2.checklistfacil.businessLogic.ProductBL;
import br.com.rz2.checklistfacil.businessLogic.ProductSelectedItemResponseBL;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.product.presentation.activity.AddProductActivity;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.DebounceTextWatcher;
import br.com.rz2.checklistfacil.utils.MiscUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picker of products for one category, in single-selection or multiple-selection mode. The list,
 * both adapters, the category, the selection ids, the mode and the add-button flag are static, so
 * the latest newInstance call sets them for every instance of this class, including the one the
 * fragment manager recreates after a rotation.
 */
@Instrumented
public class AlertDialogProductListSpinner
        extends DialogFragment
        implements ProductAdapter.ClickListner,
        MultipleProductAdapter.ClickListener,
        TraceFieldInterface {

    /**
     * Shared list that both adapters are handed. newInstance replaces the reference with the
     * caller's list, so refreshProducts clears and refills the caller's own list object in place,
     * and the pagers append to it.
     */
    private static List productList = new ArrayList();
    /**
     * Set only by the one-argument constructor. In a multiple-selection instance it keeps whatever
     * an earlier single-selection instance left, which is why applySearch and refreshProducts
     * check it for null.
     */
    private static ProductAdapter adapter;
    private static MultipleProductAdapter multipleAdapter;
    /**
     * Written through this.categoryId in the constructors, which still sets the one static field.
     * Paging queries, the AddProductActivity extra and the result check in onActivityResult all
     * read it.
     */
    private static int categoryId;


    /**
     * Chooses between the two adapters and pagers in setLayout. Only the seven-argument
     * newInstance sets it to true; the other newInstance sets it to false.
     */
    private static boolean multipleSelection;
    /**
     * Both newInstance methods reset this to true, so setShowAddButton only takes effect when it
     * is called after newInstance.
     */
    private static boolean showAddButton = true;
    private static int productSelectionCategoryId;
    private static int productSelectionCatalogId;

    public AlertDialogProductListSpinner() {

    }

    public AlertDialogProductListSpinner(int categoryId) {
        adapter = new ProductAdapter(categoryId, productList, this);
        this.categoryId = categoryId;
    }

    /**
     * Only this constructor sets the selection category and catalog ids that onCheckedChanged
     * writes with. The single-selection path leaves them as they were and does not use them.
     */
    public AlertDialogProductListSpinner(int categoryId, int productSelectionCategoryId, int productSelectionCatalogId, boolean readOnly) {
        this.categoryId = categoryId;
        this.productSelectionCategoryId = productSelectionCategoryId;
        this.productSelectionCatalogId = productSelectionCatalogId;
        multipleAdapter = new MultipleProductAdapter(categoryId, productSelectionCategoryId, productSelectionCatalogId, readOnly, productList, this);
    }

    private FragmentManager fragmentManager;
    private String title;
    private String positiveButtonText;
    private String neutralButtonText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener neutralListener;

    // Tracing hook of TraceFieldInterface; no trace is kept here.
    @Override
    public void _nr_setTrace(Trace trace) {
    }

    /**
     * Uses the session's system color when its trimmed text is at least three characters long and
     * parses. For example, " #FF0000 " parses to red, while a two-character value or one that
     * Color.parseColor rejects falls back to cl_black.
     */
    private int resolveColor() {
        String systemColor = SessionManager.getSystemColor();
        if (systemColor != null) {
            try {
                if (systemColor.trim().length() >= 3) {
                    return Color.parseColor(systemColor.trim());
                }
            } catch (Exception ignored) {}
        }
        return ContextCompat.getColor(requireContext(), br.com.rz2.checklistfacil.R.color.cl_black);
    }

    /*¨
     *  Scroll para paginação
     * */
    private int currentPage = 1;

    // Page counter of the multiple-selection pager; refreshProducts resets it to 1.
    private int multiplePage = 1;


    /**
     * The connected flag is the value captured when setupAddButton ran and is not rechecked on
     * click. The request code 1001 is the one onActivityResult waits for.
     */
    private void onAddProductClicked(boolean connected, View view) {
        if (!connected || !showAddButton) return;

        Intent intent = new Intent(requireContext(), AddProductActivity.class);
        intent.putExtra("category_id", categoryId);
        startActivityForResult(intent, 1001);
    }

    /**
     *  ---------- Estado de scroll/paginação ----------
     */

    String searchText = "";

    /**
     * Used only by the single-selection list. It pages on every scroll state change, such as the
     * start of a drag or the stop, rather than on every scrolled pixel.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            loadNextPage(recyclerView);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Loads only when the last visible position is greater than the item count minus two, that is,
     * when the final row is on screen. With 20 rows, position 19 triggers a load but position 18
     * returns. No search text is passed, and the page counter advances before the query runs.
     */
    private void loadNextPage(RecyclerView rv) {
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        if (lm == null || lm.findLastVisibleItemPosition() <= adapter.getItemCount() - 2) return;

        currentPage++;
        try {
            ProductBL productBL = new ProductBL(new ProductLocalRepository());
            List<Product> next = productBL.getListByCategory(categoryId, "", currentPage);
            productList.addAll(next);
            adapter.setProductList(productList);
            // The range starts at the size after the append minus the new count. For example, 20
            // rows plus 10 new rows gives an insert at position 20 with a count of 10.
            adapter.notifyItemRangeInserted(productList.size() - next.size(), next.size());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }



    /**
     *  ---------- UI helpers ----------
     */
    private void setupSearchField(View v) {
        TextInputEditText searchField = v.findViewById(br.com.rz2.checklistfacil.R.id.search);
        searchField.setVisibility(View.VISIBLE);

        // The listener is added to the field of the freshly inflated layout, and it routes the
        // text to applySearch.
        DebounceTextWatcher deb = new DebounceTextWatcher(250L, this::applySearch);
        searchField.addTextChangedListener(deb);
    }

    /**
     * Blank text only resets currentPage; it does not reload anything. The stored searchText stops
     * the multiple-selection pager while it is non-empty and is reused by refreshProducts. Both
     * static adapters are filtered when present, including one left from another instance.
     */
    private void applySearch(String text) {
        if (text == null || text.trim().isEmpty()) {
            currentPage = 1;
        }
        searchText = text;
        if (adapter != null) adapter.getFilter().filter(text);
        if (multipleAdapter != null) multipleAdapter.getFilter().filter(text);
    }

    /**
     * Three outcomes: online with the button allowed gives the system color and hides the offline
     * hint; offline with the button allowed gives grey at half alpha, disables the button and
     * shows the hint; showAddButton false hides both the button and the hint. Connectivity is read
     * once, here.
     */
    private void setupAddButton(View v) {

        LinearLayout btnAdd = v.findViewById(br.com.rz2.checklistfacil.R.id.add_product_button);
        TextView addButtonTitle = v.findViewById(br.com.rz2.checklistfacil.R.id.add_product_button_title);
        ImageView addButtonIcon = v.findViewById(br.com.rz2.checklistfacil.R.id.add_product_button_icon);
        TextView addButtonOfflineApp = v.findViewById(br.com.rz2.checklistfacil.R.id.offline_add_product_hint);

        boolean connected = ConnectionUtils.isOnline();
        int systemColor = resolveColor();

        if (connected && showAddButton) {
            addButtonTitle.setTextColor(systemColor);
            addButtonIcon.setColorFilter(systemColor);
            addButtonOfflineApp.setVisibility(View.GONE);
            btnAdd.setEnabled(true);
            btnAdd.setAlpha(1.0f);
        } else {
            addButtonTitle.setTextColor(Color.GRAY);
            addButtonIcon.setColorFilter(Color.GRAY);
            addButtonOfflineApp.setVisibility(View.VISIBLE);
            btnAdd.setEnabled(false);
            btnAdd.setAlpha(0.5f);
        }

        if (!showAddButton) {
            btnAdd.setVisibility(View.GONE);
            addButtonOfflineApp.setVisibility(View.GONE);
        }

        btnAdd.setOnClickListener(view -> onAddProductClicked(connected, view));
    }

    /**
     * Turning off clipToPadding lets rows scroll into the bottom padding. The padding is computed
     * in a posted task because the button's height is still 0 before its first layout pass.
     */
    private void applyBottomPadding(RecyclerView rv, final View addButton) {
        if (rv == null || addButton == null) return;

        rv.setClipToPadding(false);
        addButton.bringToFront();

        addButton.post(() -> adjustBottomPadding(addButton, rv));
    }

    /**
     * Bottom padding is the button height plus 16 dp, and never shrinks the existing padding. For
     * example, at density 2.0 with a 96 px button the result is 96 + 32 = 128 px, unless the
     * current bottom padding is already larger.
     */
    private static void adjustBottomPadding(View addButton, RecyclerView rv) {
        final int paddingDp = 16;
        int paddingPx = (int) (paddingDp * addButton.getContext().getResources().getDisplayMetrics().density);
        int buttonHeight = addButton.getHeight();
        int newBottomPadding = buttonHeight + paddingPx;

        rv.setPadding(
                rv.getPaddingLeft(),
                rv.getPaddingTop(),
                rv.getPaddingRight(),
                Math.max(rv.getPaddingBottom(), newBottomPadding)
        );
    }

    /**
     *  ---------- Laço principal de UI ----------
     */
    private void setLayout(View layout) {
        final RecyclerView rv = layout.findViewById(br.com.rz2.checklistfacil.R.id.options);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        if (title != null) {
            TextView tvTitle = layout.findViewById(br.com.rz2.checklistfacil.R.id.title);
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        setupAddButton(layout);

        // When this id is not present in the inflated layout, findViewById returns null and
        // applyBottomPadding returns without changing anything.
        final View addButton = layout.findViewById(2131362230);
        applyBottomPadding(rv, addButton);

        // When multipleAdapter is null, the list gets no adapter, but the scroll pager below is
        // still attached.
        if (multipleSelection) {
            if (multipleAdapter != null) {
                multipleAdapter.setProductList(productList);
                // The static adapter still calls back the instance that built it; a recreated
                // dialog takes the ticks over, since the old instance is detached.
                multipleAdapter.setClickListener(this);
                rv.setAdapter(multipleAdapter);
            }

            // Anonymous pager for multiple selection only, writing into the shared static list.
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Pages with multiplePage, independently of currentPage; refreshProducts resets it.

                private static void appendProducts(List<Product> products) {
                    productList.addAll(products);
                    if (multipleAdapter != null) {
                        multipleAdapter.setProductList(productList);
                        multipleAdapter.notifyItemRangeInserted(productList.size() - products.size(), products.size());
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (llm == null) return;

                    int visibleItemCount = llm.getChildCount();
                    int totalItemCount = llm.getItemCount();
                    int firstVisibleItem = llm.findFirstVisibleItemPosition();

                    // Fetches when the rows seen so far reach the total minus 10, the list is not
                    // empty, and no search is active. For example, 8 visible rows from position 15
                    // of 30 gives 23 >= 20, so a page is fetched. Each qualifying onScrolled call
                    // fetches one more page.
                    if ((visibleItemCount + firstVisibleItem) >= (totalItemCount - 10) && firstVisibleItem >= 0 && searchText.isEmpty()) {
                        fetchMoreItems();
                    }
                }

                // The query runs on the thread delivering the scroll callback. The append is
                // posted to the list, so the insert notification runs after the current scroll
                // callback has returned. On SQLException the error is logged and saved, and
                // multiplePage stays advanced.
                private void fetchMoreItems() {
                    multiplePage++;
                    try {
                        ProductBL productBL = new ProductBL(new ProductLocalRepository());
                        List<Product> newProducts = productBL.getListByCategoryPaged(categoryId, searchText, multiplePage);
                        rv.post(() -> appendProducts(newProducts));
                    } catch (SQLException e) {
                        Log.e(AlertDialogProductListSpinner.class.getSimpleName(), "Error on fetch more products", e);
                        MiscUtils.saveErrorOnDatabase(
                                AlertDialogProductListSpinner.class.getSimpleName(),
                                e.getMessage(),
                                "Error on fetch more products"
                        );
                    }
                }
            });
        } else {
            // Single mode pairs ProductAdapter with scrollListener, which drives loadNextPage.
            if (adapter != null) {
                adapter.setProductList(productList);
                rv.setAdapter(adapter);
                rv.setOnScrollListener(scrollListener);
            }
        }

        // Search is set up in both modes and filters whichever adapters exist.
        setupSearchField(layout);
    }


    /**
     *  ---------- API pública e lifecycle ----------
     */
    public static AlertDialogProductListSpinner newInstance(FragmentManager fragmentManager, int categoryId, List products) {
        // The constructor runs before productList is replaced, so the new ProductAdapter starts
        // with the previous static list. setLayout later hands it the current list through
        // setProductList.
        AlertDialogProductListSpinner newInstance = new AlertDialogProductListSpinner(categoryId);

        productList = products;
        multipleSelection = false;
        showAddButton = true;
        newInstance.fragmentManager = fragmentManager;

        return newInstance;
    }

    public static AlertDialogProductListSpinner newInstance(FragmentManager fragmentManager,
                                                            int categoryId,
                                                            List products,
                                                            int productSelectionCategoryId,
                                                            int productSelectionCatalogId,
                                                            boolean multipleSelection,
                                                            boolean readOnly) {
        // The statics are assigned before the constructor runs, so MultipleProductAdapter is built
        // with the caller's list and the new category.
        AlertDialogProductListSpinner.productList = products;
        AlertDialogProductListSpinner.categoryId = categoryId;
        AlertDialogProductListSpinner.multipleSelection = multipleSelection;
        AlertDialogProductListSpinner.showAddButton = true;

        AlertDialogProductListSpinner newInstance = new AlertDialogProductListSpinner(
                categoryId,
                productSelectionCategoryId,
                productSelectionCatalogId,
                readOnly
        );
        newInstance.fragmentManager = fragmentManager;
        return newInstance;
    }


    /**
     * Writes the static flag and returns this for chaining. It must follow newInstance, which
     * resets the flag to true.
     */
    public AlertDialogProductListSpinner setShowAddButton(boolean showAddButton) {
        AlertDialogProductListSpinner.showAddButton = showAddButton;
        return this;
    }

    public AlertDialogProductListSpinner setNeutralButton(String text, DialogInterface.OnClickListener listener) {
        neutralButtonText = text;
        neutralListener = listener;
        return this;
    }

    public AlertDialogProductListSpinner setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveButtonText = text;
        positiveListener = listener;
        return this;
    }

    public AlertDialogProductListSpinner setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Shows the dialog with an empty tag through the manager stored by newInstance. An instance
     * made by the no-argument constructor has no manager.
     */
    public AlertDialogProductListSpinner showDialog() {
        show(fragmentManager, "");
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only for request 1001 with RESULT_OK and data present. The created_id extra must
        // be present (default -1), and catalog_id must equal categoryId. For example, created_id
        // 55 with catalog_id 7 and categoryId 7 reloads the list and scrolls to the top, while
        // catalog_id 8 does nothing.
        if (requestCode == 1001 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            long createdId = data.getLongExtra("created_id", -1);
            int createdCatalogId = data.getIntExtra("catalog_id", -1);

            if (createdId != -1 && createdCatalogId == categoryId) {
                refreshProducts();

                View v = getView();
                if (v != null) {
                    RecyclerView rv = v.findViewById(br.com.rz2.checklistfacil.R.id.options);
                    if (rv != null) rv.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(Product product, boolean isChecked) {
        // A tick inserts a selection row and an untick deletes it, both keyed by the product and
        // the static selection category and catalog ids.
        if (isChecked) {
            new ProductSelectedItemResponseBL(requireContext())
                    .insert(product, productSelectionCategoryId, productSelectionCatalogId);
        } else {
            new ProductSelectedItemResponseBL(requireContext())
                    .delete(product.getId(), productSelectionCategoryId, productSelectionCatalogId);
        }
    }

    /**
     * Both page counters go back to 1 so that later scrolls continue from page two. Page one is
     * queried with the current search text, and a null text becomes empty. The whole list is
     * replaced, so both adapters get notifyDataSetChanged. On SQLException the list is left
     * untouched and the error is only logged.
     */
    private void refreshProducts() {
        try {
            ProductBL productBL = new ProductBL(new ProductLocalRepository());

            // Reseta para primeira página mantendo algum filtro digitado (se houver)
            currentPage = 1;
            multiplePage = 1;
            String query = searchText != null ? searchText : "";

            List<Product> fresh = productBL.getListByCategoryPaged(categoryId, query, currentPage);

            // Atualiza coleção alvo (update list in-place to preserve references)
            productList.clear();
            productList.addAll(fresh);

            if (adapter != null) {
                adapter.setProductList(productList);
                adapter.notifyDataSetChanged();
            }

            if (multipleAdapter != null) {
                multipleAdapter.setProductList(productList);
                multipleAdapter.notifyDataSetChanged();
            }
        } catch (SQLException e) {
            Log.e(AlertDialogProductListSpinner.class.getSimpleName(), "Error refreshing products onStart", e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setLayout must run before builder.setView so the layout is wired when the dialog is
        // built. The buttons come from setActions.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(br.com.rz2.checklistfacil.R.layout.component_alert_dialog_list_spinner, null);
        this.setLayout(layout);
        setActions(builder);
        builder.setView(layout);
        return builder.create();
    }

    /**
     * A button is added only when both its text and its listener were set.
     */
    private void setActions(AlertDialog.Builder builder) {
        if (positiveButtonText != null && positiveListener != null) {
            builder.setPositiveButton(positiveButtonText, positiveListener);
        }
        if (neutralButtonText != null && neutralListener != null) {
            builder.setNeutralButton(neutralButtonText, neutralListener);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Returns the static single-selection adapter, which may have been built by another instance
     * or may be null.
     */
    public ProductAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        // getDialog already holds a shown AlertDialog here, so getButton can return the neutral
        // button. refreshProducts runs on every start, so each return to the dialog shows page one
        // again.
        super.onStart();
        if (neutralButtonText != null) {
            AlertDialog d = (AlertDialog) getDialog();
            final Button neutralButton = d.getButton(Dialog.BUTTON_NEUTRAL);
            neutralButton.setTextColor(Color.GRAY);
        }
        refreshProducts();
    }

    @Override
    public void selectedPosition(Product product) {
        // Forwards the pick to the static single-selection adapter.
        adapter.setSelectedProduct(product);
    }
}

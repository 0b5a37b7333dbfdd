/*
 * Lists the signatures recorded for one checklist response and lets the user add, open or remove
 * them, either for the checklist as a whole (item id 0) or for one item. onCreate reads the
 * response and item ids from the launch intent and loads the response, closing the screen if
 * either is missing. loadSigns then refills the list from the local repository. The item id chosen
 * at launch decides most branches: whether the add action can be hidden once the checklist's
 * signature count is reached, and whether the item and category header is shown. A completed
 * response is read-only: there is no add menu and no remove popup, and the floating button only
 * shows a message.
 */
package br.com.rz2.checklistfacil.activity;

import app.ui.binding.AbstractListFabBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.SignAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.CategoryBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.CategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.utils.AnimatorUtil;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;

import com.google.android.material.snackbar.Snackbar;

import java.sql.SQLException;
import java.util.List;

/**
 * Current item id, 0 for checklist-level signatures; numOfSigns is the checklist's required
 * signature count, set by loadSigns only when the item id is 0; menu is kept so canAddMoreSigns
 * can change the add item after the menu is built.
 */
public class SignListActivity extends BaseActivity implements SignAdapter.ClickListner {
    private int mItemId = 0;
    private int numOfSigns = 0;
    private AbstractListFabBinding mBinding;
    private List<SignResponse> signResponsesList;
    private String systemColor;
    private Menu menu;

    private ChecklistResponse checklistResponse;

    private static final String EXTRA_ITEM_ID = "extra_item_id";
    private static final String EXTRA_CHECKLIST_RESPONSE_ID = "extra_checklist_response_id";

    /**
     * NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP brings back an existing
     * instance instead of stacking another one.
     */
    public static void startActivity(Context context, int checklistResponseId, int itemId) {
        Intent intent = new Intent(context, SignListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        context.startActivity(intent);
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(R.string.list_sign_title);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.abstract_list_fab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the layout so the toolbar, add button and recycler can be reached through
        // mBinding.
        mBinding = (AbstractListFabBinding) DataBindingUtil.setContentView(this, R.layout.abstract_list_fab);
        ScreenUtils screenUtils;
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        systemColor = SessionManager.getSystemColor();
        // Only a color string longer than three characters recolors the bars; null or shorter
        // values keep the theme colors.
        if (systemColor != null && systemColor.length() > 3) {
            screenUtils = new ScreenUtils(systemColor, this.getWindow());
            screenUtils.changeColor(getSupportActionBar(), mBinding.commonActionBar.toolbar);
        }

        try {
            // A missing item id defaults to 0, which selects checklist-level signatures everywhere
            // below.
            mItemId = extras.getInt(EXTRA_ITEM_ID, 0);
            int checklistResponseId = extras.getInt(EXTRA_CHECKLIST_RESPONSE_ID);
            if ((checklistResponse = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext())).getChecklistResponseFromLocalRepository(checklistResponseId)) == null) {
                finish();
                return;
            }
        } catch (SQLException e) {
            // If the lookup throws, there is no response to show, so the screen closes.
            e.printStackTrace();
            finish();
            return;
        }

        // On a completed response the floating button is shown only to explain, through a
        // snackbar, why nothing can be added.
        if (checklistResponse.isCompleted()) {
            mBinding.addButton.show();

            mBinding.addButton.setOnClickListener(v ->
                    Snackbar.make(findViewById(android.R.id.content), R.string.inactive_checklist, Snackbar.LENGTH_LONG).show()
            );
        }

        loadSigns();
        setChecklistDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add menu is built only for an open response, so canAddMoreSigns runs only when there
        // is a menu for it to use.
        if (!checklistResponse.isCompleted()) {
            getMenuInflater().inflate(R.menu.menu_common_add, menu);
            this.menu = menu;
            canAddMoreSigns();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_item_add) {
            // Id 0 asks the edit screen for a new signature under the current item and response.
            SignEditActivity.startActivity(0, mItemId, checklistResponse);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // A non-empty flash message is shown once in a snackbar; if getFlashdata returns null,
            // equals throws, the catch takes it, and the list is still reloaded.
            String returnFlashdata = SessionManager.getFlashdata();

            if (!returnFlashdata.equals("")) {
                Snackbar.make(findViewById(android.R.id.content), returnFlashdata, Snackbar.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reloads on every resume so signatures added or edited on the edit screen show up on
        // return.
        loadSigns();
    }

    // The add action stays visible for item signatures, or while the checklist still lacks signatures
    private void canAddMoreSigns() {
        MenuItem item = menu.findItem(R.id.menu_item_add);

        if (item != null) {
            // Example: the checklist requires 2 signatures, item id 0 and the list holds 2, so the
            // item is hidden; with 1 signature, or on any item screen, it stays visible.
            item.setVisible(signResponsesList == null || signResponsesList.size() != numOfSigns || mItemId != 0);
        }
    }

    /**
     * Fetches signatures by response id and current item id, shows the empty view when there are
     * none, and puts a new adapter on the recycler each call, so a reload replaces the whole list.
     */
    private void loadSigns() {
        try {
            SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository(MyApplication.getAppContext()));
            signResponsesList = signResponseBL.getSignResponsesFromLocalRepositoryByChecklistResponseIdAndItemId(checklistResponse.getId(), mItemId);

            View emptyView = findViewById(R.id.empty_view);

            if (emptyView != null)
                emptyView.setVisibility(signResponsesList != null && signResponsesList.size() > 0 ? View.GONE : View.VISIBLE);

            SignAdapter signAdapter = new SignAdapter(signResponsesList, this);

            mBinding.itemRecycler.setLayoutManager(new LinearLayoutManager(this));
            mBinding.itemRecycler.setItemAnimator(new DefaultItemAnimator());
            mBinding.itemRecycler.setNestedScrollingEnabled(false);
            mBinding.itemRecycler.setAdapter(signAdapter);

            ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository(this));
            // The checklist is read only to get its required signature count, which matters only
            // at checklist level.
            Checklist checklist = checklistBL.getChecklistFromLocalRepositoryById(checklistResponse.getChecklistId());

            if (mItemId == 0) {
                numOfSigns = checklist.getNumberSignatures();
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void itemClicked(View view, SignResponse signResponse) {
        SignEditActivity.startActivity(signResponse.getId(), mItemId, checklistResponse);
    }

    @Override
    public void itemOptionClickedView(View view, SignResponse signResponse) {
        // Once the response is completed, tapping the options control does nothing.
        if (!checklistResponse.isCompleted()) {
            PopupMenu popup = new PopupMenu(SignListActivity.this, view, Gravity.RIGHT);

            popup.getMenuInflater().inflate(R.menu.popup_menu_options, popup.getMenu());

            popup.setOnMenuItemClickListener(item -> {
                int itemId = item.getItemId();

                // Only the remove entry is handled; returning false for other entries leaves them
                // unconsumed.
                if (itemId != R.id.remove) {
                    return false;
                }

                deleteSign(signResponse.getId());

                return true;
            });

            popup.show();
        }
    }

    private void deleteSign(int signId) {
        // The deletion runs only on the dialog's positive action; the negative action just closes
        // the dialog.
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(R.string.remove_title))
                .setSubTitle(getString(R.string.remove_subtitle_sign))
                .setImage(R.drawable.ic_remove_circle)
                .setPositiveAction(getString(R.string.btn_yes), (dialog, which) -> {
                    try {
                        SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository(SignListActivity.this));
                        // The record is read before it is deleted so its sign id is still
                        // available for the real-time check afterwards.
                        SignResponse signResponse = signResponseBL.getSignResponseFromLocalRepositoryById(signId);

                        processDeleteResult(signResponseBL.deleteSignResponseBySignId(signId));

                        // Removal is queued for sync only when real-time mode is on and the record
                        // has a positive sign id.
                        if (MyApplication.isRealTimeEnabled() && signResponse != null && signResponse.getSignId() > 0) {
                            WorkManagerUtil.deleteSign(signResponse.getId(), true);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                })
                .setNegativeAction(getString(R.string.btn_no), (dialog, which) -> {
                }).setPositiveButtonTextColor(Color.RED)
                .setNegativeButtonTextColor(Color.GRAY)
                .show();
    }

    private void processDeleteResult(int result) {
        // Only a result of 1 counts as a deletion; any other value leaves the list as it is and
        // shows no message.
        if (result == 1) {
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.remove_message), Snackbar.LENGTH_LONG).show();

            loadSigns();

            // After a deletion the count may fall below the required number, so the add item's
            // visibility is checked again.
            canAddMoreSigns();
        }
    }

    private void setChecklistDetails() {
        ImageView imgDetailsArrow = findViewById(R.id.img_details_arrow);
        RelativeLayout rlAssessStyle = findViewById(R.id.rl_assess_style);
        View llAssessCollapse = findViewById(R.id.ll_assess_collapse);
        TextView txtParent = findViewById(R.id.txt_parent);
        TextView txtChild = findViewById(R.id.txt_child);
        TextView txtItem = findViewById(R.id.txt_item);
        LinearLayout llAssessInit = findViewById(R.id.ll_assess_init);
        LinearLayout llAssessConclusion = findViewById(R.id.ll_assess_conclusion);

        // The header is used only on item-level screens; at checklist level the header and its
        // body are hidden.
        if (mItemId > 0) {
            // Starts collapsed, with the arrow pointing right to match.
            if (llAssessCollapse.getVisibility() == View.VISIBLE) {
                llAssessCollapse.setVisibility(View.GONE);
                imgDetailsArrow.setImageResource(R.drawable.ic_arrow_right);
            }

            rlAssessStyle.setOnClickListener(v -> {
                if (llAssessCollapse.getVisibility() == View.VISIBLE) {
                    AnimatorUtil.animateViewVisibility(llAssessCollapse, View.GONE);
                    imgDetailsArrow.setImageResource(R.drawable.ic_arrow_right);
                } else {
                    AnimatorUtil.animateViewVisibility(llAssessCollapse, View.VISIBLE);
                    imgDetailsArrow.setImageResource(R.drawable.ic_arrow_bottom);
                }
            });

            try {
                ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
                Item item = itemBL.getItemFromLocalRepository(mItemId);

                CategoryBL categoryBL = new CategoryBL(new CategoryLocalRepository(MyApplication.getAppContext()));
                Category category = categoryBL.getCategoryFromLocalRepositoryById(item.getCategoryId());

                if (category != null && category.getParent() == 0) {
                    // The string resources are format templates that take the system color and a
                    // name, and their output is rendered as HTML.
                    String value = String.format(getString(R.string.home_item_category_title), systemColor, category.getName());
                    txtParent.setVisibility(View.VISIBLE);
                    txtParent.setText(Html.fromHtml(value));
                } else if (category != null && category.getParent() > 0) {
                    Category parent = categoryBL.getCategoryFromLocalRepositoryById(category.getParent());
                    String value = String.format(getString(R.string.home_item_category_title), systemColor, parent.getName());
                    txtParent.setVisibility(View.VISIBLE);
                    txtParent.setText(Html.fromHtml(value));

                    value = String.format(getString(R.string.home_item_category_subtitle), systemColor, category.getName());
                    llAssessInit.setVisibility(View.VISIBLE);
                    txtChild.setVisibility(View.VISIBLE);
                    txtChild.setText(Html.fromHtml(value));
                }

                // The item line is filled whatever the category lookup found.
                String value = String.format(getString(R.string.home_item_title), systemColor, item.getItem());
                llAssessConclusion.setVisibility(View.VISIBLE);
                txtItem.setVisibility(View.VISIBLE);
                txtItem.setText(Html.fromHtml(value));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            rlAssessStyle.setVisibility(View.GONE);
            llAssessCollapse.setVisibility(View.GONE);
        }
    }
}

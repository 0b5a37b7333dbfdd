/*
 * Screen for drawing, saving or clearing the signature of one checklist item, or for viewing it
 * read-only once the checklist response is completed. onCreate loads the SignResponse record named
 * in the intent, then builds either an editable SignView canvas or an image of the stored file.
 * The menu's done and clear actions lead to saveSign and deleteAll, which write a PNG and update
 * the record, or drop its path. Back presses ask for confirmation while the canvas holds strokes.
 * The SignView listener callbacks lock the screen orientation while drawing and unlock it when the
 * drawing is deleted.
 */
package br.com.rz2.checklistfacil.activity;

import app.ui.binding.FabBarBinding;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.utils.FileUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.SignView;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.SQLException;

public class SignActivity extends BaseActivity implements SignView.SignViewListener {

    private FabBarBinding mBinding;
    /**
     * Stays null in completed mode, because loadSignView only creates it for editable responses;
     * onBackPressed checks for this.
     */
    private SignView signView;

    private static final String EXTRA_SIGN_ID = "extra_sign_id";
    private static final String EXTRA_ITEM_ID = "extra_item_id";
    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";

    /**
     * Falls back to 0 when the intent has no item extra; saveSign then skips creating an
     * ItemResponse.
     */
    private int mItemId = 0;

    private SignResponseBL signResponseBL;
    private SignResponse signResponse;
    private ChecklistResponse checklistResponse;
    /**
     * Starts as the stored path of the record and is replaced by the new PNG path after each
     * successful save.
     */
    private String filePath;

    @Override
    protected int getLayoutResource() {
        return 2131558490;
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, 2131558490);

        String color = SessionManager.getSystemColor();
        // The theme color is only applied when the session holds a value longer than three
        // characters; otherwise the default toolbar colors stay.
        if ((color != null) && (color.length() > 3)) {
            ScreenUtils screenUtils = new ScreenUtils(color, getWindow());
            screenUtils.changeColor(getSupportActionBar(), mBinding.actionBar.toolbar);
        }

        // Must run before loadSignView, which reads checklistResponse and filePath set here.
        loadSignResponse();
        loadSignView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Completed responses get no menu, so the clear and done actions cannot be reached;
        // saveSign and deleteAll rely on this because they use signView, which only exists in edit
        // mode.
        if (checklistResponse.isCompleted()) {
            return true;
        }

        getMenuInflater().inflate(2131689477, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_clear_signature:
                deleteAll();
                return true;

            case R.id.action_done:
                saveSign();
                return true;

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void loadSignResponse() {
        // A missing extra gives id 0, which is looked up like any other id; a failed lookup lands
        // in the catch below.
        int signResponseId = getIntent().getIntExtra(EXTRA_SIGN_ID, 0);
        mItemId = getIntent().getIntExtra(EXTRA_ITEM_ID, 0);
        checklistResponse = getIntent().getParcelableExtra(EXTRA_CHECKLIST_RESPONSE);

        try {
            signResponseBL = new SignResponseBL(new SignResponseLocalRepository(this));
            signResponse = signResponseBL.getSignResponseFromLocalRepositoryById(signResponseId);
            filePath = signResponse.getSignPath();
        } catch (Exception e) {
            // Logs the record id and path (null if loading failed before it was set) so the
            // failing signature can be traced.
            MiscUtils.saveErrorOnDatabase("SignActivity -> "+signResponseId+" - "+filePath, e.getMessage(), "SignActivity - failure");
            e.printStackTrace();
            finish();
        }
    }

    private void loadSignView() {

        try {
            if (!checklistResponse.isCompleted()) {
                // The canvas receives the stored path and this activity as its listener, which is
                // how onStartDraw and onDeleteDraw are called.
                signView = new SignView(this, filePath, false, this);
                signView.setColor(Color.BLACK);
                mBinding.signContent.frameContainer.addView(signView);
            } else {
                // Read-only mode hides the drawing container and shows the saved PNG loaded by
                // Glide from filePath instead.
                mBinding.signContent.frameContainer.setVisibility(View.GONE);

                mBinding.signContent.imageView.setVisibility(View.VISIBLE);

                File imgFile = new File(filePath);
                Glide.with(this).load(imgFile).into(mBinding.signContent.imageView);

                mBinding.fab.show();

                // The FAB only shows an informational snackbar in this mode; it does not edit
                // anything.
                mBinding.fab.setOnClickListener((view) -> Snackbar.make(findViewById(android.R.id.content), 2132018767, Snackbar.LENGTH_LONG).show());
            }

        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("SignActivity", e.getMessage(), "SignActivity - failure");
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Confirms discarding unsaved strokes; the positive action finishes without writing the file
     * or the record.
     */
    private void cancel() {
        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(2132019300))
                .setSubTitle(getString(2132018762))
                .setImage(2131231354)
                .setPositiveAction(getString(2132017199), (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .setNegativeAction(getString(2132017211), (dialog, which) -> dialog.dismiss())
                .setPositiveButtonTextColor(Color.RED)
                .setNegativeButtonTextColor(Color.GRAY)
                .show();
    }

    @Override
    public void onBackPressed() {

        // Asks only when an editable canvas has strokes; an empty canvas or read-only mode leaves
        // at once.
        if (signView != null && !signView.isClear()) {
            cancel();
        } else {
            super.onBackPressed();
        }
    }

    private void saveSign() {

        Bitmap bitmap = signView.getBitmap();

        if (bitmap != null) {

            // Signatures are grouped in one folder per checklist response, its id formatted into
            // FOLDER_SIGN.
            File dirSign = FileUtils.createOrOpen(String.format(FileUtils.FOLDER_SIGN, MyApplication.getChecklistResponseId()));
            String path = dirSign.getPath();

            // The current time in milliseconds makes each save write a new file name rather than
            // overwrite an earlier signature.
            File file = new File(path, "sign" + System.currentTimeMillis() + ".png");
            try {

                OutputStream fOut = new FileOutputStream(file);

                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();

                filePath = file.getPath();
                signResponse.setSignPath(filePath);
                signResponse.setItemId(mItemId);
                // Size is read after the stream is closed, so it reflects the full written file.
                signResponse.setSize(file.length());

                // Persists the new path, item id and size together in one update.
                signResponseBL.update(signResponse);

                // insert itemResponse if null
                ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
                // An existing ItemResponse for this item and checklist response is reused; one is
                // only created when none exists and the item id is a real one above 0.
                ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(mItemId, checklistResponse.getId());
                if (itemResponse == null) {
                    if (mItemId > 0){
                        itemResponse = new ItemResponse();
                        itemResponse.setChecklistResponseId(checklistResponse.getId());
                        itemResponse.setItemId(mItemId);
                        itemResponse.setVisible(true);

                        itemResponseBL.createResponse(itemResponse, new ItemBL(new ItemLocalRepository(this)));
                    }
                }

                // The message is stored in the session before finishing so it outlives this
                // activity.
                SessionManager.setFlashdata(getString(2132018888));
                finish();

            } catch (Exception e) {
                // On any failure the activity stays open with the drawing intact, so the user can
                // try saving again.
                MiscUtils.saveErrorOnDatabase("SignActivity", e.getMessage(), "SignActivity - failure");
                e.printStackTrace();
            }
        } else {
            // A null bitmap from the canvas is treated as nothing to save, and only a snackbar is
            // shown.
            Snackbar.make(findViewById(android.R.id.content), getString(2132018847), Snackbar.LENGTH_LONG).show();
        }
    }

    private void deleteAll() {
        // With no strokes and no stored file there is nothing to clear, so the screen closes with
        // RESULT_OK and no dialog.
        if (signView.isClear() && signView.getFilePath() == null) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
            return;
        }

        dismissAlertDialogFragment();
        mAlertDialogCustom = AlertDialogCustom.Builder(getSupportFragmentManager())
                .setTitle(getString(2132019290))
                .setImage(2131231354)
                .setPositiveAction(getString(2132017197), (dialog, which) -> {
                    // Clearing the canvas, its path and the record's path together keeps the
                    // record from pointing at a signature the user removed.
                    signView.deleteAll();
                    signView.setFilePath(null);
                    try {
                        signResponse.setSignPath(null);
                        signResponseBL.update(signResponse);

                    } catch (SQLException e) {
                        MiscUtils.saveErrorOnDatabase("SignActivity", e.getMessage(), "SignActivity - failure");
                        e.printStackTrace();
                    }

                })
                .setNegativeAction(getString(2132017189), (dialog, which) -> dialog.dismiss())
                .setPositiveButtonTextColor(Color.RED)
                .setNegativeButtonTextColor(Color.GRAY);
        // The extra warning subtitle is only added when the canvas has strokes to lose.
        if (!signView.isClear()) {
            mAlertDialogCustom.setSubTitle(getString(2132018762));
        }
        mAlertDialogCustom.show();
    }

    @Override
    public void onStartDraw() {
        // Rotation recreates the activity by default, which would rebuild the canvas, so
        // orientation is held fixed from the first stroke.
        ScreenUtils.lockActivityOrientation(this);
    }

    @Override
    public void onDeleteDraw() {
        // Releases the lock set in onStartDraw once the drawing is deleted.
        ScreenUtils.unlockActivityOrientation(this);
    }
}

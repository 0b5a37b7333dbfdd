/*
 * Lets the user pick one scale value to apply across a whole category of a checklist response.
 * createInstance puts the response and the category id into the fragment arguments. onCreate reads
 * them back and asks CategoryBL which scales the category offers and which general scale is
 * already chosen. onCreateView shows only the offered scales and highlights the current one.
 * onActionSelected, given a tapped scale view, toggles that view, works out the chosen type and
 * reveals the apply and cancel actions. Apply passes the response id, category id and type to the
 * delegate, then dismisses.
 */
package br.com.rz2.checklistfacil.utils.dialog;

import databinding.LayoutChooseAllScaleDialogBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.businessLogic.CategoryBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.utils.Constant;

import java.sql.SQLException;
import java.util.HashMap;

public class AreaActionDialog extends DialogFragment {

    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";
    private static final String EXTRA_CATEGORY_ID = "extra_category_id";

    private ChecklistResponse checklistResponse;
    private int categoryId;
    private LayoutChooseAllScaleDialogBinding binding;
    private HashMap<Constant.ScaleType, Boolean> availableScales;
    private Constant.ScaleType currentGeneralScale;
    /**
     * Set only through setDelegate and kept in no arguments or saved state. Until it is set, taps
     * on scale options do nothing.
     */
    private AreaActionDialogDelegate areaActionDialogDelegate;

    public interface AreaActionDialogDelegate {
        void onActionApplyScale(int responseId, int categoryId, Constant.ScaleType scaleType);
    }

    /**
     * Everything the dialog needs from the caller goes into arguments, so onCreate can read it
     * back from the bundle.
     */
    public static AreaActionDialog createInstance(ChecklistResponse response, int categoryId) {

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_CHECKLIST_RESPONSE, response);
        bundle.putInt(EXTRA_CATEGORY_ID, categoryId);

        AreaActionDialog dialog = new AreaActionDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_choose_all_scale_dialog, container, false);

        if (availableScales != null) {
            // Each of the seven scale types must be a key in the map, because get on a missing key
            // returns null and unboxing that null throws.
            binding.layoutScaleNa.setVisibility(availableScales.get(Constant.ScaleType.NA) ? View.VISIBLE : View.GONE);
            binding.layoutScaleBad.setVisibility(availableScales.get(Constant.ScaleType.BAD) ? View.VISIBLE : View.GONE);
            binding.layoutScaleRegular.setVisibility(availableScales.get(Constant.ScaleType.REGULAR) ? View.VISIBLE : View.GONE);
            binding.layoutScaleGood.setVisibility(availableScales.get(Constant.ScaleType.GOOD) ? View.VISIBLE : View.GONE);
            binding.layoutScaleMedal.setVisibility(availableScales.get(Constant.ScaleType.MEDAL) ? View.VISIBLE : View.GONE);
            binding.layoutScaleNo.setVisibility(availableScales.get(Constant.ScaleType.NO) ? View.VISIBLE : View.GONE);
            binding.layoutScaleYes.setVisibility(availableScales.get(Constant.ScaleType.YES) ? View.VISIBLE : View.GONE);
            // The hidden option is always removed once the scale map has loaded.
            binding.layoutScaleHidden.setVisibility(View.GONE);
        }

        // Preselects the scale already stored for the area. When it is null, no option starts
        // selected.
        if (currentGeneralScale != null) {
            binding.layoutScaleNa.setSelected(currentGeneralScale.equals(Constant.ScaleType.NA));
            binding.layoutScaleBad.setSelected(currentGeneralScale.equals(Constant.ScaleType.BAD));
            binding.layoutScaleRegular.setSelected(currentGeneralScale.equals(Constant.ScaleType.REGULAR));
            binding.layoutScaleGood.setSelected(currentGeneralScale.equals(Constant.ScaleType.GOOD));
            binding.layoutScaleMedal.setSelected(currentGeneralScale.equals(Constant.ScaleType.MEDAL));
            binding.layoutScaleNo.setSelected(currentGeneralScale.equals(Constant.ScaleType.NO));
            binding.layoutScaleYes.setSelected(currentGeneralScale.equals(Constant.ScaleType.YES));
        }
        // Gives the bound layout a reference to this dialog.
        binding.setDialog(this);

        return binding.getRoot();
    }

    public void setDelegate(AreaActionDialogDelegate delegate) {
        this.areaActionDialogDelegate = delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, every field keeps its default and onCreateView skips both the
        // visibility and the selection setup.
        if (args != null) {
            checklistResponse = args.getParcelable(EXTRA_CHECKLIST_RESPONSE);
            categoryId = args.getInt(EXTRA_CATEGORY_ID);

            try {
                availableScales = CategoryBL.getAvailableScaleOptions(categoryId);
                // The response from the arguments must not be null here, since its id is read
                // directly.
                currentGeneralScale = CategoryBL.getAreaGeneralScaleIfSelected(categoryId, checklistResponse.getId());
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            // Only the window background is changed; the dialog itself is DialogFragment's
            // default.
            window.setBackgroundDrawableResource(R.drawable.bg_rounded_edge_white);
        }

        return dialog;
    }

    public void onActionSelected(View view) {
        // Returns before any selection changes, so the tap has no visible effect when no delegate
        // is set.
        if (areaActionDialogDelegate == null) {
            Log.e(AreaActionDialog.class.getSimpleName(), "onActionSelected AreaActionDialogDelegate is null");
            return;
        }

        // The state is read before clearAllSelections resets it, because toggling depends on the
        // value it had before the tap.
        boolean isSelected = view.isSelected();

        // Clears the whole scale tree, including the tapped view, which is then set again below.
        clearAllSelections(binding.layoutScales);

        // Example: tapping Good while it is selected reads true, so Good ends unselected and the
        // type is INVALID. Tapping an unselected Bad selects it and gives BAD.
        view.setSelected(!isSelected);
        view.requestLayout();

        // INVALID also stays the result for any view id not listed in the switch.
        Constant.ScaleType selectedType = Constant.ScaleType.INVALID;
        switch (view.getId()) {
            case R.id.btnScaleBad:
                selectedType = isSelected ? Constant.ScaleType.INVALID : Constant.ScaleType.BAD;
                break;
            case R.id.btnScaleNa:
                selectedType = isSelected ? Constant.ScaleType.INVALID : Constant.ScaleType.NA;
                break;
            case R.id.btnScaleRegular:
                selectedType = isSelected ? Constant.ScaleType.INVALID : Constant.ScaleType.REGULAR;
                break;
            case R.id.btnScaleGood:
                selectedType = isSelected ? Constant.ScaleType.INVALID : Constant.ScaleType.GOOD;
                break;
            case R.id.btnScaleMedal:
                selectedType = isSelected ? Constant.ScaleType.INVALID : Constant.ScaleType.MEDAL;
                break;
            case R.id.btnScaleNo:
                selectedType = isSelected ? Constant.ScaleType.INVALID : Constant.ScaleType.NO;
                break;
            case R.id.btnScaleYes:
                selectedType = isSelected ? Constant.ScaleType.INVALID : Constant.ScaleType.YES;
                break;
        }

        // A final copy is made for the lambda. Each tap replaces the apply listener, so only the
        // latest selection is sent.
        Constant.ScaleType finalSelectedType = selectedType;
        binding.btnApply.setOnClickListener(v -> {
            areaActionDialogDelegate.onActionApplyScale(checklistResponse.getId(), categoryId, finalSelectedType);
            dismiss();
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());

        // The reveal animation runs only the first time the actions appear; later taps just rebind
        // the listeners.
        if (binding.layoutActions.getVisibility() != View.VISIBLE) {
            // The actions panel grows vertically from zero to full height while fading in,
            // decelerating over 750 ms. setFillAfter keeps the end state.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(scaleAnimation);
            set.addAnimation(alphaAnimation);
            set.setFillAfter(true);
            set.setInterpolator(new DecelerateInterpolator());
            set.setDuration(750);

            binding.layoutActions.setAnimation(set);
            set.start();
            binding.layoutActions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks the tree depth first: it clears each child group's contents before clearing that group
     * itself, so nested selectable views are reset too.
     */
    private void clearAllSelections(ViewGroup layout) {
        if (layout.getChildCount() == 0)
            return;

        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);

            if (view instanceof ViewGroup) {
                clearAllSelections((ViewGroup) view);
            }
            view.setSelected(false);
            view.requestLayout();
        }
    }
}

/*
 * Concrete binding for the alerts notification settings layout. Its constructor has mapBindings
 * walk the root into 21 slots: slot 0 is the root LinearLayout, slot 1 the included
 * common_action_bar binding, and slots 2 to 20 the views listed by id. It passes these to the
 * parent constructor and registers the action bar as a child binding. invalidateAll sets bit 1 of
 * mDirtyFlags, an action bar change sets bit 0, and executeBindings clears both and passes the
 * work on to the action bar.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.BR;
import br.com.rz2.checklistfacil.R;

public class ActivityAlertsNotificationsSettingsBindingImpl extends ActivityAlertsNotificationsSettingsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The root at slot 0 includes common_action_bar into slot 1. The size 21 must equal the count
    // given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(0, 
        new String[] {"common_action_bar"},
        new int[] {1},
        new int[] {R.layout.common_action_bar});
    // Slots 2 to 20 come from this id map. The root is found by its binding tag, and the include
    // through the sIncludes entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title_rules, 2);
    sViewsWithIds.put(R.id.ll_start_of_schedules, 3);
    sViewsWithIds.put(R.id.switch_start_of_schedules, 4);
    sViewsWithIds.put(R.id.ll_priority_of_the_alert, 5);
    sViewsWithIds.put(R.id.tv_priority_title, 6);
    sViewsWithIds.put(R.id.tv_priority_subtitle, 7);
    sViewsWithIds.put(R.id.tv_priority_of_the_alert_select, 8);
    sViewsWithIds.put(R.id.ll_end_of_schedules, 9);
    sViewsWithIds.put(R.id.switch_end_of_schedules, 10);
    sViewsWithIds.put(R.id.ll_priority_of_the_alert_second, 11);
    sViewsWithIds.put(R.id.tv_priority_of_the_alert_second_title, 12);
    sViewsWithIds.put(R.id.tv_priority_of_the_alert_second_subtitle, 13);
    sViewsWithIds.put(R.id.tv_priority_of_the_alert_select_second, 14);
    sViewsWithIds.put(R.id.ll_daily_summary, 15);
    sViewsWithIds.put(R.id.switch_daily_summary, 16);
    sViewsWithIds.put(R.id.ll_daily_summary_second, 17);
    sViewsWithIds.put(R.id.tv_daily_summary_alert_selected_title, 18);
    sViewsWithIds.put(R.id.tv_daily_summary_alert_selected_subtitle, 19);
    sViewsWithIds.put(R.id.tv_daily_summary_alert_select, 20);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAlertsNotificationsSettingsBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityAlertsNotificationsSettingsBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's alphabetical parameters, not slot order. For example, the second
    // argument, llDailySummary, reads slot 15. The local field count of 1 matches the single
    // onFieldChange case.
    super(bindingComponent, root, 1
        , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.SwitchCompat) bindings[16]
        , (androidx.appcompat.widget.SwitchCompat) bindings[10]
        , (androidx.appcompat.widget.SwitchCompat) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The binding tag was needed only for mapBindings to find the root.
    this.mboundView0.setTag(null);
    // Routes the action bar's rebind requests through this binding.
    setContainedBinding(this.actionBar);
    setRootTag(root);
    // Marks everything dirty so the first pass binds the whole tree.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the bit the action bar does not own. The action bar is invalidated directly on
        // the next line instead of through bit 0.
        mDirtyFlags = 0x2L;
    }
    actionBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding's flags are set or the action bar still has work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (actionBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The action bar needs the owner too, or LiveData inside it would not be observed.
    actionBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
    // Only a BR._all change sets bit 0 and asks the base class to rebind; other field ids return
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared first, so a change raised while the action bar binds marks this binding dirty
      // again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(actionBar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and stores nothing, since there are no variables to bind.
    return true;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): actionBar
      flag 1 (0x2L): null
    flag mapping end*/
}

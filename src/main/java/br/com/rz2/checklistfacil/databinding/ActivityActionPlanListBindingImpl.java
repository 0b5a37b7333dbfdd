/*
 * Fills in the action plan list binding and keeps it current. The constructor lets mapBindings
 * walk the root into nine slots: slot 0 is the root ConstraintLayout, slot 1 is a LinearLayout
 * holding the included layouts in slots 2 and 3, and slots 4 to 8 are the views listed by id. It
 * then registers both included bindings as children. mDirtyFlags drives rebinding: invalidateAll
 * and the children's change callbacks set bits, and executeBindings clears them and passes the
 * work on to both children.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.BR;
import br.com.rz2.checklistfacil.R;

public class ActivityActionPlanListBindingImpl extends ActivityActionPlanListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 includes common_action_bar at slot 2 and accordion_details at slot 3. The size 9 must
    // equal the count passed to mapBindings, or these indexes would fall outside the array.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
        new String[] {"common_action_bar", "accordion_details"},
        new int[] {2, 3},
        new int[] {R.layout.common_action_bar, R.layout.accordion_details});
    // Slots 0 and 1 are absent from this map because mapBindings finds those views by their
    // binding tags, not by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_action_plan_view, 4);
    sViewsWithIds.put(R.id.textView_messageAddNew, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.floatingActionMenuAdd, 7);
    sViewsWithIds.put(R.id.floatingActionButtonLocked, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public ActivityActionPlanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityActionPlanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot fixed in the static block. For example, slot 3 (accordion_details)
    // becomes accordionView and slot 2 becomes actionBar. The local field count of 2 matches the
    // two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (app.ui.binding.SectionItemBinding) bindings[3]
        , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[2]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The binding tag was needed only while mapBindings located this view, so it is cleared here.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Makes each included binding report to this one, so its rebind requests are scheduled through
    // this binding.
    setContainedBinding(this.accordionView);
    setContainedBinding(this.actionBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4L, the bit no child owns, drops any child bits. The children are
        // invalidated directly on the next lines instead.
        mDirtyFlags = 0x4L;
    }
    actionBar.invalidateAll();
    accordionView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (actionBar.hasPendingBindings()) {
        return true;
    }
    if (accordionView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layouts get the same owner, or LiveData used inside them would not be observed.
    actionBar.setLifecycleOwner(lifecycleOwner);
    accordionView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
      case 1 :
        return onChangeAccordionView((app.ui.binding.SectionItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
    // Only a BR._all change sets bit 0; returning true tells the base class to schedule a rebind.
    // Any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAccordionView(app.ui.binding.SectionItemBinding AccordionView, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change raised while they bind marks this
      // binding dirty again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(actionBar);
    executeBindingsOn(accordionView);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and stores nothing, since this binding declares no variables.
    return true;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): actionBar
      flag 1 (0x2L): accordionView
      flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a Unit's name into the name text view. setVariable routes variable id 4 to setUnit, which
 * stores the unit, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the bits under the lock. If either bit was set, it reads the
 * name (null when the unit is null) and writes it to the text view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class UnitItemDataBinding extends UnitItemBinding {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon, slot 2, is found by id; the root (slot 0) and the name text (slot 1) are
    // mapped without an id entry.
    sViewsWithIds.put(2131362022, 2);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public UnitItemDataBinding(DataBindingComponent bindingComponent,
                             View root) {
    this(bindingComponent, root,
            mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UnitItemDataBinding(DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
    // Slot 2 is the icon and slot 1 the name text, the reverse of the parameter order.
    super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[2],
            (android.widget.TextView) bindings[1]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The name text's tag is cleared after mapping, just like the root's.
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the whole-layout bit, kept apart from the unit's bit 0x1.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Example: setVariable(4, unit) calls setUnit and returns true, while setVariable(5, x) stores
    // nothing and returns false. A value for id 4 that is not a Unit fails the cast.
    switch (variableId) {
      case 4:
        setUnit((br.com.rz2.checklistfacil.entity.Unit) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  public void setUnit(br.com.rz2.checklistfacil.entity.Unit unit) {
    // The field is written outside the lock; only the dirty bit is set under it.
    this.unit = unit;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Property listeners are notified with the same id 4 before the rebind is requested.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and zeroed inside one lock, so a setUnit that arrives later sets a new
    // bit for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    br.com.rz2.checklistfacil.entity.Unit unit = this.unit;
    java.lang.String nameString = null;
    // Mask 0x3 covers both bits: a new unit (0x1) or a full invalidation (0x2). Example: after
    // setUnit(null) the flags are 0x1, the name stays null, and the text view receives null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read unit != null ? unit.getName() : null
      nameString = (unit != null) ? unit.getName() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameString);
    }
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}

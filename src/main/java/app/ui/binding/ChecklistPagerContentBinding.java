/*
 * Holds final references to the checklist pager screen's views and its two included bindings, so
 * callers reach them as fields. A concrete subclass such as ChecklistPagerContentBindingImpl maps
 * the inflated layout into an array. It then passes each entry to the protected constructor, which
 * only stores it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

/**
 * Binding of checklist_pager_content, the checklist screen's content: the action bar, the pending
 * action plan sync banner, the sync notice, the category pager and the bottom navigation (previous,
 * page counter with its seek bar, next).
 */
public abstract class ChecklistPagerContentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView syncReceiver;

  @NonNull
  public final TextView textPageCounter;

  /**
   * This field holds an included layout's binding, not a plain view. The subclass runs that
   * binding's pending bindings together with its own.
   */
  @NonNull
  public final CommonActionBarBinding toolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TitleBinding2 waitingSyncBanner;

  /**
   * Parameters come sorted by field name, not by position in the layout, so a subclass must pass
   * each view in exactly this sequence; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ChecklistPagerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonNext, Button buttonPrevious, LinearLayout contentLayout, SeekBar seekBar,
      TextView syncReceiver, TextView textPageCounter, CommonActionBarBinding toolbarLayout,
      ViewPager viewPager, TitleBinding2 waitingSyncBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.contentLayout = contentLayout;
    this.seekBar = seekBar;
    this.syncReceiver = syncReceiver;
    this.textPageCounter = textPageCounter;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
    this.waitingSyncBanner = waitingSyncBanner;
  }
}

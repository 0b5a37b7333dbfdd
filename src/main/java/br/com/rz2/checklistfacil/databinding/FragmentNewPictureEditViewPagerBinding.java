/*
 * Gives typed access to the fragment_new_picture_edit_view_pager layout, whose binding carries
 * only the root because no child views are exposed. The four inflate overloads and two bind
 * overloads work in pairs. Each overload without a component argument passes DataBindingUtil's
 * default component to the overload that takes one. Those overloads call ViewDataBinding's
 * inflateInternal or bind with this layout's resource id.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.R;

/**
 * Base binding for the fragment_new_picture_edit_view_pager layout; the layout has no views with an id, so it holds only the root.
 */
public abstract class FragmentNewPictureEditViewPagerBinding extends ViewDataBinding {
  /**
   * The local field count tells ViewDataBinding how many observable fields the concrete binding
   * will track.
   */
  protected FragmentNewPictureEditViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNewPictureEditViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewPictureEditViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewPictureEditViewPagerBinding>inflateInternal(inflater, R.layout.fragment_new_picture_edit_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPictureEditViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to a view that has no parent yet. The overload it reaches inflates with a null root
    // and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewPictureEditViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater has no parent to resolve the root element's layout
    // parameters against, so attachToRoot has to be false.
    return ViewDataBinding.<FragmentNewPictureEditViewPagerBinding>inflateInternal(inflater, R.layout.fragment_new_picture_edit_view_pager, null, false, component);
  }

  @NonNull
  public static FragmentNewPictureEditViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPictureEditViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_new_picture_edit_view_pager.
    return (FragmentNewPictureEditViewPagerBinding)bind(component, view, R.layout.fragment_new_picture_edit_view_pager);
  }
}

/*
 * Gives typed access to the fragment_picture_edit_view_pager_container layout, whose one exposed
 * view is the ViewPager2 held in pager. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards the call. The component-taking overloads call
 * ViewDataBinding's inflateInternal or bind with this layout's id. The concrete binding created
 * there passes the pager into the constructor.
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
 * Base binding for the fragment_picture_edit_view_pager_container layout, holding its views with an id.
 */
public abstract class FragmentPictureEditViewPagerContainerBinding extends ViewDataBinding {
  /**
   * Set once from the constructor argument and never reassigned, so every read returns the same
   * pager for the life of the binding.
   */
  @NonNull public final androidx.viewpager2.widget.ViewPager2 pager;

  protected FragmentPictureEditViewPagerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager2.widget.ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  @NonNull
  public static FragmentPictureEditViewPagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root takes its layout parameters from that parent
    // without being added to it. With attachToRoot true, it is also added as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureEditViewPagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureEditViewPagerContainerBinding>inflateInternal(inflater, R.layout.fragment_picture_edit_view_pager_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPictureEditViewPagerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to a view that will be placed later. It ends in the overload below, which uses no
    // parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureEditViewPagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot go together, since there is no parent to attach to.
    return ViewDataBinding.<FragmentPictureEditViewPagerContainerBinding>inflateInternal(inflater, R.layout.fragment_picture_edit_view_pager_container, null, false, component);
  }

  @NonNull
  public static FragmentPictureEditViewPagerContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureEditViewPagerContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_picture_edit_view_pager_container.
    return (FragmentPictureEditViewPagerContainerBinding)bind(component, view, R.layout.fragment_picture_edit_view_pager_container);
  }
}

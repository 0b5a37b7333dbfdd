/*
 * Gives typed fields for the views of the fragment_features layout: a LinearLayout container, an
 * ImageView and two text views. Instances come from inflate, which builds a new tree, or bind,
 * which wraps one that already exists. The shorter overloads add DataBindingUtil's default
 * component and delegate to deprecated ones that call the library with the fixed layout id, and
 * the constructor fills each field once.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class FragmentFeaturesBinding extends ViewDataBinding {
  /**
   * Declared as a LinearLayout, so the container in the layout must be a LinearLayout despite the
   * field's name.
   */
  @NonNull
  public final LinearLayout frameLayoutFeatures;

  @NonNull
  public final ImageView imageViewFeaturesImage;

  @NonNull
  public final TextView textViewFeaturesSubtitle;

  @NonNull
  public final TextView textViewFeaturesTitle;

  /**
   * The concrete subclass passes the views in this exact parameter order, so reordering parameters
   * here would mismatch the casts there.
   */
  protected FragmentFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frameLayoutFeatures, ImageView imageViewFeaturesImage,
      TextView textViewFeaturesSubtitle, TextView textViewFeaturesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutFeatures = frameLayoutFeatures;
    this.imageViewFeaturesImage = imageViewFeaturesImage;
    this.textViewFeaturesSubtitle = textViewFeaturesSubtitle;
    this.textViewFeaturesTitle = textViewFeaturesTitle;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, which suits fragments that
   * return the view from onCreateView.
   */
  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeaturesBinding>inflateInternal(inflater, R.layout.fragment_features, root, attachToRoot, component);
  }

  /**
   * No parent is involved, so layout parameters from the root view's own attributes apply only
   * once the caller adds it to a container.
   */
  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeaturesBinding>inflateInternal(inflater, R.layout.fragment_features, null, false, component);
  }

  /**
   * Adopts a view already inflated from fragment_features using the default component.
   */
  public static FragmentFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeaturesBinding)bind(component, view, R.layout.fragment_features);
  }
}

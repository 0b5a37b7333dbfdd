/*
 * Binds the activity_finish_satisfaction_survey layout through ActionCardBinding and keeps no
 * fields of its own. The button, image and text views found in the layout are handed up to that
 * superclass. The inflate and bind overloads supply this layout id and the default data binding
 * component, then return the result typed as this class.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ActionCardBinding;
import br.com.rz2.checklistfacil.R;

/**
 * Base binding for the activity_finish_satisfaction_survey layout; the survey image, message and continue button.
 */
public abstract class ActivityFinishSatisfactionSurveyBinding extends ActionCardBinding {
  /**
   * Stores nothing itself; the three views go to ActionCardBinding's constructor unchanged and in
   * this order.
   */
  protected ActivityFinishSatisfactionSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button continueButton, android.widget.ImageView surveyImage,
      android.widget.TextView surveyMessageText) {
    super(_bindingComponent, _root, _localFieldCount, continueButton, surveyImage, surveyMessageText);
  }

  @NonNull
  public static ActivityFinishSatisfactionSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set earlier with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFinishSatisfactionSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the layout root's layout parameters are not applied, and attachToRoot only
    // adds the view to root when root is non-null.
    return ViewDataBinding.<ActivityFinishSatisfactionSurveyBinding>inflateInternal(inflater, R.layout.activity_finish_satisfaction_survey, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinishSatisfactionSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFinishSatisfactionSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the caller receives a detached root to place
    // itself.
    return ViewDataBinding.<ActivityFinishSatisfactionSurveyBinding>inflateInternal(inflater, R.layout.activity_finish_satisfaction_survey, null, false, component);
  }

  @NonNull
  public static ActivityFinishSatisfactionSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinishSatisfactionSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_finish_satisfaction_survey.
    return (ActivityFinishSatisfactionSurveyBinding)bind(component, view, R.layout.activity_finish_satisfaction_survey);
  }
}

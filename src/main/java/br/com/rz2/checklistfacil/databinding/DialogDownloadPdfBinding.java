/*
 * Gives typed access to the views of the dialog_download_pdf layout, so callers read fields
 * instead of looking views up by id. A caller gets an instance from an inflate overload, which
 * builds a new view tree from that layout, or from bind, which wraps a tree that already exists.
 * Every overload ends in the Data Binding library's inflateInternal or bind with the same layout
 * id. The ten view fields are set once in the constructor and are never reassigned.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

/**
 * Abstract: DialogDownloadPdfBindingImpl supplies the constructor arguments and the rebind logic.
 */
public abstract class DialogDownloadPdfBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCancel2;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonDownloadPdf;

  @NonNull
  public final Button buttonSharePdf;

  @NonNull
  public final LinearLayout linearLayoutStep1;

  @NonNull
  public final LinearLayout linearLayoutStep2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The subclass has already found these views under _root and passes them in a fixed order; each
   * one goes into its matching final field.
   */
  protected DialogDownloadPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, Button buttonCancel2, Button buttonContinue, Button buttonDownloadPdf,
      Button buttonSharePdf, LinearLayout linearLayoutStep1, LinearLayout linearLayoutStep2,
      ProgressBar progressBar, TextView textViewSubtitle, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonCancel2 = buttonCancel2;
    this.buttonContinue = buttonContinue;
    this.buttonDownloadPdf = buttonDownloadPdf;
    this.buttonSharePdf = buttonSharePdf;
    this.linearLayoutStep1 = linearLayoutStep1;
    this.linearLayoutStep2 = linearLayoutStep2;
    this.progressBar = progressBar;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  /**
   * A parent with attachToRoot false lets the parent shape the new root's layout parameters
   * without adding the view to it.
   */
  @NonNull
  public static DialogDownloadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadPdfBinding>inflateInternal(inflater, R.layout.dialog_download_pdf, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  public static DialogDownloadPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadPdfBinding>inflateInternal(inflater, R.layout.dialog_download_pdf, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_download_pdf instead of building a new tree, using
   * the default component.
   */
  public static DialogDownloadPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding that belongs to this layout id.
    return (DialogDownloadPdfBinding)bind(component, view, R.layout.dialog_download_pdf);
  }
}

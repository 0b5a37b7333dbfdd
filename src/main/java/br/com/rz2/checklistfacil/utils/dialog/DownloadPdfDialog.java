/*
 * A title-less, non-cancellable dialog that offers PDF actions and forwards each button press to a
 * DownloadPdfDialogListener. The binding is created in onCreate, which Dialog runs on the first
 * show(), so the visibility and text setters may be called only after that.
 */
package br.com.rz2.checklistfacil.utils.dialog;

import app.ui.binding.ButtonPanelBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;

public class DownloadPdfDialog extends BaseDialog {

    public interface DownloadPdfDialogListener {
        void onGeneratePdfLink();
        void onDownloadPdf();
        void onSharePdf();
        void onCancel();
    }

    private DownloadPdfDialogListener downloadPdfDialogListener;

    private ButtonPanelBinding binding;

    public DownloadPdfDialog(Context context, DownloadPdfDialogListener downloadPdfDialogListener) {
        super(context);

        this.downloadPdfDialogListener = downloadPdfDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_download_pdf, null, false);

        setContentView(binding.getRoot());

        // Back presses and outside touches cannot close the dialog, and no button dismisses it
        // either, so the listener is responsible for dismissing it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Button mapping: the third generates a link, the fourth downloads, the fifth shares, and
        // the first and second both report cancel.
        binding.buttonThird.setOnClickListener(v -> downloadPdfDialogListener.onGeneratePdfLink());

        binding.buttonFourth.setOnClickListener(v -> downloadPdfDialogListener.onDownloadPdf());

        binding.buttonFifth.setOnClickListener(v -> downloadPdfDialogListener.onSharePdf());

        binding.buttonFirst.setOnClickListener(v -> downloadPdfDialogListener.onCancel());

        binding.buttonSecond.setOnClickListener(v -> downloadPdfDialogListener.onCancel());
    }

    /**
     * Each toggle uses GONE rather than INVISIBLE, so a hidden row gives up its space in the
     * layout.
     */
    public void setOptionsStep1(boolean set) {
        binding.buttonRow.setVisibility(set ? View.VISIBLE : View.GONE);
    }

    public void setOptionsStep2(boolean set) {
        binding.categoryRow.setVisibility(set ? View.VISIBLE : View.GONE);
    }

    public void setProgressBar(boolean set) {
        binding.progressBar.setVisibility(set ? View.VISIBLE : View.GONE);
    }

    public void setSubTitle(String message) {
        binding.progressText.setText(message);
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setVisibilityOfSharePdfButton(boolean visible) {
        binding.buttonFifth.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}

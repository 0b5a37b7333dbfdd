package aivalidation;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import br.com.rz2.checklistfacil.R;

/**
 * Drives the AI answer-validation views of one numeric item row (the answer field, the validate
 * button, the validated and divergent feedback buttons and their labels), in the same states the
 * item adapter sets when it binds the row.
 */
public class AiValidationController {

    private final EditText inputText;
    private final View btnValidateWithAi;
    private final View btnAnswerValidated;
    private final View btnAnswerDivergent;
    private final View tvAiValidationLabel;
    private final View tvAiAttemptsLabel;

    public AiValidationController(View container) {
        this.inputText = container.findViewById(R.id.inputText);
        this.btnValidateWithAi = container.findViewById(R.id.btnValidateWithAi);
        this.btnAnswerValidated = container.findViewById(R.id.btnAnswerValidated);
        this.btnAnswerDivergent = container.findViewById(R.id.btnAnswerDivergent);
        this.tvAiValidationLabel = container.findViewById(R.id.tvAiValidationLabel);
        this.tvAiAttemptsLabel = container.findViewById(R.id.tvAiAttemptsLabel);
    }

    /** The typed answer without surrounding blanks; empty when the row has no answer field. */
    public String getAnswer() {
        if (inputText == null || inputText.getText() == null) {
            return "";
        }
        return inputText.getText().toString().trim();
    }

    /** The request is running: the validate button is shown but cannot be pressed again. */
    public void showLoading(Context context) {
        setVisibility(btnValidateWithAi, View.VISIBLE);
        setEnabled(btnValidateWithAi, false);
        setVisibility(btnAnswerValidated, View.GONE);
        setVisibility(btnAnswerDivergent, View.GONE);
        setVisibility(tvAiValidationLabel, View.GONE);
        setVisibility(tvAiAttemptsLabel, View.GONE);
    }

    /** The answer was confirmed by the AI; it can no longer be edited. */
    public void showValid(boolean hasAttemptsRemaining) {
        setVisibility(btnValidateWithAi, View.GONE);
        setEnabled(btnValidateWithAi, true);
        setVisibility(btnAnswerValidated, View.VISIBLE);
        setVisibility(btnAnswerDivergent, View.GONE);
        setVisibility(tvAiValidationLabel, View.VISIBLE);
        setVisibility(tvAiAttemptsLabel, View.GONE);
        setEnabled(inputText, false);
    }

    /**
     * The answer diverges from the AI's reading; once no attempts remain, the attempts label is
     * shown and the answer is locked.
     */
    public void showInvalid(boolean hasAttemptsRemaining) {
        setVisibility(btnValidateWithAi, View.GONE);
        setEnabled(btnValidateWithAi, true);
        setVisibility(btnAnswerValidated, View.GONE);
        setVisibility(btnAnswerDivergent, View.VISIBLE);
        setVisibility(tvAiValidationLabel, View.VISIBLE);
        setVisibility(tvAiAttemptsLabel, hasAttemptsRemaining ? View.GONE : View.VISIBLE);
        setEnabled(inputText, hasAttemptsRemaining);
    }

    /** The request failed: the row goes back to its unvalidated state so it can be retried. */
    public void showError() {
        setVisibility(btnValidateWithAi, View.VISIBLE);
        setEnabled(btnValidateWithAi, true);
        setVisibility(btnAnswerValidated, View.GONE);
        setVisibility(btnAnswerDivergent, View.GONE);
        setVisibility(tvAiValidationLabel, View.GONE);
        setVisibility(tvAiAttemptsLabel, View.GONE);
    }

    /** Without a connection the validation cannot be requested. */
    public void showNoConnection() {
        setEnabled(btnValidateWithAi, false);
    }

    public void hideNoConnection() {
        setEnabled(btnValidateWithAi, true);
    }

    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private static void setEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }
}

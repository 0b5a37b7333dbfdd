package br.com.rz2.checklistfacil.activity.base;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;

/**
 * Fabrica base para utilização do biometric
 */
public abstract class BiometricPromptBuilderFactory {

    /**
     * Método da fabrica responsavel por criar uma nova instancia da classe builder
     *
     * @return Nova instancia da classe builder
     */
    public static BiometricPrompt.Builder newBuilder(Context context) {
        // Each call returns a new Builder, so configuration never carries over between prompts.
        return new BiometricPrompt.Builder(context);
    }
}

package br.com.rz2.checklistfacil.activity.base;

import android.hardware.biometrics.BiometricPrompt;

/**
 * Cast base para utilização do callback de biometria
 */
public abstract class BiometricCallbackCast {

    /**
     * Unchecked cast that throws ClassCastException for any other type; null is returned as null.
     */
    public static BiometricPrompt.AuthenticationCallback toAuthenticationCallback(Object callback) {
        return (BiometricPrompt.AuthenticationCallback) callback;
    }
}

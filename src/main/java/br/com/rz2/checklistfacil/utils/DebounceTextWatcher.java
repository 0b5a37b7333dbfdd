package br.com.rz2.checklistfacil.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the text to the listener only once it has not changed for the given delay.
 */
public class DebounceTextWatcher implements TextWatcher {

    public interface OnTextChanged {
        void onTextChanged(String text);
    }

    private final long delayMillis;
    private final OnTextChanged listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public DebounceTextWatcher(long delayMillis, OnTextChanged listener) {
        this.delayMillis = delayMillis;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        final String text = s.toString();
        pending = () -> listener.onTextChanged(text);
        handler.postDelayed(pending, delayMillis);
    }
}

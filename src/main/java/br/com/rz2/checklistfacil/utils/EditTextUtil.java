/*
 * Builds an input filter for text fields that rejects typed or pasted text containing emoji.
 */
package br.com.rz2.checklistfacil.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class EditTextUtil {

    public static InputFilter[] filterRemoveEmojis() {
        InputFilter[] inputFilters = new InputFilter[1];
        // Returning "" discards the whole inserted chunk when any character matches. Returning
        // null accepts the input as is. For example, pasting "ok😀" inserts nothing, because the
        // emoji's surrogate chars match.
        inputFilters[0] = (source, start, end, dest, dstart, dend) -> {
            // rejects surrogates (emoji) and other symbols, except a few common signs
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || (type == Character.OTHER_SYMBOL && source.charAt(i) != '°' && source.charAt(i) != '©' && source.charAt(i) != '®' && source.charAt(i) != '™' && source.charAt(i) != '✓')) {
                    return "";
                }
            }
            return null;
        };

        return inputFilters;
    }
}

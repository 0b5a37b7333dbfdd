package br.com.rz2.checklistfacil.kotlin.utils.mask

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.EditText

class EditTextUtils {

    companion object {

        /**
         * Keeps the field holding a signed decimal with at most [decimalPlaces] digits after the
         * separator (dot or comma) while the user types. A keystroke that breaks the pattern is
         * undone.
         */
        @JvmStatic
        fun addDecimalMask(editText: EditText, decimalPlaces: Int) {
            editText.keyListener = DigitsKeyListener.getInstance("0123456789.,-")
            val pattern = "^-?(\\d+(?:[.,]\\d{0,$decimalPlaces})?)?$".toRegex()

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable) {
                    val len = editable.length
                    // Deleting the last character re-enters this watcher with the shorter text.
                    if (len > 0 && !pattern.matches(editable.toString())) {
                        editable.delete(len - 1, len)
                    }
                }
            })
        }
    }
}

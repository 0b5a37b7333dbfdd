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

                private var changeStart = 0
                private var changeCount = 0

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    changeStart = start
                    changeCount = count
                }

                override fun afterTextChanged(editable: Editable) {
                    val len = editable.length
                    // Removing text inserted before the end (or else the last character) re-enters
                    // this watcher with the shorter text.
                    if (len > 0 && !pattern.matches(editable.toString())) {
                        if (changeCount > 0 && changeStart + changeCount < len) {
                            editable.delete(changeStart, changeStart + changeCount)
                        } else {
                            editable.delete(len - 1, len)
                        }
                    }
                }
            })
        }
    }
}

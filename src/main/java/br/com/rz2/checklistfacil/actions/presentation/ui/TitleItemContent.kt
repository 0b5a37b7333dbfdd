/*
 * Renders the title field when invoked. It reads the R.string.title label and keeps a
 * TitleChangeLambda around onTitleChange. It then calls the e9.b function imported as
 * TitleTextInputKt with title, label, systemColor, the number 255, the tag "TitleAddTextInput",
 * showRequiredTitleFill, titleFocusRequester and two flag words taken from dirty.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import androidx.compose.ui.focus.h

import br.com.rz2.checklistfacil.actions.R
import com.microsoft.clarity.d2.b
import com.microsoft.clarity.e9.b as TitleTextInputKt
import com.microsoft.clarity.f4.f
import com.microsoft.clarity.t2.l
import com.microsoft.clarity.t2.o

// Item content for the title field
internal class TitleItemContent(
    private val title: String,
    private val systemColor: Long,
    private val onTitleChange: (String) -> Unit,
    private val dirty: Int,
    private val showRequiredTitleFill: Boolean,
    private val titleFocusRequester: h
) : (b, l, Int) -> Unit {
    override fun invoke(item: b, composer: l, changed: Int) {
        // Skipping needs both the mask test and composer.i() to hold; if either fails, the label,
        // the callback and the input call are all produced.
        if ((changed and 0b1010001) == 0b10000 && composer.i()) {
            composer.I()
        } else {
            if (o.I()) {
                o.U(
                    -1379930317,
                    changed,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.CreateActionForm.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateActionScreen.kt:475)"
                )
            }
            val label = f.a(R.string.title, composer, 0)
            // Remembers the change callback while onTitleChange stays the same
            composer.z(1157296644)
            val callbackChanged = composer.Q(onTitleChange)
            var remembered = composer.A()
            if (callbackChanged || remembered == l.a_4.a()) {
                remembered = TitleChangeLambda(onTitleChange)
                composer.q(remembered)
            }
            composer.P()
            // The first flag word moves dirty bits 22–24 to 28–30, bits 16–18 to 7–9 and bits
            // 19–21 to 1–3, plus the constant 0xc36000. The second flag word moves dirty bits
            // 28–30 to 1–3; for example, dirty = 0x10000000 gives 2.
            TitleTextInputKt.a(
                title,
                label,
                systemColor,
                false,
                true,
                255,
                null,
                "TitleAddTextInput",
                remembered as (String) -> Unit,
                showRequiredTitleFill,
                titleFocusRequester,
                composer,
                (dirty shl 6 and 0x70000000) or (dirty shr 9 and 0x380) or (dirty shr 18 and 0xe) or 0xc36000,
                dirty shr 27 and 0xe,
                72
            )
            if (o.I()) {
                o.T()
            }
        }
    }
}

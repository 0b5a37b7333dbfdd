/*
 * Provides a FrameLayout that inflates an EditText with a voice icon and applies custom XML
 * attributes to the inner EditText. These attributes cover text, hint, input type, IME options,
 * line counts, gravity, color and padding. The settings are applied in a fixed order so that
 * multiline handling can fill in flags and gravity before an explicit XML gravity overrides them.
 * bindVoiceInput must be called to show the icon and wire it to a VoiceRecordingDialogHelper. A
 * non-empty transcription replaces the field text and is passed to the caller's callback.
 */
package br.com.rz2.checklistfacil.designsystem.inputs

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import br.com.rz2.checklistfacil.designsystem.R
import voiceinput.presentation.VoiceRecordingDialogHelper

class VoiceInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * EditText interno, exposto para permitir customizações específicas.
     */
    val editText: EditText
    /**
     * Its visibility and click behavior come from the inflated layout until bindVoiceInput shows
     * it and attaches the voice handler.
     */
    val voiceIcon: ImageView

    init {
        // With attachToRoot set to true, the inflated views become children of this FrameLayout,
        // which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_voice_input_edit_text, this, true)

        // The non-null assertions make construction throw if the layout lacks either id.
        editText = findViewById<EditText>(R.id.edittext)!!
        voiceIcon = findViewById<ImageView>(R.id.voice_to_text)!!

        // When the view is built in code without attributes, none of the configuration below runs
        // and the EditText keeps its layout defaults.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.VoiceInputEditText, 0, 0)
            // This becomes true if inputType has the multi-line flag or if lines or minLines is
            // above 1. maxLines alone never sets it.
            var isMultiline = false
            // Configura textOnly e hint
            typedArray.getString(R.styleable.VoiceInputEditText_textOnly)?.let {
                editText.setText(it)
            }
            typedArray.getString(R.styleable.VoiceInputEditText_hint)?.let {
                editText.hint = it
            }

            // inputType
            if (typedArray.hasValue(R.styleable.VoiceInputEditText_inputType)) {
                val inputType = typedArray.getInt(
                    R.styleable.VoiceInputEditText_inputType,
                    InputType.TYPE_CLASS_TEXT
                )
                editText.inputType = inputType
                if ((inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {
                    isMultiline = true
                }
            }

            // imeOptions
            if (typedArray.hasValue(R.styleable.VoiceInputEditText_imeOptions)) {
                editText.imeOptions = typedArray.getInt(
                    R.styleable.VoiceInputEditText_imeOptions,
                    EditorInfo.IME_NULL
                )
            }

            //Controla multilines baseado no XML
            if (typedArray.hasValue(R.styleable.VoiceInputEditText_lines)) {
                val lines = typedArray.getInt(R.styleable.VoiceInputEditText_lines, 1)
                editText.setLines(lines)
                // For example, lines="3" switches to multiline mode, while lines="1" only fixes
                // the height at one line.
                if (lines > 1) {
                    isMultiline = true
                }
            }
            if (typedArray.hasValue(R.styleable.VoiceInputEditText_minLines)) {
                val minLines = typedArray.getInt(R.styleable.VoiceInputEditText_minLines, 1)
                editText.setMinLines(minLines)
                if (minLines > 1) {
                    isMultiline = true
                }
            }
            if (typedArray.hasValue(R.styleable.VoiceInputEditText_maxLines)) {
                editText.setMaxLines(typedArray.getInt(R.styleable.VoiceInputEditText_maxLines, 1))
            }

            // Configurações para multilinha
            if (isMultiline) {
                // Turning off single-line mode and horizontal scrolling lets long text wrap inside
                // the field.
                editText.isSingleLine = false
                editText.setHorizontallyScrolling(false)
                // This adds the multi-line flag when multiline mode came only from lines or
                // minLines, such as a plain text inputType with minLines="2".
                if ((editText.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0) {
                    editText.inputType = editText.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                }
                // Top-start gravity is the default only when no gravity was given, so a gravity
                // attribute set in XML is applied unchanged by the block below.
                if (!typedArray.hasValue(R.styleable.VoiceInputEditText_gravity)) {
                    editText.gravity = Gravity.TOP or Gravity.START
                }
            }
            //Controla gravity baseado no XML
            if (typedArray.hasValue(R.styleable.VoiceInputEditText_gravity)) {
                editText.gravity =
                    typedArray.getInt(R.styleable.VoiceInputEditText_gravity, Gravity.TOP or Gravity.START)
            }

            // Controla textColor
            if (typedArray.hasValue(R.styleable.VoiceInputEditText_textColor)) {
                editText.setTextColor(typedArray.getColor(R.styleable.VoiceInputEditText_textColor, 0))
            }

            // Controla padding e iconPadding
            val padding = typedArray.getDimensionPixelSize(R.styleable.VoiceInputEditText_padding, -1)
            val iconPadding = typedArray.getDimensionPixelSize(R.styleable.VoiceInputEditText_iconPadding, -1)

            // For example, padding=8px and iconPadding=48px give left, top, right and bottom
            // values of 8, 8, 48 and 8, so only the right edge takes iconPadding.
            if (padding != -1) {
                // Aplica padding total primeiro
                editText.setPadding(padding, padding, if (iconPadding != -1) iconPadding else padding, padding)
            } else if (iconPadding != -1) {
                // Se `padding` não for definido, aplica apenas o iconPadding
                editText.setPadding(editText.paddingLeft, editText.paddingTop, iconPadding, editText.paddingBottom)
            }
            // The recycle call must come after every attribute read, because the typed array
            // cannot be used once it is recycled.
            typedArray.recycle()
        }
    }

    /**
     * Inicia o reconhecimento de voz e atualiza o texto do EditText.
     */
    private fun startVoiceInput(
        helper: VoiceRecordingDialogHelper,
        voiceInput: VoiceInputEditText,
        maxDurationSeconds: Int,
        onTextUpdated: (String?) -> Unit,
        view: View
    ) {
        // The recording dialog is anchored on the whole VoiceInputEditText, not on the icon that
        // was clicked.
        helper.showInView(
            view = voiceInput,
            maxDurationSeconds = maxDurationSeconds,
            onRecordingCompleted = { _, text ->
                if (text.isNotEmpty()) {
                    voiceInput.editText.setText(text)
                    // This places the cursor after the inserted text.
                    voiceInput.editText.setSelection(text.length)
                    onTextUpdated.invoke(text)
                }
            })
    }

    /**
     * Configura o botão de voz para interação com o reconhecimento de fala.
     */
    fun bindVoiceInput(
        helper: VoiceRecordingDialogHelper,
        maxDurationSeconds: Int,
        onTextUpdated: (String?) -> Unit
    ) {
        // Each call replaces the earlier click listener, so only the most recent helper, duration
        // and callback are used.
        voiceIcon.visibility = VISIBLE
        voiceIcon.setOnClickListener { view ->
            startVoiceInput(helper, this, maxDurationSeconds, onTextUpdated, view)
        }
    }
}

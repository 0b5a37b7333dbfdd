/*
 * A screen where the user asks for a password reset by email. onCreate fills the field from the
 * launching intent, then registers the view model observers, then wires the click handlers.
 * Pressing send either posts a reset request through the view model or, when validation fails,
 * shows the error panel. The two LiveData results switch between section2 (success) and section3
 * with the error panel (failure).
 */
package br.com.rz2.checklistfacil.kotlin.forgotpassword.views

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.ui.binding.FormScreenBinding
import br.com.rz2.checklistfacil.common.activities.BaseActivity
import br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels.ForgotPasswordVM
import br.com.rz2.checklistfacil.utils.MiscUtils

class ForgotPasswordActivity : BaseActivity() {

    private val forgotPasswordVM by viewModels<ForgotPasswordVM>()
    private lateinit var binding: FormScreenBinding
    /**
     * Set only from the required intent extra in onCreate; reading it before that throws.
     */
    private lateinit var email: String

    private fun setLayout() {

        with(binding) {
            textViewMessage.text =
                String.format(getString(
                    br.com.rz2.checklistfacil.R.string.app_name_version),
                    MiscUtils.getAppVersionName()
                )

            textViewTitle.apply {
                paint.isUnderlineText = true
                setOnClickListener {
                    finish()
                }
            }

            buttonBack.setOnClickListener {
                finish()
            }

            // Focusing the field hides a visible error, so the user can retype without dismissing
            // it.
            inputField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && linearLayoutError.isVisible) {
                    linearLayoutError.visibility = View.GONE
                }
            }

            buttonSend.setOnClickListener { view ->
                binding.linearLayoutError.visibility = View.GONE
                val keyboard = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                keyboard.hideSoftInputFromWindow(view.windowToken, 0)

                if (forgotPasswordVM.validateEmail(inputField.text.toString())) {
                    forgotPasswordVM.postResetPassword(inputField.text.toString(), null)
                } else {
                    linearLayoutError.visibility = View.VISIBLE
                    section2.visibility = View.GONE
                    section3.visibility = View.VISIBLE
                }
            }
            linearLayoutError.setOnClickListener {
                binding.linearLayoutError.visibility = View.GONE
            }

            textViewError.apply {
                paint.isUnderlineText = true
                setOnClickListener {
                    section2.visibility = View.GONE
                    section3.visibility = View.VISIBLE
                    linearLayoutError.visibility = View.GONE
                }
            }
        }
    }

    private fun setObservers() {
        forgotPasswordVM.resetPassword.observe(this) {
            binding.section2.visibility = View.VISIBLE
            binding.section3.visibility = View.GONE
            binding.linearLayoutError.visibility = View.GONE
        }

        forgotPasswordVM.resetPasswordError.observe(this) {
            binding.linearLayoutError.visibility = View.VISIBLE
            binding.section2.visibility = View.GONE
            binding.section3.visibility = View.VISIBLE
        }
    }

    /**
     * The binding must be assigned before setObservers and setLayout, since both read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.apply {
            // The "email" extra is required: if it is absent, the !! throws a
            // NullPointerException.
            email = getStringExtra("email")!!
            binding.inputField.text = Editable.Factory.getInstance().newEditable(email)
        }
        setObservers()
        setLayout()
    }

    /**
     * This override always returns null and supplies no color.
     */
    override fun getSystemColor(): Int? {
        return null
    }
}

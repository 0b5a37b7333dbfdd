package br.com.rz2.checklistfacil.kotlin.forgotpassword.models

/**
 * Reply of the password reset request; the screen only reads that it came back successful.
 */
class ForgotPasswordResponse

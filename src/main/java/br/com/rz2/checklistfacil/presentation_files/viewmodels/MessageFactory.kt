package br.com.rz2.checklistfacil.presentation_files.viewmodels

import com.microsoft.clarity.s6.l

/**
 * Lazy initializer for the message holder; starts empty until a message is posted.
 */
internal object MessageFactory : Function0<l<String>> {
    override fun invoke(): l<String> {
        return l()
    }
}

package br.com.rz2.checklistfacil.kotlin.utils.encryption

/**
 * Stand-in for the decryption of the password that the conclusion screen checks offline. The key it
 * needs is not in this code, and nothing here stores that password, so nothing can be decrypted: the
 * answer is always null, and the offline password check refuses (online, the server checks it).
 */
class EncryptUtil {

    fun decrypt(value: String?): String? = null
}

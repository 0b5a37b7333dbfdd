package br.com.rz2.checklistfacil.kotlin.utils

class TextUtils {

    companion object {

        val especialCharacteres =
            "\\s\\*´`><,\\./?:;!@#$%&()'\"\\|\\[\\]\\{\\}\\-\\+=§°º¬¢£³²¹"
        val accents = "¨ÂÊÎÔÛâêîôûáéíóúàèìòùÁÉÍÓÚÀÈÌÒÙãõÃÕçÇäëïöüÄËÏÖÜ´`~\\^¨"
        val words = """[\wçÇ]"""

        /**
         * Questa regex elimina le emoji e conserva solo le lettere, i numeri
         * e eventuali altri caratteri speciali che si vuole preservare
         */
        fun removeEmojis(input: String): String {
            // Keeps only the listed special characters, word characters and accents; any other
            // character, emoji included, is removed.
            val regexp = "[^$especialCharacteres$words$accents]".toRegex()
            return input.replace(regexp, "")
        }

        /**
         * Questa funzione elimina i surrogati preservando in tutti gli altri caratteri
         */
        fun removeSurrogates(query: String?): String? {
            // Null and empty input both give null, not an empty string.
            if (query.isNullOrEmpty()) return null
            val str = StringBuilder()
            query.forEach {
                // Both surrogate halves are dropped, so every character outside the basic plane is
                // removed before the regex runs.
                if (Character.isLowSurrogate(it) || Character.isHighSurrogate(it)) {
                    /** se è uno dei surrogati salta */
                } else {
                    // altrimenti preserva
                    str.append(it)
                }
            }
            return removeEmojis(str.toString())
        }
    }
}

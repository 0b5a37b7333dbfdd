package dateformat

import br.com.rz2.checklistfacil.utils.DefaultLanguageProvider
import java.util.Locale

/**
 * Dates follow the language the device is set to.
 */
class DateFormatOptions : DefaultLanguageProvider {
    override fun getDefaultLanguage(): String = Locale.getDefault().language
}

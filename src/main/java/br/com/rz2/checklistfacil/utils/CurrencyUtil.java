package br.com.rz2.checklistfacil.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

public class CurrencyUtil {

    /**
     * A money answer as the field shows it (in that locale's currency format, or a plain number in
     * that locale) back to its value.
     */
    public static BigDecimal parse(String formatted, Locale locale) throws ParseException {
        String text = formatted.trim();
        for (NumberFormat format : new NumberFormat[]{NumberFormat.getCurrencyInstance(locale), NumberFormat.getNumberInstance(locale)}) {
            if (format instanceof DecimalFormat) {
                ((DecimalFormat) format).setParseBigDecimal(true);
            }
            ParsePosition position = new ParsePosition(0);
            Number value = format.parse(text, position);
            if (value != null && position.getIndex() == text.length()) {
                return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString());
            }
        }
        throw new ParseException("Unparseable money value: \"" + formatted + "\"", 0);
    }

    /**
     * Text with more than one minus sign keeps a single one in front.
     */
    public static CharSequence clearMultipleMinusSign(CharSequence text) {
        String value = text.toString();
        if (value.indexOf('-') == value.lastIndexOf('-')) {
            return text;
        }
        return "-" + value.replace("-", "");
    }
}

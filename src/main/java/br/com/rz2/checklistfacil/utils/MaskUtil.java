/*
 * Formats text in EditText fields as the user types, and strips formatting back out of stored
 * values. insert returns a TextWatcher that reduces the field to raw characters, then rebuilds it
 * against a pattern: its '#' and '@' slots are filled in order and its other characters go in as
 * separators. textWatcherPlate returns a watcher that filters each plate character by its position
 * and can add a hyphen. Both watchers call setText from inside onTextChanged, which fires
 * onTextChanged again, so each keeps a flag that skips that one re-entrant call.
 */
package br.com.rz2.checklistfacil.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.kotlin.enums.MoneyEnum;

import java.text.ParseException;

import static validation.brazil.StringCleanKt.extractDigits;
import static validation.brazil.StringCleanKt.keepAlphanumeric;
import static validation.brazil.StringCleanKt.keepLettersOnly;
import static validation.brazil.StringCleanKt.removeNonDigits;

public class MaskUtil {

    /**
     * In each mask a slot is filled from the user's text, and every other character is a literal
     * that insert copies between filled slots. In CNPJAlphanumericMask, '@' slots take a letter or
     * digit and '#' slots only a digit. CPFMask is also the fallback for any MaskType without its
     * own case.
     */
    private static final String CPFMask = "###.###.###-##";
    private static final String CNPJMask = "##.###.###/####-##";
    private static final String CNPJAlphanumericMask = "@@.@@@.@@@/@@@@-##";
    private static final String PlateMask = "########";
    private static final String PhoneMask = "(##)#####-####";
    private static final String CEPMask = "#####-###";


    /**
     * Keeps only digits, '.', ',' and '-'. Only for items whose scale is 5 does it also rewrite
     * the separators by the scale option read through MoneyEnum, so that '.' is left as the sole
     * decimal mark. Any other scale returns the stripped string with its separators untouched.
     */
    public static String clearMoneyMask(ItemResponse itemResponse) throws ParseException {
        String result = itemResponse.getResponse().replaceAll("[^\\d.,-]","");
        if (itemResponse.getItem().getScale() == 5) {
            switch(MoneyEnum.Companion.fromIndex(itemResponse.getItem().getScaleOption())) {
                case EUR:
                    // milhar espaço e decimal vírgula
                    result = result.replace(" ", "").replace(",", ".");
                    // E.g. "1 234,56" is already "1234,56" after the regex and returns "1234.56".
                    return result;
                case MXN:
                case ARS:
                case CLP:
                case COP:
                case PEP:
                case USD:
                    // milhar vírgula e decimal ponto
                   result =  result.replace(",", "");
                    return result;
                default:
                    // milhar ponto e decimal vírgula
                    result = result.replace(".", "").replace(",", ".");
                    // E.g. "1.234,56" drops the group dots, then the comma becomes the decimal
                    // point: "1234.56".
                    return result;
            }
        } else {
            return result;
        }
    }

    /**
     * The watcher carries its own state, so each EditText needs its own instance, and the caller
     * still has to attach it to the field. Every rewrite leaves the cursor at the end.
     */
    public static TextWatcher insert(final EditText ediTxt, final MaskType maskType) {
        return new TextWatcher() {
            // isUpdating marks that the next callback comes from this watcher's own setText.
            // oldVal holds the raw text of the last accepted value and is compared with the new
            // one to tell typing from deleting.
            boolean isUpdating;
            String oldVal = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // CNPJ_ALPHANUMERIC keeps letters and digits, uppercased; every other type keeps
                // what extractDigits returns. Typed separators are therefore discarded and then
                // re-inserted from the mask.
                String str = maskType == MaskType.CNPJ_ALPHANUMERIC
                        ? unmaskCNPJ(sequence.toString())
                        : extractDigits(sequence.toString());
                String mask;

                switch (maskType) {
                    case CEP:
                        mask = CEPMask;
                        break;
                    case PHONE:
                        mask = PhoneMask;
                        break;
                    case CNPJ:
                        mask = CNPJMask;
                        break;
                    case CNPJ_ALPHANUMERIC:
                        mask = CNPJAlphanumericMask;
                        break;
                    case CAR_PLATE:
                        mask = PlateMask;
                        break;
                    default:
                        mask = CPFMask;
                        break;
                }

                // This call was triggered by the setText below, so it only records the rewritten
                // field's raw characters as the new baseline.
                if (isUpdating) {
                    oldVal = str;
                    isUpdating = false;
                    return;
                }

                String mascara = "";

                int index = 0;

                for (char m : mask.toCharArray()) {

                    boolean maskDigit = (m == '#' || m == '@');

                    // Slots consume str[index]. Separators are added while the value grows, or
                    // while it shrinks and more characters still follow. E.g. for CPF, with oldVal
                    // "123" and str "1234", the result is "123.4". Deleting back to str "123"
                    // sends the '.' into the slot branch at index 3, past the end, so the output
                    // stops at "123" with no trailing dot.
                    if (maskDigit
                            || !(
                                (str.length() > oldVal.length()
                                    || maskType == MaskType.CAR_PLATE
                                    && str.length() > 3)
                                ||
                                    (str.length() < oldVal.length()
                                    && str.length() != index))) {
                        // Running past the end of str throws in charAt, and the catch ends the
                        // loop, which is how output stops after the last character. In
                        // CNPJ_ALPHANUMERIC a character its slot can't take also ends the output
                        // at that point.
                        try {
                            char c = str.charAt(index);

                            if (maskType == MaskType.CNPJ_ALPHANUMERIC) {
                                if (m == '#') { // Apenas números
                                    if (Character.isDigit(c)) {
                                        mascara += c;
                                    } else {
                                        break;
                                    }
                                } else if (m == '@') { // Letras e números
                                    if (Character.isLetterOrDigit(c)) {
                                        mascara += Character.toUpperCase(c);
                                    } else {
                                        break;
                                    }
                                }
                            } else {
                                mascara += c;
                            }

                            index++;

                        } catch (Exception e) {
                            break;
                        }
                    } else {
                        mascara += m;
                    }
                }

                // Set before setText so that the re-entrant onTextChanged it causes is skipped.
                isUpdating = true;

                ediTxt.setText(mascara);
                ediTxt.setSelection(mascara.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        };
    }

    public static TextWatcher insertAlphanumericCNPJ(final EditText editText) {
        return insert(editText, MaskType.CNPJ_ALPHANUMERIC);
    }
    public static TextWatcher insertNumericCNPJ(final EditText editText) {
        return insert(editText, MaskType.CNPJ);
    }

    /**
     * Filters plate input by position and uppercases it. With hasPlateSeparator it puts '-' after
     * the third character and allows 8 characters; otherwise it allows 7. E.g. typing abc1d23 with
     * the separator ends as "ABC-1D23".
     */
    public static TextWatcher textWatcherPlate(final EditText editText, final boolean hasPlateSeparator) {
        return new TextWatcher() {
            boolean mEditing = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();

                // Indexes 0–1 go through keepLettersOnly, index 2 through keepAlphanumeric, index
                // 3 through removeNonDigits, and index 4 onward through keepAlphanumeric. A hyphen
                // already sitting at index 3 is dropped by removeNonDigits, so the separator is
                // rebuilt on every pass.
                if (s.length() <= 2) {
                    text = keepLettersOnly(text);
                }
                if (s.length() == 3) {
                    text = (keepLettersOnly(text.subSequence(0, 2).toString())
                            + keepAlphanumeric(text.subSequence(2, 3).toString()));
                }
                if (s.length() == 4) {
                    text = (keepLettersOnly(text.subSequence(0, 2).toString())
                            + keepAlphanumeric(text.subSequence(2, 3).toString())
                            + removeNonDigits(text.subSequence(3, 4).toString()));
                }
                if (s.length() == 5) {
                    text = (keepLettersOnly(text.subSequence(0, 2).toString())
                            + keepAlphanumeric(text.subSequence(2, 3).toString())
                            + removeNonDigits(text.subSequence(3, 4).toString())
                            + keepAlphanumeric(text.subSequence(4, 5).toString()));
                }
                if (s.length() > 5) {
                    text = (keepLettersOnly(text.subSequence(0, 2).toString())
                            + keepAlphanumeric(text.subSequence(2, 3).toString())
                            + removeNonDigits(text.subSequence(3, 4).toString())
                            + keepAlphanumeric(text.subSequence(4, 5).toString())
                            + keepAlphanumeric(text.subSequence(5, text.length()).toString()));
                }

                if (hasPlateSeparator && text.length() >= 4) {
                    text = text.substring(0, 3).concat("-").concat(text.substring(3));
                }

                if (mEditing) {
                    mEditing = false;
                    return;
                }

                int maxLength = hasPlateSeparator ? 8 : 7;

                if (text.length() > maxLength) {
                    text = text.subSequence(0, maxLength).toString();
                }

                mEditing = true;
                editText.setText(text.toUpperCase());
                editText.setSelection(text.length());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        };
    }

    /**
     * Returns "" for null; otherwise, e.g., "12.aBc.345/0001-90" becomes "12ABC345000190".
     */
    public static String unmaskCNPJ(String value) {
        if (value == null) {
            return "";
        }
        // Mantém apenas letras e números, em maiúsculas
        return value.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
    }

    /**
     * Picks the mask inside insert; CPF has no case of its own and reaches CPFMask through the
     * default.
     */
    public enum MaskType {
        CPF,
        CNPJ,
        CNPJ_ALPHANUMERIC,
        PHONE,
        CEP,
        CAR_PLATE
    }
}

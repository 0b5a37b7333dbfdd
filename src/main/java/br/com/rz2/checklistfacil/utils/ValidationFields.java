/*
 * Static checks for a CEP, a car plate, an email address and a phone number, each returning a
 * boolean.
 */
package br.com.rz2.checklistfacil.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

import plates.CarPlatePatterns;

public class ValidationFields {

    public static boolean isValidCEP(String cep) {
        // Only the length after dashes are dropped is checked, so "12345-678" and "12345678" both
        // pass; cep must not be null.
        return cep.replace("-", "").length() == 8;
    }

    public static boolean isValidCarPlate(String carPlate) {
        try {
            // True when the plate fully matches any one of the four patterns. A null plate or any
            // other exception is printed and gives false.
            if (patternMatches(CarPlatePatterns.FIRST_PLATE_PATTERN, carPlate) ||
                    patternMatches(CarPlatePatterns.SECOND_PLATE_PATTERN, carPlate) ||
                    patternMatches(CarPlatePatterns.THIRD_PLATE_PATTERN, carPlate) ||
                    patternMatches(CarPlatePatterns.FOURTH_PLATE_PATTERN, carPlate)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isValidEmail(String email) {
        // Null or empty input is rejected before the Android email pattern, which has to match the
        // whole string.
        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return true;
        }
        return false;
    }

    /**
     * Only parentheses and dashes are removed, so spaces count toward the ten-character minimum
     * and a first two places that do not parse as a number make the phone invalid.
     */
    public static boolean isValidPhone(String phone) {
        // For example, "(11) 91234-5678" becomes "11 912345678", which has twelve characters and
        // area code 11, so it is valid; a string starting with "00" is not.
        String strPhone = phone.replace("(", "").replace(")", "").replace("-", "");
        if (strPhone.length() < 10) {
            return false;
        }
        int areaCode;
        try {
            areaCode = Integer.parseInt(strPhone.substring(0, 2));
        } catch (NumberFormatException e) {
            return false;
        }
        if (areaCode > 0) {
            return true;
        }
        return false;
    }

    private static boolean patternMatches(Pattern pattern, String value){
        return pattern.matcher(value).matches();
    }

}

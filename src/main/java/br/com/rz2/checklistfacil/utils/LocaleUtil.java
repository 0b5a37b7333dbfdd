/*
 * Maps the device's default language to the tag and numeric id the app uses. English gives en-us
 * and 3, Spanish gives es-es and 2, and Portuguese or any other language gives pt-br and 1. On an
 * exception, the tag falls back to an empty string and the id to 1.
 */
package br.com.rz2.checklistfacil.utils;

import java.util.Locale;

public class LocaleUtil {

    public static String getCurrentLanguage(){
        try {
            String language = Locale.getDefault().getLanguage();
            switch (language) {
                case "en":
                    return "en-us";
                case "es":
                    return "es-es";
                case "pt":
                default:
                    return "pt-br";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public static int getCurrentLanguageId(){
        try {
            String language = Locale.getDefault().getLanguage();
            switch (language) {
                case "en":
                    return 3;
                case "es":
                    return 2;
                case "pt":
                default:
                    return 1;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return 1;
    }
}

/*
 * Returns every variant of a plate string in which some non-empty combination of its Q and O
 * letters is swapped for the other letter.
 */
package br.com.rz2.checklistfacil.utils;

import java.util.ArrayList;
import java.util.List;

public class TextUtil {
    public static String[] buildPlateSuggestions(String plate) {
        try {
            List<String> items = new ArrayList<>();
            String upperCase;
            // Each Q or O doubles the list and adds one entry: existing items get the swap at i,
            // then the plate gets it alone. k such letters give 2^k−1 entries, and the plate
            // itself is never included. For example, "OQ" yields QQ, QO and OO.
            for (int i = 0; i < plate.length(); i++) {
                if (plate.charAt(i) == 'Q') {
                    List<String> upperMap = new ArrayList<>();
                    for (String item : items) {
                        upperCase = item.substring(0, i).concat("O").concat(item.substring(i + 1));
                        upperMap.add(upperCase);
                    }
                    items.addAll(upperMap);
                    upperCase = plate.substring(0, i).concat("O").concat(plate.substring(i + 1));
                    items.add(upperCase);
                }
                if (plate.charAt(i) == 'O') {
                    List<String> upperMap = new ArrayList<>();
                    for (String item : items) {
                        upperCase = item.substring(0, i).concat("Q").concat(item.substring(i + 1));
                        upperMap.add(upperCase);
                    }
                    items.addAll(upperMap);
                    upperCase = plate.substring(0, i).concat("Q").concat(plate.substring(i + 1));
                    items.add(upperCase);
                }
            }
            return items.toArray(new String[0]);
        } catch (Exception e) {
            // A null plate throws here and an empty array is returned.
            e.printStackTrace();
            return new String[]{};
        }
    }
}

package plates;

import java.util.regex.Pattern;

/**
 * Brazilian licence plate formats: the old one (three letters, four digits) and the Mercosul one
 * (three letters, digit, letter, two digits), each with or without the dash.
 */
public class CarPlatePatterns {
    public static final Pattern FIRST_PLATE_PATTERN = Pattern.compile("[A-Z]{3}[0-9]{4}");
    public static final Pattern SECOND_PLATE_PATTERN = Pattern.compile("[A-Z]{3}-[0-9]{4}");
    public static final Pattern THIRD_PLATE_PATTERN = Pattern.compile("[A-Z]{3}[0-9][A-Z][0-9]{2}");
    public static final Pattern FOURTH_PLATE_PATTERN = Pattern.compile("[A-Z]{3}-[0-9][A-Z][0-9]{2}");
}

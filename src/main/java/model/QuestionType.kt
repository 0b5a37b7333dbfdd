/*
 * Maps each question type to a unique integer code from 1 to 33 and looks types up by code.
 * @JvmField and @JvmStatic let Java callers read code as a field and call the lookups without
 * going through Companion.
 */
package model

enum class QuestionType(@JvmField val code: Int) {
    YES_NO(1),
    YES_YELLOW_NO(2),
    FIVE_OPTIONS(3),
    TEXT(4),
    MONETARY(5),
    INT(6),
    FLOAT(7),
    DATE(8),
    NO_OPTIONS(9),
    CUSTOM(10),
    APP_RESERVED(11),
    POST_CODE(12),
    STATE(13),
    STATE_CITY(14),
    TELEPHONE(15),
    FTIN(16),
    TIN(17),
    FIVE_FACES(18),
    YES_NO_APP_RESERVED(19),
    LONG_TEXT(20),
    GPS(21),
    BAR_CODE(22),
    MILITARY_TIME(23),
    REGULAR_TIME(24),
    CAR_PLATE(25),
    PRODUCT(26),
    MONTH_AND_YEAR(27),
    COMPETENCY_PERIOD(28),
    TEMPERATURE(29),
    INDEX(30),
    EMAIL(31),
    SIENGE_SERVICES(32),
    PERCENTAGE(33);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): QuestionType? {
            // Scans the entries in order and returns null for any code outside 1 to 33.
            return entries.firstOrNull { it.code == code }
        }

        //Caso as questões não sejam iguais ele retorna para sim ou não
        @JvmStatic
        fun fromCodeOrDefault(code: Int): QuestionType {
            // Use this variant when a caller needs a non-null type; code 0 or 34, for example,
            // yields YES_NO.
            return entries.firstOrNull { it.code == code } ?: YES_NO
        }
    }
}

/*
 * Plan tiers with integer codes 1 to 3; fromValue returns null for any other code, such as 0 or 4.
 */
package plan

enum class Tier(private val value: Int) {
    FREE(1),
    PLUS(2),
    ULTRA(3);

    val intValue: Int
        get() = value

    companion object {
        fun fromValue(value: Int): Tier? {
            return values().firstOrNull { it.intValue == value }
        }
    }
}

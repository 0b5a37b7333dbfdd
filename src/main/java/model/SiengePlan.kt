/*
 * Ties each plan to a numeric id and a display name, and resolves ids back to plans.
 */
package model

enum class SiengePlan(val planId: Int, val planName: String) {

	UNKNOWN(-1, ""),
	LEGACY(1, "Legacy"),
	BASIC(2, "Basic"),
	PROFESSIONAL(3, "Professional"),
	ENTERPRISE(4, "Enterprise"),
	COVID_19(5, ""),
	PRINTS(6, ""),
	TRIAL(7, "Trial"),
	SIENGE_BASIC(8, "Sienge Basic"),
	SIENGE_PROFESSIONAL(9, "Sienge Professional"),
	FREEMIUM(10, "Free"),
	LIGHT(11, "Light");

	companion object {
		fun findById(planId: Int): SiengePlan {
			// Any id without an entry, such as 0 or 12, yields UNKNOWN rather than null.
			return entries.find { it.planId == planId }
				?: UNKNOWN
		}
	}
}

package br.com.rz2.checklistfacil.repository.temp_injection

/**
 * Widens a coordinate by 0.09 below, e.g. 10.0 gives 9.91.
 */
fun Double.toLocationLowerLimit() = this - 0.09

/**
 * Widens a coordinate by 0.09 above, e.g. 10.0 gives 10.09.
 */
fun Double.toLocationUpperLimit() = this + 0.09

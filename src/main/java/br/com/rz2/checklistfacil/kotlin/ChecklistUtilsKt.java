/*
 * Declares a static initialize method whose body is empty, so calling it does nothing.
 */
package br.com.rz2.checklistfacil.kotlin;

public abstract class ChecklistUtilsKt {
	public static void initialize() {
	}
}

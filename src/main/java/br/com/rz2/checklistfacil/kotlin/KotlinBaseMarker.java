/*
 * Declares an abstract class with no members and no behaviour.
 */
package br.com.rz2.checklistfacil.kotlin;

public abstract class KotlinBaseMarker {}

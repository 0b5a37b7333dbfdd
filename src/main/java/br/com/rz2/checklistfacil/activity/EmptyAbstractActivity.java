/*
 * Declares an abstract class with no members, so subclasses inherit nothing.
 */
package br.com.rz2.checklistfacil.activity;

public abstract class EmptyAbstractActivity {
}

/*
 * Abstract class with no fields, methods or constructors of its own.
 */
package br.com.rz2.checklistfacil.activity.base;

public abstract class ViewModelBaseMarker {
}

/*
 * Declares an empty abstract class with no fields or methods.
 */
package br.com.rz2.checklistfacil.activity;

public abstract class AbstractActivityPlaceholder {



}

/*
 * Declares an empty public class with no fields or methods.
 */
package br.com.rz2.checklistfacil;

public class DataBindingInfo {}

/*
 * Marker interface with no methods, implemented by some entity classes.
 */
package br.com.rz2.checklistfacil.entity;

public interface EntityInterface {}

/*
 * Empty abstract base class with no fields, methods or constructor of its own.
 */
package br.com.rz2.checklistfacil.entity;

public abstract class AbstractEntityMarker {
}

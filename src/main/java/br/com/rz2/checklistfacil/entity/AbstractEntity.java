/*
 * Empty abstract base class that declares no fields or methods.
 */
package br.com.rz2.checklistfacil.entity;

public abstract class AbstractEntity {
}

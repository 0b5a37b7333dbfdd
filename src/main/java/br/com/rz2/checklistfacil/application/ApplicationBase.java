/*
 * Empty abstract base type that declares no members or behavior of its own.
 */
package br.com.rz2.checklistfacil.application;

public abstract class ApplicationBase {
}

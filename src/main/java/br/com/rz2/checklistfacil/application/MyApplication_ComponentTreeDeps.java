/*
 * An empty final class with no members. Only its name carries meaning.
 */
package br.com.rz2.checklistfacil.application;

public final class MyApplication_ComponentTreeDeps {}

/*
 * Empty type that only implements EntityInterface, adding no fields or methods.
 */
package br.com.rz2.checklistfacil.entity;

public class Synchronize implements EntityInterface {
}

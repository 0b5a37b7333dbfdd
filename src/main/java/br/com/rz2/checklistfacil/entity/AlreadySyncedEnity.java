/*
 * A bare EntityInterface type with no fields or methods of its own.
 */
package br.com.rz2.checklistfacil.entity;

public class AlreadySyncedEnity implements EntityInterface {
}

/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package br.com.rz2.checklistfacil.utils.barcodeDraw;

public abstract class BarcodeDrawBase {
}

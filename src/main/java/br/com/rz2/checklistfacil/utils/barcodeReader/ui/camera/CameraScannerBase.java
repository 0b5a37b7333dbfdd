/*
 * An empty abstract class with no fields, constructors or methods.
 */
package br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera;

public abstract class CameraScannerBase {
}

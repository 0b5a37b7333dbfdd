/*
 * Holds one static method that does nothing when called.
 */
package app.measurement;

public abstract class MeasurementStubs {

    public static void noOp() {
    }
}

// Stand-in for the Android MQTT client's Ack (info.mqtt.android.service, not served here): how arrived messages are acknowledged.
package info.mqtt.android.service;

public enum Ack {
    /** A message is acknowledged as soon as the callback's messageArrived returns. */
    AUTO_ACK,
    /** The app acknowledges each message itself. */
    MANUAL_ACK
}

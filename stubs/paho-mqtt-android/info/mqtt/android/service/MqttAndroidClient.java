// Stand-in for the Android MQTT client (info.mqtt.android.service, not served here): only what the app calls; Paho's MqttAsyncClient does the work.
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttToken;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

/**
 * An MQTT client for an Android app. Calls do not throw: a failure reaches the action listener's
 * onFailure. Listeners and the callback are called on the main thread.
 */
public class MqttAndroidClient {
    private static final String TAG = "MqttAndroidClient";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String clientId;
    private final MqttAsyncClient client;
    private final MqttException creationError;

    public MqttAndroidClient(Context context, String serverURI, String clientId, Ack ackType,
                             MqttClientPersistence persistence) {
        this.clientId = clientId;
        MqttAsyncClient created = null;
        MqttException error = null;
        try {
            // Messages in flight are kept in the app's files dir unless the app gives a persistence.
            MqttClientPersistence store = persistence != null ? persistence
                    : new MqttDefaultFilePersistence(new File(context.getFilesDir(), "MqttConnection").getAbsolutePath());
            // The connection lives in this object's own MqttAsyncClient, unlike the library's
            // MqttAndroidClient, which binds to its MqttService and leaves the connection to that
            // Android service.
            created = new MqttAsyncClient(serverURI, clientId, store);
            created.setManualAcks(ackType == Ack.MANUAL_ACK);
        } catch (MqttException e) {
            error = e;
        } catch (IllegalArgumentException e) {
            error = new MqttException(e);
        }
        client = created;
        creationError = error;
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public void setCallback(final MqttCallback callback) {
        if (client == null) {
            return;
        }
        client.setCallback(callback == null ? null : new MqttCallback() {
            @Override
            public void connectionLost(final Throwable cause) {
                mainHandler.post(() -> callback.connectionLost(cause));
            }

            @Override
            public void messageArrived(final String topic, final MqttMessage message) {
                mainHandler.post(() -> {
                    try {
                        callback.messageArrived(topic, message);
                    } catch (Exception e) {
                        Log.e(TAG, "messageArrived failed for " + topic, e);
                    }
                });
            }

            @Override
            public void deliveryComplete(final IMqttDeliveryToken token) {
                mainHandler.post(() -> callback.deliveryComplete(token));
            }
        });
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) {
        if (client == null) {
            return failed(new MqttToken(clientId), userContext, callback, creationError);
        }
        try {
            return client.connect(options, userContext, onMain(callback));
        } catch (MqttException e) {
            return failed(new MqttToken(clientId), userContext, callback, e);
        }
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) {
        if (client == null) {
            return failed(new MqttToken(clientId), userContext, callback, creationError);
        }
        try {
            return client.subscribe(topic, qos, userContext, onMain(callback));
        } catch (MqttException e) {
            return failed(new MqttToken(clientId), userContext, callback, e);
        }
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message, Object userContext,
                                      IMqttActionListener callback) {
        if (client == null) {
            return failed(new MqttDeliveryToken(clientId), userContext, callback, creationError);
        }
        try {
            return client.publish(topic, message, userContext, onMain(callback));
        } catch (MqttException e) {
            return failed(new MqttDeliveryToken(clientId), userContext, callback, e);
        }
    }

    private IMqttActionListener onMain(final IMqttActionListener listener) {
        if (listener == null) {
            return null;
        }
        return new IMqttActionListener() {
            @Override
            public void onSuccess(final IMqttToken token) {
                mainHandler.post(() -> listener.onSuccess(token));
            }

            @Override
            public void onFailure(final IMqttToken token, final Throwable exception) {
                mainHandler.post(() -> listener.onFailure(token, exception));
            }
        };
    }

    private <T extends MqttToken> T failed(final T token, Object userContext, final IMqttActionListener listener,
                                           final MqttException error) {
        token.setUserContext(userContext);
        if (listener != null) {
            mainHandler.post(() -> listener.onFailure(token, error));
        }
        return token;
    }
}

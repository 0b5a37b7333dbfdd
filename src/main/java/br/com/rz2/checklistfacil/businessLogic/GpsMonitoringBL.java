/*
 * Keeps GPS location records in a local repository and sends the unsynced ones to the server by
 * one of two paths, chosen by a feature flag in sendGpsMonitorings: a REST client that posts
 * single or bulk records, or an MQTT client that publishes records one at a time to a company
 * topic. On the MQTT path, mqttConnect creates and connects the client, and the connection
 * listener then subscribes to the topic and starts sending. Each successful publish marks the
 * current record synced and calls sendGPSMonitoringToMqtt again, so the queue drains oldest first.
 * gpsMonitoringBeingSent links a publish to its record, and connectionTryCounter limits reconnects
 * until a success resets it. The MQTT path has to begin with mqttConnect, because mqqtTryReconnect
 * only acts on a client that already exists.
 */
package br.com.rz2.checklistfacil.businessLogic;

import info.mqtt.android.service.Ack;
import info.mqtt.android.service.MqttAndroidClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.GpsMonitoring;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.network.retrofit.clients.GpsMonitoringRestClient;
import br.com.rz2.checklistfacil.repository.local.GpsMonitoringLocalRepository;
import br.com.rz2.checklistfacil.repository.temp_injection.BaseUrlProviderImpl;
import br.com.rz2.checklistfacil.services.LocationTrackerService;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ServiceToolsUtil;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import validation.brazil.DateFormatsKt;

@Instrumented
public class GpsMonitoringBL extends BusinessLogic {
    /**
     * Client id for the MQTT connection, read from the session on the first mqttConnect and reused
     * after that.
     */
    private String userId;
    /**
     * Session user id cast to int in the constructor, and written into every LocationMqqtMessage.
     */
    private int currentUserId = 0;
    /**
     * Topic the client is subscribed to, or null; the connection listener subscribes only while it
     * is null, and a failed subscribe sets it back to null so the next connection tries again.
     */
    private String subscribedTopic = null;
    /**
     * Reconnect attempts since the last success, checked by mqqtTryReconnect; publish success,
     * subscribe success, delivery completion and the flag-on branch of sendGpsMonitorings reset it
     * to 0.
     */
    private int connectionTryCounter = 0;
    /**
     * Static, so every instance shares it and each constructor overwrites it with its own
     * session's company topic; the same value is used to publish and to subscribe.
     */
    private static String TOPIC;
    /**
     * Record whose publish is in flight; set by sendGPSMonitoringToMqtt and cleared by the publish
     * success listener once it is saved as synced.
     */
    GpsMonitoring gpsMonitoringBeingSent;

    /**
     * Created once by mqttConnect and reused; null until then.
     */
    private MqttAndroidClient mqttAndroidClient;

    public GpsMonitoringBL(GpsMonitoringLocalRepository localRepository) {
        this.localRepository = localRepository;

        // The topic holds only the company id, so publishes from every user of the same company go
        // to one topic.
        final long sessionUserId = SessionRepository.getSession().getUserId();
        currentUserId = (int) sessionUserId;
        TOPIC = "/clf-routes/" +  SessionRepository.getSession().getCompanyId();
    }

    /**
     * Sets a fixed user name and a password from Constant; every other connect setting is left at
     * the library default.
     */
    private MqttConnectOptions getOptions() {
        final MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("mobile");
        options.setPassword(Constant.MQTT_PASSWORD.toCharArray());
        return options;
    }

    /**
     * on publish success marks gpsMonitoringBeingSent as synced, sets it to null and sends the next one
     */
    private IMqttActionListener iMqttPublishActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            Log.e("IMqttActionListener", "GpsMonitoringBL.iMqttPublishActionListener.onSuccess");
            connectionTryCounter = 0;
            if (gpsMonitoringBeingSent != null) {
                gpsMonitoringBeingSent.setSync(true);
                try {
                    getLocalRepository().update(gpsMonitoringBeingSent);
                } catch (SQLException throwables) {
                    throw new RuntimeException(throwables);
                }
                gpsMonitoringBeingSent = null;
            }
            // Each publish success starts the next send, so records leave one at a time, oldest
            // first, until the pending lists come back empty.
            sendGPSMonitoringToMqtt();// call again to get next one (recursive way)
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            exception.printStackTrace();
            mqqtTryReconnect();
            Log.e("IMqttActionListener", "GpsMonitoringBL.iMqttPublishActionListener.onFailure");
        }
    };

    private IMqttActionListener iMqttSubscribeListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            subscribedTopic = TOPIC; // mark as subscribed
            connectionTryCounter = 0;
            sendGPSMonitoringToMqtt();
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            subscribedTopic = null;
        }
    };

    private IMqttActionListener iMqttConnectionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken arg0) {
            // Subscribe
            if (subscribedTopic == null) {
                subscribe(iMqttSubscribeListener);
            }
            sendGpsMonitorings();
        }

        @Override
        public void onFailure(IMqttToken arg0, Throwable arg1) {
            Log.e("IMqttActionListener", "onFailure " + arg1.getMessage());
        }
    };

    /**
     * Merges unsynced position records with unsynced check-in/check-out records, sorts them by
     * time and publishes only the oldest; evaluation records are not read on this path. If the
     * client is missing or disconnected it first tries a reconnect, and it publishes only if the
     * client then reports connected. Any exception is printed and the call ends.
     */
    private void sendGPSMonitoringToMqtt() {
        try{
            ArrayList<GpsMonitoring> allRegisters = new ArrayList<>();
            allRegisters.addAll(getLocalRepository().getAllRegistersNotSync());
            allRegisters.addAll(getLocalRepository().getAllRegistersCheckinCheckoutNotSync());
            // Example: records at 10:05 and 09:50 sort with 09:50 first, so the 09:50 record is
            // the one sent.
            allRegisters.sort(Comparator.comparing(GpsMonitoring::getTime));

            if (allRegisters.isEmpty()) {
                return;
            }

            // Overwritten on each call, so it holds the record chosen by the latest call.
            gpsMonitoringBeingSent = allRegisters.get(0);

            LocationMqqtMessage message = new LocationMqqtMessage(gpsMonitoringBeingSent);

            if (mqttAndroidClient == null || !mqttAndroidClient.isConnected()) {
                mqqtTryReconnect();
            }

            if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
                publish(new Gson().toJson(message));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the three pending lists (positions, check-in/check-out and evaluation records) through
     * the REST client, and only when the session has routes. A list with one record uses the
     * single-record call, and a list with two or more uses that list's bulk call; null or empty
     * lists are skipped. Requests run on the IO scheduler and results are handled on the main
     * thread, where records are marked synced only when the response reports success. Errors are
     * printed.
     */
    private void sendGPSMonitoringToOldAPI() {
        try {
            if(!SessionRepository.getSession().hasRoutes()) return;

            final GpsMonitoringRestClient Client = new GpsMonitoringRestClient();

            final List<GpsMonitoring> list = getLocalRepository().getAllRegistersNotSync();
            final List<GpsMonitoring> lisCheckin = getLocalRepository().getAllRegistersCheckinCheckoutNotSync();
            final List<GpsMonitoring> listEvaluation = getLocalRepository().getAllRegistersEvaluationNotSync();

            // Example: three pending positions go in one sendGpsMonitoringBulk request and all
            // three are marked synced on one successful response.
            if (list != null && !list.isEmpty()) {
                if(list.size()==1){
                    final GpsMonitoring monitoring = list.get(0);
                    Client.sendGpsMonitoring(monitoring)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                try {
                                    if(response.isSuccess()) {
                                        monitoring.setSync(response.isSuccess());
                                        getLocalRepository().update(monitoring);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }, Throwable::printStackTrace);
                } else {
                    Client.sendGpsMonitoringBulk(list).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                if(response.isSuccess()){
                                    for(GpsMonitoring gpsMonitoring : list){
                                        gpsMonitoring.setSync(true);
                                        getLocalRepository().update(gpsMonitoring);
                                    }
                                }
                            }, Throwable::printStackTrace);
                }
            }

            // Check-in/check-out records have their own bulk call but share the single-record
            // call.
            if (lisCheckin != null && !lisCheckin.isEmpty()) {
                if(lisCheckin.size()==1){
                    final GpsMonitoring monitoring = lisCheckin.get(0);
                    Client.sendGpsMonitoring(monitoring)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                try {
                                    if(response.isSuccess()) {
                                        monitoring.setSync(response.isSuccess());
                                        getLocalRepository().update(monitoring);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }, Throwable::printStackTrace);
                } else {
                    Client.sendGpsMonitoringCheckinCheckoutBulk(lisCheckin)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                if(response.isSuccess()){
                                    for(GpsMonitoring gpsMonitoring : lisCheckin){
                                        gpsMonitoring.setSync(true);
                                        getLocalRepository().update(gpsMonitoring);
                                    }
                                }
                            }, Throwable::printStackTrace);
                }
            }

            // Evaluation records likewise have their own bulk call.
            if (listEvaluation != null && !listEvaluation.isEmpty()) {
                if(listEvaluation.size()==1){
                    final GpsMonitoring monitoring = listEvaluation.get(0);
                    Client.sendGpsMonitoring(monitoring)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                try {
                                    if(response.isSuccess()) {
                                        monitoring.setSync(response.isSuccess());
                                        getLocalRepository().update(monitoring);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }, Throwable::printStackTrace);
                } else {
                    Client.sendGpsMonitoringEvaluationBulk(listEvaluation)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                if(response.isSuccess()){
                                    for(GpsMonitoring gpsMonitoring : listEvaluation){
                                        gpsMonitoring.setSync(true);
                                        getLocalRepository().update(gpsMonitoring);
                                    }
                                }
                            }, Throwable::printStackTrace);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private GpsMonitoringLocalRepository getLocalRepository() {
        return (GpsMonitoringLocalRepository) localRepository;
    }

    /**
     * Subscribes to TOPIC with QoS 2; if mqttAndroidClient is null or the call throws, the
     * exception is printed and false is returned.
     */
    private boolean subscribe(IMqttActionListener iMqttSubscribeListener) {
        try {
            mqttAndroidClient.subscribe(TOPIC, 2, null, iMqttSubscribeListener);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Publishes the JSON as UTF-8 with QoS 2 and the retained flag, so the broker keeps the last
     * message on TOPIC for later subscribers. True means the client accepted the call, not that
     * delivery finished; iMqttPublishActionListener reports the outcome.
     */
    private boolean publish(String messagePayload) {
        try {
            final MqttMessage message = new MqttMessage();
            message.setPayload(messagePayload.getBytes(StandardCharsets.UTF_8));
            message.setQos(2);
            message.setRetained(true);
            mqttAndroidClient.publish(TOPIC, message, null, iMqttPublishActionListener);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Saves one record built from a checklist's start or end coordinates and then triggers
     * sending; it does nothing unless LocationTrackerService is running. The coordinates go
     * through Double.parseDouble, so a null or non-numeric value throws before anything is saved.
     * The address always comes from the start address, while isFinished sets EvaluationFinal to 1
     * or 0.
     */
    public void createAndSaveGpsMonitoring(ChecklistResponse checklistResponse, boolean isFinished) throws Exception {
        if(!ServiceToolsUtil.isServiceRunning(LocationTrackerService.class.getName())) {
            return;
        }

        final GpsMonitoring gpsMonitoring = new GpsMonitoring();

        double latitude, longitude;

        if(isFinished) {
            latitude = Double.parseDouble(checklistResponse.getLocationLatitudeEnd());
            longitude = Double.parseDouble(checklistResponse.getLocationLongitudeEnd());
        } else {
            latitude = Double.parseDouble(checklistResponse.getLocationLatitudeStart());
            longitude = Double.parseDouble(checklistResponse.getLocationLongitudeStart());
        }

        gpsMonitoring.setLatitude(latitude);
        gpsMonitoring.setLongitude(longitude);
        gpsMonitoring.setTime(new Date());
        gpsMonitoring.setBattery(MiscUtils.getBatteryLevel());
        gpsMonitoring.setAddress(checklistResponse.getAddressStart());
        gpsMonitoring.setSync(false);
        // Check-in and check-out are both stored as "0" for records made from checklists.
        gpsMonitoring.setCheckin("0");
        gpsMonitoring.setCheckout("0");
        gpsMonitoring.setEvaluationId(checklistResponse.getEvaluationId());
        gpsMonitoring.setEvaluationFinal(isFinished ? 1 : 0);

        getLocalRepository().create(gpsMonitoring);
        sendGpsMonitorings();
    }

    /**
     * Stores the record, then publishes it at once if a reconnect attempt leaves the client
     * connected. This record is not put in gpsMonitoringBeingSent, so the publish listener does
     * not mark it synced.
     */
    public void createGpsMonitoring(GpsMonitoring gpsMonitoring) throws SQLException {
        getLocalRepository().create(gpsMonitoring);
        LocationMqqtMessage message = new LocationMqqtMessage(gpsMonitoring);

        mqqtTryReconnect();
        if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
            publish(new Gson().toJson(message));
        }
    }

    /**
     * Deletes records older than the keep-days setting; with 7 days the cutoff passed to the
     * repository is the current moment minus seven days.
     */
    public void deleteHardGpsMonitorings() throws java.sql.SQLException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, -SessionManager.getKeepChecklistsSyncDays());

        getLocalRepository().deleteHardGpsMonitorings(calendar.getTime());
    }

    /**
     * Each call adds one to the counter before any other check, so offline calls also use up
     * attempts. mqttConnect runs only when the new value is 1 or 2, so at most two connects happen
     * between resets. Values 3 and 4 count but skip, and once the counter is above 3 the call
     * returns at once. Nothing is attempted while mqttAndroidClient is null.
     */
    public void mqqtTryReconnect() {
        if (connectionTryCounter > 3) {
            return;
        }

        connectionTryCounter++;

        if (!ConnectionUtils.isOnline()) {
            return;
        }
        if (mqttAndroidClient != null && !mqttAndroidClient.isConnected() && connectionTryCounter < 3) {
            try {
                mqttConnect();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * On the first call it builds the client with the MQTT URL, the user id as client id and
     * automatic acknowledgment, then sets the callback and connects. Later calls reconnect the
     * same client, and only when it is disconnected; the connection listener then subscribes and
     * sends.
     */
    public void mqttConnect() {
        final BaseUrlProviderImpl baseUrlProvider = new BaseUrlProviderImpl();
        String serverUrl = baseUrlProvider.getMqttUrl();

        if (userId == null) {
            userId = SessionRepository.getSession().getStringUserId();
        }

        if (mqttAndroidClient == null) {
            mqttAndroidClient =
                    new MqttAndroidClient(MyApplication.getAppContext(), serverUrl, userId, Ack.AUTO_ACK, null);
            mqttAndroidClient.setCallback(mqttCallback);
            mqttAndroidClient.connect(getOptions(), null, iMqttConnectionListener);
        } else {
            if (!mqttAndroidClient.isConnected()) {
                mqttAndroidClient.connect(getOptions(), null, iMqttConnectionListener);
            }
        }
    }

    /**
     * JSON body published for one record; Gson writes its fields, with coordinates in longitude,
     * latitude order.
     */
    private class LocationMqqtMessage {
        private List<Double> coordinates = new ArrayList<>(); // [longitude, latitude]
        private boolean isOnline;
        private int userId;
        private String battery;
        private String createdAt;

        public LocationMqqtMessage(GpsMonitoring gpsMonitoring) {

            coordinates.add(gpsMonitoring.getLongitude());
            coordinates.add(gpsMonitoring.getLatitude());
            battery = String.valueOf(gpsMonitoring.getBattery());
            createdAt = DateFormatsKt.formatDateTimeDefault(gpsMonitoring.getTime());
            // Connectivity is read when the message is built, not when the position was recorded.
            isOnline = ConnectionUtils.isOnline();
            userId = currentUserId;
        }

        public String getBattery() {
            return battery;
        }

        public List<Double> getCoordinates() {
            return coordinates;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isOnline() {
            return isOnline;
        }
    }

    private final MqttCallback mqttCallback = new MqttCallback() {

        @Override
        public void connectionLost(Throwable throwable) {
            mqqtTryReconnect();
        }

        @Override
        public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
            //TODO not implemented yet
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
            connectionTryCounter = 0;
        }
    };

    /**
     * The route-team map flag picks the path: off sends through the REST client, and on resets the
     * reconnect counter and starts the MQTT queue.
     */
    public void sendGpsMonitorings() {
        GrowthBookHandler.Companion.validateRouteTeamMapMenu(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOff() {
                sendGPSMonitoringToOldAPI();
            }

            @Override
            public void onFeatureOn() {
                connectionTryCounter = 0;
                sendGPSMonitoringToMqtt();
            }
        });
    }
}

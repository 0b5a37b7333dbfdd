/*
 * Handles the sensor answer for a checklist item by fetching devices for a work unit, sensors for
 * a device and a measurement unit. Each fetch sets its StateFlow to b.b_2, runs a use case,
 * converts every emission and stores it in that flow. A matching collect method reads the flow and
 * passes b.c payloads to a LiveData-typed holder that a getter exposes. A nine-slot state object
 * in sensorState gathers the chosen device, sensor, unit, reading and online flag, and the setters
 * rebuild it whole. loadSensors reads its device slot, and saveSensorResponse sends the whole
 * object. Connectivity is watched from construction and exposed as LiveData<Boolean>.
 */
package br.com.rz2.checklistfacil.presentation_checklists.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.b9.b
import com.microsoft.clarity.ca.a
import com.microsoft.clarity.s6.l
import com.microsoft.clarity.ya.a.a_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SensorViewModel constructor(
    private val networkConnectivityObserver: com.microsoft.clarity.ya.a,
    private val getSensorDevicesUseCase: com.microsoft.clarity.ea.c,
    private val getSensorDevicesConverter: com.microsoft.clarity.qd.c,
    private val getSensorDeviceUnitsUseCase: com.microsoft.clarity.ea.b,
    private val getSensorDeviceUnitsConverter: com.microsoft.clarity.qd.b,
    private val getSensorDeviceUnitMeasurementUseCase: com.microsoft.clarity.ea.a,
    private val getSensorDeviceUnitMeasurementConverter: com.microsoft.clarity.qd.a,
    private val saveItemAnswerWithSensorsResponseUseCase: com.microsoft.clarity.ea.d,
    private val saveItemAnswerWithSensorsResponseConverter: com.microsoft.clarity.qd.d,
    private val sensorRepository: com.microsoft.clarity.da.a
): ViewModel() {

    /**
     * Must stay above the init block, because properties and init blocks run in textual order. The
     * block launched by checkConnectivity may start at once on viewModelScope's immediate main
     * dispatcher, so this field has to exist first.
     */
    private val connectivityState = l<Boolean>()
    /**
     * Null until a setter runs. Each setter then assigns a new a(...) built from nine positional
     * values, starting from a() when this is empty. loadSensors reads slot three, and the save is
     * skipped while this is null.
     */
    private var sensorState: a? = null

    init {
        // Starts watching connectivity for the whole life of the view model; the collector ends
        // only when viewModelScope is cancelled.
        checkConnectivity()
    }

    /**
     * Starts at b.d, which every collector here sends to the else branch, so nothing is posted
     * until a save replaces it.
     */
    private val mutableItemResponseIdFlow = MutableStateFlow<b<Long>>(b.d)
    private val itemResponseIdFlow: StateFlow<b<Long>> = mutableItemResponseIdFlow

    /**
     * The next initializer forces this lazy at once, so it must be declared before it, and
     * devicesLiveData and getDevicesMutable then share one instance. The sensor and unit pairs
     * below work the same way.
     */
    private val devicesLazy = lazy { l<List<com.microsoft.clarity.ca.b>>() }
    private val devicesLiveData: LiveData<List<com.microsoft.clarity.ca.b>> = getDevicesMutable()

    private val sensorsLazy = lazy { l<List<com.microsoft.clarity.ca.c>>() }
    private val sensorsLiveData: LiveData<List<com.microsoft.clarity.ca.c>> = getSensorsMutable()

    private val unitLazy = lazy { l<com.microsoft.clarity.ca.d>() }
    private val unitLiveData: LiveData<com.microsoft.clarity.ca.d> = getUnitMutable()

    /**
     * Devices, sensors and unit each have a private mutable StateFlow that a getXFromWeb method
     * writes, plus a read-only view that getXFlow returns; all three start at b.d.
     */
    private val mutableDevicesFlow = MutableStateFlow<b<List<com.microsoft.clarity.ca.b>>>(b.d)
    private val devicesFlow: StateFlow<b<List<com.microsoft.clarity.ca.b>>> = mutableDevicesFlow

    private val mutableSensorsFlow = MutableStateFlow<b<List<com.microsoft.clarity.ca.c>>>(b.d)
    private val sensorsFlow: StateFlow<b<List<com.microsoft.clarity.ca.c>>> = mutableSensorsFlow

    private val mutableUnitFlow = MutableStateFlow<b<com.microsoft.clarity.ca.d>>(b.d)
    private val unitFlow: StateFlow<b<com.microsoft.clarity.ca.d>> = mutableUnitFlow


    /**
     * A StateFlow collect never completes, so each call adds another collector that stays active
     * until viewModelScope is cancelled. A StateFlow replays its current value, so a new collector
     * also handles the latest result at once.
     */
    fun collectGetDevices() {
        viewModelScope.launch {
            devicesFlow.collect { response ->
                when(response) {
                    is b.b_2 -> Unit
                    is b.c -> {
                        // Passes the converted list to the devices holder that getDevicesLiveData
                        // exposes.
                        postDevicesValue(response.a())
                    }
                    is b.a -> {
                        postDevicesError(response.a())
                    }
                    else -> Unit
                }
            }
        }
    }

    fun collectSaveItemAnswerWithSensorsResponse() {
        viewModelScope.launch {
            itemResponseIdFlow.collect { response ->
                when(response) {
                    is b.b_2 -> Unit
                    is b.c -> {
                        // A successful save stores the returned id as the first component of the
                        // state, so a later save carries that id.
                        postItemResponseId(response.a())
                    }
                    is b.a -> {
                        postItemResponseIdError(response.a())
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun postItemResponseId(itemResponseId: Long) {
        setSensorId(itemResponseId)
    }

    private fun postItemResponseIdError(message: String) {

    }

    private fun postDevicesValue(devices: List<com.microsoft.clarity.ca.b>) {
        setDevicesValue(devices)
    }

    private fun postDevicesError(message: String) {

    }

    private fun postSensorsValue(sensors: List<com.microsoft.clarity.ca.c>) {
        setSensorsValue(sensors)
    }

    private fun postSensorsError(message: String) {

    }

    private fun postUnitValue(unit: com.microsoft.clarity.ca.d) {
        setUnitValue(unit)
    }

    private fun postUnitError(message: String) {

    }


    private fun getSensorsMutable(): l<List<com.microsoft.clarity.ca.c>> {
        return sensorsLazy.value
    }

    private fun getDevicesMutable(): l<List<com.microsoft.clarity.ca.b>> {
        return devicesLazy.value
    }

    private fun getUnitMutable(): l<com.microsoft.clarity.ca.d> {
        return unitLazy.value
    }

    fun getUnitFlow(): StateFlow<b<com.microsoft.clarity.ca.d>> = unitFlow

    /**
     * Starts the request before the collector. Because unitFlow replays its current value, the
     * final result is still delivered if the request finishes first.
     */
    fun getDeviceSensorUnit(id: Int) {
        getDeviceSensorUnitFromWeb(id)
        collectGetDeviceSensorUnit()
    }

    fun collectGetDeviceSensorUnit() {
        viewModelScope.launch {
            unitFlow.collect { response ->
                when(response) {
                    is b.b_2 -> {

                    }
                    is b.c -> {
                        postUnitValue(response.a())
                    }
                    is b.a -> {
                        postUnitError(response.a())
                    }
                    else -> Unit
                }
            }
        }
    }

    fun getUnitLiveData(): LiveData<com.microsoft.clarity.ca.d> = unitLiveData

    /**
     * Each use case emission is converted and replaces the flow value. StateFlow is conflated and
     * skips equal values, so a slow collector may see only the latest one.
     */
    fun getDeviceSensorUnitFromWeb(id: Int) {
        viewModelScope.launch {
            // Set before the request so that observers of getUnitFlow see b.b_2 first; the collect
            // methods here ignore it.
            mutableUnitFlow.value = b.b_2
            getSensorDeviceUnitMeasurementUseCase
                .execute(com.microsoft.clarity.ea.a.a_2(id))
                .map {
                    getSensorDeviceUnitMeasurementConverter.convert(it)
                }.collect {
                    mutableUnitFlow.value = it
                }
        }
    }

    fun getSensorsFlow(): StateFlow<b<List<com.microsoft.clarity.ca.c>>> = sensorsFlow

    fun loadSensors(
        type: Int,
        page: Int,
        limit: Int,
        unitId: Long? = null
    ) {

        // A stored third component means a device was chosen, so its sensors are fetched by that
        // device id; type/page/limit fill the equipId/needId/taskId slots of
        // getDeviceSensorsFromWeb in that order.
        val stateRequestId = sensorState?.component3()
        // For example, if slot three holds 7L, loadSensors(2, 1, 20) calls
        // getDeviceSensorsFromWeb(7, 2, 1, 20). toInt keeps only the low 32 bits, so an id above
        // Int.MAX_VALUE arrives changed.
        if (stateRequestId != null){
            getDeviceSensorsFromWeb(stateRequestId.toInt(), type, page, limit)
            collectGetDeviceSensors()
        } else {
            // With no chosen device and no unitId nothing is loaded. With a unitId, devices load
            // first so one can be chosen, and then this method recurses without unitId; with no
            // device chosen yet, the recursive call does nothing.
            unitId?.let {
                // loadDevices passes page and limit on as needId and taskId, so unitId 5, page 1
                // and limit 20 give getDevicesFromWeb(5, 1, 20).
                loadDevices(unitId, page, limit)
                loadSensors(type, page, limit)
            }
        }
    }

    fun collectGetDeviceSensors() {
        viewModelScope.launch {
            sensorsFlow.collect { response ->
                when (response) {
                    is b.b_2 -> Unit
                    is b.c -> {
                        postSensorsValue(response.a())
                    }
                    is b.a -> {
                        postSensorsError(response.a())
                    }
                    else -> Unit
                }
            }
        }
    }

    fun getSensorsLiveData(): LiveData<List<com.microsoft.clarity.ca.c>> = sensorsLiveData

    /**
     * Passes the four ints to ea.b.a positionally in the order requestId, equipId, needId, taskId.
     * The units use case and converter feed the sensors flow through the same b.b_2, convert and
     * store steps as the unit request.
     */
    fun getDeviceSensorsFromWeb(requestId: Int, equipId: Int, needId: Int, taskId: Int) {
        viewModelScope.launch {
            mutableSensorsFlow.value = b.b_2
            getSensorDeviceUnitsUseCase.execute(com.microsoft.clarity.ea.b.a(requestId, equipId, needId, taskId))
                .map {
                    getSensorDeviceUnitsConverter.convert(it)
                }.collect {
                    mutableSensorsFlow.value = it
                }
        }
    }

    /**
     * The parameter names differ from those of getDevicesFromWeb: page goes on as needId and
     * requestId as taskId.
     */
    fun loadDevices(
        actualWorkUnitId: Long,
        page: Int,
        requestId: Int
    ) {
        getDevicesFromWeb(actualWorkUnitId, page, requestId)
        collectGetDevices()
    }

    fun getDevicesFlow(): StateFlow<b<List<com.microsoft.clarity.ca.b>>> = devicesFlow

    fun getDevicesLiveData(): LiveData<List<com.microsoft.clarity.ca.b>> = devicesLiveData

    fun getDevicesFromWeb(actualWorkUnitId: Long, needId: Int, taskId: Int){
        viewModelScope.launch {
            mutableDevicesFlow.value = b.b_2
            getSensorDevicesUseCase.execute(com.microsoft.clarity.ea.c.a(actualWorkUnitId, needId, taskId))
                .map {
                getSensorDevicesConverter.convert(it)
                }
                .collect {
                    mutableDevicesFlow.value = it
                }
        }
    }

    fun getConnectivityStatus(): LiveData<Boolean> {
        return connectivityState
    }

    /**
     * Only the three Available values of a_2 map to true; every other value maps to false.
     */
    fun checkConnectivity() {
        viewModelScope.launch {
            // onEach with an empty collect() keeps the observer running, and each status it emits
            // yields one Boolean for connectivityState.
            networkConnectivityObserver.b().onEach {
                val isConnected = when(it) {
                    a_2.Available -> true
                    a_2.AvailableCellular -> true
                    a_2.AvailableWifi -> true
                    else -> false
                }
                connectivityState.l(isConnected)
            }.collect()
        }
    }

    fun getItemResponseIdFlow(): StateFlow<b<Long>> = itemResponseIdFlow

    /**
     * Runs the save and then collects. If sensorState is null, the save launches nothing, the flow
     * stays at b.d, and the collector sees only that initial value.
     */
    fun saveSensorResponse(itemId: Long, sensorResponseId: Long) {
        saveSensorResponseOnLocalDatabase(itemId, sensorResponseId)
        collectSaveItemAnswerWithSensorsResponse()
    }

    private fun saveSensorResponseOnLocalDatabase(itemId: Long, sensorResponseId: Long) {
        sensorState?.let { config ->
            viewModelScope.launch {
                mutableItemResponseIdFlow.value = b.b_2
                // config is the object sensorState held when the save started. Setters assign a
                // new object rather than changing this reference, so later edits do not reach this
                // request.
                saveItemAnswerWithSensorsResponseUseCase.execute(com.microsoft.clarity.ea.d.a(config, itemId, sensorResponseId))
                    .map {
                        saveItemAnswerWithSensorsResponseConverter.convert(it)
                    }
                    .collect {
                        mutableItemResponseIdFlow.value = it
                    }
            }
        }
    }

    /**
     * Only the ninth slot changes, starting from a() when no state exists yet. setUnitName later
     * resets this slot to false.
     */
    fun setSensorOnline(value: Boolean) {
        val oldSensorConfig = sensorState ?: a()

        sensorState = a(
            oldSensorConfig.component1(),
            oldSensorConfig.component2(),
            oldSensorConfig.component3(),
            oldSensorConfig.component4(),
            oldSensorConfig.component5(),
            oldSensorConfig.component6(),
            oldSensorConfig.component7(),
            oldSensorConfig.component8(),
            value
        )

        // The safe call prints "null" only when sensorState is null, which cannot happen right
        // after the assignment above.
        Log.d("SensorViewModel:", sensorState?.component9().toString())
    }

    /**
     * These three setters pass a value to the shared LiveData-typed holders. The collect methods
     * call them for each b.c result, and callers may also call them directly.
     */
    fun setUnitValue(value: com.microsoft.clarity.ca.d) {
        getUnitMutable().l(value)
    }

    fun setSensorsValue(value: List<com.microsoft.clarity.ca.c>) {
        getSensorsMutable().l(value)
    }

    fun setDevicesValue(value: List<com.microsoft.clarity.ca.b>) {
        getDevicesMutable().l(value)
    }

    /**
     * Replaces only the first component, the id a save returned, and keeps everything else.
     */
    fun setSensorId(value: Long) {
        val oldSensorConfig = sensorState ?: a()
        sensorState = a(
            value,
            oldSensorConfig.component2(),
            oldSensorConfig.component3(),
            oldSensorConfig.component4(),
            oldSensorConfig.component5(),
            oldSensorConfig.component6(),
            oldSensorConfig.component7(),
            oldSensorConfig.component8(),
            oldSensorConfig.component9()
        )
    }

    /**
     * setDeviceId, setSensorName, setUnitId and setUnitName all clear slot seven, so the timestamp
     * must be set after device, sensor and unit are chosen or it is lost.
     */
    fun setMeasuredAt(measuredAt: String) {
        val oldSensorConfig = sensorState ?: a()
        sensorState = a(
            oldSensorConfig.component1(),
            oldSensorConfig.component2(),
            oldSensorConfig.component3(),
            oldSensorConfig.component4(),
            oldSensorConfig.component5(),
            oldSensorConfig.component6(),
            measuredAt,
            oldSensorConfig.component8(),
            oldSensorConfig.component9()
        )
    }
    /**
     * Slot eight is cleared by the same four setters as the timestamp, so set the reading last as
     * well.
     */
    fun setSensorValue(value: String?) {
        val oldSensorConfig = sensorState ?: a()
        sensorState = a(
            oldSensorConfig.component1(),
            oldSensorConfig.component2(),
            oldSensorConfig.component3(),
            oldSensorConfig.component4(),
            oldSensorConfig.component5(),
            oldSensorConfig.component6(),
            oldSensorConfig.component7(),
            value,
            oldSensorConfig.component9()
        )
    }

    // A new device clears the unit and the reading taken for the previous one
    fun setDeviceId(value: Long) {
        // For example, state (1, 2, 3, "s", 4, "u", "t", "v", true) becomes (1, 2, 9, "s", null,
        // null, null, null, true) after setDeviceId(9). The sensor name in slot four and the
        // online flag are kept.
        val oldSensorConfig = sensorState ?: a()
        sensorState = a(
            oldSensorConfig.component1(),
            oldSensorConfig.component2(),
            value,
            oldSensorConfig.component4(),
            null,
            null,
            null,
            null,
            oldSensorConfig.component9()
        )
    }

    // A new sensor clears the unit and the reading taken for the previous one
    fun setSensorName(value: String?) {
        // Leaves slot three alone, unlike setDeviceId, so loadSensors keeps using the same device.
        val oldSensorConfig = sensorState ?: a()
        sensorState = a(
            oldSensorConfig.component1(),
            oldSensorConfig.component2(),
            oldSensorConfig.component3(),
            value,
            null,
            null,
            null,
            null,
            oldSensorConfig.component9()
        )
    }

    // A new unit clears the reading taken for the previous one
    fun setUnitId(value: Long) {
        // The unit name in slot six is kept, so call setUnitName afterwards if the name should
        // match the new id.
        val oldSensorConfig = sensorState ?: a()
        sensorState = a(
            oldSensorConfig.component1(),
            oldSensorConfig.component2(),
            oldSensorConfig.component3(),
            oldSensorConfig.component4(),
            value,
            oldSensorConfig.component6(),
            null,
            null,
            oldSensorConfig.component9()
        )
    }

    // A new unit name clears the reading and the online flag
    fun setUnitName(value: String?) {
        // Apart from setSensorOnline, this is the only setter that writes the ninth slot, and it
        // forces it to false. Call setSensorOnline afterwards if the sensor is online.
        val oldSensorConfig = sensorState ?: a()
        sensorState = a(
            oldSensorConfig.component1(),
            oldSensorConfig.component2(),
            oldSensorConfig.component3(),
            oldSensorConfig.component4(),
            oldSensorConfig.component5(),
            value,
            null,
            null,
            false
        )
    }

    /**
     * No other setter writes slot two, so it survives changes of device, sensor and unit.
     */
    fun setItemResponseId(value: Long) {
        val oldSensorConfig = sensorState ?: a()
        sensorState = a(
            oldSensorConfig.component1(),
            value,
            oldSensorConfig.component3(),
            oldSensorConfig.component4(),
            oldSensorConfig.component5(),
            oldSensorConfig.component6(),
            oldSensorConfig.component7(),
            oldSensorConfig.component8(),
            oldSensorConfig.component9()
        )
    }
}

/*
 * Keeps a draft sensor-based answer for a checklist item and loads the sensor devices, device
 * units and unit measurements the user picks from. Each setter replaces the draft with a changed
 * copy, or with a fresh one if none exists yet. Picking a device or a unit clears the fields that
 * depend on it. Each fetch method writes Loading and then each converted result into a private
 * StateFlow, and a matching collect method watches that flow and posts successful data to a
 * LiveData. Saving works the same way and writes the returned id back into the draft.
 */
package items.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.sensor.SensorDeviceApi
import app.cache.sensor.ItemAnswerWithSensorsResponse
import app.cache.sensor.SensorDevice
import app.cache.sensor.SensorDeviceUnit
import app.cache.sensor.SensorDeviceUnitMeasurement
import converter.SaveItemAnswerWithSensorsResponseConverter
import converter.SensorDeviceUnitMeasurementConverter
import converter.SensorDeviceUnitsConverter
import converter.SensorDevicesConverter
import domain.checklists.usecase.GetSensorDeviceUnitMeasurementUseCase
import domain.checklists.usecase.GetSensorDeviceUnitsUseCase
import domain.checklists.usecase.GetSensorDevicesUseCase
import domain.checklists.usecase.SaveItemAnswerWithSensorsResponseUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import location3.ConnectivityChecker
import ui.result.UiResult

/**
 * Each use case is paired with a converter that maps the items its flow emits into the UiResult
 * values the status flows hold.
 */
class SensorViewModel (
    private val getSensorDevicesUseCase: GetSensorDevicesUseCase,
    private val getSensorDevicesConverter: SensorDevicesConverter,
    private val getSensorDeviceUnitsUseCase: GetSensorDeviceUnitsUseCase,
    private val getSensorDeviceUnitsConverter: SensorDeviceUnitsConverter,
    private val getSensorDeviceUnitMeasurementUseCase: GetSensorDeviceUnitMeasurementUseCase,
    private val getSensorDeviceUnitMeasurementConverter: SensorDeviceUnitMeasurementConverter,
    private val saveItemAnswerWithSensorsResponseUseCase: SaveItemAnswerWithSensorsResponseUseCase,
    private val saveItemAnswerWithSensorsResponseConverter: SaveItemAnswerWithSensorsResponseConverter,
    private val sensorRepository: SensorDeviceApi
) : ViewModel() {

    /**
     * Stays null until the first setter runs. Every setter builds a new copy rather than changing
     * fields in place, and saving reads whatever the draft holds at that moment.
     */
    private var answer: ItemAnswerWithSensorsResponse? = null

    /**
     * Fed by checkConnectivity, which init starts, so observers get values without any further
     * call.
     */
    private val connectivityLiveData = MutableLiveData<Boolean>()

    /**
     * Starts as Empty, which every collector here ignores, so nothing is posted until a save is
     * launched.
     */
    private val _saveStatus = MutableStateFlow<UiResult<Long>>(UiResult.Empty)
    private val saveStatus: StateFlow<UiResult<Long>> = _saveStatus

    /**
     * Holds the last measurement that loaded successfully, posted by collectGetDeviceSensorUnit
     * and exposed through getUnitsLiveData.
     */
    private val measurementsLiveData: MutableLiveData<SensorDeviceUnitMeasurement> = MutableLiveData()

    private val unitsLiveData: MutableLiveData<List<SensorDeviceUnit>> = MutableLiveData()

    private val devicesLiveData: MutableLiveData<List<SensorDevice>> = MutableLiveData()

    /**
     * A StateFlow keeps its latest value, so a collector started after a load has finished still
     * receives that Success at once.
     */
    private val _devicesStatus = MutableStateFlow<UiResult<List<SensorDevice>>>(UiResult.Empty)
    private val devicesStatus: StateFlow<UiResult<List<SensorDevice>>> = _devicesStatus

    private val _deviceSensorsStatus = MutableStateFlow<UiResult<List<SensorDeviceUnit>>>(UiResult.Empty)
    private val deviceSensorsStatus: StateFlow<UiResult<List<SensorDeviceUnit>>> = _deviceSensorsStatus

    private val _deviceUnitMeasurementStatus = MutableStateFlow<UiResult<SensorDeviceUnitMeasurement>>(UiResult.Empty)
    private val deviceUnitMeasurementStatus: StateFlow<UiResult<SensorDeviceUnitMeasurement>> = _deviceUnitMeasurementStatus

    init {
        checkConnectivity()
    }
    /**
     * An existing draft keeps all its other fields; with no draft, the new one holds only this
     * flag.
     */
    fun setAnswerSaved(isSaved: Boolean) {
        answer = answer?.copy(manualCompletion = isSaved) ?: ItemAnswerWithSensorsResponse(manualCompletion = isSaved)
        Log.d("SensorViewModel:", answer?.manualCompletion.toString())
    }
    fun setResponse(response: String?) {
        answer = answer?.copy(response = response) ?: ItemAnswerWithSensorsResponse(response = response)
    }
    fun setItemAnswerId(id: Long) {
        answer = answer?.copy(itemResponseId = id) ?: ItemAnswerWithSensorsResponse(itemResponseId = id)
    }
    fun setAnswerId(id: Long) {
        answer = answer?.copy(id = id) ?: ItemAnswerWithSensorsResponse(id = id)
    }
    // Choosing a device clears the unit and the measurement chosen before
    fun setDeviceId(id: Long){
        // Example: a draft with unit 5, a measuredAt time and response "21.3" becomes device 7
        // with unit id, unit name, measuredAt and response all null. Its id, itemResponseId and
        // manualCompletion stay as they were.
        answer = answer?.copy(sensorDeviceId = id, sensorDeviceUnitId = null, sensorDeviceUnitName = null, measuredAt = null, response = null)
            ?: ItemAnswerWithSensorsResponse(sensorDeviceId = id, sensorDeviceUnitId = null, sensorDeviceUnitName = null, measuredAt = null, response = null)
    }
    fun setDeviceName(name: String?){
        // Clears the same unit and measurement fields but leaves sensorDeviceId unchanged, so the
        // device id and the device name are set by separate calls.
        answer = answer?.copy(sensorDeviceName = name, sensorDeviceUnitId = null, sensorDeviceUnitName = null, measuredAt = null, response = null)
            ?: ItemAnswerWithSensorsResponse(sensorDeviceName = name, sensorDeviceUnitId = null, sensorDeviceUnitName = null, measuredAt = null, response = null)
    }
    // Choosing a unit clears the measurement chosen before
    fun setDeviceUnitId(id: Long){
        answer = answer?.copy(sensorDeviceUnitId = id, measuredAt = null, response = null)
            ?: ItemAnswerWithSensorsResponse(sensorDeviceUnitId = id, measuredAt = null, response = null)
    }
    fun setDeviceUnitName(name: String?){
        // Unlike setDeviceUnitId, this also resets manualCompletion to false, so choosing a new
        // unit name undoes an earlier setAnswerSaved(true).
        answer = answer?.copy(sensorDeviceUnitName = name, measuredAt = null, response = null, manualCompletion = false)
            ?: ItemAnswerWithSensorsResponse(sensorDeviceUnitName = name, measuredAt = null, response = null, manualCompletion = false)
    }
    /**
     * Only the time is set here; the measured value goes in through setResponse.
     */
    fun setMeasuredAt(measuredAt: String){
        answer = answer?.copy(measuredAt = measuredAt) ?: ItemAnswerWithSensorsResponse(measuredAt = measuredAt)
    }
    fun getDeviceSensorUnitFromWeb(id:Int){
        viewModelScope.launch {
            // Loading is written before the request starts, so anyone collecting
            // getDeviceUnitMeasurementsLiveData sees it even if the use case emits nothing.
            _deviceUnitMeasurementStatus.value = UiResult.Loading
            getSensorDeviceUnitMeasurementUseCase.execute(GetSensorDeviceUnitMeasurementUseCase.Request(
                id
            )).map {
                getSensorDeviceUnitMeasurementConverter.convert(it)
            }.collect { result ->
                _deviceUnitMeasurementStatus.value = result
            }
        }
    }
    /**
     * The fetch is launched before the collector. This order works because the status StateFlow
     * hands its current value to a new collector, so a result that arrives first is still posted.
     */
    fun loadSensorUnit(id:Int){
        getDeviceSensorUnitFromWeb(id)
        collectGetDeviceSensorUnit()
    }
    /**
     * When the draft has a device id, this loads that device's units with the given type and
     * paging and ignores unitId. Without a device id, a non-null unitId loads the device list for
     * that unit and then calls this method again with unitId at its default of null, so the
     * recursion stops after one extra call. When both are null, nothing is loaded.
     */
    fun loadSensorUnitsOrDevices(type: Int, page: Int, limit: Int,unitId:Long? = null){
        val deviceId = answer?.sensorDeviceId
        if(deviceId != null){
            // The request takes an Int, so the draft's Long device id is narrowed with toInt here.
            getDeviceSensorsFromWeb(deviceId.toInt(),type,page,limit)
            collectGetDeviceSensors()
        }else{
            if(unitId != null){
                loadDeviceUnitsFromDevice(unitId, page, limit)
                loadSensorUnitsOrDevices(type, page, limit)
            }

        }
    }
    fun loadDeviceUnitsFromDevice(unitId: Long, page: Int, limit: Int){
        getDevicesFromWeb(unitId,page, limit)
        collectGetDevices()
    }
    fun getConnectivityLiveData(): LiveData<Boolean>{
        return connectivityLiveData
    }
    /**
     * Returns the device-list status that getDevicesFromWeb fills.
     */
    fun getUnitsStatusLiveData(): StateFlow<UiResult<List<SensorDevice>>> {
        return devicesStatus
    }
    /**
     * Returns the device-unit status that getDeviceSensorsFromWeb fills.
     */
    fun getMeasurementsLiveData(): StateFlow<UiResult<List<SensorDeviceUnit>>> {
        return deviceSensorsStatus
    }
    /**
     * Returns the measurement LiveData that collectGetDeviceSensorUnit posts to.
     */
    fun getUnitsLiveData(): LiveData<SensorDeviceUnitMeasurement>{
        return measurementsLiveData
    }
    fun getDeviceUnitMeasurementsLiveData(): StateFlow<UiResult<SensorDeviceUnitMeasurement>>{
        return deviceUnitMeasurementStatus
    }
    /**
     * postValue can be called from any thread; if several values are posted before the main thread
     * runs, observers see only the last one.
     */
    fun setSensorDeviceUnitMeasurement(value: SensorDeviceUnitMeasurement){
        measurementsLiveData.postValue(value)
    }
    private fun postSensorDevice(sensorDevice: SensorDeviceUnitMeasurement){
        setSensorDeviceUnitMeasurement(sensorDevice)
    }
    /**
     * Each call starts its own collector in viewModelScope, which runs until the ViewModel is
     * cleared. Loading, Empty and Error post nothing, so the LiveData keeps its previous value.
     */
    fun collectGetDeviceSensorUnit(){
        viewModelScope.launch {
            getDeviceUnitMeasurementsLiveData().collect { result ->

                when (result) {
                    is UiResult.Loading -> Unit
                    is UiResult.Empty -> Unit

                    is UiResult.Success -> {
                        postSensorDevice(result.data)
                    }

                    is UiResult.Error -> {
                        reportError(result.errorMessage)
                    }
                }
            }
        }
    }
    private fun reportError(errorMessage: String) {
        // Errors are currently ignored
    }
    /**
     * loadSensorUnitsOrDevices passes the draft's device id as unitId; type, page and size go
     * straight into the request.
     */
    fun getDeviceSensorsFromWeb(unitId: Int, type: Int, page: Int, size: Int){
        viewModelScope.launch {
            _deviceSensorsStatus.value = UiResult.Loading
            getSensorDeviceUnitsUseCase.execute(GetSensorDeviceUnitsUseCase.Request(
                unitId,
                type,
                page,
                size
            )).map {
                getSensorDeviceUnitsConverter.convert(it)
            }.collect { result ->
                _deviceSensorsStatus.value = result
            }
        }
    }
    /**
     * Returns the unit-list LiveData that collectGetDeviceSensors posts to.
     */
    fun getDevicesLiveData(): LiveData<List<SensorDeviceUnit>>{
        return unitsLiveData
    }
    fun setSensorDeviceUnits(value: List<SensorDeviceUnit>){
        unitsLiveData.postValue(value)
    }
    private fun postSensorDeviceList(sensorDevice: List<SensorDeviceUnit>){
        setSensorDeviceUnits(sensorDevice)
    }
    fun collectGetDeviceSensors(){
        viewModelScope.launch {
            getMeasurementsLiveData().collect { result ->

                when (result) {
                    is UiResult.Loading -> Unit
                    is UiResult.Empty -> Unit

                    is UiResult.Success -> {
                        postSensorDeviceList(result.data)
                    }

                    is UiResult.Error -> {
                        reportUnitsError(result.errorMessage)
                    }
                }
            }
        }
    }
    private fun reportUnitsError(errorMessage: String) {
        // Errors are currently ignored
    }
    /**
     * Returns the device-list LiveData that collectGetDevices posts to.
     */
    fun getDevicesStatusLiveData(): LiveData<List<SensorDevice>>{
        return devicesLiveData
    }
    fun setSensorDevices(value: List<SensorDevice>){
        devicesLiveData.postValue(value)
    }
    private fun postSensorUnitList(sensorDevice: List<SensorDevice>){
        setSensorDevices(sensorDevice)
    }
    /**
     * Every item the use case flow emits is converted and stored, so a flow that emits several
     * times updates the status each time.
     */
    fun getDevicesFromWeb(unitId: Long, page: Int, size: Int){
        viewModelScope.launch {
            _devicesStatus.value = UiResult.Loading
            getSensorDevicesUseCase.execute(GetSensorDevicesUseCase.Request(
                unitId,
                page,
                size
            )).map {
                getSensorDevicesConverter.convert(it)
            }.collect { result ->
                _devicesStatus.value = result
            }
        }
    }
    fun collectGetDevices(){
        viewModelScope.launch {
            getUnitsStatusLiveData().collect { result ->
                when (result) {
                    is UiResult.Loading -> Unit
                    is UiResult.Empty -> Unit
                    is UiResult.Success -> {
                        postSensorUnitList(result.data)
                    }
                    is UiResult.Error -> {
                        reportMeasurementError(result.errorMessage)
                    }
                }
            }
        }
    }
    private fun reportMeasurementError(errorMessage: String) {
        // Errors are currently ignored
    }
    fun getSaveStatusLiveData(): StateFlow<UiResult<Long>>{
        return saveStatus
    }
    private fun saveSensorResponseOnLocalDatabase(itemId: Long, checklistResponseId: Long){
        // The draft is read once here, so setter calls made after this point do not change the
        // answer being saved. With no draft, no coroutine starts and the save status keeps its old
        // value.
        val myData = answer
        if(myData != null){
            viewModelScope.launch {
                _saveStatus.value = UiResult.Loading
                saveItemAnswerWithSensorsResponseUseCase.execute(
                    SaveItemAnswerWithSensorsResponseUseCase.Request(myData, itemId, checklistResponseId)
                ).map {
                    saveItemAnswerWithSensorsResponseConverter.convert(it)
                }.collect {
                    _saveStatus.value = it
                }
            }
        }

    }
    fun collectSaveItemAnswerWithSensorsResponse(){
        viewModelScope.launch {
            getSaveStatusLiveData().collect { result ->

                when (result) {
                    is UiResult.Loading -> Unit
                    is UiResult.Empty -> Unit

                    is UiResult.Success -> {
                        // Writing the returned id into the draft means a later save sends that id
                        // along with the other fields.
                        postSavedId(result.data)
                    }

                    is UiResult.Error -> {
                        reportSaveError(result.errorMessage)
                    }
                }
            }
        }
    }
    private fun postSavedId(savedId: Long){
        setAnswerId(savedId)
    }
    private fun reportSaveError(errorMessage: String) {
        // Errors are currently ignored
    }
    /**
     * Each debounced emission only acts as a trigger: the value posted comes from a fresh
     * isConnected call, not from the emitted item.
     */
    fun checkConnectivity(){
        viewModelScope.launch {
            ConnectivityChecker.getDebouncedState().collect {
                connectivityLiveData.postValue(ConnectivityChecker.isConnected())
            }
        }
    }
    /**
     * The save starts before its collector, and the StateFlow gives that collector the current
     * status, so a result that arrives first is still handled.
     */
    fun saveSensorResponse(itemId: Long, checklistResponseId: Long){
        saveSensorResponseOnLocalDatabase(itemId, checklistResponseId)
        collectSaveItemAnswerWithSensorsResponse()
    }
}

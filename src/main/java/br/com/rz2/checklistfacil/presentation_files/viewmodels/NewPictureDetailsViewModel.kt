/*
 * Holds the state of a photo-details screen and saves the chosen photo as an item response file.
 * Setters store photo id, size, path, selected item and loading flags in fields that the screen
 * reads through read-only LiveData. saveCurrentPhoto gathers those values plus the picture found
 * in PictureStore and runs the gallery save use case. Each state the use case emits is written to
 * loadingFlow. A collector started in init copies successful values of itemResponseFileFlow into
 * the private itemResponseFile field.
 */
package br.com.rz2.checklistfacil.presentation_files.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.converter.ItemResponseFileConverter
import com.microsoft.clarity.converter.SaveItemResponseFileFromGalleryConverter
import com.microsoft.clarity.galleryusecase.SaveItemResponseFileFromGalleryUseCase
import com.microsoft.clarity.model.ItemResponseFile
import com.microsoft.clarity.result.ResultState
import com.microsoft.clarity.s6.l
import com.microsoft.clarity.store.PictureStore
import com.microsoft.clarity.usecase.GetItemResponseFileUseCase
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NewPictureDetailsViewModel(
    private val getItemResponseFileUseCase: GetItemResponseFileUseCase,
    private val itemResponseFileConverter: ItemResponseFileConverter,
    private val saveItemResponseFileFromGalleryUseCase: SaveItemResponseFileFromGalleryUseCase,
    private val saveItemResponseFileFromGalleryConverter: SaveItemResponseFileFromGalleryConverter
) : ViewModel() {
    private val photoIdLiveData: l<Long> by lazy { l() }
    private val photoHeightLiveData: l<Boolean> by lazy { l() }
    private val photoDimensionLiveData: l<Long> by lazy { l() }
    private val photoWidthLiveData: l<Long> by lazy { l() }
    private val selectedItemIdLiveData: l<Long> by lazy { l() }
    private val itemResponseFileLiveData: l<ItemResponseFile> by lazy { l() }
    private val photoPathLiveData: l<String> by lazy { l() }
    private val _loadingLiveData: l<Boolean> by lazy { l() }
    /**
     * Starts as Idle; resultFlow and itemResponseFileFlow expose this same flow as read-only.
     */
    private val _resultFlow: MutableStateFlow<ResultState<ItemResponseFile>> =
        MutableStateFlow<ResultState<ItemResponseFile>>(ResultState.Idle)
    private val resultFlow: StateFlow<ResultState<ItemResponseFile>> = _resultFlow
    // Holds the state of the last save of the current photo
    private val _loadingFlow: MutableStateFlow<ResultState<ItemResponseFile>> =
        MutableStateFlow<ResultState<ItemResponseFile>>(ResultState.Idle)
    val loadingFlow: StateFlow<ResultState<ItemResponseFile>> = _loadingFlow
    val photoId: LiveData<Long> = photoIdLiveData
    /**
     * Reads photoHeightLiveData, so values passed to setLoading appear here.
     */
    val loading: LiveData<Boolean> = photoHeightLiveData
    /**
     * Reads photoDimensionLiveData, which setPhotoHeight writes; saveCurrentPhoto reads the height
     * from here.
     */
    val photoHeight: LiveData<Long> = photoDimensionLiveData
    val photoWidth: LiveData<Long> = photoWidthLiveData
    val selectedItemId: LiveData<Long> = selectedItemIdLiveData
    private val itemResponseFile: LiveData<ItemResponseFile> = itemResponseFileLiveData
    val photoPath: LiveData<String> = photoPathLiveData
    val itemResponseFileFlow get() = resultFlow
    val loadingState: LiveData<Boolean> = _loadingLiveData

    /**
     * Sets the initial loading flag before the collector starts.
     */
    init {
        setInitialLoading(false)
        collectItemResponseFileFlow()
    }

    fun setLoading(isLoading: Boolean) {
        photoHeightLiveData.l(isLoading)
    }

    fun setPhotoHeight(height: Long) {
        photoDimensionLiveData.l(height)
    }

    fun setPhotoWidth(width: Long) {
        photoWidthLiveData.l(width)
    }

    fun setItemResponseFile(file: ItemResponseFile) {
        itemResponseFileLiveData.l(file)
    }

    fun setSelectedItemId(id: Long) {
        selectedItemIdLiveData.l(id)
    }

    fun setPhotoPath(path: String) {
        photoPathLiveData.l(path)
    }

    fun setInitialLoading(isLoading: Boolean) {
        _loadingLiveData.l(isLoading)
    }

    fun setPhotoId(id: Long) {
        photoIdLiveData.l(id)
    }

    /**
     * Each call launches another collector in viewModelScope. Collecting a StateFlow never ends on
     * its own, so the collector runs until the scope is cancelled.
     */
    fun collectItemResponseFileFlow() {
        viewModelScope.launch {
            // Only Success states are forwarded to setItemResponseFile. Idle, Loading and Error
            // states are ignored.
            itemResponseFileFlow.collect { value ->
                when (value) {
                    is ResultState.Success -> setItemResponseFile(value.data)
                    is ResultState.Error -> {}
                    else -> {}
                }
            }
        }
    }

    /**
     * Runs in viewModelScope, so the save is dropped if the ViewModel is cleared.
     */
    fun saveCurrentPhoto(isEdit: Boolean) {
        viewModelScope.launch {
            // A missing photo id looks up id 0. If no picture is found, the file, name and
            // location passed on are null.
            val picture = PictureStore.getPicture(photoId.value ?: 0L)
            val photoFile = picture?.path?.let { File(it) }
            // Set after the PictureStore lookup but before the use case runs, so observers see
            // Loading while the save is in progress.
            _loadingFlow.value = ResultState.Loading
            val photoName = picture?.name
            val photoLocation = picture?.location
            val itemId = selectedItemId.value ?: 0L
            // A missing width or height becomes 0. A stored Long is truncated to Int, so 1920L
            // gives 1920, but values beyond the Int range wrap.
            val width = photoWidth.value?.toInt() ?: 0
            val height = photoHeight.value?.toInt() ?: 0
            // The arguments are positional and must follow the order of Params. Each emitted
            // result is converted and replaces the previous loadingFlow value.
            saveItemResponseFileFromGalleryUseCase.execute(
                SaveItemResponseFileFromGalleryUseCase.Params(
                    photoFile,
                    photoName,
                    photoLocation,
                    itemId,
                    width,
                    height,
                    isEdit
                )
            ).map(saveItemResponseFileFromGalleryConverter::convert)
                .collect { value -> _loadingFlow.value = value }
        }
    }
}

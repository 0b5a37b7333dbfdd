/*
 * Holds the state of a picture-editing screen as pairs of fields: a private mutable holder changed
 * only through setter methods, and a public read-only view of it. The picture list and a current
 * index belong together, because setPictures also sets pictureCount, and pictureCount bounds every
 * index change. So setPictures (directly or through selectPictureById) has to run before
 * selectNextPicture or setPictureIndex can move the index. saveFromGallery reads the stored time
 * values, runs the injected use case in viewModelScope, and writes each converted result into
 * saveState.
 */
package br.com.rz2.checklistfacil.presentation_files.viewmodels

import androidx.lifecycle.b0
import androidx.lifecycle.o
import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.b9.b
import com.microsoft.clarity.ja.a
import com.microsoft.clarity.s6.l
import com.microsoft.clarity.wb.j
import com.microsoft.clarity.zd.n
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NewPictureEditViewModel(
    private val saveItemResponseFileListFromGalleryUseCase: j,
    private val saveItemResponseFileListFromGalleryConverter: n,
) : b0() {
    private val _cameraKey = "CAMERA_X"

    /**
     * Starts at b.d. saveFromGallery sets it back to b.d whenever it cannot start a save, and sets
     * b.b just before launching one.
     */
    private val _saveState = MutableStateFlow<b<Boolean>>(b.d)
    val saveState: StateFlow<b<Boolean>> = _saveState

    /**
     * Each lazy holder is created during construction, because the public field on the next line
     * reads it in its initializer.
     */
    private val loadingMutable: l<Boolean> by lazy { l() }
    val loading: o<Boolean> = loadingMutable

    private val dialogVisibleMutable: l<Boolean> by lazy { l() }
    val dialogVisible: o<Boolean> = dialogVisibleMutable

    private val pageMutable: l<Int> by lazy { l() }
    val page: o<Int> = pageMutable

    private val editableMutable: l<Boolean> by lazy { l() }
    val editable: o<Boolean> = editableMutable

    private val buttonEnabledMutable: l<Boolean> by lazy { l() }
    val buttonEnabled: o<Boolean> = buttonEnabledMutable

    private val checkedMutable: l<Boolean> by lazy { l() }
    val checked: o<Boolean> = checkedMutable

    private val selectedMutable: l<Boolean> by lazy { l() }
    val selected: o<Boolean> = selectedMutable

    private val picturesMutable: l<List<a>> by lazy { l() }
    val pictures: o<List<a>> = picturesMutable
    /**
     * Stays -1 until setPictures is called, so until then no index is accepted.
     */
    var pictureCount = -1
        private set
    var selectedIndex = -1
        private set
    var pending = false
        private set

    private val pictureIndexMutable: l<Int> by lazy { l() }
    val pictureIndex: o<Int> = pictureIndexMutable

    private val startTimeMutable: l<Long> by lazy { l(0L) }
    val startTime: o<Long> = startTimeMutable

    private val endTimeMutable: l<Long> by lazy { l(0L) }
    val endTime: o<Long> = endTimeMutable

    private val durationMutable: l<Long> by lazy { l(0L) }
    val duration: o<Long> = durationMutable

    /**
     * Gives checked a value from construction instead of leaving it unset.
     */
    init {
        setChecked(false)
    }

    /**
     * An unset index tries 0. From index 0 the step gives -1, which setPictureIndex rejects, so
     * the index stays at 0.
     */
    fun selectPreviousPicture() {
        val currentIndex = pictureIndex.e()
        setPictureIndex(if (currentIndex != null) currentIndex - 1 else 0)
    }

    fun selectNextPicture() {
        // An unset index counts as 0. With pictureCount 3 and index 2, the check passes and 3 is
        // tried, but setPictureIndex rejects it, so the last step does nothing.
        val currentIndex = pictureIndex.e() ?: 0
        // The bound uses pictureCount; a step beyond the last picture is rejected by setPictureIndex. While
        // pictureCount is -1 (before setPictures), nothing advances.
        if(currentIndex < pictureCount) {
            setPictureIndex(currentIndex + 1)
        }
    }

    /**
     * Clears pending and reloads the list from rb.a.f(), which also resets pictureCount.
     */
    fun selectPictureById(id: Long) {
        selectedIndex = com.microsoft.clarity.rb.a.m(id)
        pending = false
        setPictures(com.microsoft.clarity.rb.a.f())
    }

    /**
     * Reads the list from rb.a.f() rather than from the pictures field. It needs a non-empty list
     * and all three time values set.
     */
    fun saveFromGallery() {
        val pictures = com.microsoft.clarity.rb.a.f()
        val startTime = startTime.e()
        val duration = duration.e()
        val endTime = endTime.e()
        if(pictures.size > 0 && startTime != null && duration != null && endTime != null) {
            _saveState.value = b.b
            // Start and end are narrowed with toInt, so values beyond the Int range wrap around.
            // Each converted emission replaces saveState, so the last emission wins.
            viewModelScope.launch {
                saveItemResponseFileListFromGalleryUseCase.execute(
                    j.a(
                        pictures,
                        duration,
                        startTime.toInt(),
                        endTime.toInt(),
                    )
                ).map { saveItemResponseFileListFromGalleryConverter.convert(it) }.collect { _saveState.value = it }
            }
        } else {
            _saveState.value = b.d
        }
    }

    fun setLoading(x: Boolean) {
        loadingMutable.l(x)
    }

    fun setButtonEnabled(x: Boolean) {
        buttonEnabledMutable.l(x)
    }

    fun setChecked(x: Boolean) {
        checkedMutable.l(x)
    }

    fun setEditable(x: Boolean) {
        editableMutable.l(x)
    }

    fun setPage(x: Int) {
        pageMutable.l(x)
    }

    fun setDialogVisible(x: Boolean) {
        dialogVisibleMutable.l(x)
    }

    fun setPending(x: Boolean) {
        pending = x
    }

    fun setSelectedIndex(x: Int) {
        selectedIndex = x
    }

    /**
     * The list and pictureCount change together. pictureIndex is not clamped here, so it can point
     * past a shorter list.
     */
    fun setPictures(value: List<a>) {
        picturesMutable.l(value)
        pictureCount = value.size
    }

    fun setPictureIndex(x: Int) {
        // Accepts 0 until pictureCount, the valid list indices; out-of-range values are
        // dropped silently, leaving the index unchanged.
        if (x < pictureCount && x > -1) {
            pictureIndexMutable.l(x)
        }
    }

    fun setStartTime(x: Long) {
        startTimeMutable.l(x)
    }

    fun setEndTime(x: Long) {
        endTimeMutable.l(x)
    }

    fun setDuration(x: Long) {
        durationMutable.l(x)
    }

    /**
     * Works on a copy of the current list (an empty one if none is set) and replaces the first
     * entry whose e() equals id. If no entry matches, nothing is republished and rb.a.s is not
     * called.
     */
    fun updatePictureText(id: Long, text: String) {
        val list = pictures.e()?.toMutableList() ?: ArrayList()
        val index = list.indexOfFirst { it.e() == id }
        if(index > -1) {
            list[index] = list[index].b(legenda = text)
            setPictures(list.toList())
            com.microsoft.clarity.rb.a.s(id, text)
        }
    }
}

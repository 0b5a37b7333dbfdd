/*
 * Android view model that runs file-related use cases in viewModelScope and republishes their
 * results as state flows and LiveData holders. Each request method calls a use case and wraps the
 * returned flow in a FlowMapper. The mapper's MapCollector runs the matching converter on every
 * element, and a final collector writes each converted value into one MutableStateFlow. Two
 * collectors started at construction watch createItemResponseResult and itemResponseIdResult, and
 * copy successful ids into the item response id holder. Only the first of them also reloads that
 * item response's files. Setters fill holders that other methods read, so setItemId has to run
 * before copyVideoToInnerDirectory can start a copy.
 */
package br.com.rz2.checklistfacil.presentation_files.viewmodels

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Use cases and converters come in pairs. The nested mappers reach the converters through this
 * instance, which is why each of them takes the view model.
 */
class FilesViewModel(private val getItemResponseFileUseCase: com.microsoft.clarity.tb.e,
                     private val itemResponseFileConverter: com.microsoft.clarity.zd.j,
                     private val updateItemResponseFileUseCase: com.microsoft.clarity.tb.g,
                     private val updateItemResponseFileConverter: com.microsoft.clarity.zd.o,
                     private val getItemFileUseCase: com.microsoft.clarity.wb.d,
                     private val itemFileConverter: com.microsoft.clarity.zd.i,
                     private val getChecklistFileUseCase: com.microsoft.clarity.tb.b,
                     private val checklistFileConverter: com.microsoft.clarity.zd.b,
                     private val getFileUseCase: com.microsoft.clarity.wb.c,
                     private val fileConverter: com.microsoft.clarity.zd.e,
                     private val attachPictureToItemResponseUseCase: com.microsoft.clarity.wb.a,
                     private val attachPictureToItemResponseConverter: com.microsoft.clarity.zd.a,
                     private val saveCompressedPictureUseCase: com.microsoft.clarity.wb.g,
                     private val saveCompressedPictureConverter: com.microsoft.clarity.zd.k,
                     private val getItemResponseFilesByItemResponseIdUseCase: com.microsoft.clarity.wb.f,
                     private val getItemResponseFilesByItemResponseIdConverter: com.microsoft.clarity.zd.g,
                     private val getItemResponseFilesByItemIdAndChecklistResponseIdUseCase: com.microsoft.clarity.wb.e,
                     private val getItemResponseFilesByItemIdAndChecklistResponseIdConverter: com.microsoft.clarity.zd.f,
                     private val createEmptyItemResponseUseCase: com.microsoft.clarity.tb.a,
                     private val createEmptyItemResponseConverter: com.microsoft.clarity.zd.d,
                     private val saveFilesListUseCase: com.microsoft.clarity.wb.h,
                     private val saveFilesListConverter: com.microsoft.clarity.zd.l,
                     private val getItemResponseIdByItemIdAndChecklistResponseIdUseCase: com.microsoft.clarity.tb.f,
                     private val getItemResponseIdByItemIdAndChecklistResponseIdConverter: com.microsoft.clarity.zd.h,
                     private val copyVideoToInnerDirectoryUseCase: com.microsoft.clarity.wb.b,
                     private val copyVideoToInnerDirectoryConverter: com.microsoft.clarity.zd.c
) : ViewModel() {

    // Every result flow starts at b9.b.d. The read-only StateFlow beside each MutableStateFlow is
    // the same instance, typed without the setter. StateFlow skips a value equal to its current
    // one, so writing an equal result again gives collectors nothing new.
    private val mutableItemResponseFileResult =
        MutableStateFlow<com.microsoft.clarity.b9.b<com.microsoft.clarity.ga.j>>(com.microsoft.clarity.b9.b.d)
    private val itemResponseFileResult: StateFlow<com.microsoft.clarity.b9.b<com.microsoft.clarity.ga.j>> =
        mutableItemResponseFileResult

    private val mutableFileResult =
        MutableStateFlow<com.microsoft.clarity.b9.b<com.microsoft.clarity.ga.n>>(com.microsoft.clarity.b9.b.d)
    private val fileResult: StateFlow<com.microsoft.clarity.b9.b<com.microsoft.clarity.ga.n>> =
        mutableFileResult

    private val mutableFlagResult =
        MutableStateFlow<com.microsoft.clarity.b9.b<Boolean>>(com.microsoft.clarity.b9.b.d)
    private val flagResult: StateFlow<com.microsoft.clarity.b9.b<Boolean>> =
        mutableFlagResult

    private val mutablePictureResult =
        MutableStateFlow<com.microsoft.clarity.b9.b<com.microsoft.clarity.ha.b>>(com.microsoft.clarity.b9.b.d)
    private val pictureResult: StateFlow<com.microsoft.clarity.b9.b<com.microsoft.clarity.ha.b>> =
        mutablePictureResult

    private val mutableCompressedFileResult =
        MutableStateFlow<com.microsoft.clarity.b9.b<File>>(com.microsoft.clarity.b9.b.d)
    private val compressedFileResult: StateFlow<com.microsoft.clarity.b9.b<File>> =
        mutableCompressedFileResult

    private val mutableAttachedFileResult =
        MutableStateFlow<com.microsoft.clarity.b9.b<com.microsoft.clarity.ga.n>>(com.microsoft.clarity.b9.b.d)
    private val attachedFileResult: StateFlow<com.microsoft.clarity.b9.b<com.microsoft.clarity.ga.n>> =
        mutableAttachedFileResult

    // Only BooleanResultCollector writes this flow, so it carries the converted outcomes of
    // saveCompressedPicture.
    private val mutableBooleanResult =
        MutableStateFlow<com.microsoft.clarity.b9.b<Boolean>>(com.microsoft.clarity.b9.b.d)
    val booleanResult: StateFlow<com.microsoft.clarity.b9.b<Boolean>> =
        mutableBooleanResult

    // FilesListCollector writes here. It receives both direct getItemResponseFilesByItemResponseId
    // calls and the reload that follows a successful value on createItemResponseResult.
    private val mutableFilesListResult =
        MutableStateFlow<com.microsoft.clarity.b9.b<List<com.microsoft.clarity.ga.n>>>(com.microsoft.clarity.b9.b.d)
    private val filesListResult: StateFlow<com.microsoft.clarity.b9.b<List<com.microsoft.clarity.ga.n>>> =
        mutableFilesListResult

    // CreatedItemResponseCollector reads this flow, through the collection started in init.
    private val mutableCreateItemResponseResult =
        MutableStateFlow<com.microsoft.clarity.b9.b<Long>>(com.microsoft.clarity.b9.b.d)
    val createItemResponseResult: StateFlow<com.microsoft.clarity.b9.b<Long>> =
        mutableCreateItemResponseResult

    // getItemResponseIdByItemIdAndChecklistResponseId fills this flow and ItemIdCollector reads
    // it, so a successful id here also ends up in itemResponseIdState.
    private val mutableItemResponseIdResult =
        MutableStateFlow<com.microsoft.clarity.b9.b<Long>>(com.microsoft.clarity.b9.b.d)
    val itemResponseIdResult: StateFlow<com.microsoft.clarity.b9.b<Long>> =
        mutableItemResponseIdResult

    // copyVideoToInnerDirectory sets this to b9.b.b before the copy starts, and afterwards to each
    // converted copy result in order.
    private val mutableAbsolutePathResult =
        MutableStateFlow<com.microsoft.clarity.b9.b<String>>(com.microsoft.clarity.b9.b.d)
    val absolutePathResult: StateFlow<com.microsoft.clarity.b9.b<String>> =
        mutableAbsolutePathResult

    // The LiveData properties below read these lazy holders while the view model is being
    // constructed, so every holder is created together with the view model. They start at 0L, an
    // empty list or null.
    private val itemResponseIdState by lazy { com.microsoft.clarity.s6.l(0L) }

    private val fileSizeState by lazy { com.microsoft.clarity.s6.l(0L) }
    private val itemIdState by lazy { com.microsoft.clarity.s6.l(0L) }
    private val filesListState by lazy { com.microsoft.clarity.s6.l(listOf<com.microsoft.clarity.ja.a>())}
    private val locationState by lazy { com.microsoft.clarity.s6.l<Location?>(null) }

    // Each property exposes its holder only as LiveData. Values change through the setters and
    // collectors in this class.
    val itemResponseId: LiveData<Long> = itemResponseIdState
    val fileSize: LiveData<Long> = fileSizeState
    val itemId: LiveData<Long> = itemIdState
    private val filesList: LiveData<List<com.microsoft.clarity.ja.a>> = filesListState
    val location: LiveData<Location?> = locationState

    // The item response id is stored before its files are requested, so observers of
    // itemResponseId already see the new id when the file list changes.
    private fun updateItemResponseIdAndLoadFiles(value: Long){
        itemResponseIdState.l(value)
        getItemResponseFilesByItemResponseId(value)
    }

    // Writes the id without loading any files. ItemIdCollector takes this path.
    private fun updateItemResponseId(value: Long){
        itemResponseIdState.l(value)
    }



    // The init block runs after the property initializers above it, so both flows are assigned
    // when collection begins. Moving it above them would have the collectors read flows that are
    // not yet assigned.
    init {
        collectCreateItemResponse()
        collectGetItemResponseIdByItemIdAndChecklistResponseId()
    }
    // Collection runs until viewModelScope is cancelled. Calling this again adds a second
    // collector, so each later success would run updateItemResponseIdAndLoadFiles twice.
    fun collectCreateItemResponse(){
        viewModelScope.launch {
            createItemResponseResult.collect(CreatedItemResponseCollector(this@FilesViewModel))
        }
    }

    // Has the same lifetime and the same duplicate-collector behavior as
    // collectCreateItemResponse, but here the values feed ItemIdCollector.
    fun collectGetItemResponseIdByItemIdAndChecklistResponseId(){
        viewModelScope.launch {
            itemResponseIdResult.collect(ItemIdCollector(this@FilesViewModel))
        }
    }

    // copyVideoToInnerDirectory reads this value and starts a copy only when it is above 0.
    fun setItemId(value: Long){
        itemIdState.l(value)
    }

    // Writes the id without reloading files, unlike a success that arrives through
    // createItemResponseResult.
    fun setItemResponseId(value: Long){
        itemResponseIdState.l(value)
    }

    fun setFileSize(value: Long){
        fileSizeState.l(value)
    }

    fun setLocation(value: Location?){
        locationState.l(value)
    }

    // The path runs use case, ItemResponseIdFlowMapper with its converter,
    // ItemResponseIdCollector, itemResponseIdResult, ItemIdCollector and then itemResponseIdState.
    // A caller therefore sees the stored id only after both collectors have run.
    fun getItemResponseIdByItemIdAndChecklistResponseId(itemId: Int, checklistResponseId: Int) {
        viewModelScope.launch {
            // The launched coroutine stays suspended here until the use case flow completes, and
            // it handles each element in order.
            getItemResponseIdByItemIdAndChecklistResponseIdUseCase.execute(
                com.microsoft.clarity.tb.f.a(itemId, checklistResponseId)
            ).let {
                ItemResponseIdFlowMapper(
                    it,
                    this@FilesViewModel).let {
                    it.collect(ItemResponseIdCollector(this@FilesViewModel))
                }
            }
        }
    }

    // The stream goes to the use case as given, and this method does not close it.
    fun saveCompressedPicture(file: File, fileOutPutStream: FileOutputStream) {
        viewModelScope.launch {
            saveCompressedPictureUseCase.execute(
                com.microsoft.clarity.wb.g.a(
                    file,
                    fileOutPutStream,
                )
            ).let {
                BooleanResultFlowMapper(it, this@FilesViewModel).let {
                    it.collect(BooleanResultCollector(this@FilesViewModel))
                }
            }
        }
    }


    // In its own initializer the local itemId resolves to the itemId property, because a local's
    // scope begins after its declaration. With no value set it becomes 0, nothing is launched and
    // absolutePathResult keeps its previous value. With itemId 42 the result becomes b9.b.b at
    // once, followed by each converted copy result.
    fun copyVideoToInnerDirectory(absolutePath: String){
        val itemId = itemId.value ?: 0L
        if(itemId > 0){
            // This is set synchronously before launch, so observers see b9.b.b even before the
            // coroutine reaches the use case.
            mutableAbsolutePathResult.value = com.microsoft.clarity.b9.b.b
            viewModelScope.launch {
                copyVideoToInnerDirectoryUseCase.execute(
                    com.microsoft.clarity.wb.b.a(
                        absolutePath,
                        itemId)
                ).let {
                    AbsolutePathFlowMapper(it, this@FilesViewModel).let {
                        it.collect(AbsolutePathCollector(this@FilesViewModel))
                    }
                }
            }
        }
    }

    // Calls are not serialized. Each call launches its own coroutine, and whichever one emits last
    // sets mutableFilesListResult.
    fun getItemResponseFilesByItemResponseId(itemResponseId: Long) {
        viewModelScope.launch {
            getItemResponseFilesByItemResponseIdUseCase.execute(
                com.microsoft.clarity.wb.f.a(itemResponseId)
            ).let {
                FilesListFlowMapper(it, this@FilesViewModel).let {
                    it.collect(FilesListCollector(this@FilesViewModel))
                }
            }
        }
    }

    // Only b9.b.c triggers work, by passing its payload to updateItemResponseIdAndLoadFiles.
    // b9.b.a is accepted and dropped, and any other state falls through the `when` untouched.
    internal class CreatedItemResponseCollector(private val model: FilesViewModel): FlowCollector<com.microsoft.clarity.b9.b<Long>> {
        override suspend fun emit(value: com.microsoft.clarity.b9.b<Long>) {
            when (value) {
                is com.microsoft.clarity.b9.b.c -> {
                    // The file request that this call makes is launched as a separate coroutine,
                    // so emit returns before the files arrive and the collector moves on to the
                    // next value.
                    model.updateItemResponseIdAndLoadFiles(value.a())
                }

                is com.microsoft.clarity.b9.b.a -> {

                }
            }
        }
    }

    // This follows the same rule as CreatedItemResponseCollector, but a success here only writes
    // the payload into itemResponseIdState and loads no files.
    internal class ItemIdCollector(private val model: FilesViewModel): FlowCollector<com.microsoft.clarity.b9.b<Long>> {
        override suspend fun emit(value: com.microsoft.clarity.b9.b<Long>) {
            when (value) {
                is com.microsoft.clarity.b9.b.c -> {
                    // The write happens inside emit and nothing is launched.
                    model.updateItemResponseId(value.a())
                }

                is com.microsoft.clarity.b9.b.a -> {

                }
            }
        }
    }

    // Copies every converted result into mutableAbsolutePathResult as it is, whatever its state.
    internal class AbsolutePathCollector(private val model: FilesViewModel): FlowCollector<com.microsoft.clarity.b9.b<String>> {
        override suspend fun emit(value: com.microsoft.clarity.b9.b<String>) {
            model.mutableAbsolutePathResult.value = value
        }
    }

    // Maps each use case result through the view model's converter.
    class AbsolutePathFlowMapper(private val flow: Flow<com.microsoft.clarity.qb.b<com.microsoft.clarity.wb.b.b>>,
                                 private val model: FilesViewModel
    ) : Flow<com.microsoft.clarity.b9.b<String>> {
        /**
         * Each call to collect collects the wrapped use case flow again, in the caller's
         * coroutine.
         */
        override suspend fun collect(collector: FlowCollector<com.microsoft.clarity.b9.b<String>>) {
            flow.collect(AbsolutePathMapCollector(collector, model))
        }
    }

    // The upstream emission suspends on collector.emit, so the next element is not delivered until
    // the downstream collector has returned.
    internal class AbsolutePathMapCollector(private val collector: FlowCollector<com.microsoft.clarity.b9.b<String>>,
                                            private val model: FilesViewModel
    ) : FlowCollector<com.microsoft.clarity.qb.b<com.microsoft.clarity.wb.b.b>> {
        override suspend fun emit(value: com.microsoft.clarity.qb.b<com.microsoft.clarity.wb.b.b>) {
            model.copyVideoToInnerDirectoryConverter.convert(value).let {
                collector.emit(it)
            }
        }
    }

    // Stores each converted list result as it is, without filtering by state.
    internal class FilesListCollector(private val model: FilesViewModel): FlowCollector<com.microsoft.clarity.b9.b<List<com.microsoft.clarity.ga.n>>> {
        override suspend fun emit(value: com.microsoft.clarity.b9.b<List<com.microsoft.clarity.ga.n>>) {
            model.mutableFilesListResult.value = value
        }
    }

    // Wraps the use case flow the same way as AbsolutePathFlowMapper, with
    // getItemResponseFilesByItemResponseIdConverter doing the mapping.
    class FilesListFlowMapper(private val flow: Flow<com.microsoft.clarity.qb.b<com.microsoft.clarity.wb.f.b>>,
                              private val model: FilesViewModel
    ) : Flow<com.microsoft.clarity.b9.b<List<com.microsoft.clarity.ga.n>>> {
        override suspend fun collect(collector: FlowCollector<com.microsoft.clarity.b9.b<List<com.microsoft.clarity.ga.n>>>) {
            flow.collect(FilesListMapCollector(collector, model))
        }
    }

    internal class FilesListMapCollector(private val collector: FlowCollector<com.microsoft.clarity.b9.b<List<com.microsoft.clarity.ga.n>>>,
                                         private val model: FilesViewModel
    ): FlowCollector<com.microsoft.clarity.qb.b<com.microsoft.clarity.wb.f.b>> {
        override suspend fun emit(value: com.microsoft.clarity.qb.b<com.microsoft.clarity.wb.f.b>) {
            model.getItemResponseFilesByItemResponseIdConverter.convert(value).let {
                collector.emit(it)
            }
        }
    }

    // Stores every result, so ItemIdCollector, which collects itemResponseIdResult from init
    // onward, sees it next.
    internal class ItemResponseIdCollector(private val model: FilesViewModel): FlowCollector<com.microsoft.clarity.b9.b<Long>> {
        override suspend fun emit(value: com.microsoft.clarity.b9.b<Long>) {
            model.mutableItemResponseIdResult.value = value
        }
    }

    // Uses the same wrapping, with getItemResponseIdByItemIdAndChecklistResponseIdConverter doing
    // the mapping.
    class ItemResponseIdFlowMapper(private val flow: Flow<com.microsoft.clarity.qb.b<com.microsoft.clarity.tb.f.b>>,
                                   private val model: FilesViewModel
    ) : Flow<com.microsoft.clarity.b9.b<Long>> {
        override suspend fun collect(collector: FlowCollector<com.microsoft.clarity.b9.b<Long>>) {
            flow.collect(ItemResponseIdMapCollector(collector, model))
        }
    }

    internal class ItemResponseIdMapCollector(private val collector: FlowCollector<com.microsoft.clarity.b9.b<Long>>,
                                              private val model: FilesViewModel
    ) : FlowCollector<com.microsoft.clarity.qb.b<com.microsoft.clarity.tb.f.b>> {
        override suspend fun emit(value: com.microsoft.clarity.qb.b<com.microsoft.clarity.tb.f.b>) {
            model.getItemResponseIdByItemIdAndChecklistResponseIdConverter.convert(value).let {
                collector.emit(it)
            }
        }
    }

    // Writes the public booleanResult, which is the only observable outcome of
    // saveCompressedPicture.
    internal class BooleanResultCollector(private val model: FilesViewModel): FlowCollector<com.microsoft.clarity.b9.b<Boolean>> {
        override suspend fun emit(value: com.microsoft.clarity.b9.b<Boolean>) {
            model.mutableBooleanResult.value = value
        }
    }

    // Uses the same wrapping, with saveCompressedPictureConverter doing the mapping.
    class BooleanResultFlowMapper(private val flow: Flow<com.microsoft.clarity.qb.b<com.microsoft.clarity.wb.g.b>>,
                                  private val model: FilesViewModel
    ) : Flow<com.microsoft.clarity.b9.b<Boolean>> {
        override suspend fun collect(collector: FlowCollector<com.microsoft.clarity.b9.b<Boolean>>) {
            flow.collect(BooleanResultMapCollector(collector, model))
        }
    }

    internal class BooleanResultMapCollector(private val collector: FlowCollector<com.microsoft.clarity.b9.b<Boolean>>,
                                             private val model: FilesViewModel
    ) : FlowCollector<com.microsoft.clarity.qb.b<com.microsoft.clarity.wb.g.b>> {
        /**
         * Converts each use case result in order and forwards it. A converter exception would end
         * the collection inside saveCompressedPicture's coroutine.
         */
        override suspend fun emit(value: com.microsoft.clarity.qb.b<com.microsoft.clarity.wb.g.b>) {
            model.saveCompressedPictureConverter.convert(value).let {
                collector.emit(it)
            }
        }
    }
}

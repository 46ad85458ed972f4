/*
 * Runs the sky-editing screen. On creation it starts collectors on the repository's feature-list
 * and event flows and on the editing session's state. The first successful session state feeds the
 * photo into the render graph, asks the inference service for a sky segmentation and installs the
 * decoded mask with this view-model as the brush listener. Feature selections pass through a
 * throttle to the repository, and the resulting events run ShowFeatureHandler and a hint lookup.
 * applyTexture and applyMask send commands to the graph and then build it once. Finished strokes
 * go into the capture history, which undo and redo paint back into the mask texture; the UI reads
 * all results through LiveData events posted from coroutines.
 */
package ai.prinolix.solmevia.ui

import app.dispatch2.FeatureListFetchCoroutine
import feature.FeatureEvent
import ai.prinolix.editor.download.inference.services.InferenceAPI
import ai.prinolix.editor.download.inference.services.InferenceType
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import capability.AssistedCapabilityFactory
import app.effect.BitmapListener
import model.EditingState
import effect.LockableEffect
import app.core.throttle.Event
import app.core.throttle.ThrottleFirst
import app.model.AssetItemState as FeatureItem
import app.geometry.Size
import hint.HintPreferences
import image.BitmapProcessor
import texture.Texture as ImageSource
import inputcommand.AttachInputCommand
import inputcommand.DetachInputCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.loader.LoaderState
import params.CapabilityParams
import render.RenderCapability
import gl.size
import editor.session.EditingSession
import app.solmevia.command.SkyAutoAlignCommand
import app.solmevia.command.SkyDrawingCommand
import app.solmevia.command.SkyGraphCommand
import app.solmevia.command.SkyIntensityCommand
import app.solmevia.command.SkyLookupCommand
import app.solmevia.command.SkyMaskCommand
import app.solmevia.command.SkyEffectTask as SkyTextureCommand
import app.solmevia.command.VibranceTask as SkyTextureIntensityCommand
import skycommand.SurfaceEvent
import app.dispatch2.SkyBaseViewModel
import app.dispatch2.SolmeViaRepository
import app.dispatch2.ShowFeatureHandler
import app.dispatch2.SlideHandler
import app.solmevia.command.GestureMode
import editor.session.SliderState
import graph.node.ResourceNode
import state.EditorState
import navigation.NavigationTarget
import state.SelectionState
import app.brush.BrushMode as ToolMode
import app.taskbar.TaskbarController
import texture.Texture
import app.taskbar.TaskbarState

/**
 * The Sky View-Model Class
 * **/
class SkyViewModel(
    private val editingSession: EditingSession,
    val repository: SolmeViaRepository,
    private val hintPreferences: HintPreferences,
    private val inferenceService: InferenceAPI,
    private val assistedCapabilityFactory: AssistedCapabilityFactory,
    private val memory: Int,
    val bitmapProcessor: BitmapProcessor,
    private val capabilityParams : CapabilityParams
) : SkyBaseViewModel(editingSession), BitmapListener {

    var size: Size? = null

    /**
     * Guards constructGraph so its setup commands run only once per view-model. It is set before
     * the first command suspends, so a second call made while the first is still running returns
     * at once.
     */
    private var isGraphConstructed = false

    /**
     * Carries the original photo, posted only after initiateCapability has returned true.
     */
    private val _bitmapEvent = MutableLiveData<Event<Bitmap>>()
    val bitmapEvent: LiveData<Event<Bitmap>> = _bitmapEvent

    /**
     * Posted by postSurface for every editing state that is not Success, Loading or Error.
     */
    private val _surfaceEvent = MutableLiveData<Event<SurfaceEvent>>()
    val surfaceEvent: LiveData<Event<SurfaceEvent>> = _surfaceEvent

    private val _refreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent: MutableLiveData<Event<Unit>> = _refreshEvent

    private val _editorState = MutableLiveData<EditorState>()
    val editorState: LiveData<EditorState> = _editorState

    /**
     * Carries the resource id that hintPreferences.getShownStatus returns; nothing is posted when
     * that is null.
     */
    private val _hintResourceEvent = MutableLiveData<Event<Int>>()
    val hintResourceEvent: LiveData<Event<Int>> = _hintResourceEvent

    /**
     * Built lazily from its own factory call, so it is a separate instance from graph, which every
     * command in this class targets.
     */
    private val renderCapability by lazy {
        assistedCapabilityFactory.create(capabilityParams).let {
            RenderCapability(
                backgroundRenderer = it.backgroundRenderer,
                finalRenderer = it.finalRenderer,
                bitmapCapture = it.bitmapCapture
            )
        }
    }

    /**
     * Starts with undo, redo and the slider off. Only updateHistoryButtons changes undo and redo
     * afterwards, by copying the current value.
     */
    val _toolbarState = MutableLiveData<TaskbarState>(
        TaskbarState(
            undoEnabled = false,
            redoEnabled = false,
            sliderEnabled = false,
        )
    )
    override val toolbarState: LiveData<TaskbarState> = _toolbarState

    fun getState(): LiveData<TaskbarState> = toolbarState
    val toolbarStateInternal get() = _toolbarState

    /**
     * The default SelectionState() means nothing is selected, and navigateTo compares against
     * exactly that value.
     */
    val _selectionState: MutableLiveData<SelectionState> =
        MutableLiveData(SelectionState())
    val selectionState: LiveData<SelectionState> = _selectionState
    val skySelection get() = _selectionState

    /**
     * The task bar slider of the tool on screen.
     */
    val _sliderState = MutableLiveData<SliderState>()
    val sliderState get() = _sliderState

    /**
     * Only non-empty lists from the repository are posted, so an empty emission keeps the list
     * already shown.
     */
    private val _featureItems = MutableLiveData<List<FeatureItem>>()
    val featureItems: LiveData<List<FeatureItem>> = _featureItems

    /*Drawing takes precedence over erasing; anything else means no tool.*/
    val toolMode: LiveData<Event<ToolMode>> = Transformations.map(drawEraseState) { state ->
        if (state.enabled && state.drawSelected) Event(ToolMode.DRAW)
        else if (state.enabled && state.eraseSelected) Event(ToolMode.ERASE)
        else Event(ToolMode.NONE)
    }

    /**
     * The GL view's gestures follow the tool: drawing and erasing leave touches to the brush.
     */
    val gestureModeEvent: LiveData<Event<GestureMode>> = Transformations.map(drawEraseState) { state ->
        Event(if (state.enabled) GestureMode.DRAW else GestureMode.MOVE)
    }

    private val _messageEvent = MutableLiveData<Event<String>>()
    val messageEvent: MutableLiveData<Event<String>> = _messageEvent

    private val _errorEvent = MutableLiveData<Event<Throwable>>()
    val errorEvent: LiveData<Event<Throwable>> = _errorEvent

    val navigationData = MutableLiveData<Event<Unit>>()

    /**
     * Alias of the base class's loaderState. LoaderState(true, true) is posted at start and while
     * loading; LoaderState(false, false) is posted once a state has been handled.
     */
    private val loaderEvent get() = loaderState

    /**
     * Set once the photo has been segmented; later images of the session are the saved results.
     */
    private var inputLoaded = false

    /**
     * onSelect routes every selection through it, using a window of 200L.
     */
    val debouncer = ThrottleFirst(200L)

    /**
     * The capability that every command, the undo history and both renderers use; it is created
     * from the factory on first access.
     */
    val graph: RenderCapability by lazy {
        assistedCapabilityFactory.create(capabilityParams).let {
            RenderCapability(
                backgroundRenderer = it.backgroundRenderer,
                finalRenderer = it.finalRenderer,
                bitmapCapture = it.bitmapCapture
            )
        }
    }

    /**
     * Posted once, as the last step of constructGraph.
     */
    private val _graphReady = MutableLiveData<Event<Unit>>()
    val graphReady = _graphReady

    /**
     * Posted when segmentation fails, just before the loader is hidden.
     */
    private val _capabilityFailed = MutableLiveData<Event<Unit>>()
    val capabilityFailed: LiveData<Event<Unit>> = _capabilityFailed

    init {
        // The four collectors are children of one IO coroutine, so they run until viewModelScope
        // is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            launch { updateFeatureList() }
            launch { FeatureListFetchCoroutine(this@SkyViewModel).invoke(this) }
            launch { observeUiActions() }
            // Because of the inputLoaded check, states emitted after the first successful setup,
            // such as saved results, are ignored.
            launch { editingSession.state.value.collect { if (!inputLoaded) handleEditingState(it) } }
        }
        loaderEvent.postValue(Event(LoaderState(true, true)))
    }

    /**
     * Suspends for as long as the repository's flow keeps emitting.
     */
    private suspend fun updateFeatureList() {
        repository.featureListFlow.collect {
            if (it.isNotEmpty()) {
                _featureItems.postValue(it)
            }
        }
    }

    private suspend fun observeUiActions() {
        repository.eventFlow.collect {
            handleUIAction(it)
        }
    }

    /**
     * Only FeatureSelected is acted on. The hint lookup and the handler run in separate
     * coroutines, so neither waits for the other.
     */
    private fun handleUIAction(action: FeatureEvent) {
        Log.d("SkyViewModel","handleUIAction(action: $action)")
        if (action is FeatureEvent.FeatureSelected) {
            val featureItem = action.featureItem
            val featureId = featureItem.asset.id
            viewModelScope.launch(Dispatchers.Default) {
                // showHintIfNotShownBefore launches its own Default coroutine, so this launch
                // returns as soon as that one is started.
                showHintIfNotShownBefore(featureId)
            }
            viewModelScope.launch(Dispatchers.Main) {
                ShowFeatureHandler(featureId, this@SkyViewModel, featureItem).run()
            }
        }
    }

    /*Applies a texture with the given intensity, then makes sure the graph is built.*/
    suspend fun applyTexture(source: ImageSource.FromBitmap, is3D: Boolean, intensity: Int) {
        // The texture is set first, then its intensity, and only then is the graph built.
        SkyTextureCommand(graph, source, is3D).execute()
        SkyTextureIntensityCommand(graph, intensity).execute()
        constructGraph()
    }

    /*Applies a lookup with the given intensity, then makes sure the graph is built.*/
    suspend fun applyMask(source: ImageSource?, enabled: Boolean, intensity: Int) {
        // A null source returns before any command runs, so neither the intensity nor graph
        // construction happens.
        SkyLookupCommand(graph, source ?: return, enabled).execute()
        SkyIntensityCommand(graph, intensity).execute()
        constructGraph()
    }

    private suspend fun handleEditingState(state: EditingState) {
        when (state) {
            is EditingState.Success -> {
                loaderEvent.postValue(Event(LoaderState(true, true)))
                // When initiateCapability fails it has already posted the hidden loader, and the
                // next line posts it again.
                if (initiateCapability(state.bitmap)) {
                    _bitmapEvent.postValue(Event(state.bitmap))
                }
                loaderEvent.postValue(Event(LoaderState(false, false)))
            }
            is EditingState.Loading -> {
                loaderEvent.postValue(Event(LoaderState(true, true)))
            }
            is EditingState.Error -> {
                withContext(Dispatchers.Main) {
                    // Set directly on Main instead of posted, so the value is in place before
                    // withContext returns.
                    loaderEvent.value = Event(LoaderState(false, false))
                }
            }
            else -> {
                withContext(Dispatchers.Main) {
                    postSurface()
                }
            }
        }
    }

    /**
     * Handles selection of a feature item.
     */
    fun onSelect(featureItem: FeatureItem) {
        Log.d("SkyViewModel","onSelected: ${featureItem.asset.title}")
        debouncer.debounce(viewModelScope) {
            // Selections made before the photo is set up are dropped, not queued.
            if (editingSession.state.value.value !is EditingState.Success) return@debounce
            viewModelScope.launch(Dispatchers.IO) {
                repository.updateSelection(featureItem)
            }
        }
    }

    /*
    Returns true if the effect of the active or of the last selected feature is locked.
    */
    override suspend fun isBusy(): Boolean =
        (selectionState.value?.sky?.selection?.asset?.source as? LockableEffect)?.isLocked() == true ||
                (selectionState.value?.tone?.selection?.asset?.source as? LockableEffect)?.isLocked() == true


    /**
     * Shows the warning dialog only while a feature is active, otherwise navigates back directly.
     */
    override fun navigateTo(target: NavigationTarget) {
        // Any selection other than the default counts as active. For example, ShowWarningDialog
        // with the default SelectionState() becomes ForceNavigateBack, and every other target also
        // becomes ForceNavigateBack.
        if (target == NavigationTarget.ShowWarningDialog && selectionState.value != SelectionState()) {
            super.navigateTo(target)
        } else super.navigateTo(NavigationTarget.ForceNavigateBack)
    }

    /*Builds the render graph once and notifies when it is ready.*/
    private suspend fun constructGraph() {
        if (isGraphConstructed) {
            return
        }
        isGraphConstructed = true
        // The blank placeholder matches the processor's width and height in RGB_565.
        val format = Bitmap.Config.RGB_565
        val blankSource = ImageSource.Blank(bitmapProcessor.width, bitmapProcessor.height, format)
        // The order matters: the lookup is first set disabled on the blank source, then the graph
        // is built, then the lookup is enabled on the same source.
        SkyLookupCommand(graph, blankSource, false).execute()
        SkyGraphCommand(graph).execute()
        SkyLookupCommand(graph, blankSource, true).execute()
        // Starts the texture intensity at 60 once the graph exists.
        SkyTextureIntensityCommand(graph, 60).execute()
        _graphReady.postValue(Event(Unit))
    }

    /**
     * Returns true only when the mask is decoded, installed and recorded. On failure inputLoaded
     * stays false, so reloadInput and the session collector can run setup again.
     */
    private suspend fun initiateCapability(bitmap: Bitmap): Boolean {
        val source = bitmapProcessor.process(bitmap)
        // The processed photo is attached as the graph's input until a mask exists.
        AttachInputCommand(graph, source).execute()
        // Null until the first successful processing; it holds the source image size shrunk for
        // memory.
        size = source.size().shrinkBy(memory)
        // Segmentation runs on the unprocessed bitmap with the SKY type.
        val result = inferenceService.segment(bitmap, InferenceType.SKY, null)
        if (result.isFailure) {
            _capabilityFailed.postValue(Event(Unit))
            loaderEvent.postValue(Event(LoaderState(false, false)))
            return false
        }
        // getOrThrow cannot throw here because failure returned above.
        val maskBytes = result.getOrThrow().bytes
        val decodedMask: Bitmap = BitmapFactory.decodeByteArray(maskBytes, 0, maskBytes.size)
        // Scaled to the photo's exact size and copied as a mutable ARGB_8888 bitmap, because both
        // the brush and restoreMask draw into it.
        val skyMask: Bitmap = Bitmap.createScaledBitmap(decodedMask, bitmap.width, bitmap.height, true)
            .copy(Bitmap.Config.ARGB_8888, true) ?: return false
        // Input is detached only once a mask exists; the mask goes in with this view-model as the
        // BitmapListener, which drives onStrokeStarted and onStrokeFinished.
        DetachInputCommand(graph, source).execute()
        val maskTexture = bitmapProcessor.process(skyMask)
        SkyMaskCommand(graph, maskTexture, this).execute()
        // After clearing, the history's first entry is the freshly segmented mask.
        graph.bitmapCapture.clear()
        graph.bitmapCapture.capture(maskTexture.toBitmap())
        // From here on the session collector ignores new states.
        inputLoaded = true
        return true
    }

    /**
     * Called from handleUIAction with the feature id as the tag.
     */
    fun showHintIfNotShownBefore(tag: String): Job = viewModelScope.launch(Dispatchers.Default) {
        hintPreferences.getShownStatus(tag)?.let {
            _hintResourceEvent.postValue(Event(it))
        }
    }

    override fun onUndoClick(view: View) {
        // undo may return null; restoreMask then does nothing.
        viewModelScope.launch { restoreMask(graph.bitmapCapture.undo()) }
    }

    override fun onRedoClick(view: View) {
        viewModelScope.launch { restoreMask(graph.bitmapCapture.redo()) }
    }

    /**
     * Puts a stored state back into the sky mask in place (the brush paints into the same bitmap)
     * and has the graph load it again.
     */
    private fun restoreMask(state: Bitmap?) {
        // Both a missing mask texture and a null state return before any drawing, button update or
        // render.
        val mask = graph.skyMaskTexture?.toBitmap() ?: return
        if (state == null) return
        // SRC mode replaces pixels, alpha included, instead of blending, so the stored state fully
        // overwrites the mask from its top-left corner.
        Canvas(mask).drawBitmap(state, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC) })
        // If the graph has no mask node id, this returns before the history buttons are updated or
        // a render is requested.
        graph.graph?.getVertex(graph.skyMaskNodeId?.toInt() ?: return)?.let { node ->
            (node as ResourceNode).updateResource(graph.skyMaskTexture!!)
        }
        updateHistoryButtons()
        graph.backgroundRenderer.requestRender()
    }

    private fun updateHistoryButtons() {
        // Falls back to a default TaskbarState when none is set; copy keeps the slider flag and
        // any other fields.
        _toolbarState.postValue(
            (_toolbarState.value ?: TaskbarState()).copy(
                undoEnabled = graph.bitmapCapture.canUndo,
                redoEnabled = graph.bitmapCapture.canRedo
            )
        )
    }

    /**
     * A value of the task bar slider, applied to the tool on screen.
     */
    fun onSlide(value: Int): Job = viewModelScope.launch(Dispatchers.Main) {
        // The handler runs on Main first, and only then is a render requested.
        SlideHandler(this@SkyViewModel, value).run()
        graph.backgroundRenderer.requestRender()
    }

    /**
     * Renders the edit at its working size and makes it the session's image; returns the image's
     * file, or null when it could not be rendered or stored.
     */
    suspend fun saveEdit(): Uri? {
        // Returns null at each of three points: no source size, a failed render, or a session that
        // rejects the image.
        val size = graph.sourceSize ?: return null
        val bitmap = graph.finalRenderer.render(size) ?: return null
        if (!editingSession.updateImage(bitmap)) return null
        return editingSession.currentImage?.let { Uri.fromFile(it) }
    }

    fun postError(error: Throwable) = _errorEvent.postValue(Event(error))

    /**
     * The saved image, handed on to sharing once the processing screen closes.
     */
    var savedUri: Uri? = null

    /**
     * Sets the editor up again from the session's image when its first setup failed.
     */
    suspend fun reloadInput() {
        // Re-runs setup with the session's current state; if that is Loading, it only shows the
        // loader again.
        if (!inputLoaded) handleEditingState(editingSession.state.value.value)
    }

    override fun onStrokeStarted(bitmap: Bitmap) {
        viewModelScope.launch {
            // SkyDrawingCommand with true runs for the stroke; onStrokeFinished runs it with
            // false.
            SkyDrawingCommand(graph, true).execute()
        }
    }

    override fun onStrokeFinished(bitmap: Bitmap) {
        viewModelScope.launch {
            // The order matters: drawing is ended and auto-align runs before the stroke's bitmap
            // is recorded in history, then the buttons are refreshed and a frame is drawn.
            SkyDrawingCommand(graph, false).execute()
            SkyAutoAlignCommand(graph).execute()
            graph.bitmapCapture.capture(bitmap)
            updateHistoryButtons()
            graph.backgroundRenderer.requestRender()
        }
    }
    private fun postSurface() {_surfaceEvent.postValue(Event(SurfaceEvent.SURFACE))}

    /**
     * For the tool handlers, which run against a given view model.
     */
    fun postSurface(viewModel: SkyViewModel) = viewModel.postSurface()
}

package ai.prinolix.solmevia.ui

import feature.FeatureEvent
import ai.prinolix.editor.download.inference.services.InferenceAPI
import ai.prinolix.editor.download.inference.services.InferenceType
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import capability.AssistedCapabilityFactory
import app.effect.BitmapListener
import editing.EditingState
import effect.LockableEffect
import app.core.throttle.Event
import app.core.throttle.ThrottleFirst
import feature.FeatureItem
import app.geometry.Size
import hint.HintPreferences
import image.BitmapProcessor
import image.ImageSource
import inputcommand.AttachInputCommand
import inputcommand.DetachInputCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.loader.LoaderState
import params.CapabilityParams
import render.RenderCapability
import scaling.imageSizeOf
import editor.session.EditingSession
import app.solmevia.command.SkyAutoAlignCommand
import app.solmevia.command.SkyDrawingCommand
import app.solmevia.command.SkyGraphCommand
import app.solmevia.command.SkyIntensityCommand
import app.solmevia.command.SkyLookupCommand
import skycommand.SkyMaskCommand
import app.solmevia.command.SkyResourceCommand
import skycommand.SkyTextureCommand
import skycommand.SkyTextureIntensityCommand
import skycommand.SurfaceEvent
import app.dispatch2.SkyBaseViewModel
import app.dispatch2.SolmeViaRepository
import state.EditorState
import state.NavigationTarget
import state.SelectionState
import state.ToolMode
import app.taskbar.TaskbarController
import texture.Texture
import app.taskbar.TaskbarState

/**
 * The Sky View-Model Class
 * **/
class SkyViewModel(
    private val editingSession: EditingSession,
    private val repository: SolmeViaRepository,
    private val hintPreferences: HintPreferences,
    private val inferenceService: InferenceAPI,
    private val assistedCapabilityFactory: AssistedCapabilityFactory,
    private val scaleSize: Int,
    private val bitmapProcessor: BitmapProcessor,
    private val capabilityParams : CapabilityParams
) : SkyBaseViewModel(editingSession), TaskbarController.TaskbarToggleListener, BitmapListener {

    var size: Size? = null

    private var isGraphConstructed = false

    private val _bitmapEvent = MutableLiveData<Event<Bitmap>>()
    val bitmapEvent: LiveData<Event<Bitmap>> = _bitmapEvent

    private val _surfaceEvent = MutableLiveData<Event<SurfaceEvent>>()
    val surfaceEvent: LiveData<Event<SurfaceEvent>> = _surfaceEvent

    private val _refreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent: LiveData<Event<Unit>> = _refreshEvent

    private val _editorState = MutableLiveData<EditorState>()
    val editorState: LiveData<EditorState> = _editorState

    private val _hintResourceEvent = MutableLiveData<Event<Int>>()
    val hintResourceEvent: LiveData<Event<Int>> = _hintResourceEvent

    private val renderCapability by lazy {
        assistedCapabilityFactory.create(capabilityParams).let {
            RenderCapability(
                backgroundRenderer = it.backgroundRenderer,
                finalRenderer = it.finalRenderer,
                bitmapCapture = it.bitmapCapture
            )
        }
    }

    private val _toolbarState = MutableLiveData<TaskbarState>(
        TaskbarState(
            enableBack = true,
            enableProceed = true,
            undoRedoButtonsState = 3,
        )
    )
    val toolbarState: LiveData<TaskbarState> = _toolbarState

    override fun getState(): LiveData<TaskbarState> = toolbarState

    private val _selectionState: MutableLiveData<SelectionState> =
        MutableLiveData(SelectionState())
    val selectionState: LiveData<SelectionState> = _selectionState

    private val _featureItems = MutableLiveData<List<FeatureItem>>()
    val featureItems: LiveData<List<FeatureItem>> = _featureItems

    /*Drawing takes precedence over erasing; anything else means no tool.*/
    val toolMode: LiveData<Event<ToolMode>> = Transformations.map(brushState) { state ->
        if (state.isEnabled && state.isDrawing) Event(ToolMode.DRAW)
        else if (state.isEnabled && state.isErasing) Event(ToolMode.ERASE)
        else Event(ToolMode.NONE)
    }

    private val _messageEvent = MutableLiveData<Event<String>>()
    val messageEvent: LiveData<Event<String>> = _messageEvent

    /**
     * onSelected runs through this with a 200L window, so rapid repeated taps do not each trigger
     * a selection update.
     */
    private val debouncer = ThrottleFirst(200L)

    /**
     * Created on first access; every command in this class shares this single instance.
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

    private val _graphReady = MutableLiveData<Event<Unit>>()
    val graphReady = _graphReady

    private val _capabilityFailed = MutableLiveData<Event<Unit>>()
    val capabilityFailed: LiveData<Event<Unit>> = _capabilityFailed

    init {
        // Both collectors run as children of one IO job, so neither blocks the other and both are
        // cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            launch { updateFeatureList() }
            launch { observeUiActions() }
        }
        // The loader is visible from construction until an editing state hides it.
        loaderEvent.postValue(Event(LoaderState(true, true)))
    }

    private suspend fun updateFeatureList() {
        repository.featureListFlow.collect {
            // Empty lists are dropped, so the last non-empty feature list stays on screen.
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

    private fun handleUIAction(action: FeatureEvent) {
        Log.d("SkyViewModel","handleUIAction(action: $action)")
        if (action is FeatureEvent.FeatureSelected) {
            val featureItem = action.featureItem
            val featureId = featureItem.featureInfo.id
            // The hint work runs off the main thread; showHintIfNotShownBefore launches its own
            // job again inside this one.
            viewModelScope.launch(Dispatchers.Default) {
                showHintIfNotShownBefore(featureId)
            }
        }
    }

    /*Applies a texture with the given intensity, then makes sure the graph is built.*/
    private suspend fun applyTexture(source: ImageSource.FromBitmap, texture: Texture, intensity: Int) {
        SkyTextureCommand(graph, source, texture.resourceId).execute()
        SkyTextureIntensityCommand(graph, intensity).execute()
        constructGraph()
    }

    /*Applies a lookup with the given intensity, then makes sure the graph is built.*/
    private suspend fun applyLookup(source: ImageSource, enabled: Boolean, intensity: Int) {
        SkyLookupCommand(graph, source, enabled).execute()
        SkyIntensityCommand(graph, intensity).execute()
        constructGraph()
    }

    private suspend fun handleEditingState(state: EditingState) {
        when (state) {
            is EditingState.Loaded -> {
                // The loader is shown for the whole Loaded handling and hidden afterwards, whether
                // the capability started or not.
                loaderEvent.postValue(Event(LoaderState(true, true)))
                if (initiateCapability(state.bitmap)) {
                    _bitmapEvent.postValue(Event(state.bitmap))
                }
                loaderEvent.postValue(Event(LoaderState(false, false)))
            }
            is EditingState.Loading -> {
                loaderEvent.postValue(Event(LoaderState(true, true)))
            }
            is EditingState.Failed -> {
                // Failed sets the value directly on Main, so the loader hides synchronously
                // instead of through a queued post.
                withContext(Dispatchers.Main) {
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
    override fun onSelected(featureItem: FeatureItem) {
        Log.d("SkyViewModel","onSelected: ${featureItem.featureInfo.nameId}")
        debouncer.debounce(viewModelScope) {
            // Selections are ignored until the session has loaded an image, so no feature is
            // applied without input.
            if (editingSession.editingState.value !is EditingState.Loaded) return@debounce
            viewModelScope.launch(Dispatchers.IO) {
                repository.updateSelection(featureItem)
            }
        }
    }

    /*
    Returns true if the effect of the active or of the last selected feature is locked.
    */
    override val isBusy: Boolean
        get() = (selectionState.value?.active?.featureItem?.featureInfo?.effect as? LockableEffect)?.isLocked() == true ||
                (selectionState.value?.last?.featureItem?.featureInfo?.effect as? LockableEffect)?.isLocked() == true


    /**
     * Shows the warning dialog only while a feature is active, otherwise navigates back directly.
     */
    override fun navigateTo(target: NavigationTarget) {
        if (target == NavigationTarget.ShowWarningDialog && selectionState.value?.active != null) {
            super.navigateTo(target)
        } else super.navigateTo(NavigationTarget.ForceNavigateBack)
    }

    /*Builds the render graph once and notifies when it is ready.*/
    private suspend fun constructGraph() {
        if (isGraphConstructed) {
            return
        }
        // The flag is set before the first suspending command, so a second call made while
        // construction is suspended returns early instead of building the graph twice.
        isGraphConstructed = true
        val format = Bitmap.Config.RGB_565
        // The blank source takes the processor's width and height in RGB_565 and stands in as
        // input for the lookup commands around the graph build.
        val blankSource = ImageSource.Blank(bitmapProcessor.width, bitmapProcessor.height, format)
        SkyLookupCommand(graph, blankSource, false).execute()
        SkyGraphCommand(graph).execute()
        SkyLookupCommand(graph, blankSource, true).execute()
        SkyResourceCommand(graph, 60).execute()
        _graphReady.postValue(Event(Unit))
    }

    private suspend fun initiateCapability(bitmap: Bitmap): Boolean {
        val source = bitmapProcessor.process(bitmap)
        AttachInputCommand(graph, source).execute()
        // Null until the first successful processing; it holds the source image size scaled by
        // scaleSize.
        size = imageSizeOf(source).withScale(scaleSize)
        val result = inferenceService.segment(bitmap, InferenceType.SKY, null)
        // On failure the loader is hidden here and false keeps the Loaded branch from posting the
        // bitmap.
        if (result.isFailure) {
            _capabilityFailed.postValue(Event(Unit))
            loaderEvent.postValue(Event(LoaderState(false, false)))
            return false
        }
        val maskBytes = result.getOrThrow().bytes
        // The mask is scaled to the incoming bitmap's size, not the processed source's, then
        // copied to a mutable ARGB_8888 bitmap; a null copy returns false.
        val decodedMask: Bitmap = BitmapFactory.decodeByteArray(maskBytes, 0, maskBytes.size)
        val skyMask: Bitmap = Bitmap.createScaledBitmap(decodedMask, bitmap.width, bitmap.height, true)
            .copy(Bitmap.Config.ARGB_8888, true) ?: return false
        // Input is detached only once a mask exists; the mask goes in with this view-model as the
        // BitmapListener, which drives onDrawStarted and onDrawEnded.
        DetachInputCommand(graph, source).execute()
        SkyMaskCommand(graph, bitmapProcessor.process(skyMask), this).execute()
        return true
    }

    fun showHintIfNotShownBefore(tag: String): Job = viewModelScope.launch(Dispatchers.Default) {
        // A hint is posted only when the preference returns a resource; null means nothing is
        // shown.
        hintPreferences.getShownStatus(tag)?.let {
            _hintResourceEvent.postValue(Event(it))
        }
    }

    override fun onUndoClick(view: View) {

    }

    override fun onRedoClick(view: View) {
    }

    override fun onDrawStarted(bitmap: Bitmap) {
        // viewModelScope dispatches on the main thread here, so these commands start there unless
        // they switch themselves.
        viewModelScope.launch {
            SkyDrawingCommand(graph, true).execute()
        }
    }

    override fun onDrawEnded(bitmap: Bitmap) {
        // Drawing is switched off before auto-align runs, so alignment sees the finished stroke.
        viewModelScope.launch {
            SkyDrawingCommand(graph, false).execute()
            SkyAutoAlignCommand(graph).execute()
        }
    }
    private fun postSurface() {_surfaceEvent.postValue(Event(SurfaceEvent.SURFACE))}
}

package render

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.throttle.Event
import app.effect.EffectSource
import app.geometry.Size
import app.glrender.GLPlaceholder
import app.glrender.RenderMode
import app.glrender.RenderTarget
import app.render.Renderable
import ai.prinolix.photoeditor.glengine.view.GLView as Renderer
import texture.Texture

/**
 * The sky editor's link to the GL view on screen: what is to be drawn (the render graph, or the
 * photo as a placeholder while the graph is prepared) and when to draw again are posted as events,
 * which the editor screen hands to its GL view. memory is the device memory (MB) that bounds the
 * working size.
 */
class BackgroundRenderer(val context: Context, val memory: Int) : EffectSource {

    private val _launchEvent = MutableLiveData<Event<suspend () -> Unit>>()
    /** Work for the GL thread. */
    val launchEvent: LiveData<Event<suspend () -> Unit>> = _launchEvent

    private val _renderRequestEvent = MutableLiveData<Event<Unit>>()
    val renderRequestEvent: LiveData<Event<Unit>> = _renderRequestEvent

    private val _renderableEvent = MutableLiveData<Event<Pair<Renderable, Size>>>()
    /** The pipeline to draw, with the size it is drawn at. */
    val renderableEvent: LiveData<Event<Pair<Renderable, Size>>> = _renderableEvent

    private val _placeholderEvent = MutableLiveData<Event<Pair<Renderable, Size>>>()
    val placeholderEvent: LiveData<Event<Pair<Renderable, Size>>> = _placeholderEvent

    private val _renderModeEvent = MutableLiveData<Event<RenderMode>>()
    val renderModeEvent: LiveData<Event<RenderMode>> = _renderModeEvent

    /**
     * The image shown while the edit is prepared, null once it is handed over.
     */
    var placeholder: Texture? = null
        private set

    /**
     * The GL view, once the screen has bound it.
     */
    var renderer: Renderer? = null
        private set

    fun requestRender() = _renderRequestEvent.postValue(Event(Unit))

    fun launch(task: suspend () -> Unit) = _launchEvent.postValue(Event(task))

    fun showPlaceholder(texture: Texture, size: Size) {
        placeholder = texture
        _placeholderEvent.postValue(Event(GLPlaceholder(memory, texture) to size))
        _renderModeEvent.postValue(Event(RenderMode.PLACEHOLDER))
    }

    fun releasePlaceholder(texture: Texture) {
        if (placeholder === texture) placeholder = null
    }

    override suspend fun prepare() {}

    /**
     * The graph becomes what is drawn; the GL view switches to it once it is attached.
     */
    override fun attach(target: RenderTarget, size: Size) {
        _renderableEvent.postValue(Event(target to size))
    }

    override fun detach(target: RenderTarget, size: Size) {
        _renderModeEvent.postValue(Event(RenderMode.PLACEHOLDER))
    }

    override fun bind(renderer: Renderer) {
        this.renderer = renderer
    }
}

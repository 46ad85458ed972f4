package lifecycle

import app.geometry.Size
import app.render.Renderable

/**
 * The lifecycle of a render graph on the GL thread, run by the GL renderer as its pipeline.
 */
interface GlLifecycle : Renderable {

    suspend fun onDetach()

    suspend fun onSurfaceDimensionsChanged(dimensions: Size)

    suspend fun setCorrectOutputAspect(correctOutputAspect: Boolean)

    suspend fun onDestroy()

    override suspend fun tearDown() = onDetach()

    override suspend fun onDetached() = onDestroy()

    override suspend fun updateViewport(size: Size) = onSurfaceDimensionsChanged(size)

    override suspend fun onVisibilityChanged(visible: Boolean) {}
}

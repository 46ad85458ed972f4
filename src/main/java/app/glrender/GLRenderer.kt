/*
 * Draws each frame by letting one of two pipelines render into a shared offscreen framebuffer,
 * then drawing the resulting texture to the screen through a surface filter that also has a
 * repeating grid texture bound. renderMode decides which pipeline is used. Other threads hand work
 * to the GL thread through two concurrent queues. Tasks run before drawing, and frame callbacks
 * run after it with the texture and framebuffer ids. GL objects are created in onSurfaceCreated,
 * so that call must come before any resize or draw.
 */
package app.glrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.util.Log

import com.mirator.skychanger.R

import app.gl.input.FloatValue
import app.gl.input.GLInputManager
import app.gl.input.ShaderUniform
import shader.TextureValue

import app.filters.GlFilterData

import filter.GLFilter

import app.render.Renderable as GLPipeline

import app.geometry.Size

import app.gl.GlTextures

import taskqueue.TaskQueues

import catalog.ShaderCatalog

import resource.RawResources

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.IntBuffer
import java.util.concurrent.ConcurrentLinkedQueue

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking

class GLRenderer(
    private val context: Context,
) : GLSurfaceView.Renderer {

    companion object {
        /**
         * Two floats per corner. Corner order matches TEXTURE_COORDS index by index.
         */
        val CUBE_VERTICES = floatArrayOf(
            -1.0f, -1.0f,  // 0. left-bottom
            1.0f, -1.0f,  // 1. right-bottom
            -1.0f,  1.0f,  // 2. left-top
            1.0f,  1.0f,   // 3. right-top
        )
        /**
         * Same corners with y negated. For example, corner 0 moves from (-1,-1) to (-1,1) while
         * its texture coordinate stays (0,1).
         */
        val FLIPPED_CUBE_VERTICES = floatArrayOf(
            -1.0f,  1.0f,  // 0. left-top
            1.0f,  1.0f,  // 1. right-top
            -1.0f, -1.0f,  // 2. left-bottom
            1.0f, -1.0f
        )
        /**
         * Paired with CUBE_VERTICES, v falls as y rises (bottom gets v=1), which flips the image
         * vertically. FLIPPED_CUBE_VERTICES cancels that flip.
         */
        val TEXTURE_COORDS = floatArrayOf(
            0f, 1f,
            1f, 1f,
            0f, 0f,
            1f, 0f
        )
    }

    /**
     * Stays -1 until onSurfaceCreated generates the one framebuffer shared by both pipelines, the
     * frame callbacks and the readback.
     */
    var framebufferId = -1
    /**
     * Drawn in ACTUAL mode and used for the full-size result. A null pipeline leaves the source
     * texture at -1.
     */
    var firstPipeline: GLPipeline? = null
    /**
     * Drawn in PLACEHOLDER mode.
     */
    var secondPipeline: GLPipeline? = null
    /**
     * Counts the frames in the current FPS window, which lasts at least 1000 ms.
     */
    private var frameCount = 0
    private var lastFpsTimeMillis: Long
    private var fps: Double = 0.0

    /**
     * 8 floats × 4 bytes = 32 bytes of direct, native-order memory. The position is reset to 0
     * after put so reads start at the first corner.
     */
    private val flippedVertexBuffer = ByteBuffer.allocateDirect(CUBE_VERTICES.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .put(FLIPPED_CUBE_VERTICES)
        .also { it.position(0) }

    val textureBuffer = ByteBuffer.allocateDirect(CUBE_VERTICES.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .put(TEXTURE_COORDS)
        .also { it.position(0) }

    /**
     * The quad renderables draw into their framebuffers with.
     */
    val cubeBuffer get() = flippedVertexBuffer

    /**
     * Unflipped corners for the on-screen pass, set on the surface filter in onSurfaceCreated.
     */
    private val surfaceCubeBuffer = ByteBuffer.allocateDirect(CUBE_VERTICES.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .put(CUBE_VERTICES)
        .also { it.position(0) }

    /**
     * Tasks may be added from any thread but are drained on the GL thread during onDrawFrame.
     */
    private val pendingTasks = ConcurrentLinkedQueue<suspend () -> Unit>()
    private val pendingFrames = ConcurrentLinkedQueue<suspend (Int, Int) -> Unit>()

    var surfaceSize = Size(0, 0)
    /**
     * Changed through SetRenderModeTask, so the switch takes effect between frames.
     */
    internal var renderMode: RenderMode = RenderMode.PLACEHOLDER

    val surfaceProgram: GLInputManager
    private val surfaceFilter: GLFilter

    init {
        // The catalog's uniform list, plus scalex and scaley, both starting at 1.0.
        val uniforms = ShaderCatalog.uniformList().apply {
            add(ShaderUniform("scalex", FloatValue(1.0f)))
            add(ShaderUniform("scaley", FloatValue(1.0f)))
        }
        val programVert = """
            uniform mat4 mvpMatrix;
            uniform mat4 orthographicMatrix;
            
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            
            varying vec2 textureCoordinate;
            
            void main()
            {
                gl_Position = mvpMatrix * vec4(position.xyz, 1.0) * orthographicMatrix;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """
        // Read at construction, so the context's resources must be usable then.
        val programFrag = RawResources.readText(context, R.raw.surface_frag)
        val surfaceFilterData = GlFilterData(programVert, programFrag, uniforms)
        surfaceProgram = GLInputManager(surfaceFilterData)
        surfaceFilter = GLFilter(surfaceProgram)
        lastFpsTimeMillis = System.currentTimeMillis()
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        // Blocks the GL thread until the GL setup is done
        runBlocking {
            // Framebuffer generation needs a current GL context, which exists here but not in
            // init.
            val framebuffers = IntArray(1)
            GLES20.glGenFramebuffers(1, framebuffers, 0)
            framebufferId = framebuffers[0]
            surfaceFilter.setVertexAttributes(surfaceCubeBuffer, textureBuffer)
            val thread = Thread.currentThread()
            thread.name = "GLThread"

            // Uploaded with GL_REPEAT wrapping, then bound as inputImageTexture2 with 1 as its
            // second argument.
            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.gridunit)
            val glTextureId = GlTextures.loadTexture(bitmap, -1, GLES20.GL_REPEAT, true)

            surfaceProgram.updateAttribute("inputImageTexture2", TextureValue(glTextureId, 1))
        }
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        runBlocking {
            surfaceSize = Size(width, height)

            // The offscreen pipelines are resized to match the new surface.
            GLES20.glViewport(0, 0, width, height)
            surfaceFilter.prepareForSize(surfaceSize)
            firstPipeline?.resize(surfaceSize)
            secondPipeline?.resize(surfaceSize)
        }
    }

    override fun onDrawFrame(gl: GL10) {
        runBlocking {
            frameCount++

            val currentTimeMillis = System.currentTimeMillis()
            val elapsedTimeMillis = currentTimeMillis - lastFpsTimeMillis

            // For example, 45 frames over 1500 ms gives 45 / 1.5 = 30 fps.
            if (elapsedTimeMillis >= 1000) {
                fps = frameCount / (elapsedTimeMillis * 0.001)

                frameCount = 0
                lastFpsTimeMillis = System.currentTimeMillis()
            }

            Log.d("GLRendererTAG", "onDrawFrame: ${Thread.currentThread().name} FPS -> $fps ")

            // Queued tasks run first, so a mode change or readback applies before this frame is
            // drawn.
            executeFinishedTasks()

            var sourceTexture2DId = -1
            when (renderMode) {
                RenderMode.PLACEHOLDER -> {
                    sourceTexture2DId = secondPipeline?.computeIndex(framebufferId) ?: sourceTexture2DId
                }
                RenderMode.ACTUAL -> {
                    sourceTexture2DId = firstPipeline?.computeIndex(framebufferId) ?: sourceTexture2DId
                }
            }

            // Framebuffer 0 is the default on-screen target.
            surfaceFilter.drawFrame(0, mapOf(0u to sourceTexture2DId), false)

            // Runs after the surface draw and receives the texture just shown.
            callAllFrames(sourceTexture2DId, framebufferId)
        }
    }

    private suspend fun executeFinishedTasks() = TaskQueues.runTasks(pendingTasks)

    private suspend fun callAllFrames(sourceTexture2DId: Int, framebufferId: Int) =
        TaskQueues.runFrameTasks(pendingFrames, sourceTexture2DId, framebufferId)

    /**
     * Safe to call from any thread. The task runs during the next onDrawFrame on the GL thread.
     */
    fun postTask(task: suspend () -> Unit) {
        pendingTasks.add(task)
    }

    /**
     * Suspends until the posted task has run in a later onDrawFrame. Returns null at once when
     * firstPipeline is null.
     */
    suspend fun getEditingResult(fullEditingDims: Size): Bitmap? {
        Log.d("GLRendererTAG", "getEditingResult(fullEditingDims: $fullEditingDims)")

        var resultBitmap: Bitmap? = null
        // A rendezvous channel: send waits for receive, so resultBitmap is set before receive
        // returns.
        val done = Channel<Boolean>()

        firstPipeline?.let {
            // Rendered and read back on the GL thread; the channel signals completion
            postTask {
                // Preview is turned off for the full-size render and turned back on afterwards.
                it.setPreviewMode(false)
                val textureId = it.computeIndex(framebufferId)
                // One int per RGBA pixel. For example, 1000×800 gives 800000 ints.
                val buffer = IntBuffer.allocate(fullEditingDims.width * fullEditingDims.height)

                GlTextures.bindFramebufferTexture(framebufferId, textureId)
                GLES20.glReadPixels(0, 0, fullEditingDims.width, fullEditingDims.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)

                // ARGB_8888 stores its bytes in RGBA order, so the read-back bytes copy without
                // reordering.
                val bitmap = Bitmap.createBitmap(fullEditingDims.width, fullEditingDims.height, Bitmap.Config.ARGB_8888)
                bitmap.copyPixelsFromBuffer(buffer)
                resultBitmap = bitmap

                done.send(true)
                it.setPreviewMode(true)
            }

            done.receive()
        }

        return resultBitmap
    }
}

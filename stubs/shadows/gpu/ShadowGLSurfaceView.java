// Stand-in for the GPU behind android.opengl.GLSurfaceView under Robolectric, which gives the view
// no EGL surface, so its own render thread never calls the renderer. This shadow keeps the renderer
// that setRenderer gives and drives it on one render thread of its own: onSurfaceCreated once,
// onSurfaceChanged with the view's size, then onDrawFrame on each requestRender; queueEvent
// runnables run on that same thread. There is no GPU: GL calls stay Robolectric's no-ops and the
// rendered pixels are blank. Registered for every run in src/test/resources/robolectric.properties.
package gpu;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowGLSurfaceView {
    private static final List<ExecutorService> renderThreads = new ArrayList<>();
    private static final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> null);
    private static final EGLConfig config = new EGLConfig() {};

    @RealObject private GLSurfaceView view;
    private GLSurfaceView.Renderer renderer;
    private ExecutorService renderThread;
    private int width = -1;
    private int height = -1;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        renderThread = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "GLThread");
            thread.setDaemon(true);
            return thread;
        });
        synchronized (renderThreads) {
            renderThreads.add(renderThread);
        }
        run(() -> renderer.onSurfaceCreated(gl, config));
    }

    @Implementation
    protected void requestRender() {
        run(() -> {
            if (view.getWidth() != width || view.getHeight() != height) {
                width = view.getWidth();
                height = view.getHeight();
                renderer.onSurfaceChanged(gl, width, height);
            }
            renderer.onDrawFrame(gl);
        });
    }

    @Implementation
    protected void queueEvent(Runnable runnable) {
        run(runnable);
    }

    /** Frames are drawn on requestRender only, as in RENDERMODE_WHEN_DIRTY, the mode GLView sets. */
    @Implementation
    protected void setRenderMode(int renderMode) {
    }

    private void run(Runnable task) {
        if (renderThread == null) return;
        renderThread.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    @Resetter
    public static void stopRenderThreads() {
        synchronized (renderThreads) {
            renderThreads.forEach(ExecutorService::shutdownNow);
            renderThreads.clear();
        }
    }
}

/*
 * Checks that GraphBuilder.build accepts only a graph whose edges never loop back and that ends in
 * exactly one node. The filter helper adds a GL filter node and returns the id that connectTo
 * takes. buildError runs the suspending build to completion and returns the message of the
 * exception it throws. A loop gives CYCLE_IN_GRAPH and an unjoined fork gives
 * MULTIPLE_OUTPUT_NODES_IN_GRAPH. The same fork joined by a blend node builds a Graph of four
 * vertices.
 */
package graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filters.GlFilterData;
import app.geometry.Size;
import app.gl.input.GLInputManager;
import catalog.ShaderCatalog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import texture.Texture;

/** A render graph is only built when its results flow one way into a single output. */
@RunWith(RobolectricTestRunner.class)
public class GraphRulesTest {

    private static int filter(GraphBuilder builder, String tag) {
        // The filter's two shader strings are empty and its uniforms come from the shader catalog,
        // so only its place in the graph is being tested.
        return builder.addFilterTo(new GLInputManager(new GlFilterData("", "", ShaderCatalog.INSTANCE.uniformList())), tag, false);
    }

    private static String buildError(GraphBuilder builder) throws Exception {
        try {
            // build is a Kotlin suspend function, so Java reaches it through runBlocking, passing
            // the continuation the lambda receives as build's last argument.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> builder.build(new Size(4, 4), continuation));
            // fail throws AssertionError, an Error rather than an Exception, so the catch below
            // does not swallow it when a graph wrongly builds.
            fail("built");
            return null;
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Test
    public void aCycleOrASecondOutputIsRefused() throws Exception {
        GraphBuilder cyclic = new GraphBuilder();
        int texture = cyclic.addTextureTo(new Texture.Blank(4, 4, Bitmap.Config.ARGB_8888), "texture");
        int first = filter(cyclic, "first");
        int second = filter(cyclic, "second");
        cyclic.connectTo(texture, first, 0);
        cyclic.connectTo(first, second, 0);
        // Feeding second back into first's input 1 closes the loop first to second to first.
        cyclic.connectTo(second, first, 1);
        assertEquals("CYCLE_IN_GRAPH", buildError(cyclic));

        GraphBuilder forked = new GraphBuilder();
        int source = forked.addTextureTo(new Texture.Blank(4, 4, Bitmap.Config.ARGB_8888), "texture");
        forked.connectTo(source, filter(forked, "left"), 0);
        // Left and right each take the texture and feed nothing, so the graph has two end nodes.
        forked.connectTo(source, filter(forked, "right"), 0);
        assertEquals("MULTIPLE_OUTPUT_NODES_IN_GRAPH", buildError(forked));

        // joined into one blend, the same graph builds
        GraphBuilder joined = new GraphBuilder();
        int photo = joined.addTextureTo(new Texture.Blank(4, 4, Bitmap.Config.ARGB_8888), "texture");
        int left = filter(joined, "left");
        int right = filter(joined, "right");
        int blend = filter(joined, "blend");
        joined.connectTo(photo, left, 0);
        joined.connectTo(photo, right, 0);
        joined.connectTo(left, blend, 0);
        // Left and right go to distinct inputs 0 and 1 of the blend, which becomes the only end
        // node.
        joined.connectTo(right, blend, 1);
        Graph graph = (Graph) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> joined.build(new Size(4, 4), continuation));
        // Texture, left, right and blend make four vertices.
        assertEquals(4, graph.getVertices().size());
    }
}

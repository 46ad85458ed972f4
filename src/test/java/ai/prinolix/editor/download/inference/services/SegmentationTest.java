package ai.prinolix.editor.download.inference.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.network2.NoInternetException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import segmentation.SegmentationServer;

/** The sky segmentation request's failures: offline it is not sent, and a server that is down fails it. */
@RunWith(RobolectricTestRunner.class)
public class SegmentationTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private SegmentationServer server;

    @Before
    public void startServer() throws Exception {
        server = new SegmentationServer(0);
        System.setProperty("skychanger.server", server.baseUrl());
        setOnline(context, true);
    }

    @After
    public void stopServer() {
        server.close();
        System.clearProperty("skychanger.server");
    }

    /** Gives the device's active network Wi-Fi with internet, or nothing. */
    public static void setOnline(Context context, boolean online) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** A photo with a blue sky over its upper half and green ground below. */
    private static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 60; x++) {
                bitmap.setPixel(x, y, y < 20 ? Color.rgb(100, 160, 235) : Color.rgb(40, 90, 40));
            }
        }
        return bitmap;
    }

    /**
     * The value a segment call ends with: its bytes, or the exception it failed with. (segment
     * returns a Result, so its JVM name is mangled and it is reached by reflection.)
     */
    private Object segment() throws Exception {
        InferenceAPI api = new InferenceAPI(context);
        Bitmap image = photo();
        Method segment = null;
        for (Method method : InferenceAPI.class.getMethods()) {
            if (method.getName().startsWith("segment")) segment = method;
        }
        Method call = segment;
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            try {
                return call.invoke(api, image, InferenceType.SKY, null, continuation);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        Object value = kotlin.Result.class.getDeclaredMethod("unbox-impl").invoke(result);
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : value;
    }

    @Test
    public void failsWithoutAConnectionOrAServer() throws Exception {
        setOnline(context, false);
        assertTrue(segment() instanceof NoInternetException);
        assertEquals(0, server.requests.get());

        setOnline(context, true);
        server.close();
        assertTrue(segment() instanceof java.io.IOException);
    }
}

// Stand-in for ExoPlayer's ExtractorsFactory as the shrinker named it (vf.m_2).
package vf;

import android.net.Uri;
import java.util.Map;

public interface m_2 {

    h_2[] c();

    h_2[] h(Uri uri, Map map);
}

// Stand-in for ExoPlayer's ColorInfo (merged in by the shrinker under a project-like name): colour
// space, range, transfer and HDR static info of a video track.
package video;

import android.os.Bundle;
import media.FormatSpec;

public final class ColorInfo implements FormatSpec {

    public static final FormatSpecListener MAPPER = (Bundle bundle) -> new ColorInfo(
            bundle.getInt(Integer.toString(0, 36), -1), bundle.getInt(Integer.toString(1, 36), -1),
            bundle.getInt(Integer.toString(2, 36), -1), bundle.getByteArray(Integer.toString(3, 36)));

    public final int colorSpace, colorRange, colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}

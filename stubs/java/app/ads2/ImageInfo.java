// Stand-in for the Tapjoy SDK's parsed image header (shrunk): status 0 for an animated (GIF) image,
// whose bytes are kept as they are; 1 for an image to decode as a bitmap.
package app.ads2;

public final class ImageInfo {
    public final int status;

    public ImageInfo(int status) {
        this.status = status;
    }
}

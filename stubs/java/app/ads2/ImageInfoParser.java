// Stand-in for the Tapjoy SDK's image header parser (shrunk): tells a GIF from other images.
package app.ads2;

public final class ImageInfoParser {
    private byte[] data;

    public void setData(byte[] data) {
        this.data = data;
    }

    public ImageInfo build() {
        boolean gif = data != null && data.length >= 6 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F' && data[3] == '8';
        return new ImageInfo(gif ? 0 : 1);
    }
}

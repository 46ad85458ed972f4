/*
 * Robolectric shadow that records PdfDocument pages as bitmaps and serialises them in writeTo.
 * startPage and finishPage share the current field, so each startPage must be followed by its
 * finishPage before the next page starts. writeTo numbers the objects by write order: 1 is the
 * catalog and 2 the page tree; page i takes 3+3i for the page, 4+3i for its image and 5+3i for its
 * content stream. The offsets list records each object's byte position in that same order and
 * becomes the xref table.
 */
package ai.prinolix.editor.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Android's native PDF writer, which Robolectric does not have: each page's canvas
 * draws into a bitmap of the page's size, and writeTo writes a plain PDF 1.4 with each page's
 * bitmap as an uncompressed RGB image.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Bitmaps in finish order; a bitmap's index i sets its object numbers.
     */
    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * The bitmap of the page most recently started; finishPage stores it whatever Page it is
     * given.
     */
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // Page has no public constructor, so it is built by reflection around a Canvas that draws
        // into the bitmap.
        Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        return page.newInstance(new Canvas(current), info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(current);
    }

    /**
     * Does nothing, so the collected pages stay available.
     */
    @Implementation
    protected void close() {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        // References to every page object. For two pages this gives "3 0 R 6 0 R ".
        for (int i = 0; i < pages.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
        write(pdf, "%PDF-1.4\n");
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            // For page 0, the page is object 3, its image 4 and its content stream 5.
            int w = page.getWidth(), h = page.getHeight(), image = 4 + 3 * i;
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                    + image + " 0 R >> >> /Contents " + (image + 1) + " 0 R >>");
            // Alpha is dropped: each ARGB int gives its red, green and blue bytes, the byte cast
            // keeping the low 8 bits. For example, 0xFF64A0EB gives 100, 160, 235.
            byte[] rgb = new byte[w * h * 3];
            int[] colors = new int[w * h];
            page.getPixels(colors, 0, w, 0, 0, w, h);
            for (int p = 0; p < w * h; p++) {
                int color = colors[p];
                rgb[3 * p] = (byte) (color >> 16);
                rgb[3 * p + 1] = (byte) (color >> 8);
                rgb[3 * p + 2] = (byte) color;
            }
            // The image object is written by hand because its stream is binary. Its offset is
            // still recorded so the xref order matches the object numbers.
            offsets.add(pdf.size());
            write(pdf, image + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Length " + rgb.length + " >>\nstream\n");
            pdf.write(rgb);
            write(pdf, "\nendstream\nendobj\n");
            // The cm matrix scales the unit-square image to w by h points from the origin, so it
            // fills the MediaBox.
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
            // The character count equals the byte count because the text is ASCII written as
            // ISO-8859-1.
            object(pdf, offsets, "<< /Length " + draw.length() + " >>\nstream\n" + draw + "\nendstream");
        }
        int xref = pdf.size();
        // One xref subsection from object 0, whose entry is the free-list head; one page gives
        // five objects and so "0 6".
        write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        // %010d keeps every entry at the fixed 20 bytes the xref format needs.
        for (int offset : offsets) write(pdf, String.format("%010d 00000 n \n", offset));
        // startxref gives the byte offset where "xref" begins.
        write(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    /**
     * The object number is offsets.size() after the add, so objects are numbered 1, 2, 3… in call
     * order; callers must write them in number order.
     */
    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String body) throws IOException {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) throws IOException {
        // ISO-8859-1 maps each char to a single byte, so string lengths equal byte offsets.
        pdf.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}

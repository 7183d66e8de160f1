/*
 * Stand-in for the ZBar Android SDK (net.sourceforge.zbar), whose native libraries do not load on
 * this JVM. It keeps only the members that QRCodeActivity calls and decodes with ZXing.
 */
package net.sourceforge.zbar;

/**
 * One frame to scan: its size and its bytes. Only the "Y800" format (8-bit greyscale) is read.
 */
public class Image {
    final int width;
    final int height;
    byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}

/*
 * Stand-in for the ZBar Android SDK (net.sourceforge.zbar), whose native libraries do not load on
 * this JVM. It keeps only the members that QRCodeActivity calls and decodes with ZXing.
 */
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

/**
 * Finds codes in a greyscale frame. ZXing reads the frame's luminance plane as it is.
 */
public class ImageScanner {
    private SymbolSet results = new SymbolSet();

    /**
     * ZBar's density settings set its scan stride; ZXing has none, so they change nothing here.
     */
    public void setConfig(int symbol, int config, int value) {
    }

    /**
     * Scans the image and returns how many codes it found (0 or 1).
     */
    public int scanImage(Image image) {
        results = new SymbolSet();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width,
                image.height, 0, 0, image.width, image.height, false);
        try {
            results.add(new Symbol(new MultiFormatReader()
                    .decode(new BinaryBitmap(new HybridBinarizer(source))).getText()));
        } catch (ReaderException e) {
            // No code in this frame.
        }
        return results.size();
    }

    public SymbolSet getResults() {
        return results;
    }
}

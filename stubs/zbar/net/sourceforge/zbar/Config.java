/*
 * Stand-in for the ZBar Android SDK (net.sourceforge.zbar), whose native libraries do not load on
 * this JVM. It keeps only the members that QRCodeActivity calls and decodes with ZXing.
 */
package net.sourceforge.zbar;

/**
 * Scanner setting names, as ImageScanner.setConfig takes them.
 */
public class Config {
    public static final int X_DENSITY = 0x100;
    public static final int Y_DENSITY = 0x101;
}

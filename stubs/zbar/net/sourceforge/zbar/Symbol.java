/*
 * Stand-in for the ZBar Android SDK (net.sourceforge.zbar), whose native libraries do not load on
 * this JVM. It keeps only the members that QRCodeActivity calls and decodes with ZXing.
 */
package net.sourceforge.zbar;

/**
 * One decoded code.
 */
public class Symbol {
    private final String data;

    Symbol(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}

/*
 * Stand-in for the ZBar Android SDK (net.sourceforge.zbar), whose native libraries do not load on
 * this JVM. It keeps only the members that QRCodeActivity calls and decodes with ZXing.
 */
package net.sourceforge.zbar;

import java.util.ArrayList;

/**
 * The codes found by the last scan.
 */
public class SymbolSet extends ArrayList<Symbol> {
}

/*
 * Int IDs of XML resources; Resources.getXml takes one of these and returns a parser over that
 * file's contents.
 */
package com.daldavex.norvano;

public final class R$xml {
    public static final int data_extraction_rules = 2132148224;
    public static final int global_tracker = 2132148226;
    public static final int network_security_config = 2132148228;
    public static final int provider_paths = 2132148229;
    public static final int shortcuts = 2132148230;

    private R$xml() {
    }
}

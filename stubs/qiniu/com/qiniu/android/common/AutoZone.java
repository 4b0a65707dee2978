// Stand-in for the Qiniu upload SDK: uploads to the replacement server's storage (host from system property qiniu.upHost).
package com.qiniu.android.common;

/**
 * Upload zone; the stand-in takes its host from qiniu.upHost, so the zone only needs to exist.
 */
public class AutoZone {

    public static final AutoZone autoZone = new AutoZone();
}

package com.jiatao.baselibrary;

import android.os.Environment;

/**
 * Where the library keeps its files.
 */
public class LibraryStorage {
    /**
     * The library's folder on external storage.
     */
    public static String dir = new java.io.File(Environment.getExternalStorageDirectory(), "jiatao").getPath();
}

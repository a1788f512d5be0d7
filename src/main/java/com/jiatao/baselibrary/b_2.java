package com.jiatao.baselibrary;

import android.os.Environment;

/**
 * Where the library keeps its files.
 */
public class b_2 {
    /**
     * The library's folder on external storage.
     */
    public static String e = new java.io.File(Environment.getExternalStorageDirectory(), "jiatao").getPath();
}

package com.telnorio.churchplus.utils;

import java.io.File;

/**
 * Folders the app writes its own files to.
 */
public class Storage {

    /**
     * Creates Const.DIR_USERDATA if it is missing, so files can be created in it.
     */
    public static void verifyDataPath() {
        // mkdirs also creates missing parent folders and does nothing when the folder already
        // exists.
        new File(Const.DIR_USERDATA).mkdirs();
    }
}

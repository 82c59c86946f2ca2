package com.lannoren.appmakerstorenative.utils;

/** The parts of a file name (as commons-io's FilenameUtils). */
public class FilenameUtils {

    /** The name without its folders and extension: "a/b/c.mp4" gives "c". */
    public static String getBaseName(String path) {
        if (path == null) {
            return null;
        }
        String name = path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}

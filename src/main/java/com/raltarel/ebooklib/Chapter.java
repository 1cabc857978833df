/*
 * Immutable pair of a display name and the file name used to fetch and store one chapter, plus a
 * two-state download status.
 */
package com.raltarel.ebooklib;

public class Chapter {

    public enum DownloadStatus {
        downloaded,
        not_downloaded
    }

    private final String name;
    private final String fileName;

    public Chapter(String name, String fileName) {
        this.name = name;
        this.fileName = fileName;
    }

    public String getName() {return name;}
    public String getFileName() {return fileName;}
}

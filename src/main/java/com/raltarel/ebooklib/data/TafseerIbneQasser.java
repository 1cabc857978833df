/*
 * Keeps the parent's surah chapter list and file names unchanged and overrides only the folder and
 * URL prefix, so its files go to a separate location.
 */
package com.raltarel.ebooklib.data;

public class TafseerIbneQasser extends TafeemulQuranDataProvider {

    private final String APP_FOLDER = "tafseeribneqaseer";
    private final String URL_PREFIX = "http://www.quranurdu.com/tafseeribneqaseer/";

    @Override
    public String getAppFolderName() {
        return APP_FOLDER;
    }

    @Override
    public String getAppUrlPrefix() {
        return URL_PREFIX;
    }

}

/*
 * Keeps the shared file handling for book providers: files live in the downloads subfolder of the
 * app's external files directory, and downloadFile queues them with DownloadManager from the URL
 * that getFileURL builds from getAppUrlPrefix. doesFileExist, getFileStatus and deleteFile all
 * resolve that same path, so a finished download is reported as downloaded and can be removed.
 * Subclasses supply the URL prefix, folder name, chapter list and display names, which return null
 * here.
 */
package com.raltarel.ebooklib.data;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.raltarel.ebooklib.Chapter;

import java.io.File;
import java.util.List;

public class DataProvider {

    protected List<Chapter> chapters;
    /**
     * Passed to getExternalFilesDir as a subdirectory name, so files land in the app's own
     * external files area rather than the shared public downloads folder.
     */
    public final String EXTERNAL_STORANGE = Environment.DIRECTORY_DOWNLOADS + "/";

    /**
     * Status depends only on whether the file exists locally.
     */
    protected Chapter.DownloadStatus getFileStatus(Context context, String filename) {
        if(doesFileExist(context, filename)) {
            return Chapter.DownloadStatus.downloaded;
        } else {
            return Chapter.DownloadStatus.not_downloaded;
        }
    }

    public long downloadFile(final Context ctx, final DownloadManager downloadManager, final String file)
            throws IllegalStateException {

        final String url = getFileURL(file);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription("Downloading... " + file);
        request.setTitle(file);

        try {
            // Uses the same directory and name as doesFileExist, so a completed download is later
            // found by it.
            request.setDestinationUri(Uri.fromFile(new File(ctx.getExternalFilesDir(EXTERNAL_STORANGE), file)));
            // enqueue file
            return downloadManager.enqueue(request);

        } catch(IllegalStateException ex) {
            ex.printStackTrace();
            // Rethrown after logging so the caller still learns the download could not be queued;
            // on success the enqueue id is returned.
            throw ex;
        }

    }

    public String getAppFolderName() {return null;}
    public String getAppUrlPrefix() {return null;}


    public String getFileURL(String file) {
        return getAppUrlPrefix() + file;
    }

    /**
     * Output keeps the input's length and order, one cleaned name per file.
     */
    public String[] getStringNameArray(String[] fileNamesArray) {
        String[] pdfNameArray = new String[fileNamesArray.length];
        for(int i=0; i<fileNamesArray.length; i++) {
            pdfNameArray[i] = getNameOnly(fileNamesArray[i]);
        }
        return pdfNameArray;
    }

    public String getNameOnly(String file) {
        // Example: "01_Surah_Al-Fatiha.pdf" loses ".pdf", then "_Surah_Al-" becomes a space,
        // giving "01 Fatiha".
        String name = file.replaceAll(".pdf", "");
        name = name.replaceAll("_Surah_Al-", " ");
        name = name.replaceAll("_", " ");
        return name;
    }

    public boolean doesFileExist(Context ctx, String file) {
        File f = new File(ctx.getExternalFilesDir(EXTERNAL_STORANGE), file);
        return f.exists();
    }

    /**
     * Gives a path relative to the downloads directory name, not an absolute file path.
     */
    public String getTargetFileName(String file){
        return EXTERNAL_STORANGE + file;
    }

    public void deleteFile(Context ctx, String file) {

        // A missing file makes this a no-op.
        if(doesFileExist(ctx, file)) {
            File f = new File(ctx.getExternalFilesDir(EXTERNAL_STORANGE), file);
            f.delete();
        }

    }

    public List<Chapter> getChapters() {return null;}

    public String getName(int index) {return null;}
}

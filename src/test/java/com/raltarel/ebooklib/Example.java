/*
 * Manual Robolectric run that prints a provider's chapters and enqueues one download through the
 * shadowed DownloadManager. It then creates the destination file and prints whether the file
 * exists, before and after deleting it. The system properties source and chapter choose the
 * provider and the chapter index.
 */
package com.raltarel.ebooklib;

import android.app.DownloadManager;
import android.content.Context;

import com.raltarel.ebooklib.data.DataFactory;
import com.raltarel.ebooklib.data.DataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        DownloadManager dm = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);

        // valueOf throws IllegalArgumentException for a name that is not a Source constant.
        DataProvider provider = DataFactory.instance(DataFactory.Source.valueOf(System.getProperty("source", "STATIC_EBOOKS")));
        List<Chapter> chapters = provider.getChapters();
        for(int i=0; i<chapters.size(); i++) {
            System.out.println(i + " " + chapters.get(i).getName() + " | " + chapters.get(i).getFileName());
        }

        // A chapter index past the end of the list throws IndexOutOfBoundsException.
        String file = chapters.get(Integer.getInteger("chapter", 0)).getFileName();
        DownloadManager.Request request = shadowOf(dm).getRequest(provider.downloadFile(ctx, dm, file));
        System.out.println(shadowOf(request).getUri() + " -> " + shadowOf(request).getDestination());
        // The shadowed DownloadManager does not write the file, so it is created here to make the
        // first existence check print true.
        new File(shadowOf(request).getDestination().getPath()).createNewFile();
        System.out.println(provider.doesFileExist(ctx, file));
        provider.deleteFile(ctx, file);
        System.out.println(provider.doesFileExist(ctx, file));
    }
}

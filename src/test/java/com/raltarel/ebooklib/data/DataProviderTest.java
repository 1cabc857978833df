/*
 * Robolectric tests for the providers that DataFactory returns. They cover which class each source
 * yields, how chapter names pair with file names, the request enqueued for a download, and file
 * status and deletion under the app's external Download folder. Each test starts with fresh, which
 * clears the factory's cached singleton by reflection so the requested source takes effect.
 * Without that reset, the provider created first would be returned to every later call.
 */
package com.raltarel.ebooklib.data;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.raltarel.ebooklib.Chapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import static com.raltarel.ebooklib.data.DataFactory.Source.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Sets the private static mInstance field to null. If that field is renamed in DataFactory,
     * getDeclaredField throws NoSuchFieldException.
     */
    private static DataProvider fresh(DataFactory.Source source) throws Exception {
        Field instance = DataFactory.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        return DataFactory.instance(source);
    }

    @Test
    public void eachSourceGivesItsProviderAndTheFirstIsKept() throws Exception {
        assertEquals(TafeemulQuranDataProvider.class, fresh(STATIC_TAFEEMUL_QURAN).getClass());
        assertEquals(TafseerIbneQasser.class, fresh(STATIC_TAFSEER_IBNE_QASEER).getClass());
        DataProvider ebooks = fresh(STATIC_EBOOKS);
        assertEquals(EbookProvider.class, ebooks.getClass());
        // Without a reset, the factory ignores the source argument and returns the cached
        // EbookProvider.
        assertSame(ebooks, DataFactory.instance(STATIC_TAFEEMUL_QURAN));
    }

    @Test
    public void chaptersPairEachFileWithItsName() throws Exception {
        List<Chapter> books = fresh(STATIC_EBOOKS).getChapters();
        assertEquals(28, books.size());
        assertEquals("Bandagi_Rab_kai_Taqazay.pdf", books.get(27).getFileName());
        assertEquals("بندگی رب کے تقاضے", books.get(27).getName());

        DataProvider tafeem = fresh(STATIC_TAFEEMUL_QURAN);
        List<Chapter> surahs = tafeem.getChapters();
        assertEquals(114, surahs.size());
        // The name drops the Surah_Al- part and the extension, so 001_Surah_Al-Fatiha.pdf becomes
        // 001 Fatiha.
        assertEquals("001 Fatiha", surahs.get(0).getName());
        assertEquals("114_Surah_Al-Nas.pdf", surahs.get(113).getFileName());

        DataProvider tafseer = fresh(STATIC_TAFSEER_IBNE_QASEER);
        // The subclass keeps the parent's file names but must differ in folder and URL.
        assertEquals("114_Surah_Al-Nas.pdf", tafseer.getChapters().get(113).getFileName());
        assertNotEquals(tafeem.getAppFolderName(), tafseer.getAppFolderName());
        assertNotEquals(tafeem.getFileURL("a.pdf"), tafseer.getFileURL("a.pdf"));
    }

    @Test
    public void downloadEnqueuesTheUrlIntoTheDownloadFolder() throws Exception {
        DataProvider ebooks = fresh(STATIC_EBOOKS);
        DownloadManager dm = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        String file = "Deen e Haqq.pdf";
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(ebooks.downloadFile(ctx, dm, file)));
        // The space in the file name is expected as %20 in the URL, while the title and the
        // destination keep the raw name.
        assertEquals(Uri.parse(ebooks.getAppUrlPrefix() + "Deen%20e%20Haqq.pdf"), request.getUri());
        assertEquals(file, request.getTitle().toString());
        assertEquals("Downloading... " + file, request.getDescription().toString());
        assertEquals(Uri.fromFile(new File(ctx.getExternalFilesDir("Download"), file)), request.getDestination());
    }

    @Test
    public void statusFollowsTheFileAndDeleteRemovesIt() throws Exception {
        DataProvider tafeem = fresh(STATIC_TAFEEMUL_QURAN);
        String file = "002_Surah_Al-Baqarah.pdf";
        assertEquals(Chapter.DownloadStatus.not_downloaded, tafeem.getFileStatus(ctx, file));
        // createNewFile returns false if the file already exists, so this also checks that nothing
        // was left behind before the first status check.
        assertTrue(new File(ctx.getExternalFilesDir("Download"), file).createNewFile());
        assertEquals(Chapter.DownloadStatus.downloaded, tafeem.getFileStatus(ctx, file));
        tafeem.deleteFile(ctx, file);
        assertFalse(tafeem.doesFileExist(ctx, file));
        // A second delete on a file that is already gone must not throw.
        tafeem.deleteFile(ctx, file);
        assertFalse(tafeem.doesFileExist(ctx, file));
    }

    @Test
    public void namesComeFromFileNames() throws Exception {
        DataProvider tafeem = fresh(STATIC_TAFEEMUL_QURAN);
        assertArrayEquals(new String[] {"036 Yasin"}, tafeem.getStringNameArray(new String[] {"036_Surah_Al-Yasin.pdf"}));
        // The target path is relative to the external files root: Download/ followed by the file
        // name.
        assertEquals("Download/036_Surah_Al-Yasin.pdf", tafeem.getTargetFileName("036_Surah_Al-Yasin.pdf"));
    }
}

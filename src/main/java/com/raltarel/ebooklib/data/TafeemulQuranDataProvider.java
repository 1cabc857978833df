/*
 * Supplies a fixed list of surah chapters, built from the space-separated surahs table, with the
 * folder and URL prefix that the inherited download code combines with those file names.
 * getChapters fills the inherited chapters list on its first call and returns that same list
 * afterwards. Each entry's name comes from getName, which reuses getFile, so the name and the file
 * always match for the same index.
 */
package com.raltarel.ebooklib.data;

import com.raltarel.ebooklib.Chapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TafeemulQuranDataProvider extends DataProvider {

    private final String APP_FOLDER = "tafeemulquran";
    private final String URL_PREFIX = "http://www.quranurdu.com/tafeemulquran/";

    /**
     * Splitting on single spaces keeps the array in surah order, so position i gives chapter
     * number i + 1.
     */
    private static final String[] surahs = (
            "Fatiha Baqarah Imran Nisa Maidah Anam Araf Anfal Tawbah Yunus Hud Yusuf " +
            "Rad Ibrahim Hijr Nahl Isra Kahf Maryam Taha Anbiya Hajj Muminun Nur " +
            "Furqan Shuara Naml Qasas Ankabut Rum Luqman Sajdah Ahzab Saba Fatir Yasin " +
            "Saffat Sad Zumar Ghafir Fussilat Shura Zukhruf Dukhan Jathiyah Ahqaf Muhammad Fath " +
            "Hujurat Qaf Dhariyat Tur Najm Qamar Rahman Waqiah Hadid Mujadilah Hashr Mumtahanah " +
            "Saff Jumuah Munafiqun Taghabun Talaq Tahrim Mulk Qalam Haqqah Maarij Nuh Jinn " +
            "Muzzammil Muddaththir Qiyamah Insan Mursalat Naba Naziat Abasa Takwir Infitar Mutaffifin Inshiqaq " +
            "Buruj Tariq Ala Ghashiyah Fajr Balad Shams Layl Duha Sharh Tin Alaq " +
            "Qadr Bayyinah Zalzalah Adiyat Qariah Takathur Asr Humazah Fil Quraysh Maun Kawthar " +
            "Kafirun Nasr Masad Ikhlas Falaq Nas").split(" ");

    /**
     * Index 0 gives 001_Surah_Al-Fatiha.pdf, and Locale.US keeps the zero-padded number in ASCII
     * digits. An index outside the table throws ArrayIndexOutOfBoundsException.
     */
    private String getFile(int index) {
        return String.format(Locale.US, "%03d_Surah_Al-%s.pdf", index + 1, surahs[index]);
    }

    @Override
    public List<Chapter> getChapters() {
        if(chapters == null) {
            chapters = new ArrayList<>();
            for(int i=0; i<surahs.length; i++) {
                chapters.add(new Chapter(getName(i), getFile(i)));
            }
        }
        return chapters;
    }

    @Override
    public String getName(int index) {
        return getNameOnly(getFile(index));
    }

    @Override
    public String getAppFolderName() {
        return APP_FOLDER;
    }

    @Override
    public String getAppUrlPrefix() {
        return URL_PREFIX;
    }

}

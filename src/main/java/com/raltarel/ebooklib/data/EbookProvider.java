/*
 * Serves a fixed catalogue of Urdu books stored as a flat array of (file name, display title)
 * pairs. getChapters turns the pairs into Chapter objects once and caches them in the inherited
 * list, taking each title from getName. getFileURL percent-encodes spaces before appending the
 * file name to URL_PREFIX, and getNameOnly is replaced so display titles come only from the array.
 */
package com.raltarel.ebooklib.data;

import com.raltarel.ebooklib.Chapter;

import java.util.ArrayList;
import java.util.List;

public class EbookProvider extends DataProvider{

    private final String APP_FOLDER = "islamicebooks";
    /**
     * Joined with the encoded file name in getFileURL.
     */
    private final String URL_PREFIX = "http://www.quranurdu.com/books/urdu_books/";

    /**
     * Even indexes hold file names and odd indexes their titles, so book i sits at 2i and 2i+1; 28
     * pairs give 56 entries.
     */
    private static final String[] filenames = {
            "Mohammad-e-Arbi PBUH.pdf", "محمد عربی صلی اللہ علیہ وسلم",
            "Deenyaat.pdf", "دینیات",
            "Adaab-e-Zindagi.pdf", "آداب زندگی",
            "Khutbaat.pdf", "خطبات",
            "Shahadat e Haqq.pdf", "شہادتِ حق",
            "Tahreek e Islami ki Ikhlaqi Bunyaden.pdf", "تحریک اسلامی کی اخلاقی بنیادیں",
            "Tauheed aur Rasaalat.pdf", "توحید اور رسالت",
            "Kitaab-us-Soum.pdf", "کتاب الصوم",
            "Salamti ka Rasta.pdf", "سلامتی کا راستہ",
            "Islam aur Jahiliat.pdf", "اسلام اور جاہلیت",
            "Deen e Haqq.pdf", "دین حق",
            "Islam ka Ikhlaqi Nuqta e Nazar.pdf", "اسلام کا اخلاقی نقطہ نظر",
            "Zad-e-Rah.pdf", "زاد راہ",
            "Pardah.pdf", "پردہ",
            "Al Jihad Fil Islam.pdf", "الجہاد فی السلام",
            "Musalmanon ka Mazi o Haal aur Mustaqbil.pdf", "مسلمانوں کا ماضی وحال اور مستقبل",
            "Banao aur Bigaar.pdf", "بناؤ اور بگاڑ",
            "Jihad Fi Sabeel Allah.pdf", "جہاد فی سبیل الل",
            "Islam ka Nizam e Hayat.pdf", "اسلام نظامِ حیات",
            "Tahreek aur Karkun.pdf", "تحریک اور کارکن",
            "Fareza iqamat e deen.pdf", "فریضئہ اقامت دین",
            "Islam aur Jadeed Maashi Nazaryat.pdf", "اسلام اور جدید معاشی نظریات",
            "Khawateen aur deeni masail.pdf", "خواتین اور دینی مسائل",
            "Tajdeed_O_Ehya_E_Deen.pdf", "تجدید و احیاء دین",
            "Infaq_o_Sadaqat.pdf", "انفاق اور صدقات",
            "Ehsan Kya hai.pdf", "احسان کیا ہے",
            "Hasraten.pdf", "حسرتیں",
            "Bandagi_Rab_kai_Taqazay.pdf", "بندگی رب کے تقاضے"};

    @Override
    public String getFileURL(String file) {
        // Only spaces are encoded; "Deen e Haqq.pdf" becomes "Deen%20e%20Haqq.pdf" before the
        // prefix is added.
        file = file.replace(" ", "%20");
        return getAppUrlPrefix() + file;
    }

    @Override
    public List<Chapter> getChapters() {
        // Built on first call only; later calls return the same cached list.
        if(chapters == null) {
            chapters = new ArrayList<>();
            // Runs 28 times; for i = 1 it pairs getName(1), the title at index 3, with the file
            // name at index 2, "Deenyaat.pdf".
            for(int i=0; i<filenames.length/2; i++) {
                chapters.add(new Chapter(getName(i), filenames[i*2]));
            }
        }
        return chapters;
    }

    @Override
    public String getName(int index) {
        // Valid for index 0 to 27; a larger index throws ArrayIndexOutOfBoundsException.
        return filenames[(index*2)+1];
    }

    @Override
    public String getNameOnly(String file) {
        // Returns empty text for every file, so the inherited getStringNameArray yields only empty
        // strings here.
        return "";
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

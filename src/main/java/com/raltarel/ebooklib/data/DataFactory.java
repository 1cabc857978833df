/*
 * Hands out one shared DataProvider, created on the first call from the requested Source and
 * reused on every later call.
 */
package com.raltarel.ebooklib.data;

public class DataFactory {

    private static DataProvider mInstance;

    public enum Source {
        STATIC_TAFEEMUL_QURAN,
        STATIC_TAFSEER_IBNE_QASEER,
        STATIC_EBOOKS,
        RSS
    }
    public static DataProvider instance(Source source) {
        // Once the instance is set it is returned as is, so the Source passed on later calls is
        // ignored; RSS matches no branch and leaves null.
        if(mInstance==null) {
            if(source == Source.STATIC_TAFEEMUL_QURAN) {
                mInstance = new TafeemulQuranDataProvider();
            } else if(source == Source.STATIC_TAFSEER_IBNE_QASEER) {
                mInstance = new TafseerIbneQasser ();
            } else if(source == Source.STATIC_EBOOKS) {
                mInstance = new EbookProvider();
            }
        }
        return mInstance;
    }

}

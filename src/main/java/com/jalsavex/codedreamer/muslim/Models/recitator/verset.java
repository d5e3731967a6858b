/*
 * One verse as read from the verse server: the surah number, the ayah kept as text because it is
 * read with getString, and the verse text, all fixed at construction.
 */
package com.jalsavex.codedreamer.muslim.Models.recitator;

public class verset {

    private int surat;
    private String ayah;
    private String verse;

    public verset(int surat, String ayah, String verse) {
        this.surat = surat;
        this.ayah = ayah;
        this.verse = verse;
    }

    public int getSurat() {
        return surat;
    }

    public String getAyah() {
        return ayah;
    }

    public String getVerse() {
        return verse;
    }
}

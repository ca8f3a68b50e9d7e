/*
 * Fixed catalogue of 25 readers, each holding a display name, a year count, a review count and a
 * rating between 3.5 and 5.0.
 */
package app.tarot;

/** Tarot readers shown in the app, with experience, review count and rating. **/
public enum TarotReader {

    Reader1 ("Orlaine", 12, 480, 5.0F),
    Reader2 ("Veska", 5, 125, 4.0F),
    Reader3 ("Brisa", 9, 800, 4.5F),
    Reader4 ("starlistener", 18, 500, 5.0F),
    Reader5 ("Tovin", 8, 360, 4.4F),
    Reader6 ("Callie Wrenford", 6, 200, 4.1F),
    Reader7 ("Ilsabet", 6, 480, 4.3F),
    Reader8 ("Marevka", 9, 600, 5.0F),
    Reader9 ("Corwin", 15, 500, 5.0F),
    Reader10 ("Edrisa", 8, 650, 5.0F),
    Reader11 ("Fenna", 7, 400, 4.1F),
    Reader12 ("Solene", 10, 700, 5.0F),
    Reader13 ("Kestrel", 6, 800, 5.0F),
    Reader14 ("Mx.Cards", 5, 249, 4.5F),
    Reader15 ("Cards Velora", 7, 360, 5.0F),
    Reader16 ("Elder Moss", 3, 136, 3.5F),
    Reader17 ("Pella", 8, 500, 5.0F),
    Reader18 ("Dariyan", 9, 595, 5.0F),
    Reader19 ("Wandra", 4, 89, 3.7F),
    Reader20 ("HeartCompass", 5, 375, 4.0F),
    Reader21 ("Guide Ora", 4, 789, 4.5F),
    Reader22 ("Guide Sefina", 6, 334, 5.0F),
    Reader23 ("Zarelle", 3, 121, 3.5F),
    Reader24 ("OracleQuin", 20, 679, 5.0F),
    Reader25 ("Yvaine", 5, 239, 5.0F);

    public String name;
    public int years;
    public int reviewCount;
    public float rating;
    /**
     * Not set by the constructor, so it starts false; like the other fields it is public and
     * mutable, and a change is seen by every user of that constant.
     */
    public boolean online;

    /**
     * Arguments follow the order used in each constant: name, years, review count, rating.
     */
    TarotReader(final String name, final int years, final int reviewCount, final float rating) {
        this.name = name;
        this.years = years;
        this.reviewCount = reviewCount;
        this.rating = rating;
    }
}

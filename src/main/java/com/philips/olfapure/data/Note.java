/*
 * Holds one fragrance's like and love marks in memory; MyDatabaseHelper fills it from the note row
 * keyed by the fragrance id and writes it back there.
 */
package com.philips.olfapure.data;

/**
 * The like and love marks (0 or 1) the user gave one fragrance.
 */
public class Note {
    /**
     * Fixed once built, since it is the key of the row the note is saved to.
     */
    private final int fragranceId;
    private int like, love;

    public Note(int fragranceId, int like, int love) {
        this.fragranceId = fragranceId;
        this.like = like;
        this.love = love;
    }

    public int getFragranceId() {
        return fragranceId;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getLove() {
        return love;
    }

    public void setLove(int love) {
        this.love = love;
    }
}

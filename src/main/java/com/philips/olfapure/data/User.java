/*
 * Carries the profile between MyDatabaseHelper and the code that edits it: the helper fills it
 * from row 1 or leaves it all zeros, then saves it back.
 */
package com.philips.olfapure.data;

/**
 * The one stored profile. All fields are 0 before registration; terms, privacy and diag are 0 or 1.
 */
public class User {
    /**
     * Plain ints matching the user table's integer columns; no setter checks the range of what it
     * is given.
     */
    private int birthYear, gender, diag, terms, privacy;

    public int getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getDiag() {
        return diag;
    }

    public void setDiag(int diag) {
        this.diag = diag;
    }

    public int getTerms() {
        return terms;
    }

    public void setTerms(int terms) {
        this.terms = terms;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }
}

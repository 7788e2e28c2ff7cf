/*
 * Holds one scent as Android resource ids (image, name, description, link) plus a cartridge level
 * and a numeric fragrance code. The ids are either passed in directly or derived from the code by
 * setFragrance. Codes 64 to 73 each map to their own resources, and any other code gets a locked
 * placeholder with url left at 0, which AdapterScent treats as having no page to open.
 * Serializable lets it be stored in a Bundle or Intent.
 */
package com.philips.olfapure.ui.scent;

import com.philips.olfapure.R;

import java.io.Serializable;

public class DataScent implements Serializable {

    /**
     * All of these except cartridgeLevel are resource ids resolved by the views, not the text or
     * images themselves.
     */
    private int title, image, description, cartridgeLevel, url;
    private int fragrance;


    /**
     * The parameter order is image, title, description, so it differs from the field order above;
     * fragrance stays 0 with this constructor.
     */
    public DataScent(int image, int title, int description, int cartridgeLevel, int url) {
        this.title = title;
        this.image = image;
        this.description = description;
        this.cartridgeLevel = cartridgeLevel;
        this.url = url;
    }

    /**
     * cartridgeLevel is left at 0 here.
     */
    public DataScent(int fragrance) {
        this.setFragrance(fragrance);
    }

    public DataScent(int fragrance, int cartridgeLevel) {
        this.setFragrance(fragrance);
        this.cartridgeLevel = cartridgeLevel;
    }

    public int getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public int getDescription() {
        return description;
    }

    public int getCartridgeLevel() {
        return cartridgeLevel;
    }


    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }


    /**
     * The code is stored as given, even when unknown. For example, 66 selects the jasmine drawable
     * plus the jasmin name, description and url strings.
     */
    private void setFragrance(int type) {
        fragrance = type;
        switch (type) {
            case 64:
                image = R.drawable.cherry_jubilee;
                title = R.string.black_cherry_name;
                description = R.string.black_cherry_description;
                url = R.string.black_cherry_url;
                break;
            case 65:
                image = R.drawable.spa_day_revival;
                title = R.string.solarium_name;
                description = R.string.solarium_description;
                url = R.string.solarium_url;
                break;
            case 66:
                image = R.drawable.jasmine_garden_path;
                title = R.string.jasmin_name;
                description = R.string.jasmin_description;
                url = R.string.jasmin_url;
                break;
            case 67:
                image = R.drawable.warm_jacuzzi;
                title = R.string.ocean_bliss_name;
                description = R.string.ocean_bliss_description;
                url = R.string.ocean_bliss_url;
                break;
            case 68:
                image = R.drawable.fresh_fruit_market;
                title = R.string.citrus_garden_name;
                description = R.string.citrus_garden_description;
                url = R.string.citrus_garden_url;
                break;
            case 69:
                image = R.drawable.malodor;
                title = R.string.malodor_removal_name;
                description = R.string.malodor_removal_description;
                url = R.string.malodor_removal_url;
                break;
            case 70:
                image = R.drawable.lavendar_pleasure;
                title = R.string.lavender_name;
                description = R.string.lavender_description;
                url = R.string.lavender_url;
                break;
            case 71:
                image = R.drawable.soothing_blossoms;
                title = R.string.orchard_name;
                description = R.string.orchard_description;
                url = R.string.orchard_url;
                break;
            case 72:
                image = R.drawable.motion_relief;
                title = R.string.motion_sickness_name;
                description = R.string.motion_sickness_description;
                url = R.string.motion_sickness_url;
                break;
            case 73:
                image = R.drawable.antimicrobial_pure;
                title = R.string.anti_v_name;
                description = R.string.anti_v_description;
                url = R.string.anti_v_url;
                break;
            // Unknown codes reuse the locked string as both title and description, and url is not
            // set, so it keeps its default 0.
            default:
                image = R.drawable.crypt_lock_round_f;
                title = R.string.frag_locked;
                description = R.string.frag_locked;
                break;
        }

    }

    public int getFragrance() {
        return fragrance;
    }
}

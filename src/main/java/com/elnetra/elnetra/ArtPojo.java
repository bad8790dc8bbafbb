package com.elnetra.elnetra;

/**
 * One art template: pojo holds "[TEXT]" where AdapterArt puts the user's text.
 */
public class ArtPojo {
    public String pojo;
    public String text;

    public ArtPojo(String pojo, String text) {
        this.pojo = pojo;
        this.text = text;
    }
}

package com.elnetra.elnetra;

/**
 * One art template: it holds "[TEXT]" where AdapterArt puts the user's text.
 */
public class ArtPojo {
    public String template;
    public String text;

    public ArtPojo(String template, String text) {
        this.template = template;
        this.text = text;
    }
}

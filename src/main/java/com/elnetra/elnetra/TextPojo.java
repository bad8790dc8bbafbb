package com.elnetra.elnetra;

import java.util.ArrayList;

/**
 * One letter style: pojo holds its 62 glyphs for A-Z, a-z and 0-9, in that order; text is the
 * user's text that AdapterText renders through them.
 */
public class TextPojo {
    public ArrayList<String> pojo;
    public String text;

    public TextPojo(ArrayList<String> pojo, String text) {
        this.pojo = pojo;
        this.text = text;
    }
}

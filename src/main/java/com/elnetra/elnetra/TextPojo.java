package com.elnetra.elnetra;

import java.util.ArrayList;

/**
 * One letter style: glyphs holds its 62 characters for A-Z, a-z and 0-9, in that order; text is the
 * user's text that AdapterText renders through them.
 */
public class TextPojo {
    public ArrayList<String> glyphs;
    public String text;

    public TextPojo(ArrayList<String> glyphs, String text) {
        this.glyphs = glyphs;
        this.text = text;
    }
}

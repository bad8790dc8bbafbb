package com.elnetra.elnetra;

/**
 * One option chip of AdapterSymbolOption; the checked one is drawn highlighted.
 */
public class SymbolOption {
    public String text;
    public boolean isChecked;

    public SymbolOption(String text, boolean isChecked) {
        this.text = text;
        this.isChecked = isChecked;
    }
}

/*
 * Builds a screen where one text box feeds two lists of styled renderings, letter styles and art
 * templates, and a row of option chips picks which list the shared RecyclerView shows. onCreate
 * fills the model lists from string-array resources, wires the adapters and listeners, and starts
 * the three ads. Each edit writes the same text into every model object and refreshes both
 * adapters, so whichever list is swapped in is already current. Row taps from both adapters arrive
 * at one onItemClick.
 */
package com.elnetra.elnetra;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Joins the input, the option chips and the two lists, and creates the ads. It listens to the rows
 * of both lists: locked rows only show a toast, and a tap on an unlocked row copies it.
 */
public class MainActivity extends Activity implements AdapterText.OnItemClickListener, AdapterArt.OnItemClickListener {
    /**
     * The adapters hold these lists by reference, so changing an element and then calling
     * notifyDataSetChanged is how the rows change.
     */
    private ArrayList<TextPojo> texts = new ArrayList<TextPojo>();
    private ArrayList<ArtPojo> arts = new ArrayList<ArtPojo>();
    private ArrayList<SymbolOption> options = new ArrayList<SymbolOption>();
    private AdapterText adapterText;
    private AdapterArt adapterArt;
    private AdapterSymbolOption adapterOption;
    /**
     * Kept as a field so the chip listener, built before the view is found, can swap adapters on
     * later taps.
     */
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdManager.createAd1(this);
        AdManager.createAd2(this);
        AdManager.createAd3(this);

        for (String style : getResources().getStringArray(R.array.letter_styles)) {
            // Each style string is split on single spaces into its glyph list, and its text stays
            // empty until the first edit.
            texts.add(new TextPojo(new ArrayList<String>(Arrays.asList(style.split(" "))), ""));
        }
        for (String art : getResources().getStringArray(R.array.art_templates)) {
            arts.add(new ArtPojo(art, ""));
        }
        String[] names = getResources().getStringArray(R.array.options);
        for (int i = 0; i < names.length; i++) {
            // Only the first chip starts checked, which matches adapterText being set on the list
            // below.
            options.add(new SymbolOption(names[i], i == 0));
        }

        adapterText = new AdapterText(this, texts);
        adapterText.setOnItemClickListener(this);
        adapterArt = new AdapterArt(this, arts);
        adapterArt.setOnItemClickListener(this);
        adapterOption = new AdapterSymbolOption(this, options);
        adapterOption.setOnItemClickListener(new AdapterSymbolOption.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String text, int position) {
                for (int i = 0; i < options.size(); i++) {
                    // Clears every chip but the tapped one, so exactly one stays checked.
                    options.get(i).isChecked = i == position;
                }
                adapterOption.notifyDataSetChanged();
                // Position 0 shows the letter styles, and any other chip shows the art templates.
                list.setAdapter(position == 0 ? adapterText : adapterArt);
            }
        });

        RecyclerView optionList = findViewById(R.id.options);
        optionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        optionList.setAdapter(adapterOption);
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapterText);

        ((EditText) findViewById(R.id.input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (TextPojo pojo : texts) {
                    pojo.text = s.toString();
                }
                for (ArtPojo pojo : arts) {
                    pojo.text = s.toString();
                }
                // Both adapters are refreshed, not just the one on screen, because the other one
                // shows these same objects when its chip is picked.
                adapterText.notifyDataSetChanged();
                adapterArt.notifyDataSetChanged();
            }
        });
    }

    /**
     * Serves both lists. A locked row gets the locked toast whatever was tapped, and nothing is
     * copied or sent; a tap on an unlocked row does what its copy icon does.
     */
    @Override
    public void onItemClick(View view, String text, int position, Boolean locked, int type) {
        if (locked) {
            Toast.makeText(this, R.string.locked, Toast.LENGTH_SHORT).show();
        } else if (type == 0) {
            // Only type 0 reaches this line; an unlocked tap with any other type does nothing.
            // findViewById searches the tapped row's view, so this click copies that row and no
            // other.
            view.findViewById(R.id.copy).performClick();
        }
    }
}

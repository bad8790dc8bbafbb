/*
 * Renders each TextPojo's plain text in a style by swapping letters and digits for entries of that
 * item's glyph list, one row per item with its zero-based position as a counter. Rows at a fixed
 * set of positions are locked and send copy, WhatsApp and share taps to the OnItemClickListener.
 * Unlocked rows show AdManager's first interstitial when it has loaded, then copy, send to
 * WhatsApp or open a share chooser. Row-body taps always reach the listener, and every action uses
 * the styled text read back from the row's TextView.
 */
package com.elnetra.elnetra;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AdapterText extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Overwritten by the constructor's list, which is kept by reference rather than copied.
     */
    private ArrayList<TextPojo> items = new ArrayList<TextPojo>();
    private Context ctx;
    /**
     * Optional; while null, taps on locked buttons and on the row body do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * type tells which control was tapped: 0 row, 1 WhatsApp, 2 copy, 3 share.
         */
        void onItemClick(View view, String text, int position, Boolean locked ,int type);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public TextView counter;
        public ImageView share;
        public ImageView copy;
        public ImageView whatsapp;
        public LinearLayout parent;
        public LinearLayout image;

        /**
         * Caches each control once per inflated row so binding does not repeat the lookups.
         */
        public OriginalViewHolder(View v) {
            super(v);
            whatsapp = v.findViewById(R.id.whatsapp);
            share = v.findViewById(R.id.share);
            copy = v.findViewById(R.id.copy);
            counter = v.findViewById(R.id.counter);
            text = v.findViewById(R.id.text);
            parent = v.findViewById(R.id.parent);
            image = v.findViewById(R.id.image);
        }
    }

    public AdapterText(Context ctx, ArrayList<TextPojo> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            // Starts unlocked; only the position check below sets it to true.
            Boolean locked = false;
            // pojo.glyphs must hold at least 62 entries (indexes 0–61). A shorter list throws
            // IndexOutOfBoundsException as soon as the text contains a character mapped past its
            // end.
            final TextPojo pojo = items.get(position);
            String text = pojo.text;
            // Items at these positions are locked and routed to the click listener
            if (position == 1 ||
                    position == 5 ||
                    position == 7 ||
                    position == 14 ||
                    position == 17 ||
                    position == 21 ||
                    position == 32 ||
                    position == 65 ||
                    position == 83 ){
                // Visibility is set in both branches because holders are recycled; otherwise a row
                // reused from a locked position would keep this layout shown.
                view.image.setVisibility(View.VISIBLE);
                locked = true;
            }else{
                view.image.setVisibility(View.GONE);
            }


            // Map A-Z to 0-25, a-z to 26-51 and 0-9 to 52-61 in the style's glyph list
            StringBuilder styledText = new StringBuilder();
            // Walks the text one char at a time. For "Ab1!" the result is glyphs[0], then
            // glyphs[27] ('b' - 'a' + 26), then glyphs[53] ('1' - '0' + 52), then '!' as is.
            for (int i = 0; i < text.length(); i++) {
               if (text.charAt(i) >= 'A' && text.charAt(i) <= 'Z' ){
                   // Example: 'C' - 'A' = index 2.
                   int index = text.charAt(i) - 'A';
                   // Each glyph entry is appended in its string form, so the styled length is the
                   // total length of the entries used, not the input length.
                   styledText.append(pojo.glyphs.get(index));
               }
               else if (text.charAt(i) >= 'a' && text.charAt(i) <= 'z' ){
                   // Example: 'c' - 'a' + 26 = index 28.
                   int index = (text.charAt(i) - 'a') + 26;
                   styledText.append(pojo.glyphs.get(index));
               }
               else if (text.charAt(i) >= '0' && text.charAt(i) <= '9' ){
                   // Example: '7' - '0' + 52 = index 59.
                   int index = (text.charAt(i) - '0') + 52;
                   styledText.append(pojo.glyphs.get(index));
               }
               else{
                   // Characters outside A-Z, a-z and 0-9, such as spaces, punctuation or accented
                   // letters, bypass the glyph list and can never index past its end.
                   styledText.append(text.charAt(i));
               }
            }

            // The TextView now holds the styled text, which every click handler reads back and
            // passes on.
            view.text.setText(styledText.toString());
            view.counter.setText(String.valueOf(position));
            // A final copy is needed because locked is reassigned and the anonymous listeners can
            // only capture final locals.
            final Boolean finalLocked = locked;

            // Locked rows pass type 2 and do nothing else here; the listener decides what follows.
            view.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalLocked){
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, view.text.getText().toString() , position , finalLocked, 2);
                        }
                    }else{
                        // getAd1 returns null until AdManager.createAd1 has run, so that must
                        // happen before the first tap; an ad that has not loaded is skipped.
                        if(AdManager.getAd1().isAdLoaded()){
                            AdManager.getAd1().show();
                        }
                        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Text", view.text.getText().toString());
                        clipboard.setPrimaryClip(clipData);
                        Toast.makeText(ctx, "Copied!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            view.whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalLocked){
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, view.text.getText().toString() , position , finalLocked, 1);
                        }
                    }
                    else{
                        if(AdManager.getAd1().isAdLoaded()){
                            AdManager.getAd1().show();
                        }
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, view.text.getText().toString());
                        try {
                            // The intent targets only the WhatsApp package; if it is absent,
                            // startActivity throws ActivityNotFoundException and the toast is
                            // shown instead.
                            ctx.startActivity(sendIntent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(ctx, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            view.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalLocked){
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, view.text.getText().toString() , position , finalLocked, 3);
                        }
                    }else{
                        if(AdManager.getAd1().isAdLoaded()){
                            AdManager.getAd1().show();
                        }
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, ctx.getResources().getString(R.string.app_name));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, view.text.getText().toString());
                        // No package is set, so the chooser lists every app that accepts a
                        // text/plain send.
                        ctx.startActivity(Intent.createChooser(sendIntent, "choose one"));
                    }
                }
            });

            // Runs for locked and unlocked rows alike; finalLocked tells the listener which kind
            // was tapped.
            view.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, view.text.getText().toString() , position , finalLocked , 0);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}

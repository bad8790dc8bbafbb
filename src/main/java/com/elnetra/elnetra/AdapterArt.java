/*
 * Binds a list of ArtPojo items into RecyclerView rows, each showing its template with the item
 * text inserted and its zero-based position as a counter. Rows at a fixed set of positions are
 * locked: their copy, WhatsApp and share buttons hand the displayed text to the registered
 * OnItemClickListener instead of acting. Unlocked buttons first show AdManager's first
 * interstitial when it has loaded, then copy to the clipboard, send to WhatsApp or open a share
 * chooser. A tap on the row body always goes to the listener, locked or not.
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

public class AdapterArt extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Overwritten by the constructor's list, which is kept by reference rather than copied, so the
     * caller's later edits show once the adapter is notified.
     */
    private ArrayList<ArtPojo> items = new ArrayList<ArtPojo>();
    /**
     * Used for the clipboard service, string resources, toasts and starting the send intents.
     */
    private Context ctx;
    /**
     * May stay null; every click path checks it, and a tap on a locked button or the row body then
     * does nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * type tells which control was tapped: 0 row, 1 WhatsApp, 2 copy, 3 share.
     */
    public interface OnItemClickListener {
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
         * Looks up each control once per inflated row, so every later bind reuses these references
         * instead of searching the view tree.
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

    public AdapterArt(Context ctx, ArrayList<ArtPojo> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates OriginalViewHolder, so this check passes for every
        // holder this adapter binds.
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            Boolean locked = false;
            // Items at these positions are locked and routed to the click listener
            if (position == 0 ||
                    position == 1 ||
                    position == 99 ||
                    position == 100 ||
                    position == 102 ||
                    position == 107 ||
                    position == 115 ){
                // Visibility is set in both branches because holders are recycled; without the
                // else a row reused from a locked position would keep showing this layout.
                view.image.setVisibility(View.VISIBLE);
                locked = true;
            }
            else{
                view.image.setVisibility(View.GONE);
            }
            final ArtPojo pojo = items.get(position);

            // Every occurrence of [TEXT] is replaced: template "~ [TEXT] ~" with text "hi" shows
            // "~ hi ~". A template without the marker is shown unchanged.
            view.text.setText(pojo.template.replace("[TEXT]", pojo.text));
            // Shows the zero-based position, so the first row reads 0.
            view.counter.setText(String.valueOf(position));
            // A final copy is needed because locked is reassigned and the anonymous listeners can
            // only capture final locals.
            final Boolean finalLocked = locked;

            // The handlers read the text back from the TextView, so they pass the filled-in
            // template rather than pojo.text.
            view.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalLocked){
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, view.text.getText().toString() , position , finalLocked, 2);
                        }
                    }else{
                        // getAd1 is null until AdManager.createAd1 has run, so that call must come
                        // before any tap here; when the ad has not loaded, the copy goes ahead
                        // without it.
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
                        // Only ActivityNotFoundException is caught; it is raised when no activity
                        // in the WhatsApp package accepts the intent, and a toast replaces the
                        // send.
                        try {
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
                        // No package is set, so the chooser offers every app that accepts a
                        // text/plain send.
                        ctx.startActivity(Intent.createChooser(sendIntent, "choose one"));
                    }
                }
            });

            // Unlike the three buttons, the row body always reaches the listener and passes
            // finalLocked so it can tell locked rows apart.
            view.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, view.text.getText().toString() , position , finalLocked, 0);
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

/*
 * Shows a list of SymbolOption entries as tappable text chips, styled as checked or unchecked from
 * each entry's isChecked flag. A tap passes the chip's text and position to the registered
 * listener. The adapter never changes isChecked itself, so a chip's look changes only when that
 * item is bound again.
 */
package com.elnetra.elnetra;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AdapterSymbolOption extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Overwritten by the constructor's list, which is kept by reference rather than copied.
     */
    private ArrayList<SymbolOption> items = new ArrayList<SymbolOption>();
    private Context ctx;
    /**
     * May stay null; the click handler checks it, and a tap then does nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, String text, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public OriginalViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.text);
        }
    }

    public AdapterSymbolOption(Context ctx, ArrayList<SymbolOption> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.option, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;
            final SymbolOption pojo = items.get(position);
            view.text.setText(pojo.text);
            // Both branches set the text colour and the background, so a recycled chip never keeps
            // the previous item's style.
            if (pojo.isChecked){
                view.text.setTextColor(Color.WHITE);
                view.text.setBackground(ctx.getResources().getDrawable(R.drawable.option_clicked));
            }
            else{
                view.text.setTextColor(ctx.getResources().getColor(R.color.purple_A400));
                view.text.setBackground(ctx.getResources().getDrawable(R.drawable.option_not_clicked));
            }


            // A new listener is attached on each bind, replacing the one left from the row's
            // previous item; it reports the position captured at bind time.
            view.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, view.text.getText().toString() , position);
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

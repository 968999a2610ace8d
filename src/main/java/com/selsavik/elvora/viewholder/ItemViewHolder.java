/*
 * Caches a row's question and answer TextViews so that binding a row need not look them up again.
 */
package com.selsavik.elvora.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavik.elvora.R;

/**
 * Holds the two text views of a custom_view row.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView question_text;
    public TextView answer_text;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
        // Both ids must exist in the inflated row; otherwise findViewById leaves the field null.
        question_text = itemView.findViewById(R.id.question_text);
        answer_text = itemView.findViewById(R.id.answer_text);
    }
}

/*
 * Binds a list of question/answer models to rows inflated from one shared layout, showing the
 * question text and the answer behind a fixed label, and passes row taps to an optional listener.
 * The listener is attached after construction through setOnItemClick; until then, taps do nothing.
 */
package com.selsavik.elvora.adopter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavik.elvora.R;
import com.selsavik.elvora.model.ItemModel;
import com.selsavik.elvora.viewholder.ItemViewHolder;

import java.util.ArrayList;

public class ItemAdopter extends RecyclerView.Adapter<ItemViewHolder> {
    public Context context;
    public ArrayList<ItemModel> arrayList;
    public OnItemClick onItemClick;

    public ItemAdopter(Context context,ArrayList<ItemModel> arrayList){
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The model is captured by the click lambda below, so a tap reports the item bound at bind
        // time.
        ItemModel model  = arrayList.get(position);
        
        holder.question_text.setText(model.getQuestion());

        String ans = "উত্তৰ - " + model.getAnswer();
        holder.answer_text.setText(ans);

        holder.itemView.setOnClickListener(view -> {
            // The listener is optional, so taps made before setOnItemClick are ignored.
            if (onItemClick != null) {
                onItemClick.onItemClick(model);
            }
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public long getItemId(int pos) {
        // The id is just the position, so the third row gets id 2, and an item's id changes if the
        // list is reordered.
        return pos;
    }

    public interface OnItemClick {
        void onItemClick(ItemModel model);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}

/*
 * Builds each row in code as a padded TextView, with no layout or view types, and keeps the given
 * list by reference. A bind sets the tag's name and a new click listener, which reads the name at
 * that position again when tapped.
 */
package com.example.addonsforminecraft;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The row of category tags: a tap hands the tag's text to onClickItem.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
    private List<Listapp> listappList;
    private ItemOnclick itemOnclick;

    public ListAdapter(List<Listapp> listappList, ItemOnclick itemOnclick) {
        this.listappList = listappList;
        this.itemOnclick = itemOnclick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(TextView itemView) {
            super(itemView);
            name = itemView;
            // setPadding takes pixels, so the padding does not scale with screen density.
            name.setPadding(24, 16, 24, 16);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(listappList.get(position).name);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one of this bind; a rebind replaces the listener.
                itemOnclick.onClickItem(listappList.get(position).name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listappList.size();
    }
}

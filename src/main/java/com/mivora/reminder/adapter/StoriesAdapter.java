/*
 * A RecyclerView adapter that shows one row per StoriesModel, displaying its title, and reports
 * the model of a tapped row through the OnClick callback given to the constructor. The list is
 * kept by reference, so a caller that changes it must notify the adapter itself.
 */
package com.mivora.reminder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivora.reminder.R;
import com.mivora.reminder.model.StoriesModel;

import java.util.ArrayList;

public class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.ViewHolder> {
    Context context;
    ArrayList<StoriesModel> storiesModels;
    OnClick onClick;

    public interface OnClick {
        void OnClickListener(StoriesModel storiesModel);
    }

    public StoriesAdapter(Context context, ArrayList<StoriesModel> storiesModels, OnClick onClick) {
        this.context = context;
        this.storiesModels = storiesModels;
        this.onClick = onClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that layout params from the row XML apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_stories, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StoriesModel storiesModel = storiesModels.get(position);
        holder.tvStoriesTitle.setText(storiesModel.story_title);
        // Each rebind replaces the listener, so a recycled holder reports its current story rather
        // than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.OnClickListener(storiesModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return storiesModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStoriesTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStoriesTitle = itemView.findViewById(R.id.tvStoriesTitle);
        }
    }
}

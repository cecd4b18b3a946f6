/*
 * Binds a caller-owned list of ClassModel to rows that show the title, with an image that stays
 * hidden unless requested, and passes taps back as positions. The caller fills the list later. The
 * adapter reads the list on every bind and count, so changes appear after a notify call. Each
 * holder sets its click listener once and reports its current adapter position, which the listener
 * uses to index that same list.
 */
package letest.ncertbooks.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import latest.rdsharmasolution.R;

import letest.ncertbooks.model.ClassModel;

/**
 * Titles of a list of ClassModel. Every item has the view type given as holderType (1 a grid
 * cell, 2 a whole row); the image is hidden unless showImage; a tap goes to the listener.
 */
public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ViewHolder> {
    private final ArrayList<ClassModel> classModels;
    private final Activity activity;
    private final ItemClickListener listener;
    private final int holderType;
    private final boolean showImage;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public ClassListAdapter(ArrayList<ClassModel> classModels, Activity activity, ItemClickListener listener, int holderType, boolean showImage) {
        this.classModels = classModels;
        this.activity = activity;
        this.listener = listener;
        this.holderType = holderType;
        this.showImage = showImage;
    }

    /**
     * The view type is reported, but onCreateViewHolder does not consult it. Every holder inflates
     * item_grid_result, so grid cell or full row is decided by the layout manager the caller sets.
     */
    @Override
    public int getItemViewType(int position) {
        return holderType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_grid_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(classModels.get(position).getTitle());
        // Visibility is set on every bind because holders are recycled across positions.
        holder.image.setVisibility(showImage ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return classModels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ImageView image;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_cat_tv);
            image = view.findViewById(R.id.item_cat_iv);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(getAdapterPosition());
        }
    }
}

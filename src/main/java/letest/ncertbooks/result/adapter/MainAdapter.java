/*
 * Binds MainBean entries to grid cells with a title and a drawable resource, and opens
 * ContentActivity with the tapped entry's id. The item count and every lookup use the list given
 * to the constructor, so that list must be non-null. Any change to the list needs a matching
 * notify call on the adapter so that positions stay in step with it.
 */
package letest.ncertbooks.result.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import latest.rdsharmasolution.R;

import letest.ncertbooks.result.ContentActivity;
import letest.ncertbooks.result.model.MainBean;
import letest.ncertbooks.utils.AppConstant;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<MainBean> arrayList;


    public MainAdapter(Context mContext, ArrayList<MainBean> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.position = position;
        viewHolder.title.setText(arrayList.get(position).getTitle());
        viewHolder.mainImage.setImageResource(arrayList.get(position).getImgRes());
        // Even positions get 5 pixels of right padding and odd ones get none, so positions 0 and 2
        // are padded and 1 and 3 are not. The else branch also clears padding that a recycled view
        // may still carry from an even row.
        if ((position % 2) == 0) {
            viewHolder.llBoardMainBox.setPadding(0, 0, 5, 0);
        } else {
            viewHolder.llBoardMainBox.setPadding(0, 0, 0, 0);
        }


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ImageView mainImage;
        LinearLayout llBoardMainBox;
        int position;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_cat_tv);
            mainImage = view.findViewById(R.id.item_cat_iv);
            llBoardMainBox = view.findViewById(R.id.llBoardMainBox);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // No connectivity check is made before launching; the id is read using the position
            // stored at bind time.
            Intent intent = new Intent(mContext, ContentActivity.class);
            intent.putExtra(AppConstant.Notification.BOARD_CATEGORY_ID, arrayList.get(position).getId());
            mContext.startActivity(intent);


        }
    }
}

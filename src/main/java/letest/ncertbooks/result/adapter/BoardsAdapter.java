/*
 * Shows a list of Boards records as grid cells inside an ad-capable list adapter and opens
 * ContentActivity for a tapped board. The constructor hands the same list to NativeAdsListAdapter
 * together with the native ad layout, and keeps its own reference for binding and clicks. Binding
 * writes the adapter position into the ViewHolder, and the holder's click handler later reads that
 * stored position to look up the board id, so both steps index the same list.
 */
package letest.ncertbooks.result.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.adssdk.adapter.NativeAdsListAdapter;

import java.util.List;

import latest.rdsharmasolution.R;

import letest.ncertbooks.result.ContentActivity;
import letest.ncertbooks.result.model.Boards;
import letest.ncertbooks.result.utils.NetworkUtils;
import letest.ncertbooks.result.utils.SharedPrefUtil;
import letest.ncertbooks.utils.AppConstant;
import letest.ncertbooks.utils.Logger;

public class BoardsAdapter extends NativeAdsListAdapter {
    private Context mContext;
    private List<Boards> arrayList;


    private String TAG = "BoardsAdapter";

    /**
     * The Activity passed in is the context used to launch ContentActivity and to show toasts, so
     * the intent needs no new-task flag.
     */
    public BoardsAdapter(Activity mContext, List<Boards> arrayList) {
        super(mContext, arrayList, R.layout.native_ad_result_app_install, null);
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    protected RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_result, parent, false);
        return new ViewHolder(view);

    }

    @Override
    protected void onAbstractBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched here, so a holder the base adapter creates
        // for another view type is never cast to this ViewHolder.
        if (holder instanceof  ViewHolder){

            ViewHolder viewHolder = (ViewHolder)holder;
            // Saved so that onClick uses the row's position from its latest bind; a recycled
            // holder gets this value overwritten on every rebind.
            viewHolder.position = position;
            viewHolder.title.setText(arrayList.get(position).getTitle());
            Logger.e(TAG, "==>" + SharedPrefUtil.getBoardImageUrl(arrayList.get(position).getImage()));
            Logger.e(TAG, position + "==>" + arrayList.get(position).getId());
        }
    }

    private void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ImageView mainImage;
        int position;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_cat_tv);
            mainImage = view.findViewById(R.id.item_cat_iv);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A launch needs a live connection; without one the user sees the shared no-connection
            // toast text and no activity starts.
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                Intent intent = new Intent(mContext, ContentActivity.class);
                intent.putExtra(AppConstant.Notification.BOARD_CATEGORY_ID, arrayList.get(position).getId());
                mContext.startActivity(intent);
            } else {
                showToast(AppConstant.NO_INTERNET_CONNECTION);
            }
        }
    }


}

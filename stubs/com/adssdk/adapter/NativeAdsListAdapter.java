package com.adssdk.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.adssdk.util.AdsCallBack;

import java.util.List;

/**
 * Stand-in for the ads SDK's list adapter. It mixes no ads into the list: views are created and
 * bound by the subclass, and the count is the list's.
 */
public abstract class NativeAdsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<?> list;

    /**
     * activity, adLayout and callBack are ignored; only list is kept and read directly by
     * getItemCount.
     */
    public NativeAdsListAdapter(Activity activity, List<?> list, int adLayout, AdsCallBack callBack) {
        this.list = list;
    }

    protected abstract RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void onAbstractBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onAbstractCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onAbstractBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

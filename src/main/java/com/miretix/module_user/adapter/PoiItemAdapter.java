/*
 * Shows a list of Baidu map PoiInfo places as rows of name and address, and reports a tapped row
 * to one registered listener. The caller's list is held by reference. updateData swaps in a new
 * list and redraws every row, while a null list from the constructor simply shows nothing. Each
 * bound row gets a click handler that looks up its position and its place again when tapped.
 */
package com.miretix.module_user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miretix.module_user.R;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * PoiItemAdapter 适配器：地图中心点附近的地点（逆地址编码结果）
 */
public class PoiItemAdapter extends RecyclerView.Adapter<PoiItemAdapter.MyViewHolder> {
    private MyOnItemClickListener mOnItemClickListener;
    /**
     * May be null when the constructor got null; getItemCount treats that as an empty list.
     */
    private List<PoiInfo> mPoiInfos;

    public PoiItemAdapter(List<PoiInfo> poiInfos) {
        mPoiInfos = poiInfos;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mPoiName;
        TextView mPoiAddress;

        MyViewHolder(View itemView) {
            super(itemView);
            mPoiName = itemView.findViewById(R.id.poiResultName);
            mPoiAddress = itemView.findViewById(R.id.poiResultDetail);
        }
    }

    /**
     * 注册item点击事件的接口
     */
    public interface MyOnItemClickListener {
        void onItemClick(int position, PoiInfo poiInfo);
    }

    /**
     * 提供给Activity刷新数据; a null list is ignored.
     */
    public void updateData(List<PoiInfo> poiInfos) {
        if (poiInfos == null) {
            return;
        }
        mPoiInfos = poiInfos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        mOnItemClickListener = myOnItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baidumap_rgc, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PoiInfo poiInfo = mPoiInfos.get(position);
        holder.mPoiName.setText(poiInfo.getName());
        holder.mPoiAddress.setText(poiInfo.getAddress());
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped, not captured at bind, because rows can
            // move after binding. It is -1 for a row no longer in the adapter, and the range check
            // also covers a shorter list set by updateData since the bind.
            int at = holder.getAdapterPosition();
            if (mOnItemClickListener != null && at >= 0 && at < mPoiInfos.size()) {
                mOnItemClickListener.onItemClick(at, mPoiInfos.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPoiInfos == null ? 0 : mPoiInfos.size();
    }
}

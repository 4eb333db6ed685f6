/*
 * Shows map search suggestions in a RecyclerView, one row per SuggestionInfo in mSuggestInfos,
 * with the key as title and the address when present. The owner supplies the list through the
 * constructor or updateData and registers a MyOnItemClickListener to receive taps. updateData
 * replaces the stored reference and triggers a full redraw. onBindViewHolder attaches a click
 * handler that reads the holder's adapter position at tap time and looks the item up again, so the
 * callback gets whatever entry sits at that position then. A null list reads as empty throughout.
 */
package com.miretix.module_user.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miretix.module_user.R;
import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.List;

public class PoiItemAdapter_poi  extends RecyclerView.Adapter {
    /**
     * PoiItemAdapter_poi 适配器建议搜索结果
     */
    private MyOnItemClickListener mOnItemClickListener;
    // 适配器数据
    private List<SuggestionResult.SuggestionInfo> mSuggestInfos = null;

    /**
     * Starts with no data; getItemCount reports 0 until updateData supplies a list.
     */
    public PoiItemAdapter_poi() {
        mSuggestInfos = null;
    }


    public PoiItemAdapter_poi(List<SuggestionResult.SuggestionInfo> infos) {
        // Keeps the caller's list by reference rather than copying it.
        mSuggestInfos = infos;
    }
    /**
     * ViewHolder 为对应item的holder
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public TextView mPoiNamePreFix;
        public TextView mPoiName;
        public TextView mPoiAddress;
        //保持与数据对应
        public SuggestionResult.SuggestionInfo mSuggestInfo = null;

        /**
         * ViewHolder 为对应item的holder
         *
         * @param itemView ,holder对应的item的view
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            //item中控件
            mItemView = itemView;
            mPoiNamePreFix = (TextView) itemView.findViewById(R.id.namePrefix);
            mPoiName = (TextView) itemView.findViewById(R.id.poiResultName);
            mPoiAddress = (TextView) itemView.findViewById(R.id.poiAddress);
        }

        /**
         * ViewHolder中保留单项数据，方便直接获取
         *
         * @param suggestInfo holder对应的数据
         */
        public void setSuggestInfo(SuggestionResult.SuggestionInfo suggestInfo) {
            this.mSuggestInfo = suggestInfo;
        }
    }

    /**
     * 注册item点击事件的接口
     */
    public interface MyOnItemClickListener {
        /**
         * @param position 第几项
         * @param info     具体数据
         */
        void onItemClick(int position, SuggestionResult.SuggestionInfo info);
    }

    /**
     * 提供给Activity刷新数据
     *
     * @param suggestInfoList 新数据
     */
    public void updateData(List<SuggestionResult.SuggestionInfo> suggestInfoList) {
        // A null list is ignored and the current data kept, so this method cannot clear the rows.
        if (suggestInfoList == null) {
            return;
        }
        mSuggestInfos = suggestInfoList;
        // Redraws every row, since no comparison between old and new list is made.
        this.notifyDataSetChanged();
    }

    /**
     * 根据position返回sugginfo数据，
     * @param position 第几项
     * @return 返回sugginfo数据，有可能为null
     */
    public SuggestionResult.SuggestionInfo getItemSuggestInfo(int position) {
        // 如果返回adapter中没有数据，返回null
        if ((position < 0) || (null == mSuggestInfos || position >= mSuggestInfos.size())) {
            // With three items, for example, positions -1 and 3 both land here.
            return null;
        }
        return mSuggestInfos.get(position);
    }

    /**
     * 对外公开，留给Activity设置监听
     * @param myOnItemClickListener,item单击事件接口
     */
    public void setOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.mOnItemClickListener = myOnItemClickListener;
    }

    /**
     * 用来创建viewHolder
     * @param parent viewgroup,创建出的view加在rv中，用parent上下文创建
     * @param viewType ，不同的viewholder类型
     * @return viewholder,此处为viewholder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView adds the row itself while the row still
        // gets layout params from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_city_rgc, parent, false);
        return new MyViewHolder(view);
    }
    /**
     * 对创建的viewHolder进行数据绑定
     * @param holder, 需要内容现实的holder
     * @param position 第几项
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no list or an out-of-range position the row is left unbound, keeping whatever a
        // recycled holder showed before.
        if (null == mSuggestInfos) {
            return;
        }
        if ((position < 0) || (position >= mSuggestInfos.size())) {
            return;
        }

        final MyViewHolder holderdata = (MyViewHolder) holder;
        if (holderdata == null) {
            return;
        }
        if ((position < 0) || (position >= mSuggestInfos.size())) {
            return;
        }
        final SuggestionResult.SuggestionInfo mSuggestInfo = mSuggestInfos.get(position);
        if (mSuggestInfo == null) {
            return;
        }
        //设置监听
        holderdata.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is registered are dropped.
                if (mOnItemClickListener == null) {
                    return;
                }
                //根据holder的序号找到item中的内容，并传到activity的监听接口中
                int postion = holder.getAdapterPosition();
                holder.getItemId();
                // getAdapterPosition can be NO_POSITION (-1) while a holder is being removed or
                // the data changed before layout; the bounds test drops such taps. Reading the
                // list at tap time rather than capturing mSuggestInfo keeps the callback in step
                // with updateData.
                if ((mSuggestInfos != null) && (postion >= 0) && (postion < mSuggestInfos.size())) {
                    SuggestionResult.SuggestionInfo inf = mSuggestInfos.get(postion);
                    mOnItemClickListener.onItemClick(postion, inf);
                }
            }
        });

        // Keeps the bound item on the holder so code holding the holder can read it without going
        // through the adapter.
        holderdata.setSuggestInfo(mSuggestInfo);
        holderdata.mPoiName.setText(mSuggestInfo.getKey());

        // The else branch sets VISIBLE again because a recycled holder may still be GONE from an
        // earlier row that had no address.
        if (TextUtils.isEmpty(mSuggestInfo.getAddress())) {
            holderdata.mPoiAddress.setVisibility(View.GONE);
        } else {
            holderdata.mPoiAddress.setText(mSuggestInfo.getAddress());
            holderdata.mPoiAddress.setVisibility(View.VISIBLE);
        }
        return;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, matching the null checks in onBindViewHolder and
        // getItemSuggestInfo.
        return mSuggestInfos == null ? 0 : mSuggestInfos.size();
    }
}

/*
 * Counts positions as the header (if set) plus the data rows plus the footer (if shown), and maps
 * each position to a view type from those two flags. Every holder, including the header and
 * footer, comes from the subclass's createVH. Paged data is merged through addDatas, which always
 * refreshes the whole list.
 */
package com.ixvafen.makefriends.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：可选的头部（类型 0）、条目（类型 1）、底部“加载更多”（类型 2）。
 * 头部和底部的 ViewHolder 也由子类的 createVH() 创建：点头部是 onItemClick(…, 0)（如建议举报的添加图片），
 * 底部“加载中...”不是条目，去掉它的点击；有头部时条目位置后移一位。
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    protected static final int TYPE_HEADER = 0;
    protected static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Public so list base classes can clear and fill it directly before calling
     * notifyDataSetChanged.
     */
    public List<T> mData = new ArrayList<>();
    protected Context context;
    protected OnItemClickListener mOnItemClickListener;
    private View header;
    /**
     * On by default, so an adapter with no data still has one row, or two with a header.
     */
    private boolean showFooter = true;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public BaseAdapter(Context context, View header) {
        this.context = context;
        this.header = header;
    }

    public abstract int provideItemLayoutId();

    public abstract VH createVH(View view);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    /**
     * page 为 0 或 1（第一页）时替换现有数据，否则追加
     */
    public void addDatas(List<T> data, int page) {
        if (page <= 1) {
            mData.clear();
        }
        if (data != null) {
            mData.addAll(data);
        }
        // Full refresh. For example, page 2 with 20 rows on top of 20 existing rows gives 40 rows.
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header holder wraps the same View that was passed to the constructor.
            return createVH(header);
        }
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(context);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            // 12dp converted to pixels; for example, a density of 2.0 gives 24px.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setText("加载中...");
            VH holder = createVH(footer);
            // Cleared after createVH, so any listener createVH attached to the footer cannot fire
            // an item click.
            footer.setOnClickListener(null);
            return holder;
        }
        return createVH(LayoutInflater.from(context).inflate(provideItemLayoutId(), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first. For example, with a header, no data and the footer shown,
        // the count is 2: position 0 is the header and position 1 is the footer.
        if (header != null && position == 0) {
            return TYPE_HEADER;
        }
        if (showFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // For example, 5 rows with a header and a footer give 7; position 6 is the footer.
        return mData.size() + (header != null ? 1 : 0) + (showFooter ? 1 : 0);
    }
}

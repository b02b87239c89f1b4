/*
 * Adapter for MessageBean lists built on the shared BaseAdapter. It asks the base class not to
 * show a footer, hands it layout id 0, creates a MessageHolder for each item view, and leaves
 * binding empty. Its holder only forwards taps on the whole item to the base adapter's item
 * listener, along with the row's adapter position.
 */
package com.ixvafen.makefriends.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.makefriends.base.BaseAdapter;
import com.ixvafen.makefriends.beans.MessageBean;

public class MessageAdapter extends BaseAdapter<MessageAdapter.MessageHolder, MessageBean> {
    public MessageAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return 0;
    }

    @Override
    public MessageHolder createVH(View itemView) {
        return new MessageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
    }


    public class MessageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public MessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}

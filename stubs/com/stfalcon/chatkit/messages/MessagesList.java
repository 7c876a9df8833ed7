package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

/**
 * Stand-in for ChatKit (com.stfalcon.chatkit, not served): the list of a chat thread. With a
 * MessagesListAdapter it lays the newest message at the bottom and asks the adapter for older
 * messages when the top of the list comes into view.
 */
public class MessagesList extends RecyclerView {

    private OnScrollListener loadMoreScrollListener;

    public MessagesList(Context context) {
        super(context);
    }

    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <MESSAGE extends IMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        if (adapter != null) {
            final LinearLayoutManager layoutManager =
                    new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
            setLayoutManager(layoutManager);
            if (loadMoreScrollListener != null) {
                removeOnScrollListener(loadMoreScrollListener);
            }
            loadMoreScrollListener = new OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    int count = adapter.getItemCount();
                    if (count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1) {
                        // posted: the listener may change the adapter, which is not allowed
                        // while the list is laying out or scrolling
                        post(adapter::requestLoadMore);
                    }
                }
            };
            addOnScrollListener(loadMoreScrollListener);
        }
        super.setAdapter(adapter);
    }
}

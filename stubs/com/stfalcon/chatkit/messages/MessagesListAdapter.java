package com.stfalcon.chatkit.messages;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for ChatKit (com.stfalcon.chatkit, not served): the adapter of MessagesList. Messages
 * are kept newest first (position 0 is the newest, drawn at the bottom by MessagesList), with a
 * date header above the oldest message of each day.
 */
public class MessagesListAdapter<MESSAGE extends IMessage>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> messages = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private OnLoadMoreListener loadMoreListener;
    private OnMessageClickListener<MESSAGE> onMessageClickListener;
    private OnMessageLongClickListener<MESSAGE> onMessageLongClickListener;
    private DateFormatter.Formatter dateHeadersFormatter;
    private int loadMoreRequests;
    private int lastLoadMoreCount = -1;

    public interface OnLoadMoreListener {
        /** page counts the requests since the last clear (1 for the first). */
        void onLoadMore(int page, int totalItemsCount);
    }

    public interface OnMessageClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMessageLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(MESSAGE message);
    }

    /** senderId is the current user's id: their messages use the outcoming holders. */
    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    /** Adds the newest message at the bottom of the list; scroll brings it into view. */
    public void addToStart(MESSAGE message, boolean scroll) {
        int before = items.size();
        messages.add(0, message);
        rebuildItems();
        notifyItemRangeInserted(0, items.size() - before);
        if (scroll && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Adds older messages above the ones shown. The list is newest first; reverse says it is
     * oldest first.
     */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        List<MESSAGE> older = new ArrayList<>(messages);
        if (reverse) {
            Collections.reverse(older);
        }
        this.messages.addAll(older);
        rebuildItems();
        notifyDataSetChanged();
    }

    public void deleteById(String id) {
        boolean removed = false;
        for (Iterator<MESSAGE> it = messages.iterator(); it.hasNext(); ) {
            if (id != null && id.equals(it.next().getId())) {
                it.remove();
                removed = true;
            }
        }
        if (removed) {
            rebuildItems();
            notifyDataSetChanged();
        }
    }

    public void clear(boolean notifyDataSetChanged) {
        messages.clear();
        items.clear();
        loadMoreRequests = 0;
        lastLoadMoreCount = -1;
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnMessageClickListener(OnMessageClickListener<MESSAGE> listener) {
        this.onMessageClickListener = listener;
    }

    public void setOnMessageLongClickListener(OnMessageLongClickListener<MESSAGE> listener) {
        this.onMessageLongClickListener = listener;
    }

    public void setDateHeadersFormatter(DateFormatter.Formatter dateHeadersFormatter) {
        this.dateHeadersFormatter = dateHeadersFormatter;
        notifyDataSetChanged();
    }

    /** Called by MessagesList when the oldest item is in view: once per number of messages. */
    void requestLoadMore() {
        if (loadMoreListener == null || messages.isEmpty() || messages.size() == lastLoadMoreCount) {
            return;
        }
        lastLoadMoreCount = messages.size();
        loadMoreRequests++;
        loadMoreListener.onLoadMore(loadMoreRequests, messages.size());
    }

    private void rebuildItems() {
        items.clear();
        for (int i = 0; i < messages.size(); i++) {
            MESSAGE message = messages.get(i);
            items.add(message);
            MESSAGE older = i + 1 < messages.size() ? messages.get(i + 1) : null;
            if (older == null
                    || !DateFormatter.isSameDay(message.getCreatedAt(), older.getCreatedAt())) {
                items.add(message.getCreatedAt() != null ? message.getCreatedAt() : new Date());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof Date) {
            return MessageHolders.VIEW_TYPE_DATE_HEADER;
        }
        @SuppressWarnings("unchecked")
        MESSAGE message = (MESSAGE) item;
        return holders.getViewType(message, senderId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holders.createViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof MessageHolders.DateHeaderViewHolder) {
            ((MessageHolders.DateHeaderViewHolder) holder).bind((Date) item, dateHeadersFormatter);
            return;
        }
        final MESSAGE message = (MESSAGE) item;
        MessageHolders.BaseMessageViewHolder<MESSAGE> messageHolder =
                (MessageHolders.BaseMessageViewHolder<MESSAGE>) holder;
        messageHolder.imageLoader = imageLoader;
        holder.itemView.setOnClickListener(v -> {
            if (onMessageClickListener != null) {
                onMessageClickListener.onMessageClick(message);
            }
        });
        // Long click only calls the listener, and gives false when none is set; unlike ChatKit's
        // adapter, which offers selection mode through enableSelectionMode, this stub has no
        // selection, so a long click never selects a message.
        holder.itemView.setOnLongClickListener(v -> {
            if (onMessageLongClickListener == null) {
                return false;
            }
            onMessageLongClickListener.onMessageLongClick(message);
            return true;
        });
        messageHolder.onBind(message);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}

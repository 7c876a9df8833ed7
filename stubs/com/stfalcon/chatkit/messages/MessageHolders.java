/*
 * Maps each message to a view type and builds its holder by reflection from the configured class
 * and layout. Custom content types are checked first, then images, then text, and the type is
 * negated for the sender's own messages. Unlike the library, it ships no default holders or
 * layouts. A text or image kind shown before its set...Config call makes createViewHolder throw
 * IllegalStateException.
 */
package com.stfalcon.chatkit.messages;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for ChatKit (com.stfalcon.chatkit, not served): which holder class and layout show
 * each kind of message. Holders are built by reflection from their (View, Object payload) or
 * (View) constructor. The default holders fill the views whose ids are named bubble,
 * messageText, messageTime, messageUserAvatar, image and imageOverlay in the holder's layout.
 */
public class MessageHolders {

    static final int VIEW_TYPE_DATE_HEADER = 130;
    private static final int VIEW_TYPE_TEXT = 131;
    private static final int VIEW_TYPE_IMAGE = 132;

    private HolderConfig incomingText;
    private HolderConfig outcomingText;
    private HolderConfig incomingImage;
    private HolderConfig outcomingImage;
    private final List<ContentTypeConfig> contentTypes = new ArrayList<>();

    /** Tells whether a message has the content of a type given to registerContentType. */
    public interface ContentChecker {
        boolean hasContentFor(IMessage message, byte type);
    }

    public MessageHolders setIncomingTextConfig(
            Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout, Object payload) {
        incomingText = new HolderConfig(holder, layout, payload);
        return this;
    }

    public MessageHolders setOutcomingTextConfig(
            Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout, Object payload) {
        outcomingText = new HolderConfig(holder, layout, payload);
        return this;
    }

    public MessageHolders setIncomingImageConfig(
            Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout, Object payload) {
        incomingImage = new HolderConfig(holder, layout, payload);
        return this;
    }

    public MessageHolders setOutcomingImageConfig(
            Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
        outcomingImage = new HolderConfig(holder, layout, null);
        return this;
    }

    /**
     * Messages for which the checker answers true are shown with these holders instead of the text
     * or image ones (checked in registration order).
     */
    public MessageHolders registerContentType(byte type,
            Class<? extends BaseMessageViewHolder<? extends IMessage>> incomingHolder,
            Object incomingPayload, int incomingLayout,
            Class<? extends BaseMessageViewHolder<? extends IMessage>> outcomingHolder,
            Object outcomingPayload, int outcomingLayout,
            ContentChecker contentChecker) {
        if (type == 0) {
            throw new IllegalArgumentException("content type must not be 0");
        }
        contentTypes.add(new ContentTypeConfig(type,
                new HolderConfig(incomingHolder, incomingLayout, incomingPayload),
                new HolderConfig(outcomingHolder, outcomingLayout, outcomingPayload),
                contentChecker));
        return this;
    }

    /** Positive view types for incoming messages, negative for the sender's own. */
    int getViewType(IMessage message, String senderId) {
        IUser user = message.getUser();
        boolean outcoming = user != null && senderId != null && senderId.equals(user.getId());
        int type = VIEW_TYPE_TEXT;
        boolean custom = false;
        for (ContentTypeConfig config : contentTypes) {
            if (config.checker != null && config.checker.hasContentFor(message, config.type)) {
                type = config.type;
                custom = true;
                break;
            }
        }
        if (!custom && message instanceof MessageContentType.Image
                && ((MessageContentType.Image) message).getImageUrl() != null) {
            type = VIEW_TYPE_IMAGE;
        }
        return outcoming ? -type : type;
    }

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            return new DateHeaderViewHolder(parent);
        }
        HolderConfig config = configFor(viewType);
        if (config == null || config.holder == null || config.layout == 0) {
            throw new IllegalStateException("No holder configured for message view type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        return instantiate(config.holder, view, config.payload);
    }

    private HolderConfig configFor(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                return incomingText;
            case -VIEW_TYPE_TEXT:
                return outcomingText;
            case VIEW_TYPE_IMAGE:
                return incomingImage;
            case -VIEW_TYPE_IMAGE:
                return outcomingImage;
            default:
                for (ContentTypeConfig config : contentTypes) {
                    if (config.type == viewType) {
                        return config.incoming;
                    }
                    if (-config.type == viewType) {
                        return config.outcoming;
                    }
                }
                return null;
        }
    }

    private static RecyclerView.ViewHolder instantiate(Class<?> holder, View view, Object payload) {
        try {
            Constructor<?> constructor;
            try {
                constructor = holder.getDeclaredConstructor(View.class, Object.class);
                constructor.setAccessible(true);
                return (RecyclerView.ViewHolder) constructor.newInstance(view, payload);
            } catch (NoSuchMethodException e) {
                constructor = holder.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (RecyclerView.ViewHolder) constructor.newInstance(view);
            }
        } catch (Exception e) {
            throw new RuntimeException("Cannot create " + holder.getName(), e);
        }
    }

    /** The view of the holder's layout whose id has this name, when it is of the given type. */
    static <V extends View> V findByName(View root, String name, Class<V> type) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        View view = root.findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    private static final class HolderConfig {
        final Class<? extends BaseMessageViewHolder<? extends IMessage>> holder;
        final int layout;
        final Object payload;

        HolderConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout,
                Object payload) {
            this.holder = holder;
            this.layout = layout;
            this.payload = payload;
        }
    }

    private static final class ContentTypeConfig {
        final byte type;
        final HolderConfig incoming;
        final HolderConfig outcoming;
        final ContentChecker checker;

        ContentTypeConfig(byte type, HolderConfig incoming, HolderConfig outcoming,
                ContentChecker checker) {
            this.type = type;
            this.incoming = incoming;
            this.outcoming = outcoming;
            this.checker = checker;
        }
    }

    /** The day separator of the list: hidden when its text is empty. */
    static final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView text;

        DateHeaderViewHolder(ViewGroup parent) {
            super(new TextView(parent.getContext()));
            text = (TextView) itemView;
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            text.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setPadding(padding, padding, padding, padding);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.GRAY);
        }

        void bind(Date date, DateFormatter.Formatter formatter) {
            // Unlike the library, which falls back to the d MMMM yyyy format when a given
            // formatter returns null, a null or empty result here hides the header.
            String value = formatter != null ? formatter.format(date)
                    : DateFormatter.format(date, "d MMMM yyyy");
            text.setText(value);
            text.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** Base of every message holder; the adapter sets the image loader before onBind. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage>
            extends RecyclerView.ViewHolder {

        protected Object payload;
        ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
        }

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public ImageLoader getImageLoader() {
            return imageLoader;
        }

        public abstract void onBind(MESSAGE message);
    }

    /** Shows the time and the author's avatar (hidden when the avatar url is empty). */
    public abstract static class BaseIncomingMessageViewHolder<MESSAGE extends IMessage>
            extends BaseMessageViewHolder<MESSAGE> {

        protected TextView time;
        protected ImageView userAvatar;

        public BaseIncomingMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public BaseIncomingMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            time = findByName(itemView, "messageTime", TextView.class);
            userAvatar = findByName(itemView, "messageUserAvatar", ImageView.class);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (time != null) {
                time.setText(DateFormatter.format(message.getCreatedAt(), "HH:mm"));
            }
            if (userAvatar != null) {
                String avatar = message.getUser() != null ? message.getUser().getAvatar() : null;
                boolean show = imageLoader != null && avatar != null && !avatar.isEmpty();
                userAvatar.setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) {
                    imageLoader.loadImage(userAvatar, avatar, null);
                }
            }
        }
    }

    /** Shows the time of the sender's own message. */
    public abstract static class BaseOutcomingMessageViewHolder<MESSAGE extends IMessage>
            extends BaseMessageViewHolder<MESSAGE> {

        protected TextView time;

        public BaseOutcomingMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public BaseOutcomingMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            time = findByName(itemView, "messageTime", TextView.class);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (time != null) {
                time.setText(DateFormatter.format(message.getCreatedAt(), "HH:mm"));
            }
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage>
            extends BaseIncomingMessageViewHolder<MESSAGE> {

        protected ViewGroup bubble;
        protected TextView text;

        public IncomingTextMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            bubble = findByName(itemView, "bubble", ViewGroup.class);
            text = findByName(itemView, "messageText", TextView.class);
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (text != null) {
                text.setText(message.getText());
            }
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage>
            extends BaseOutcomingMessageViewHolder<MESSAGE> {

        protected ViewGroup bubble;
        protected TextView text;

        public OutcomingTextMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            bubble = findByName(itemView, "bubble", ViewGroup.class);
            text = findByName(itemView, "messageText", TextView.class);
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (text != null) {
                text.setText(message.getText());
            }
        }
    }

    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image>
            extends BaseIncomingMessageViewHolder<MESSAGE> {

        protected ImageView image;
        protected View imageOverlay;

        public IncomingImageMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = findByName(itemView, "image", ImageView.class);
            imageOverlay = findByName(itemView, "imageOverlay", View.class);
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (image != null && imageLoader != null) {
                imageLoader.loadImage(image, message.getImageUrl(), null);
            }
        }
    }

    public static class OutcomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image>
            extends BaseOutcomingMessageViewHolder<MESSAGE> {

        protected ImageView image;
        protected View imageOverlay;

        public OutcomingImageMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        public OutcomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = findByName(itemView, "image", ImageView.class);
            imageOverlay = findByName(itemView, "imageOverlay", View.class);
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (image != null && imageLoader != null) {
                imageLoader.loadImage(image, message.getImageUrl(), null);
            }
        }
    }
}

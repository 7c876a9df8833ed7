package com.stfalcon.chatkit.commons.models;

/**
 * Stand-in for ChatKit (com.stfalcon.chatkit, not served): a message with content of its own
 * (registered through MessageHolders.registerContentType, or an image).
 */
public interface MessageContentType extends IMessage {

    /** A message shown with the image holders while getImageUrl() is not null. */
    interface Image extends IMessage {
        String getImageUrl();
    }
}

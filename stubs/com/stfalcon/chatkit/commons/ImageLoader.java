package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/**
 * Stand-in for ChatKit (com.stfalcon.chatkit, not served): loads avatars and message images
 * into the holders' image views.
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String url, Object payload);
}

// Stand-in for JcPlayer (com.example.jean.jcplayer, not served): one audio to play.
package com.example.jean.jcplayer.model;

/** A titled audio at a URL or file path. */
public class JcAudio {
    private final String title;
    private final String path;

    private JcAudio(String title, String path) {
        this.title = title;
        this.path = path;
    }

    /**
     * The library has more factories.
     */
    public static JcAudio createFromURL(String title, String url) {
        return new JcAudio(title, url);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}

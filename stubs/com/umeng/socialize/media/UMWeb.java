// Stand-in for Umeng share's web page (share/SharePresenter): the url, title and description shared.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The thumbnail is not shown anywhere here. */
    public void setThumb(UMImage thumb) {
    }

    @Override
    public String toString() {
        return title + " - " + description + " " + url;
    }
}

package com.SuperKotlin.pictureviewer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the picture viewer's settings (com.SuperKotlin.pictureviewer.PictureConfig),
 * written from the app's calls: {@code new PictureConfig.Builder().setListData(urls)
 * .setPosition(first).needDownload(false).build()}, handed to ImagePagerActivity.startActivity.
 */
public class PictureConfig {

    final ArrayList<String> list;
    final int position;

    private PictureConfig(Builder builder) {
        list = builder.list;
        position = builder.position;
    }

    public static class Builder {

        private final ArrayList<String> list = new ArrayList<>();
        private int position;

        /** The image URLs, in page order. */
        public Builder setListData(List<String> list) {
            this.list.clear();
            this.list.addAll(list);
            return this;
        }

        /** The page shown first. */
        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /** The app always passes false (no download button), and the stand-in viewer has none. */
        public Builder needDownload(boolean needDownload) {
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}

// Stand-in for Umeng share's image (share/SharePresenter): the thumbnail of a shared page; nothing draws it here.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}

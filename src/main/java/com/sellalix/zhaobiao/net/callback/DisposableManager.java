/*
 * Groups RxJava Disposables under string tags in one static map, so every request filed under a
 * tag can be cancelled at once with removeTag.
 */
package com.sellalix.zhaobiao.net.callback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 维护一个能用于界面关闭的时候，用于取消请求设计的管理器
 */


public class DisposableManager {

    public static HashMap<String, List<Disposable>> TagsMap = new HashMap<>();

    /**
     * The tag's list is created the first time it is used. Adding the same disposable twice keeps
     * both entries.
     */
    public static synchronized void addDisposable(String Tag, Disposable disposable) {
        if (TagsMap.get(Tag) == null) {
            TagsMap.put(Tag, new ArrayList<Disposable>());
        }

        List<Disposable> Disposables = TagsMap.get(Tag);
        if (Disposables != null) {
            Disposables.add(disposable);
        }

    }

    public static synchronized void onDestroy() {
        // Clears every tag without disposing anything, unlike removeTag.
        TagsMap.clear();
    }

    public static synchronized void removeTag(String Tag) {
        List<Disposable> disposable = TagsMap.get(Tag);
        if (disposable != null) {
            // Entries that are null or already disposed are skipped. The tag is then removed, so a
            // later add starts a new list.
            for (Disposable each : disposable) {
                if (each != null && !each.isDisposed()) {
                    each.dispose();
                }
            }
            TagsMap.remove(Tag);
        }

    }
}

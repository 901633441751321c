package com.sellalix.zhaobiao.expand.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The search text of an ExpandSearchActivity, shared by its search box and its list fragments.
 */
public class ExpandSearchViewModel extends ViewModel {

    private final MutableLiveData<String> searchContent = new MutableLiveData<>();

    public MutableLiveData<String> getSearchContent() {
        return searchContent;
    }
}

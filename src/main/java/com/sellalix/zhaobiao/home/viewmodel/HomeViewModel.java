/*
 * Holds two LiveData values for the home screen, a LocationEntity and an Integer position. Each
 * getter creates its holder on the first call and returns that same object afterwards, so every
 * observer and writer of one ViewModel shares it.
 */
package com.sellalix.zhaobiao.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sellalix.zhaobiao.bean.LocationEntity;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<LocationEntity> locationEntity;
    private MutableLiveData<Integer> position;

    public MutableLiveData<LocationEntity> getCity() {
        if (locationEntity == null) {
            locationEntity = new MutableLiveData<>();
        }
        return locationEntity;
    }

    public MutableLiveData<Integer> getPosition() {
        if (position == null) {
            position = new MutableLiveData<>();
        }
        return position;
    }

}

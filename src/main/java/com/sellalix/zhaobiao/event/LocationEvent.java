/*
 * Event that wraps one LocationEntity; the constructor stores the reference it is given, so
 * changing that entity later changes what subscribers read.
 */
package com.sellalix.zhaobiao.event;

import com.sellalix.zhaobiao.bean.LocationEntity;

/**
 * Sticky: the area the user is in or picked.
 */
public class LocationEvent {

    private LocationEntity locationEntity;

    public LocationEvent(LocationEntity locationEntity) {
        this.locationEntity = locationEntity;
    }

    public LocationEntity getLocationEntity() {
        return locationEntity;
    }

    public void setLocationEntity(LocationEntity locationEntity) {
        this.locationEntity = locationEntity;
    }
}

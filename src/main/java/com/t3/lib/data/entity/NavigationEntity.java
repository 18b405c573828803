package com.t3.lib.data.entity;

import java.util.List;

/**
 * The places offered for navigation from the home screen.
 */
public class NavigationEntity {
    private List<NavigationItemEntity> list;

    public List<NavigationItemEntity> getList() {
        return list;
    }

    public void setList(List<NavigationItemEntity> list) {
        this.list = list;
    }
}

/*
 * Wraps a list of driver entries in a single public field, which stays null unless it is assigned.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class MainDriverListEntity {
    public List<MainDriverEntity> list;
}

/*
 * Wraps a list of message center items in one public field, which is null unless assigned.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class MsgCenterEntity {
    public List<MsgCenterItemEntity> list;
}

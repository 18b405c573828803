/*
 * Wraps a single list of url strings in the urlList field.
 */
package com.t3.lib.data.entity;

import java.util.List;

public class VideoListEntity {

    public List<String> urlList;
}

// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves:
// what every shared item has: a title, a description, a link and a thumbnail.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String title;
    protected String description;
    protected String url;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The text handed to the target app: the non-empty parts, one a line. */
    public String toText() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{title, description, url}) {
            if (part != null && !part.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "\n").append(part);
            }
        }
        return sb.toString();
    }
}

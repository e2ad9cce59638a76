/*
 * Describes an image by url, height, width and type name, with read-only access.
 */
package com.quarorel.claw.models.core;

import com.quararen.util.ImageUrlUtils;

public class ImageInfo {
    private String url;
    private int height;
    private int width;
    private String typeName;

    /**
     * Returns the stored url after passing it through ImageUrlUtils.resolveUrl, not the raw value.
     */
    public String getUrl() {
        return ImageUrlUtils.resolveUrl(url);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getTypeName() {
        return typeName;
    }
}

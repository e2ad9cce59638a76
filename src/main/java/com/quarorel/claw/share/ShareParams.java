/*
 * Holds the text and URLs for one share and is filled through chained setters. Every getter passes
 * its field through StringUtils.safe, so callers get that call's result rather than the raw field.
 * Only webUrl also goes through safe when it is written.
 */
package com.quarorel.claw.share;

import com.quararen.util.StringUtils;

/**
 * @ClassName: ShareParams
 */
public class ShareParams {
    /**
     * title : 需要分享的标题
     * subtitle ：副标题
     * content : 需要分享的内容
     * url : 需要分享的H5的URL
     * coverUrl : 封面的Url，需要保证Url的可用性
     * summary 内容概述
     */
    private String title;
    private String summary;
    private String subtitle;
    private String content;
    private String url;
    private String coverUrl;
    private String thumbUrl;
    private String iconUrl;
    private String videoUrl;
    private String musicUrl;
    private String logoUrl;
    private String imageUrl;
    private String webUrl;

    /**
     * Returns StringUtils.safe(coverUrl) rather than the raw field, as every other getter here
     * does.
     */
    public String getCoverUrl() {
        return StringUtils.safe(coverUrl);
    }

    /**
     * Each setter stores its value as given, null included, and returns this so calls chain, as in
     * new ShareParams().setTitle(t).setUrl(u).
     */
    public ShareParams setCoverUrl(String url) {
        this.coverUrl = url;
        return this;
    }

    public String getSubtitle() {
        return StringUtils.safe(subtitle);
    }

    public ShareParams setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getTitle() {
        return StringUtils.safe(title);
    }

    public ShareParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return StringUtils.safe(content);
    }

    public ShareParams setContent(String content) {
        this.content = content;
        return this;
    }

    public String getImageUrl() {
        return StringUtils.safe(imageUrl);
    }

    public ShareParams setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * url and webUrl are separate fields, so setting one leaves the other untouched.
     */
    public String getUrl() {
        return StringUtils.safe(url);
    }

    public ShareParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getSummary() {
        return StringUtils.safe(summary);
    }

    public ShareParams setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public String getThumbUrl() {
        return StringUtils.safe(thumbUrl);
    }

    public ShareParams setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
        return this;
    }

    public String getIconUrl() {
        return StringUtils.safe(iconUrl);
    }

    public ShareParams setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public String getVideoUrl() {
        return StringUtils.safe(videoUrl);
    }

    public ShareParams setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public String getMusicUrl() {
        return StringUtils.safe(musicUrl);
    }

    public ShareParams setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
        return this;
    }

    public String getLogoUrl() {
        return StringUtils.safe(logoUrl);
    }

    public ShareParams setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        return this;
    }

    public String getWebUrl() {
        return StringUtils.safe(webUrl);
    }

    /**
     * Unlike the other setters, this one stores StringUtils.safe(webUrl). The field therefore
     * holds the converted value, and getWebUrl applies safe a second time.
     */
    public ShareParams setWebUrl(String webUrl) {
        this.webUrl = StringUtils.safe(webUrl);
        return this;
    }
}

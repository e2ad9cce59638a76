/*
 * Turns short prefixed references such as "i:key" into full URLs on one of three hosts. resolveUrl
 * adds a "-webp" suffix for images and avatars, while the size helpers add a size suffix instead.
 * Absolute http(s) URLs and empty input pass through unchanged.
 */
package com.quararen.util;

import android.text.TextUtils;

public class ImageUrlUtils {

	// 设了系统属性 claw.qiniu（host:port）时，各空间的文件从那里的 /空间/ 下取
	private static final String QINIU = System.getProperty("claw.qiniu") == null ? null : "http://" + System.getProperty("claw.qiniu") + "/";
	/**
	 * Each host is fixed during class initialization, so setting the property later has no effect.
	 */
	private static final String IMAGE_HOST = QINIU == null ? "http://a.img.example/" : QINIU + "image/";
	private static final String AVATAR_HOST = QINIU == null ? "http://a.avatar.example/" : QINIU + "avatar/";
	private static final String ATTACH_HOST = QINIU == null ? "http://a.attach.example/" : QINIU + "attachment/";

	/**
	 * 将i:,f:,a:开头的url转换为真实可访问的URL
	 */
	public static String resolveUrl(String url) {
		String result = "";
		if(TextUtils.isEmpty(url)){
			result = "";
		} else if(isAbsoluteUrl(url)){
			result = url;
		} else{
			// Only the text before the first colon is the prefix; the rest is kept whole as the
			// key, further colons included, so "i:a/b.png" becomes IMAGE_HOST + "a/b.png-webp".
			int index = url.indexOf(':');
			if(index < 0){
				result = url;
			} else {
				switch (url.substring(0, index)){
					case "i":
						result = IMAGE_HOST + url.substring(index + 1) + "-webp";
						break;
					case "a":
						result = AVATAR_HOST + url.substring(index + 1) + "-webp";
						break;
					case "f":
						result = ATTACH_HOST + url.substring(index + 1);
						break;
					// Unknown prefixes such as "x:y", and schemes other than http or https, are
					// returned unchanged.
					default:
						result = url;
						break;
				}
			}
		}
		return result;
	}

	/**
	 * Applies the same mapping as resolveUrl but without "-webp", so the size helpers can append
	 * their own suffix.
	 */
	private static String resolveUrlBase(String url) {
		String result = "";
		if(TextUtils.isEmpty(url)){
			result = "";
		} else if(isAbsoluteUrl(url)){
			result = url;
		} else{
			int index = url.indexOf(':');
			if(index < 0){
				result = url;
			} else {
				switch (url.substring(0, index)){
					case "i":
						result = IMAGE_HOST + url.substring(index + 1);
						break;
					case "a":
						result = AVATAR_HOST + url.substring(index + 1);
						break;
					case "f":
						result = ATTACH_HOST + url.substring(index + 1);
						break;
					default:
						result = url;
						break;
				}
			}
		}
		return result;
	}

	/**
	 * Also returns true for null or empty input, so the size helpers return such input as it is
	 * instead of appending a suffix.
	 */
	private static boolean isAbsoluteUrl(String url) {
		return TextUtils.isEmpty(url) || url.startsWith("http://")
		        || url.startsWith("https://");
	}

	/**
	 * 转换为小图URL
	 */
	public static String toSmallImageUrl(String url) {
		// For example, "i:k" gives IMAGE_HOST + "k-small", while an unprefixed "k" becomes
		// "k-small" because resolveUrlBase leaves it unchanged.
		return isAbsoluteUrl(url) ? url : resolveUrlBase(url) + "-small";
	}

	public static String toMediumImageUrl(String url) {
		return isAbsoluteUrl(url) ? url : resolveUrlBase(url) + "-medium";
	}

	public static String toBigImageUrl(String url) {
		return isAbsoluteUrl(url) ? url : resolveUrlBase(url) + "-big";
	}

}

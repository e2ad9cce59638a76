/*
 * Checks how ImageUrlUtils turns prefixed server image references into loadable URLs. resolveUrl
 * swaps "i:", "a:" or "f:" for a host and adds "-webp" after image and avatar paths only, while
 * the sized helpers add "-small", "-medium" or "-big" instead. The hosts are never written out:
 * they are recovered once from toSmallImageUrl output, so each assertion checks only the result's
 * shape relative to its host.
 */
package com.quararen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Server image references ("i:", "a:", "f:") turned into loadable URLs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageUrlUtilsTest {
    private static final String IMAGE = host("i:");
    private static final String AVATAR = host("a:");
    private static final String ATTACH = host("f:");

    /** The host a prefix maps to, read off a sized URL (which carries no webp suffix). */
    private static String host(String prefix) {
        // Worked example: "i:Q" comes back as host + "Q-small", and cutting the seven characters
        // of "Q-small" off the end leaves just the host.
        String url = ImageUrlUtils.toSmallImageUrl(prefix + "Q");
        return url.substring(0, url.length() - "Q-small".length());
    }

    @Test
    public void prefixesPickDistinctHostsAndOnlyImagesAndAvatarsGetWebp() {
        assertEquals(IMAGE + "p/1.png-webp", ImageUrlUtils.resolveUrl("i:p/1.png"));
        assertEquals(AVATAR + "u/2-webp", ImageUrlUtils.resolveUrl("a:u/2"));
        assertEquals(ATTACH + "doc/3", ImageUrlUtils.resolveUrl("f:doc/3"));
        // Three distinct strings in the set means no two prefixes share a host.
        assertEquals(3, new java.util.HashSet<>(java.util.Arrays.asList(IMAGE, AVATAR, ATTACH)).size());
        org.junit.Assert.assertTrue(IMAGE.startsWith("http"));
    }

    @Test
    public void absoluteUnknownAndUnprefixedUrlsPassUnchanged() {
        assertEquals("https://cdn/a.png", ImageUrlUtils.resolveUrl("https://cdn/a.png"));
        // An unknown prefix is not mistaken for a reference and passes through as written.
        assertEquals("x:y", ImageUrlUtils.resolveUrl("x:y"));
        assertEquals("plain", ImageUrlUtils.resolveUrl("plain"));
    }

    @Test
    public void missingUrlResolvesToEmpty() {
        // Null and empty both become "", unlike the sized helpers, which return null for null.
        assertEquals("", ImageUrlUtils.resolveUrl(null));
        assertEquals("", ImageUrlUtils.resolveUrl(""));
    }

    @Test
    public void sizedUrlsTakeTheSizeSuffixInsteadOfWebp() {
        assertEquals(IMAGE + "p-small", ImageUrlUtils.toSmallImageUrl("i:p"));
        assertEquals(AVATAR + "p-medium", ImageUrlUtils.toMediumImageUrl("a:p"));
        assertEquals(IMAGE + "p-big", ImageUrlUtils.toBigImageUrl("i:p"));
        // An absolute URL gets no size suffix.
        assertEquals("http://h/p", ImageUrlUtils.toSmallImageUrl("http://h/p"));
        assertNull(ImageUrlUtils.toSmallImageUrl(null));
    }
}

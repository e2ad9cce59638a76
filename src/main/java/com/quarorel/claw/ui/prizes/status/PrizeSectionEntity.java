/*
 * Adds a footer flag to the library's section entity. The footer constructor builds a non-header
 * entity with no header text, then sets isFooter.
 */
package com.quarorel.claw.ui.prizes.status;

public abstract class PrizeSectionEntity<T> extends com.chad.library.adapter.base.entity.SectionEntity<T> {

    public boolean isFooter;

    public PrizeSectionEntity(boolean isFooter) {
        this(false, null);
        this.isFooter = isFooter;
    }

    public PrizeSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PrizeSectionEntity(T t) {
        super(t);
    }
}

package com.quararen.frame.eventstream;

/**
 * EventNode负责消费Event，通常实现为Activity/Fragment/View<br>
 */
public interface EventNode {

    /**
     * 事件通知, 返回true的话则停止分发
     */
    boolean onEvent(Event event);

    /**
     * 可能需要将事件通知给代理者，否则将不在进行分发, 此方法应该返回合理对象或者null, 否则可能陷入死循环
     */
    Object getDelegatedNode();
}

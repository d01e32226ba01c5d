/*
 * Pairs an AddTopic or CancelTopic action with the TopicBean it applies to; both fields are final
 * and set only in the constructor.
 */
package com.me.common.eventbus;

import com.me.topnews.bean.TopicBean;

/**
 * 话题关注、取消关注
 */
public final class TopicEvent {

    public enum Topic {
        AddTopic, CancelTopic
    }

    public final Topic topic;

    public final TopicBean topicBean;

    public TopicEvent(Topic topic, TopicBean topicBean) {
        this.topic = topic;
        this.topicBean = topicBean;
    }

}

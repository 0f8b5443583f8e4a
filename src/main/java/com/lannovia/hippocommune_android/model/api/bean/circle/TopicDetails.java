package com.lannovia.hippocommune_android.model.api.bean.circle;

/**
 * Topic detail payload: the topic with its author and counts, in the fields of a list's topic.
 */
public class TopicDetails extends Topic {
}

package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firebase Messaging. No push service is behind it: subscribing records the topic.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Returns void, whereas Firebase's subscribeToTopic returns a Task.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}

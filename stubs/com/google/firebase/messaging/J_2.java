// Stand-in for Firebase Messaging's topic operation: "S" subscribes to the topic, "U" unsubscribes.
package com.google.firebase.messaging;

public final class J_2 {
    public final String operation;
    public final String topic;

    public J_2(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}

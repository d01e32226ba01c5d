// Stand-in for ThreadPriority of Firebase Cloud Messaging (com.google.firebase.messaging.threads),
// which the served firebase-messaging no longer has. Written from the project's caller.
package com.google.firebase.messaging.threads;

/** Whether threads of a pool favour saving power or finishing fast. */
public enum ThreadPriority {
    LOW_POWER,
    HIGH_SPEED
}

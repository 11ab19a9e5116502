/*
 * Wraps a FirebaseMessaging instance so it can be handed out through the MessagingProvider
 * interface, keeping only the instance given at construction.
 */
package messaging;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingHolder implements internal.MessagingInternal.MessagingProvider {
    public final FirebaseMessaging messaging;

    public FirebaseMessagingHolder(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }
}

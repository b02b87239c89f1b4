// Stand-in for the Rong Cloud IM SDK (not served by any registry): the conversation types; the app only opens
// private (one-to-one) conversations.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }
}

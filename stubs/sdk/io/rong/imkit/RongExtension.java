// Stand-in for the Rong Cloud IM SDK (not served by any registry): the input area of a conversation, handed to a
// plugin's onClick so it knows whom the conversation is with.
package io.rong.imkit;

import io.rong.imlib.model.Conversation;

public class RongExtension {
    private final String targetId;
    private final Conversation.ConversationType conversationType;

    public RongExtension(String targetId, Conversation.ConversationType conversationType) {
        this.targetId = targetId;
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }
}

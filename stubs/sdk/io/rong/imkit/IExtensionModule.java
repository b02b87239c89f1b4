// Stand-in for the Rong Cloud IM SDK (not served by any registry): a module contributing plugin buttons to the
// conversation screen.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}

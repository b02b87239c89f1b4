// Stand-in for the Rong Cloud IM SDK (not served by any registry): the module registered by default. The stand-in
// conversation screen has no built-in plugins, so its list starts empty (a new, modifiable list on every call).
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<IPluginModule>();
    }
}

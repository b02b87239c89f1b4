/*
 * Extends the chat input's default plugin set. For private conversations it appends an order
 * plugin whose tap opens SuborderActivity with the conversation's target ID. Other conversation
 * types get the default plugins unchanged.
 */
package com.ixvafen.makefriends.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.ixvafen.makefriends.activity.SuborderActivity;

import java.util.List;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/** The chat extension: in a private conversation it adds the "下单" plugin, which places an order with the other user. */
public class SealExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> modules = super.getPluginModules(conversationType);
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            // Appended after the default plugins, so the order plugin comes last in the private
            // chat's plugin list.
            modules.add(new OrderPlugin());
        }
        return modules;
    }

    static class OrderPlugin implements IPluginModule {

        @Override
        public Drawable obtainDrawable(Context context) {
            // Uses a built-in Android icon, so the plugin needs no drawable of the app's own.
            return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_agenda);
        }

        @Override
        public String obtainTitle(Context context) {
            return "下单";
        }

        @Override
        public void onClick(Fragment currentFragment, RongExtension extension) {
            Intent intent = new Intent(currentFragment.getActivity(), SuborderActivity.class);
            // The other user's ID is passed under the extra key "mTargetId"; renaming the key here
            // changes what the started activity receives.
            intent.putExtra("mTargetId", extension.getTargetId());
            // Started without a request code, so no result is delivered back to onActivityResult.
            currentFragment.startActivity(intent);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // the plugin starts no activity for a result
        }
    }
}

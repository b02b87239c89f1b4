// Stand-in for the Rong Cloud IM SDK (not served by any registry): the private conversation screen that
// RongIM.startPrivateChat opens. It shows the other user (title, id, and the name from the user-info cache or the
// app's UserInfoProvider) and one button per plugin of the registered extension modules; a button calls the
// plugin's onClick with the screen's fragment and a RongExtension for this conversation. No messaging.
package io.rong.imkit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Builds the conversation screen's views in code each time the fragment's view is created. The
 * fragment is added only when there is no saved state, so a recreated activity keeps its restored
 * fragment. The name line is filled from RongIM.getUserInfo, then updated by onUserInfo while the
 * fragment is a registered observer, which lasts from onCreateView until onDestroyView. The plugin
 * list is rebuilt from every registered module on each view creation, and every activity result
 * the fragment receives is passed to all of those plugins.
 */
public class ConversationStubActivity extends FragmentActivity {
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title == null ? "" : title);
        if (savedInstanceState == null) {
            ConversationFragment fragment = new ConversationFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit();
        }
    }

    public static class ConversationFragment extends Fragment implements RongIM.UserInfoObserver {
        private final List<IPluginModule> plugins = new ArrayList<IPluginModule>();
        private String targetId;
        private TextView nameView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle args = getArguments() == null ? new Bundle() : getArguments();
            targetId = args.getString(EXTRA_TARGET_ID);
            String title = args.getString(EXTRA_TITLE);

            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            root.setPadding(pad, pad, pad, pad);

            TextView titleView = new TextView(getContext());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setText(title == null ? "" : title);
            root.addView(titleView);

            TextView idView = new TextView(getContext());
            idView.setText(targetId == null ? "" : targetId);
            root.addView(idView);

            nameView = new TextView(getContext());
            UserInfo info = targetId == null ? null : RongIM.getUserInfo(targetId);
            nameView.setText(info == null || info.getName() == null ? "" : info.getName());
            root.addView(nameView);
            RongIM.addUserInfoObserver(this);

            LinearLayout pluginBar = new LinearLayout(getContext());
            pluginBar.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(pluginBar);

            plugins.clear();
            for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                List<IPluginModule> list = module.getPluginModules(Conversation.ConversationType.PRIVATE);
                if (list != null) {
                    plugins.addAll(list);
                }
            }
            final RongExtension extension = new RongExtension(targetId, Conversation.ConversationType.PRIVATE);
            for (final IPluginModule plugin : plugins) {
                Button button = new Button(getContext());
                button.setText(plugin.obtainTitle(getContext()));
                button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plugin.onClick(ConversationFragment.this, extension);
                    }
                });
                pluginBar.addView(button);
            }
            return root;
        }

        @Override
        public void onDestroyView() {
            RongIM.removeUserInfoObserver(this);
            super.onDestroyView();
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            if (nameView != null && userInfo.getUserId().equals(targetId)) {
                nameView.setText(userInfo.getName() == null ? "" : userInfo.getName());
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            for (IPluginModule plugin : plugins) {
                plugin.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}

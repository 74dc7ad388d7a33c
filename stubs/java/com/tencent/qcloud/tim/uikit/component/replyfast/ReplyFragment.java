// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core) as the app had it changed: the quick-phrase panel of a chat. It lists the phrases the
// app put in replyList; tapping one puts it into the chat's input field (the ChatLayout the panel
// sits in) and closes the panel. ChatLayout shows it from its 常用语 button.
package com.tencent.qcloud.tim.uikit.component.replyfast;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import java.util.ArrayList;
import java.util.List;

public class ReplyFragment extends Fragment {
    /**
     * The signed-in user's token for the app's backend; ChatActivity sets it when a chat opens.
     * The panel only lists phrases, so it does not read it.
     */
    public static String TK;
    /** The quick phrases, shared by every chat; the app sets them from its chat-init answer. */
    public static List<String> replyList = new ArrayList<>();

    private final List<String> phrases = new ArrayList<>();
    private BaseAdapter adapter;

    public ReplyFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);

        ListView list = new ListView(context);
        adapter = new PhraseAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> choose(phrases.get(position)));
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView empty = new TextView(context);
        empty.setText("暂无常用语");
        empty.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        list.setEmptyView(empty);
        reload();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    private void reload() {
        phrases.clear();
        List<String> current = replyList;
        if (current != null) {
            for (String phrase : current) {
                if (phrase != null && !phrase.isEmpty()) {
                    phrases.add(phrase);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Puts phrase into the chat's input field and closes the panel. */
    private void choose(String phrase) {
        View view = getView();
        if (view == null) {
            return;
        }
        ChatLayout chat = null;
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p instanceof ChatLayout) {
                chat = (ChatLayout) p;
                break;
            }
        }
        if (chat != null) {
            EditText input = chat.getInputText();
            input.setText(phrase);
            input.setSelection(input.getText().length());
            input.requestFocus();
        }
        if (view.getParent() instanceof View) {
            ((View) view.getParent()).setVisibility(View.GONE);
        }
        FragmentManager manager = getParentFragmentManager();
        if (!manager.isDestroyed()) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private final class PhraseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return phrases.size();
        }

        @Override
        public Object getItem(int position) {
            return phrases.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView
                    ? (TextView) convertView : new TextView(parent.getContext());
            int h = Math.round(16 * parent.getResources().getDisplayMetrics().density);
            int v = Math.round(12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(h, v, h, v);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            row.setText(phrases.get(position));
            return row;
        }
    }
}

// Stand-in for SuperNova-Emoji's keyboard switcher (hani.momanii.supernova_emoji_library, not served
// by any registry), written from the app's moment screens: a click on the emoji button tells the
// listener, then switches between the soft keyboard and an emoji panel (a grid of the Unicode
// emoticons in a popup at the bottom of the root view); a chosen emoji is typed into the input at
// its cursor. The button shows the keyboard icon while the panel is open, else the emoji icon. The
// fifth constructor argument, the view holding the input, is kept only.
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

public class EmojIconActions {

    public interface OnEmojiKeyboardClickListener {
        void onEmojiKeyboardClick();
    }

    private final Context context;
    private final View rootView;
    private final EmojiconEditText editText;
    private final ImageView emojiButton;
    private final View contentView;
    private int keyboardIcon;
    private int emojiIcon;
    private PopupWindow popup;
    private OnEmojiKeyboardClickListener listener;

    public EmojIconActions(Context context, View rootView, EmojiconEditText editText, ImageView emojiButton) {
        this(context, rootView, editText, emojiButton, null);
    }

    public EmojIconActions(Context context, View rootView, EmojiconEditText editText, ImageView emojiButton, View contentView) {
        this.context = context;
        this.rootView = rootView;
        this.editText = editText;
        this.emojiButton = emojiButton;
        this.contentView = contentView;
        if (emojiButton != null) {
            emojiButton.setOnClickListener(v -> toggle());
        }
    }

    /** Icons of the button: [keyboardIcon] while the emoji panel shows, [emojiIcon] otherwise. */
    public EmojIconActions setIconsIds(int keyboardIcon, int emojiIcon) {
        this.keyboardIcon = keyboardIcon;
        this.emojiIcon = emojiIcon;
        updateIcon();
        return this;
    }

    public void setOnEmojiKeyboardClickListener(OnEmojiKeyboardClickListener listener) {
        this.listener = listener;
    }

    private void toggle() {
        if (listener != null) {
            listener.onEmojiKeyboardClick();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            if (editText != null) {
                editText.requestFocus();
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            if (editText != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            showPanel();
        }
        updateIcon();
    }

    private void showPanel() {
        if (popup == null) {
            List<String> emojis = new ArrayList<>();
            for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
                emojis.add(new String(Character.toChars(codePoint)));
            }
            GridView grid = new GridView(context);
            grid.setNumColumns(8);
            grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emojis));
            grid.setOnItemClickListener((parent, view, position, id) -> {
                if (editText != null && editText.getText() != null) {
                    int start = Math.max(editText.getSelectionStart(), 0);
                    int end = Math.max(editText.getSelectionEnd(), 0);
                    editText.getText().replace(Math.min(start, end), Math.max(start, end), emojis.get(position));
                }
            });
            popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOnDismissListener(this::updateIcon);
        }
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    private void updateIcon() {
        if (emojiButton == null) {
            return;
        }
        int icon = popup != null && popup.isShowing() ? keyboardIcon : emojiIcon;
        if (icon != 0) {
            emojiButton.setImageResource(icon);
        }
    }
}

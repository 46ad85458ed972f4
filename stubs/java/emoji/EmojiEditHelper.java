// Stand-in for androidx.emoji2.viewsintegration.EmojiEditTextHelper's internals (package-private in
// emoji2-views-helper, merged in by the shrinker): keeps the EditText and the emoji text watcher it adds.
package emoji;

import android.widget.EditText;

public final class EmojiEditHelper {

    public final Delegate delegate;

    public EmojiEditHelper(EditText editText) {
        if (editText == null) {
            throw new NullPointerException("editText cannot be null");
        }
        delegate = new Delegate(editText);
    }

    public static final class Delegate {

        public final EditText editText;

        public final EmojiWatcher textWatcher;

        Delegate(EditText editText) {
            this.editText = editText;
            this.textWatcher = new EmojiWatcher(editText);
            editText.addTextChangedListener(textWatcher);
        }
    }
}

// Stand-in for androidx.emoji2.viewsintegration.EmojiInputConnection (package-private in
// emoji2-views-helper, merged in by the shrinker): deletes whole emoji around the cursor.
package emoji;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;
import androidx.emoji2.text.EmojiCompat;

/**
 * Each delete first offers the text view's editable text to EmojiCompat, which may remove a whole
 * emoji; the wrapped connection deletes only when EmojiCompat returns false.
 */
public final class EmojiInputConnectionWrapper extends InputConnectionWrapper {

    private final TextView textView;

    public EmojiInputConnectionWrapper(TextView textView, InputConnection inputConnection, EditorInfo outAttrs) {
        super(inputConnection, false);
        this.textView = textView;
        if (outAttrs != null && EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(outAttrs);
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        return EmojiCompat.handleDeleteSurroundingText(this, textView.getEditableText(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}

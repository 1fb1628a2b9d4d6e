/*
 * Wraps the system ClipboardManager to copy plain text and read the current text back. Each method
 * fetches the service anew and treats a missing service as an empty clipboard.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪切板工具类
 */
public class ClipboardUtils {

    public static void copyText(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "text/plain" is the clip's user-visible label, not its MIME type, because
            // newPlainText sets the MIME type itself.
            ClipData clip = ClipData.newPlainText("text/plain", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    public static int getTextLength(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = null;
        if (clipboard != null) {
            text = clipboard.getText();
        }
        // Returns 0 both when the service is missing and when the clipboard holds no text.
        return text != null ? text.length() : 0;
    }

    public static CharSequence getText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard != null ? clipboard.getText() : null;
    }

}

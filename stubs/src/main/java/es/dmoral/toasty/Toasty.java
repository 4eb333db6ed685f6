// Stand-in for the Toasty library (not served by any registry), written for this app: a plain Toast
// with the message, the icon beside it when withIcon is set, and the tint and text colours given.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {}

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setPadding(32, 16, 32, 16);
        if (shouldTint) text.setBackgroundColor(tintColor);
        if (withIcon && icon != null) text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }
}

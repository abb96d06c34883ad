/*
 * Static helpers the screens call directly, with two pieces of shared state: the single loader
 * dialog and a two-thread pool for image downloads. Image loads hop from the pool back to the main
 * thread through a Handler before touching the view, dialogs report choices through AlertCallback,
 * and every style method funnels into applyTypeface, which walks view groups recursively. The
 * visibility helpers skip null views, so callers may pass views a layout does not have.
 */
package app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.google.android.material.snackbar.Snackbar;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * View helpers shared by every screen: visibility, the blocking loader, images, dialogs, messages,
 * dates, navigation and text styles (system typefaces only).
 */
public class ViewUtils {

    /**
     * The one blocking loader; showLoader and showProgress both use it.
     */
    public static Dialog loader;
    /**
     * Two worker threads: at most two downloads run at once and further requests wait in the
     * pool's queue; the pool is never shut down here.
     */
    public static final ExecutorService imageLoader = Executors.newFixedThreadPool(2);

    //region visibility

    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void showViews(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void hideViews(View... views) {
        setVisibility(View.GONE, views);
    }

    /**
     * GONE, which hide uses, also frees the view's layout space, unlike INVISIBLE; null entries
     * are skipped, so one missing view does not stop the rest.
     */
    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
    //endregion

    //region loader

    /**
     * Shows the blocking loader on the given activity, unless one is already showing.
     */
    public static void showLoader(Context context) {
        // A Dialog needs an activity window to show in; a finishing activity or a loader already
        // on screen makes the call a no-op, so nested showLoader calls still leave one dialog.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()
                || (loader != null && loader.isShowing())) {
            return;
        }
        loader = new Dialog(context);
        loader.setContentView(new ProgressBar(context));
        // Not cancelable, so a back press cannot remove it; only hideLoader does.
        loader.setCancelable(false);
        loader.show();
    }

    /**
     * Dismisses whichever loader is showing, whatever context is passed, and clears the reference
     * even when none was showing, so the next showLoader builds a fresh dialog.
     */
    public static void hideLoader(Context context) {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
        loader = null;
    }

    public static void showProgress(Activity activity) {
        showLoader(activity);
    }

    public static void hideProgress(Activity activity) {
        hideLoader(activity);
    }
    //endregion

    //region images

    public static void loadImage(Context context, ImageView view, int resId) {
        // Resource images are set at once on the calling thread; only URL loads go through the
        // pool.
        view.setImageResource(resId);
    }

    /**
     * Fetches the image off the main thread and sets it when it arrives. A failure leaves the
     * view as it was.
     */
    public static void loadImage(Context context, ImageView view, String url) {
        fetchImage(context, view, url, false);
    }

    public static void loadCircleImage(Context context, ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void loadCircleImage(Context context, ImageView view, String url) {
        fetchImage(context, view, url, true);
    }

    public static void loadNotificationImage(Context context, ImageView view, String url) {
        fetchImage(context, view, url, false);
    }

    public static void fetchImage(final Context context, final ImageView view, final String url, final boolean circle) {
        // A null or blank URL returns before any work, so the view keeps its current image.
        if (url == null || url.trim().equals("")) {
            return;
        }
        // The Handler is bound to the main looper, so the posted block runs on the UI thread
        // wherever fetchImage was called from.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        imageLoader.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream gives null for data it cannot decode; that case returns quietly,
                // without a log line.
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(() -> {
                    if (circle) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                        drawable.setCircular(true);
                        view.setImageDrawable(drawable);
                    } else {
                        view.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                // Network and URL errors are caught on the worker thread and only logged as
                // warnings, with the URL.
                ErrorLogger.logWarning("image not loaded: " + url);
            }
        });
    }
    //endregion

    //region dialogs and messages

    public static void showConfirmDialog(Context context, String message, String title, String positive, String negative,
                                         AlertCallback callback) {
        // Defaults to showing the negative button when a label is given, and to a cancelable
        // dialog.
        showConfirmDialog(context, message, title, positive, negative, callback, true, true);
    }

    /**
     * showNegative adds the negative button; a dialog that is not cancelable must be answered.
     */
    public static void showConfirmDialog(Context context, String message, String title, String positive, String negative,
                                         final AlertCallback callback, boolean showNegative, boolean cancelable) {
        // The positive button is always added, and the callback must be non-null once a button is
        // tapped, since both lambdas call it; cancelling with back or an outside tap calls
        // neither.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, (dialog, which) -> callback.onPositive());
        if (title != null && !title.equals("")) {
            builder.setTitle(title);
        }
        // Both the flag and a non-empty label are needed; e.g. showNegative true with negative ""
        // gives a one-button dialog.
        if (showNegative && negative != null && !negative.equals("")) {
            builder.setNegativeButton(negative, (dialog, which) -> callback.onNegative());
        }
        builder.show();
    }

    /**
     * An empty negative label shows the dialog with its positive button only.
     */
    public static void showAlertDialog(Context context, String message, String title, String positive, String negative,
                                       AlertCallback callback) {
        showConfirmDialog(context, message, title, positive, negative, callback, true, true);
    }

    public static void showAlert(Context context, String message, String title) {
        // The null listener on Ok still closes the dialog, since AlertDialog dismisses after a
        // button press.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("Ok", null).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackbar(View view, String message, int duration) {
        Snackbar.make(view, message, duration).show();
    }
    //endregion

    //region dates

    public static String formatDate(Date date, String pattern) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the default locale
        // decides month and day names.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date parseDate(String date, String pattern) {
        try {
            // parse reads from the start of the text and may ignore anything after a match, and
            // the formatter is lenient by default, so an out-of-range day rolls into the next
            // month instead of failing.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
    //endregion

    /**
     * The screen a notification or card link opens: a WEB link opens webLinkDO's URL; no other
     * link maps to a screen of this program, so it gives null.
     */
    public static Intent getNavigationIntent(Activity activity, String link, String linkId, String linkSubId,
                                             String userType, WebLinkDO webLinkDO) {
        // The link type matches regardless of case, so "web" works too; a null link never matches,
        // and callers must handle the null result.
        if ("WEB".equalsIgnoreCase(link) && webLinkDO != null && webLinkDO.getWebURL() != null) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(webLinkDO.getWebURL()));
        }
        return null;
    }

    //region text styles

    public static void applyTextStyle(Context context, TextView... views) {
        // Size 0 keeps each view's current text size; only the typeface changes.
        applyTypeface(Typeface.DEFAULT, 0, views);
    }

    public static void applyBodyStyle(Context context, TextView... views) {
        applyTypeface(Typeface.DEFAULT, 14, views);
    }

    public static void applyTitleStyle(Context context, TextView... views) {
        applyTypeface(Typeface.DEFAULT_BOLD, 16, views);
    }

    public static void applyLabelStyle(Context context, TextView... views) {
        applyTypeface(Typeface.DEFAULT_BOLD, 14, views);
    }

    public static void setFont(Context context, TextView... views) {
        applyTypeface(Typeface.DEFAULT_BOLD, 0, views);
    }

    public static void applyFont(Context context, TextView... views) {
        applyTypeface(Typeface.DEFAULT, 0, views);
    }

    public static void applyPrimaryFont(Context context, View... views) {
        applyTypeface(Typeface.DEFAULT_BOLD, 0, views);
    }

    public static void applySecondaryFont(Context context, View... views) {
        applyTypeface(Typeface.DEFAULT, 0, views);
    }

    public static void applyLabelFont(Context context, View... views) {
        applyTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL), 0, views);
    }

    /**
     * Sets the typeface, and the size in sp unless it is 0, on each text view; a layout passes it
     * on to the texts inside it.
     */
    public static void applyTypeface(Typeface typeface, int sizeSp, View... views) {
        // Example: a LinearLayout holding a TextView and a Button, passed to applyTitleStyle,
        // makes both bold at 16sp, since Button is a TextView; views of other kinds, and nulls,
        // are passed over.
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
                if (sizeSp > 0) {
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
                }
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    // The recursion reaches texts nested at any depth inside the group.
                    applyTypeface(typeface, sizeSp, group.getChildAt(i));
                }
            }
        }
    }
    //endregion
}

/*
 * Holds shared static state used across screens: a language list built on first use, a meter menu
 * list rebuilt on each request, and several mode and status values. The methods are instance
 * methods, so callers go through INSTANCE. getLanguages fills the static list only while it is
 * empty, so every call returns the same list object. getMenuItems clears and refills one shared
 * list, so a list returned earlier changes with each call. shareFile builds a send intent carrying
 * an app-store link and a content URI for the file, then opens a chooser either through a result
 * launcher or directly.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import app.model.Language;
import app.model.ModelMeter;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class ShareUtils {

    /**
     * The single shared instance through which all the instance methods here are reached.
     */
    public static final ShareUtils INSTANCE = new ShareUtils();

    public static String pendingText = "";

    public static int status;

    public static boolean ready;

    public static int modeOne = 1;

    public static int modeTwo = 2;

    public static int modeThree = 3;

    /**
     * Starts equal to modeOne's value, but it is a separate mutable field, so changing modeOne
     * later does not change it.
     */
    public static int modeDefault = 1;

    /**
     * Filled by getLanguages and shared by every caller of that method.
     */
    public static final ArrayList languages = new ArrayList();

    /**
     * Refilled from scratch by getMenuItems on each call.
     */
    public static final ArrayList menuItems = new ArrayList();

    public final ArrayList getLanguages() {
        ArrayList languageList = languages;
        // The fill depends only on emptiness. A caller that clears the list causes a refill on the
        // next call, while a caller that adds even one item stops the fill from ever happening.
        if(languageList.isEmpty()) {
            // Each entry holds an English name, a native name and a language code. English is
            // always placed first.
            languageList.add(new Language("English", "English", "en"));
            languageList.add(new Language("Afrikaans", "Afrikaans", "af"));
            languageList.add(new Language("Arabic", "العربية", "ar"));
            languageList.add(new Language("Bengali", "বাংলা", "bn"));
            languageList.add(new Language("Bhojpuri", "भोजपुरी", "bho"));
            languageList.add(new Language("Bulgarian", "български", "bg"));
            languageList.add(new Language("Chinese (simplified)", " 中文 (简体)", "zh-CN"));
            languageList.add(new Language("Chinese (traditional)", "中文 (繁體)", "zh-TW"));
            languageList.add(new Language("Czech", "Čeština", "cs"));
            languageList.add(new Language("Croatian", "Hrvatski", "hr"));
            languageList.add(new Language("Danish", "Dansk", "da"));
            languageList.add(new Language("Dutch", "Nederlands", "nl"));
            languageList.add(new Language("Filipino", "pilipino", "tl"));
            languageList.add(new Language("Finnish", "Suomi", "fi"));
            languageList.add(new Language("French", "Français", "fr"));
            languageList.add(new Language("German", "Deutsch", "de"));
            languageList.add(new Language("Greek", "Ελληνικά", "el"));
            languageList.add(new Language("Guarani", "Avañe'ẽ", "gn"));
            languageList.add(new Language("Hausa", "Harshen Hausa", "ha"));
            languageList.add(new Language("Hebrew", "עברית", "iw"));
            languageList.add(new Language("Hindi", "हिन्दी", "hi"));
            languageList.add(new Language("Hungarian", "Magyar", "hu"));
            languageList.add(new Language("Indonesian", "Bahasa Indonesia", "in"));
            languageList.add(new Language("Italian", "Italiano", "it"));
            languageList.add(new Language("Japanese", "日本語", "ja"));
            languageList.add(new Language("Korean", "한국어", "ko"));
            languageList.add(new Language("Malay", "Bahasa Melayu", "ms"));
            languageList.add(new Language("Marathi", "मराठी", "mr"));
            languageList.add(new Language("Myanmar (Burmese)", "မြန်မာ", "my"));
            languageList.add(new Language("Oromo", "Afaan Oromoo", "om"));
            languageList.add(new Language("Persian", "فارسی", "fa"));
            languageList.add(new Language("Polish", "Polski", "pl"));
            languageList.add(new Language("Portuguese", "Português", "pt"));
            languageList.add(new Language("Quechua", "Runasimi", "qu"));
            languageList.add(new Language("Romanian", "Română", "ro"));
            languageList.add(new Language("Russian", "Русский", "ru"));
            languageList.add(new Language("Serbian", "Српски", "sr"));
            languageList.add(new Language("Spanish", "Español", "es"));
            languageList.add(new Language("Swahili", "Kiswahili", "sw"));
            languageList.add(new Language("Swedish", "Svenska", "sv"));
            languageList.add(new Language("Tamil", "தமிழ்", "ta"));
            languageList.add(new Language("Telugu", "తెలుగు", "te"));
            languageList.add(new Language("Thai", "ไทย", "th"));
            languageList.add(new Language("Turkish", "Türkçe", "tr"));
            languageList.add(new Language("Ukrainian", "Українська", "uk"));
            languageList.add(new Language("Urdu", "اردو", "ur"));
            languageList.add(new Language("Vietnamese", "Tiếng Việt", "vi"));
            languageList.add(new Language("Yoruba", "Yorùbá", "yo"));
            languageList.add(new Language("Zulu", "isiZulu", "zu"));
        }

        return languageList;
    }

    /**
     * Produces five meter entries, in the order left-right, battery, noise, signal and count. Each
     * entry pairs a module drawable with a title string from the activity's resources.
     */
    public final ArrayList getMenuItems(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ArrayList items = menuItems;
        // Clearing first stops repeated calls from piling up duplicate entries in the shared list.
        items.clear();
        String title = activity.getString(R.string.meter_left_right);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        items.add(new ModelMeter(com.ads.admobadsmodule.R.drawable.ic_leftright, title));
        title = activity.getString(R.string.meter_battery);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        items.add(new ModelMeter(com.ads.admobadsmodule.R.drawable.ic_battery, title));
        title = activity.getString(R.string.meter_noise);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        items.add(new ModelMeter(com.ads.admobadsmodule.R.drawable.ic_noise, title));
        title = activity.getString(R.string.meter_signal);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        items.add(new ModelMeter(com.ads.admobadsmodule.R.drawable.ic_signal, title));
        title = activity.getString(R.string.meter_count);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        items.add(new ModelMeter(com.ads.admobadsmodule.R.drawable.ic_count, title));
        return items;
    }

    public final int getStatus() {
        return status;
    }

    public final boolean isReady() {
        return ready;
    }

    public final void shareFile(Activity context, File file, boolean isCsv, ActivityResultLauncher<Intent> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");

        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.setFlags(268468224);
            // The shared text is the localized download prompt followed by a store URL built from
            // this app's own package name.
            intent.putExtra("android.intent.extra.TEXT",
                    context.getString(com.ads.admobadsmodule.R.string.Download_app_from_below_playstore_link) +
                    "\n\nhttps://play.google.com/store/apps/details?id=" +
                    context.getPackageName());
            // The authority is the application package name plus ".provider" and must match a
            // declared FileProvider. Otherwise getUriForFile throws, the catch below swallows the
            // error, and nothing is shared.
            Uri uri = FileProvider.getUriForFile(
                    context,
                    context.getApplicationContext().getPackageName() + ".provider",
                    file);
            intent.addFlags(1);
            intent.putExtra("android.intent.extra.STREAM", uri);
            // Replaces the text/plain type set earlier, so target apps are matched against the CSV
            // or PNG type of the attached file.
            intent.setType(isCsv ? "text/csv" : "image/png");
            // When no installed activity can handle the intent, the method returns without showing
            // anything or reporting an error.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                // With a launcher, the chooser result goes to the launcher's callback. The return
                // stops the direct start below, so only one chooser opens.
                if (callback != null) {
                    Intent chooser = Intent.createChooser(
                            intent,
                            context.getString(com.ads.admobadsmodule.R.string.speedtest_share_measure_via));
                    Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(...)");
                    callback.launch(chooser);
                    return;
                }

                // Without a launcher, the chooser is started directly and no result comes back to
                // the caller.
                context.startActivity(
                        Intent.createChooser(
                                intent,
                                context.getString(com.ads.admobadsmodule.R.string.speedtest_share_measure_via)));
            }
        } catch (Exception e) {
            // sharing failures are ignored
        }
    }
}

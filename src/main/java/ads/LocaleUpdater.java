/*
 * Builds a Context whose resources use a chosen language, and sets the JVM default locale to
 * match. wrapContext first maps the code to a Locale. On API 24 and above it returns a new
 * configuration context. On older versions it rewrites the given context's resources in place and
 * returns that same context.
 */
package ads;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/** Utility for applying locale changes to a Context. */
public final class LocaleUpdater {
    public static final LocaleUpdater INSTANCE = new LocaleUpdater();

    public final Context wrapContext(Context context, String localeCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localeCode, "language");

        Locale locale;
        // Only the exact codes zh-CN and zh-TW get the region-specific Chinese locales. Any other
        // string, including one with a region part, is passed whole to the Locale constructor as
        // the language.
        if (Intrinsics.areEqual(localeCode, "zh-CN")) {
            locale = Locale.SIMPLIFIED_CHINESE;
            Intrinsics.checkNotNull(locale);
        } else if (Intrinsics.areEqual(localeCode, "zh-TW")) {
            locale = Locale.TRADITIONAL_CHINESE;
            Intrinsics.checkNotNull(locale);
        } else {
            locale = new Locale(localeCode);
        }
        // This changes the process-wide default locale, so it affects any code that formats with
        // Locale.getDefault, not only the returned context.
        Locale.setDefault(locale);

        return Build.VERSION.SDK_INT >= 24
                ? updateConfigContext(context, locale)
                : updateLegacyContext(context, locale);
    }

    public final Context updateConfigContext(Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(config, "getConfiguration(...)");
        config.setLocale(locale);
        // Layout direction follows the locale, so a right-to-left language flips layouts.
        config.setLayoutDirection(locale);
        // The new locale takes effect through the returned Context, so callers must use the
        // result.
        Context wrappedContext = context.createConfigurationContext(config);
        Intrinsics.checkNotNullExpressionValue(wrappedContext, "createConfigurationContext(...)");
        return wrappedContext;
    }

    @SuppressWarnings("deprecation")
    public final Context updateLegacyContext(Context context, Locale locale) {
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        Configuration config = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(config, "getConfiguration(...)");
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        // updateConfiguration changes the given resources directly, so the same context is
        // returned with its resources updated.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context;
    }
}

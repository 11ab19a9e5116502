package app.permission.ui;

import android.view.animation.Animation;

import ads.AlertDialogs;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.PelnoLorActivity;

/**
 * Setter names differ from the fields they write: SlideIn sets animFadeIn, SlideOut sets
 * animFadeOut, FadeIn sets clickAnim, FadeOut sets reserveAnim, Zoom sets spareAnim and Bounce
 * sets standbyAnim. Match on the field, not the setter name.
 */
public abstract class PelnoLorFields {

    public static void setSlideInAnimation(PelnoLorActivity activity,
                                           Animation field) {
        activity.animFadeIn = field;
    }

    public static void setSlideOutAnimation(PelnoLorActivity activity,
                                            Animation field) {
        activity.animFadeOut = field;
    }

    public static void setFadeInAnimation(PelnoLorActivity activity,
                                          Animation field) {
        activity.clickAnim = field;
    }

    public static void setDialogUtils(PelnoLorActivity activity,
                                      AlertDialogs field) {
        activity.dialogUtils = field;
    }

    public static void setFadeOutAnimation(PelnoLorActivity activity,
                                           Animation field) {
        activity.reserveAnim = field;
    }

    public static void setZoomAnimation(PelnoLorActivity activity,
                                        Animation field) {
        activity.spareAnim = field;
    }

    public static void setBounceAnimation(PelnoLorActivity activity,
                                          Animation field) {
        activity.standbyAnim = field;
    }
}

package ads;

/** The speed meter's look; MeterStyleActivity stores the chosen one's name. */
public enum MeterStyle {
    NORMAL_METER_STYLE
}

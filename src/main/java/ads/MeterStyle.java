package ads;

/** The speed meter's look; MeterStyleActivity stores the chosen one's name. */
public enum MeterStyle {
    NORMAL_METER_STYLE,
    AWESOME_METER_STYLE,
    POINTER_METER_STYLE,
    WAVY_METER_STYLE,
    GRAPHICAL_METER_STYLE
}

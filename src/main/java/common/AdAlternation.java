package common;

/**
 * The banner alternation flag of the tabs screen (MainActivityWithFragment): flipped each time the
 * screen is created while ad alternation is on, so BannerAdLoader and BannerAds take turns.
 */
public final class AdAlternation {
    public static boolean alternate;
}

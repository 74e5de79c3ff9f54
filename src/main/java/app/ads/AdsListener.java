package app.ads;

/**
 * What the game hears back from the ads it asked for, by placement name.
 */
public interface AdsListener {
    void onError(String name, String message);

    void onLoaded(String name);

    void onDismissed(String name);
}

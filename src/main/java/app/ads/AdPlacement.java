package app.ads;

/**
 * A placement's loader, kept under the placement's name for reuse.
 */
class AdPlacement {
    private final MultiAdLoader loader;
    private final String name;

    AdPlacement(MultiAdLoader loader, String name) {
        this.loader = loader;
        this.name = name;
    }

    MultiAdLoader getLoader() {
        return loader;
    }

    String getName() {
        return name;
    }
}

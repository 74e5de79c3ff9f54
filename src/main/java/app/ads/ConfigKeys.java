package app.ads;

class ConfigKeys {
    // picks the window type of the banner
    static boolean initialized;
}

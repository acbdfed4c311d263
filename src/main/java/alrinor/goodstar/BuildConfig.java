package alrinor.goodstar;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

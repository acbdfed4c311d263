package alrinor.goodstar;

public final class R$styleable {
    public static final int[] Gallery = { 0x0101004c };
    public static final int Gallery_android_galleryItemBackground = 0;
    /**
     * Holds R$attr.orientation; SwitcherButton_orientation = 0 indexes it.
     */
    public static final int[] SwitcherButton = { 0x7f010000
    };
    public static final int SwitcherButton_orientation = 0;
};

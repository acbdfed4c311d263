package alrinor.goodstar;

public final class R$attr {
    /**
     * Must equal the single element of R$styleable.SwitcherButton.
     */
    public static final int orientation=0x7f010000;
}

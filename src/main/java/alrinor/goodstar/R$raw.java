package alrinor.goodstar;

public final class R$raw {
    /**
     * Raw resource; Resources.openRawResource returns its bytes as an unparsed stream.
     */
    public static final int alrinor_cities=0x7f050000;
}

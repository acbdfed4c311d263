package alrinor.goodstar;

/**
 * Color resource IDs, with type byte 0x07. The indices do not follow name order: light_grey is
 * entry 0 and bgColor is 0x13.
 */
public final class R$color {
    public static final int bgColor=0x7f070013;
    public static final int black=0x7f070008;
    public static final int bule=0x7f07000c;
    public static final int bule_07a3e9=0x7f070017;
    public static final int cccColor=0x7f070005;
    public static final int dialog_title_blue=0x7f070016;
    public static final int grey=0x7f07000d;
    public static final int grey_address_choose=0x7f070018;
    public static final int light_grey=0x7f070000;
    public static final int nineColor=0x7f070004;
    public static final int noRecommendBgColor=0x7f070006;
    public static final int productinfo=0x7f07000e;
    public static final int red=0x7f070010;
    public static final int semi_black=0x7f07000b;
    public static final int semi_white=0x7f07000a;
    public static final int shopping_car_color_bg=0x7f070019;
    public static final int sixColor=0x7f070003;
    public static final int suit_black_bg=0x7f070011;
    public static final int text_num_gray=0x7f070015;
    public static final int titleColor=0x7f070002;
    public static final int top_title_textColor=0x7f070012;
    /**
     * transparent (0x07) and transparentColor (0x01) are separate entries, so one ID cannot stand
     * for the other.
     */
    public static final int transparent=0x7f070007;
    public static final int transparentColor=0x7f070001;
    public static final int weibo_transparent=0x7f070014;
    public static final int white=0x7f070009;
    public static final int white_light=0x7f07000f;
}

package alrinor.goodstar;

/**
 * Animation resource IDs. Each value packs package byte 0x7f, type byte 0x04 and an entry index.
 * For example, hold=0x7f040001 is entry 1, and 0x7f040000 is 2130968576, which stays positive
 * because the top byte is below 0x80.
 */
public final class R$anim {
    public static final int fade=0x7f040000;
    public static final int hold=0x7f040001;
    public static final int hyperspace_in=0x7f040002;
    public static final int hyperspace_out=0x7f040003;
    public static final int layout_grid_fade=0x7f040004;
    public static final int layout_grid_inverse_fade=0x7f040005;
    public static final int loading=0x7f040006;
    public static final int my_alpha_action=0x7f040007;
    public static final int my_scale_action=0x7f040008;
    public static final int push_left_in=0x7f040009;
    public static final int push_left_out=0x7f04000a;
    public static final int push_up_in=0x7f04000b;
    public static final int push_up_out=0x7f04000c;
    public static final int refreshing=0x7f04000d;
    public static final int scale_rotate=0x7f04000e;
    public static final int scale_translate=0x7f04000f;
    public static final int scale_translate_rotate=0x7f040010;
    public static final int shoppingcart_anim=0x7f040011;
    public static final int slide_down_out=0x7f040012;
    public static final int slide_left=0x7f040013;
    public static final int slide_right=0x7f040014;
    public static final int slide_up_in=0x7f040015;
    public static final int translate_right=0x7f040016;
    public static final int wave_scale=0x7f040017;
    public static final int zoom_enter=0x7f040018;
    public static final int zoom_exit=0x7f040019;
}

package alrinor.goodstar;

/**
 * Dimension resource IDs, with type byte 0x09. The entries run from 0x00 to 0x1f with none
 * missing, 32 in all. The indices do not follow name order; dialog_left_margin is entry 0.
 */
public final class R$dimen {
    public static final int address_item_title=0x7f09001a;
    public static final int address_popwindow_w=0x7f090019;
    public static final int album_size=0x7f090013;
    public static final int citySet_topBottom_padding=0x7f090009;
    public static final int citynameTextSize=0x7f09001b;
    public static final int dialog_bottom_margin=0x7f090003;
    public static final int dialog_btn_close_right_margin=0x7f090004;
    public static final int dialog_btn_close_top_margin=0x7f090005;
    public static final int dialog_left_margin=0x7f090000;
    public static final int dialog_right_margin=0x7f090002;
    public static final int dialog_title_height=0x7f090007;
    public static final int dialog_title_logo_left_margin=0x7f090006;
    public static final int dialog_top_margin=0x7f090001;
    public static final int icon_size=0x7f090010;
    public static final int left_margin=0x7f090008;
    public static final int msg_pop_height=0x7f090014;
    public static final int myvancl_button_height=0x7f090015;
    public static final int myvancl_button_width=0x7f090016;
    public static final int ordercancel_listview_height=0x7f090018;
    public static final int ordercancel_pop_height=0x7f090017;
    public static final int product_imgsize=0x7f090011;
    public static final int productinfo_size=0x7f090012;
    public static final int setting_line_height=0x7f09000e;
    public static final int settinglineDistance=0x7f09000a;
    public static final int subject_popw_height=0x7f09001f;
    public static final int subject_popw_width=0x7f09001e;
    public static final int subject_suits_distance=0x7f09000b;
    /**
     * subject_suits_half_distance has its own entry (0x0c). Its ID is not derived from
     * subject_suits_distance (0x0b).
     */
    public static final int subject_suits_half_distance=0x7f09000c;
    public static final int subject_suits_padding=0x7f09000d;
    public static final int tab_size=0x7f09000f;
    public static final int weatherTextSize=0x7f09001c;
    public static final int weekTextSize=0x7f09001d;
}

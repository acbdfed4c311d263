package alrinor.goodstar;

/**
 * Layout resource IDs, with type byte 0x03 and entries 0x00 to 0x47 in name order, 72 layouts.
 * These go to setContentView or LayoutInflater.inflate. A same-named R$id constant differs in its
 * type byte and is not a layout.
 */
public final class R$layout {
    public static final int a_city_list_item=0x7f030000;
    public static final int a_city_list_item_tag=0x7f030001;
    public static final int aback_text_share_title=0x7f030002;
    public static final int about=0x7f030003;
    public static final int activity_base_head=0x7f030004;
    public static final int activity_citylist=0x7f030005;
    public static final int activity_cityset=0x7f030006;
    public static final int activity_collocationimg=0x7f030007;
    public static final int activity_collocationimg_sd=0x7f030008;
    public static final int activity_fashionsubject=0x7f030009;
    public static final int activity_latelysuits=0x7f03000a;
    public static final int activity_message=0x7f03000b;
    public static final int activity_mycollect=0x7f03000c;
    public static final int activity_new_recomend=0x7f03000d;
    public static final int activity_new_shoppingcart=0x7f03000e;
    public static final int activity_productinfo=0x7f03000f;
    public static final int activity_recommend=0x7f030010;
    public static final int activity_setting=0x7f030011;
    public static final int activity_sharemain_footview=0x7f030012;
    public static final int activity_sharemain_header=0x7f030013;
    public static final int activity_sharemain_main=0x7f030014;
    public static final int activity_shoppingcart=0x7f030015;
    public static final int activity_starshow=0x7f030016;
    public static final int activity_subject_info=0x7f030017;
    public static final int bottom_gallery_item=0x7f030018;
    public static final int bottom_gallery_item2=0x7f030019;
    public static final int city_list_head=0x7f03001a;
    public static final int citylist_dialog=0x7f03001b;
    public static final int collect_item=0x7f03001c;
    public static final int collocation_pager=0x7f03001d;
    public static final int comment_list_main=0x7f03001e;
    public static final int date_select_gallery_item=0x7f03001f;
    public static final int feedback_head=0x7f030020;
    public static final int first_use_locationset_dialog=0x7f030021;
    public static final int gain_user_location_warn_dialog=0x7f030022;
    public static final int guide_activity=0x7f030023;
    /**
     * This shares its name with R$id.home_page_title (0x7f060060), but it is the layout
     * 0x7f030024. R$id.homePageTitle is yet another value.
     */
    public static final int home_page_title=0x7f030024;
    public static final int indexlayout=0x7f030025;
    public static final int lately_suits_head=0x7f030026;
    public static final int listfooterview=0x7f030027;
    public static final int message_item=0x7f030028;
    public static final int message_tabs=0x7f030029;
    public static final int msg_popupwindow=0x7f03002a;
    public static final int newshoppingcart_item=0x7f03002b;
    public static final int no_msg=0x7f03002c;
    public static final int productimg_slidrawer=0x7f03002d;
    public static final int productinfo_slidrawer=0x7f03002e;
    public static final int public_loading=0x7f03002f;
    public static final int recommend_gallery_item=0x7f030030;
    public static final int recommend_gallery_item3=0x7f030031;
    public static final int setting_share_dialog=0x7f030032;
    public static final int share_mblog_view=0x7f030033;
    public static final int shoppingcart_item=0x7f030034;
    public static final int shoppingcart_popwindow=0x7f030035;
    public static final int shoppingcartdialog=0x7f030036;
    /**
     * The splash layout (0x7f030037) and R$drawable.splash (0x7f020168) share a name but are
     * different resources.
     */
    public static final int splash=0x7f030037;
    public static final int starshow_info=0x7f030038;
    public static final int starshow_page_title=0x7f030039;
    public static final int title_one_button=0x7f03003a;
    public static final int update_dialog_center_view=0x7f03003b;
    public static final int userfeedback=0x7f03003c;
    public static final int alrinor_toast=0x7f03003d;
    public static final int vanclactivitygroup=0x7f03003e;
    public static final int waterfallitem=0x7f03003f;
    public static final int waterpull_srcollview=0x7f030040;
    /**
     * web (0x41) and webview (0x42) are two layouts. R$id.web and R$id.webView are view IDs with
     * other values.
     */
    public static final int web=0x7f030041;
    public static final int webview=0x7f030042;
    public static final int week_collocation=0x7f030043;
    public static final int week_dialog=0x7f030044;
    public static final int week_grid_item=0x7f030045;
    /**
     * xlistview_footer (0x46) and xlistview_header (0x47) end the run. The xlistview_* names in
     * R$id are view IDs, not these layout IDs.
     */
    public static final int xlistview_footer=0x7f030046;
    public static final int xlistview_header=0x7f030047;
}

package alrinor.goodstar;

/**
 * Drawable resource IDs: package byte 0x7f, type byte 0x02, then a 16-bit entry. Here the entries
 * run without gaps in name order, from arr_left at 0x0000 to yindao01 at 0x01ad, so the class
 * holds 430 drawables. A value that does not match the packaged resource table makes getDrawable
 * load another image or throw Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * arr_left (0x00) and arrow_left (0x02) are unrelated entries. Names that differ by a few
     * letters give different images.
     */
    public static final int arr_left=0x7f020000;
    public static final int arr_right=0x7f020001;
    public static final int arrow_left=0x7f020002;
    public static final int arrow_left_disabled=0x7f020003;
    /**
     * arrow_left and its disabled, normal and pressed variants take four consecutive entries (0x02
     * to 0x05). Every variant is a separate resource.
     */
    public static final int arrow_left_normal=0x7f020004;
    public static final int arrow_left_pressed=0x7f020005;
    public static final int arrow_right=0x7f020006;
    public static final int arrow_right_disabled=0x7f020007;
    public static final int arrow_right_normal=0x7f020008;
    public static final int arrow_right_pressed=0x7f020009;
    public static final int arrows=0x7f02000a;
    public static final int axis_bg=0x7f02000b;
    public static final int back_btn_normal=0x7f02000c;
    public static final int back_btn_pressed=0x7f02000d;
    /**
     * back_btn_selector (0x0e) is a separate entry from back_btn_normal (0x0c) and
     * back_btn_pressed (0x0d). Swapping one for another changes which resource a view gets.
     */
    public static final int back_btn_selector=0x7f02000e;
    public static final int bar=0x7f02000f;
    public static final int bar_2_01=0x7f020010;
    public static final int bg=0x7f020011;
    public static final int bg_btn=0x7f020012;
    public static final int bg_content=0x7f020013;
    public static final int bg_delwords=0x7f020014;
    /**
     * bg_delwords_nor and bg_delwords_sel follow bg_delwords at 0x15 and 0x16. Each is a resource
     * of its own.
     */
    public static final int bg_delwords_nor=0x7f020015;
    public static final int bg_delwords_sel=0x7f020016;
    public static final int bg_grid_item=0x7f020017;
    public static final int bg_img_item=0x7f020018;
    public static final int bg_img_item_true=0x7f020019;
    public static final int bg_title=0x7f02001a;
    public static final int bottom=0x7f02001b;
    public static final int bottom_bg=0x7f02001c;
    public static final int bottom_bt_background=0x7f02001d;
    public static final int bottom_bt_background1=0x7f02001e;
    public static final int bottom_button_selecter=0x7f02001f;
    public static final int bottom_cancle_selecter=0x7f020020;
    public static final int bottom_shezhi_selector=0x7f020021;
    public static final int bottom_shouyetuijian_selector=0x7f020022;
    public static final int bottom_sp=0x7f020023;
    public static final int bottom_suibiankankan_selector=0x7f020024;
    public static final int bottom_xiaoxi_selector=0x7f020025;
    public static final int btn_dropdown_normal=0x7f020026;
    public static final int btn_dropdown_pressed=0x7f020027;
    public static final int btn_select_bg=0x7f020028;
    public static final int btn_select_normal=0x7f020029;
    public static final int btn_select_pressed=0x7f02002a;
    public static final int buttom_bg=0x7f02002b;
    public static final int buttom_cancle01=0x7f02002c;
    public static final int buttom_cancle02=0x7f02002d;
    public static final int button_addshopcart_selector=0x7f02002e;
    public static final int button_del_from_selector=0x7f02002f;
    public static final int button_goshopcart_selector=0x7f020030;
    public static final int button_selecter=0x7f020031;
    public static final int button_shopcart_from_selector=0x7f020032;
    public static final int cancle01=0x7f020033;
    public static final int cancle02=0x7f020034;
    /**
     * checkbox_selector, collect_checkbox_selector, like_checkbox_selector and
     * login_checkbox_selector are four separate IDs (0x35, 0x49, 0xac, 0xb1).
     */
    public static final int checkbox_selector=0x7f020035;
    public static final int choice1=0x7f020036;
    public static final int choice2=0x7f020037;
    public static final int chuanyilevel=0x7f020038;
    public static final int city_bg=0x7f020039;
    public static final int city_list_item_bg=0x7f02003a;
    public static final int city_list_item_p=0x7f02003b;
    public static final int city_mid_tips1=0x7f02003c;
    public static final int citylist_gps_selector=0x7f02003d;
    public static final int citylist_search_bg=0x7f02003e;
    public static final int cityset_addmore=0x7f02003f;
    public static final int cityset_addmore_pressed=0x7f020040;
    public static final int cityset_addmore_selector=0x7f020041;
    public static final int cityset_current_city=0x7f020042;
    /**
     * close also names an entry in R$string (0x7f080028). The same name under two types yields two
     * unrelated IDs, told apart by the type byte.
     */
    public static final int close=0x7f020043;
    public static final int close_normal=0x7f020044;
    public static final int close_press=0x7f020045;
    public static final int close_selector=0x7f020046;
    public static final int cloth01=0x7f020047;
    public static final int collect_border=0x7f020048;
    public static final int collect_checkbox_selector=0x7f020049;
    public static final int collect_select=0x7f02004a;
    public static final int comment_edit_bg=0x7f02004b;
    /**
     * d01 to d21 take consecutive entries 0x4c to 0x5f. There is no d13, so d14 comes right after
     * d12 at 0x58, and d32 follows d21 at 0x60. Entry numbers therefore cannot be worked out from
     * the digits in a name.
     */
    public static final int d01=0x7f02004c;
    public static final int d02=0x7f02004d;
    public static final int d03=0x7f02004e;
    public static final int d04=0x7f02004f;
    public static final int d05=0x7f020050;
    public static final int d06=0x7f020051;
    public static final int d07=0x7f020052;
    public static final int d08=0x7f020053;
    public static final int d09=0x7f020054;
    public static final int d10=0x7f020055;
    public static final int d11=0x7f020056;
    public static final int d12=0x7f020057;
    public static final int d14=0x7f020058;
    public static final int d15=0x7f020059;
    public static final int d16=0x7f02005a;
    public static final int d17=0x7f02005b;
    public static final int d18=0x7f02005c;
    public static final int d19=0x7f02005d;
    public static final int d20=0x7f02005e;
    public static final int d21=0x7f02005f;
    public static final int d32=0x7f020060;
    public static final int del_btn=0x7f020061;
    public static final int del_btn_bg=0x7f020062;
    public static final int del_btn_down=0x7f020063;
    public static final int del_btn_normal=0x7f020064;
    public static final int del_btn_pressed=0x7f020065;
    public static final int del_pic=0x7f020066;
    public static final int delbutton_selector=0x7f020067;
    public static final int dialog_bg=0x7f020068;
    public static final int dialog_divider_horizontal_light=0x7f020069;
    public static final int divide_line=0x7f02006a;
    public static final int dota=0x7f02006b;
    public static final int down_btn=0x7f02006c;
    public static final int dp=0x7f02006d;
    public static final int dp_mid_tips1=0x7f02006e;
    public static final int dp_mid_tips2=0x7f02006f;
    public static final int dp_mid_tips3=0x7f020070;
    public static final int dp_tips_like_f=0x7f020071;
    public static final int dp_tips_like_t=0x7f020072;
    public static final int dp_tips_line=0x7f020073;
    public static final int drawable_corner_all=0x7f020074;
    public static final int drop_list_hover=0x7f020075;
    public static final int duoyun=0x7f020076;
    public static final int duoyun2=0x7f020077;
    public static final int edit_1=0x7f020078;
    public static final int edit_2=0x7f020079;
    public static final int editbox_background_focus_yellow=0x7f02007a;
    public static final int enter_box=0x7f02007b;
    public static final int f_tip_bg1=0x7f02007c;
    public static final int f_tip_bg2=0x7f02007d;
    public static final int f_tip_bg3=0x7f02007e;
    public static final int f_tip_bg4=0x7f02007f;
    public static final int failure_button01=0x7f020080;
    public static final int failure_button02=0x7f020081;
    public static final int faq_text_selector=0x7f020082;
    public static final int fashion=0x7f020083;
    public static final int fashion_select=0x7f020084;
    /**
     * footer_tips_1, footer_tips_3 and footer_tips_5 sit at 0x85 to 0x87. The digits skip 2 and 4
     * but the entries do not, so footer_tips_3 is footer_tips_1 + 1.
     */
    public static final int footer_tips_1=0x7f020085;
    public static final int footer_tips_3=0x7f020086;
    public static final int footer_tips_5=0x7f020087;
    public static final int footer_tips_normal=0x7f020088;
    public static final int footer_tips_selected=0x7f020089;
    public static final int footviewbg=0x7f02008a;
    public static final int friends_delete=0x7f02008b;
    public static final int gallery_selected_default=0x7f02008c;
    public static final int gallery_unselected_default=0x7f02008d;
    /**
     * getmore01, getmore02 and getmore_selector are 0x8e to 0x90. The selector is its own entry,
     * not either image.
     */
    public static final int getmore01=0x7f02008e;
    public static final int getmore02=0x7f02008f;
    public static final int getmore_selector=0x7f020090;
    public static final int gouwuche=0x7f020091;
    public static final int gouwuche_bg=0x7f020092;
    public static final int gps_normal=0x7f020093;
    public static final int gps_pressed=0x7f020094;
    public static final int gray_gradient=0x7f020095;
    public static final int greenright=0x7f020096;
    public static final int grid_item_bg_n=0x7f020097;
    public static final int grid_item_bg_p=0x7f020098;
    public static final int guanyu=0x7f020099;
    /**
     * guide01 to guide05 are consecutive, 0x9a to 0x9e, so guide01 + n - 1 equals guide0n for n
     * from 1 to 5. Code that steps through them by offset relies on that run staying unbroken.
     */
    public static final int guide01=0x7f02009a;
    public static final int guide02=0x7f02009b;
    public static final int guide03=0x7f02009c;
    public static final int guide04=0x7f02009d;
    public static final int guide05=0x7f02009e;
    public static final int head_bg=0x7f02009f;
    public static final int home_tips_2=0x7f0200a0;
    public static final int horizontal_progressbar_background_light=0x7f0200a1;
    public static final int icon=0x7f0200a2;
    public static final int icon_delwords=0x7f0200a3;
    public static final int image_background=0x7f0200a4;
    public static final int imagechoosebutton_bg=0x7f0200a5;
    public static final int isgps=0x7f0200a6;
    public static final int last_page_selector_bg=0x7f0200a7;
    /**
     * left_top2 to left_top4 start at 2; this class has no left_top1 entry.
     */
    public static final int left_top2=0x7f0200a8;
    public static final int left_top3=0x7f0200a9;
    public static final int left_top4=0x7f0200aa;
    public static final int like_bg=0x7f0200ab;
    public static final int like_checkbox_selector=0x7f0200ac;
    public static final int location_btn_normal=0x7f0200ad;
    public static final int location_btn_pressed=0x7f0200ae;
    public static final int location_btn_selector=0x7f0200af;
    public static final int location_dialog_bg=0x7f0200b0;
    public static final int login_checkbox_selector=0x7f0200b1;
    public static final int login_choice1=0x7f0200b2;
    public static final int login_choice2=0x7f0200b3;
    public static final int logo=0x7f0200b4;
    public static final int logo_about=0x7f0200b5;
    /**
     * main (0xb6) and main_select (0xb7) are adjacent but separate entries. The same holds for
     * fashion/fashion_select and starshow/starshow_select.
     */
    public static final int main=0x7f0200b6;
    public static final int main_select=0x7f0200b7;
    public static final int man_suit_type_selector=0x7f0200b8;
    public static final int message=0x7f0200b9;
    public static final int message_bg=0x7f0200ba;
    public static final int mid_tips_down=0x7f0200bb;
    public static final int mid_tips_down2=0x7f0200bc;
    public static final int mid_tips_up=0x7f0200bd;
    public static final int mid_tips_up2=0x7f0200be;
    public static final int more_btn_bg=0x7f0200bf;
    public static final int more_button01=0x7f0200c0;
    public static final int more_button02=0x7f0200c1;
    public static final int msg_btn_bg1=0x7f0200c2;
    public static final int msg_btn_bg2=0x7f0200c3;
    public static final int msg_delete_bg1=0x7f0200c4;
    public static final int msg_delete_bg2=0x7f0200c5;
    public static final int msg_delete_btn_selector=0x7f0200c6;
    public static final int msg_dialog_btn_selector=0x7f0200c7;
    public static final int msg_edit_btn_selector=0x7f0200c8;
    public static final int msg_look_black=0x7f0200c9;
    public static final int msg_look_gray=0x7f0200ca;
    public static final int msg_look_red=0x7f0200cb;
    public static final int msg_nr_bg=0x7f0200cc;
    public static final int msg_pop_bg=0x7f0200cd;
    public static final int msg_pop_bg02=0x7f0200ce;
    public static final int msg_pop_btn_bg=0x7f0200cf;
    public static final int msg_pop_window_corner_all=0x7f0200d0;
    public static final int msg_popup_title_bg=0x7f0200d1;
    public static final int msg_r_bg=0x7f0200d2;
    public static final int msg_read_divider=0x7f0200d3;
    public static final int msg_read_icon=0x7f0200d4;
    public static final int msg_switcher_selector=0x7f0200d5;
    public static final int msg_unread_divider=0x7f0200d6;
    public static final int msg_unread_icon=0x7f0200d7;
    public static final int n01=0x7f0200d8;
    public static final int n02=0x7f0200d9;
    public static final int n03=0x7f0200da;
    public static final int nav_btn_page1=0x7f0200db;
    public static final int nav_btn_page2=0x7f0200dc;
    public static final int new_msg=0x7f0200dd;
    public static final int newblog_pic=0x7f0200de;
    public static final int newblog_pic_sel=0x7f0200df;
    /**
     * next_page_bg, next_page_bg1 and next_page_bg2 (0xe0 to 0xe2) are three distinct entries.
     */
    public static final int next_page_bg=0x7f0200e0;
    public static final int next_page_bg1=0x7f0200e1;
    public static final int next_page_bg2=0x7f0200e2;
    public static final int no_productimg=0x7f0200e3;
    public static final int no_recommend_logo=0x7f0200e4;
    public static final int no_recommendimg=0x7f0200e5;
    public static final int normal=0x7f0200e6;
    public static final int normal_bg=0x7f0200e7;
    public static final int nostorge=0x7f0200e8;
    public static final int num_bg=0x7f0200e9;
    public static final int open=0x7f0200ea;
    public static final int page_indicator=0x7f0200eb;
    public static final int page_indicator_focused=0x7f0200ec;
    public static final int page_selector_bg=0x7f0200ed;
    public static final int panel_background=0x7f0200ee;
    public static final int pop1_title3=0x7f0200ef;
    public static final int pop2=0x7f0200f0;
    public static final int pop2_title=0x7f0200f1;
    public static final int pop_button01=0x7f0200f2;
    public static final int pop_button02=0x7f0200f3;
    public static final int popbg=0x7f0200f4;
    public static final int popup_full_dark=0x7f0200f5;
    public static final int pre_page_bg=0x7f0200f6;
    public static final int pre_page_bg1=0x7f0200f7;
    public static final int pre_page_bg2=0x7f0200f8;
    public static final int product_gallery=0x7f0200f9;
    public static final int product_left_selector=0x7f0200fa;
    public static final int product_right_selector=0x7f0200fb;
    public static final int product_slidrawer_selector=0x7f0200fc;
    public static final int productleft=0x7f0200fd;
    public static final int productleft1=0x7f0200fe;
    public static final int productright=0x7f0200ff;
    public static final int productright1=0x7f020100;
    /**
     * progress_horizontal is a drawable (0x101), while R$style.progressbar_horizontal (0x7f0a0013)
     * is a style. The two IDs cannot be swapped.
     */
    public static final int progress_horizontal=0x7f020101;
    public static final int progress_indeterminate_horizontal=0x7f020102;
    /**
     * progressbar_indeterminate1 to progressbar_indeterminate3 are consecutive (0x103 to 0x105).
     */
    public static final int progressbar_indeterminate1=0x7f020103;
    public static final int progressbar_indeterminate2=0x7f020104;
    public static final int progressbar_indeterminate3=0x7f020105;
    public static final int progressbg=0x7f020106;
    /**
     * r1 to r8 are consecutive, so r8 = r1 + 7 = 0x7f02010e.
     */
    public static final int r1=0x7f020107;
    public static final int r2=0x7f020108;
    public static final int r3=0x7f020109;
    public static final int r4=0x7f02010a;
    public static final int r5=0x7f02010b;
    public static final int r6=0x7f02010c;
    public static final int r7=0x7f02010d;
    public static final int r8=0x7f02010e;
    public static final int recycle=0x7f02010f;
    /**
     * refresh01_select sorts between refresh01 and refresh02, so refresh02 is refresh01 + 2
     * (0x112), not + 1. Stepping by one from refresh01 lands on refresh01_select. refresh02 to
     * refresh05 are then consecutive, 0x112 to 0x115.
     */
    public static final int refresh01=0x7f020110;
    public static final int refresh01_select=0x7f020111;
    public static final int refresh02=0x7f020112;
    public static final int refresh03=0x7f020113;
    public static final int refresh04=0x7f020114;
    public static final int refresh05=0x7f020115;
    public static final int refresh_selector=0x7f020116;
    public static final int right_normol=0x7f020117;
    public static final int right_pressed=0x7f020118;
    public static final int right_submit_btn_bg=0x7f020119;
    public static final int rightbutton_selector=0x7f02011a;
    public static final int riqi_ditu=0x7f02011b;
    public static final int round_rectangle=0x7f02011c;
    /**
     * sc1 to sc6 (0x11d to 0x122) and sc_1 to sc_4 (0x123 to 0x126) are two separate runs. The
     * underscore gives a different name and a different ID.
     */
    public static final int sc1=0x7f02011d;
    public static final int sc2=0x7f02011e;
    public static final int sc3=0x7f02011f;
    public static final int sc4=0x7f020120;
    public static final int sc5=0x7f020121;
    public static final int sc6=0x7f020122;
    public static final int sc_1=0x7f020123;
    public static final int sc_2=0x7f020124;
    public static final int sc_3=0x7f020125;
    public static final int sc_4=0x7f020126;
    public static final int search_tag=0x7f020127;
    public static final int select_top_bg=0x7f020128;
    public static final int selected_bg=0x7f020129;
    public static final int setting_item_bg=0x7f02012a;
    /**
     * setting_mid_btn1 to setting_mid_btn4 are consecutive, 0x12b to 0x12e.
     */
    public static final int setting_mid_btn1=0x7f02012b;
    public static final int setting_mid_btn2=0x7f02012c;
    public static final int setting_mid_btn3=0x7f02012d;
    public static final int setting_mid_btn4=0x7f02012e;
    public static final int setting_textview_selector=0x7f02012f;
    public static final int setting_tips_list=0x7f020130;
    public static final int shang=0x7f020131;
    public static final int share_btn_ani=0x7f020132;
    public static final int share_btn_ani_normal=0x7f020133;
    public static final int share_btn_ani_press=0x7f020134;
    public static final int share_btn_normal=0x7f020135;
    public static final int share_btn_pressed=0x7f020136;
    public static final int share_btn_selector=0x7f020137;
    public static final int share_email1=0x7f020138;
    public static final int share_email2=0x7f020139;
    public static final int share_mail=0x7f02013a;
    public static final int share_messaging=0x7f02013b;
    public static final int share_msg1=0x7f02013c;
    public static final int share_msg2=0x7f02013d;
    public static final int share_weibo=0x7f02013e;
    public static final int share_weibo1=0x7f02013f;
    public static final int share_weibo2=0x7f020140;
    public static final int sharedialog_button=0x7f020141;
    public static final int sharedialog_button1=0x7f020142;
    public static final int sharedialog_button_selecter=0x7f020143;
    public static final int sharedialog_emailbutton_selecter=0x7f020144;
    public static final int sharedialog_ll=0x7f020145;
    public static final int sharedialog_msgbutton_selecter=0x7f020146;
    public static final int sharedialog_weibobutton_selecter=0x7f020147;
    public static final int shezhi1=0x7f020148;
    public static final int shezhi2=0x7f020149;
    public static final int shopcart_del=0x7f02014a;
    public static final int shopcart_del1=0x7f02014b;
    public static final int shopcart_delbutton_selector=0x7f02014c;
    public static final int shopcart_from=0x7f02014d;
    public static final int shopcart_from1=0x7f02014e;
    /**
     * Despite the suffix, shopping_cart_empty_anim and shopping_cart_full_anim are drawables (type
     * 0x02). They are not members of R$anim, where shoppingcart_anim is 0x7f040011.
     */
    public static final int shopping_cart_empty_anim=0x7f02014f;
    public static final int shopping_cart_full_anim=0x7f020150;
    public static final int shoppingcart_item=0x7f020151;
    public static final int shoppingcartdelete=0x7f020152;
    public static final int shoppingcartdelete1=0x7f020153;
    public static final int shoppingcartdialog_button=0x7f020154;
    public static final int shoppingcartdialog_button1=0x7f020155;
    public static final int shoppingcartdialog_selector=0x7f020156;
    public static final int shoppingcartdialogbg=0x7f020157;
    public static final int shouyetuijian1=0x7f020158;
    public static final int shouyetuijian2=0x7f020159;
    public static final int size_select_button01=0x7f02015a;
    public static final int size_select_button02=0x7f02015b;
    /**
     * sp_btn_1 to sp_btn_4 sit at 0x15c to 0x15f and sp_btn_f_1 to sp_btn_f_4 at 0x160 to 0x163.
     * Each f variant therefore equals its plain counterpart + 4.
     */
    public static final int sp_btn_1=0x7f02015c;
    public static final int sp_btn_2=0x7f02015d;
    public static final int sp_btn_3=0x7f02015e;
    public static final int sp_btn_4=0x7f02015f;
    public static final int sp_btn_f_1=0x7f020160;
    public static final int sp_btn_f_2=0x7f020161;
    public static final int sp_btn_f_3=0x7f020162;
    public static final int sp_btn_f_4=0x7f020163;
    public static final int sp_dropdown_normal=0x7f020164;
    public static final int sp_dropdown_pressed=0x7f020165;
    public static final int spinner_size=0x7f020166;
    public static final int spinner_size_selecter=0x7f020167;
    /**
     * splash here is a drawable (0x7f020168). R$layout.splash (0x7f030037) shares the name but not
     * the type byte.
     */
    public static final int splash=0x7f020168;
    public static final int starshow=0x7f020169;
    public static final int starshow_select=0x7f02016a;
    /**
     * step1 to step3 are consecutive, 0x16b to 0x16d.
     */
    public static final int step1=0x7f02016b;
    public static final int step2=0x7f02016c;
    public static final int step3=0x7f02016d;
    public static final int subject_bg=0x7f02016e;
    public static final int subject_changepagebtn_selector=0x7f02016f;
    public static final int submit_1=0x7f020170;
    public static final int submit_2=0x7f020171;
    public static final int submit_btn_bg_normal=0x7f020172;
    public static final int submit_btn_bg_pressed=0x7f020173;
    public static final int submitbtn_selector=0x7f020174;
    public static final int suibiankankan1=0x7f020175;
    public static final int suibiankankan2=0x7f020176;
    public static final int switcher_btn_left=0x7f020177;
    public static final int switcher_btn_right=0x7f020178;
    public static final int tab_bg_3=0x7f020179;
    /**
     * Despite its name, tab_text_color belongs to the drawable type (0x02), not to R$color.
     */
    public static final int tab_text_color=0x7f02017a;
    public static final int three_button=0x7f02017b;
    public static final int three_button_pressed=0x7f02017c;
    public static final int tianqi_ditu=0x7f02017d;
    public static final int tianqi_info_bg=0x7f02017e;
    public static final int title_bg=0x7f02017f;
    public static final int title_btn_bg=0x7f020180;
    public static final int title_button_normal=0x7f020181;
    public static final int title_button_selected=0x7f020182;
    public static final int title_logo=0x7f020183;
    public static final int titlebutton_bg=0x7f020184;
    public static final int to_left_normal=0x7f020185;
    public static final int to_left_pressed=0x7f020186;
    public static final int to_left_selector=0x7f020187;
    public static final int to_right_normal=0x7f020188;
    public static final int to_right_pressed=0x7f020189;
    public static final int to_right_selector=0x7f02018a;
    public static final int top_home_button01=0x7f02018b;
    public static final int top_home_button02=0x7f02018c;
    public static final int top_left=0x7f02018d;
    public static final int top_left_pressed=0x7f02018e;
    public static final int top_navigation=0x7f02018f;
    public static final int top_refresh_btn_selector=0x7f020190;
    public static final int top_refresh_normal=0x7f020191;
    public static final int top_refresh_selected=0x7f020192;
    public static final int top_seting_btn_selector=0x7f020193;
    public static final int top_seting_normal=0x7f020194;
    public static final int top_seting_selected=0x7f020195;
    public static final int top_shopping_btn_selector=0x7f020196;
    public static final int top_shopping_normal=0x7f020197;
    public static final int top_shopping_selected=0x7f020198;
    public static final int top_xian=0x7f020199;
    public static final int up_btn=0x7f02019a;
    public static final int alrinor_logo=0x7f02019b;
    public static final int alrinor_toast_bg=0x7f02019c;
    public static final int vanclgroup_bg=0x7f02019d;
    public static final int vanclstaricon=0x7f02019e;
    public static final int vertical_short_line=0x7f02019f;
    public static final int week_cloth_corner_all=0x7f0201a0;
    public static final int week_corner_top=0x7f0201a1;
    public static final int week_dialog_grid_bg=0x7f0201a2;
    public static final int week_dialog_title_bg=0x7f0201a3;
    public static final int wheel_bg=0x7f0201a4;
    public static final int wheel_val=0x7f0201a5;
    public static final int women_suit_type_selector=0x7f0201a6;
    public static final int xia=0x7f0201a7;
    public static final int xiaoxi1=0x7f0201a8;
    public static final int xiaoxi2=0x7f0201a9;
    public static final int xihuan=0x7f0201aa;
    public static final int xihuan_bg=0x7f0201ab;
    /**
     * xlistview_arrow is an image. R$id.xlistview_header_arrow (0x7f060158) is a view ID, a
     * different resource.
     */
    public static final int xlistview_arrow=0x7f0201ac;
    /**
     * This is the last drawable entry: 0x1ad = 429, which counts 430 entries from 0.
     */
    public static final int yindao01=0x7f0201ad;
}

package alrinor.goodstar;

/**
 * View ID resources, with type byte 0x06 and entries 0x000 to 0x159, 346 in all. The indices
 * follow no name order: left is entry 0, right is entry 1 and alrinor_content_view is entry 2.
 * findViewById returns null for an ID that is not in the current view tree, so a valid constant
 * alone does not guarantee a view.
 */
public final class R$id {
    public static final int AppAwareHeader=0x7f0600a0;
    public static final int Button01=0x7f0600a3;
    public static final int Container=0x7f06013d;
    public static final int DailyCollocationInfoPage=0x7f060037;
    public static final int FrameLayout01=0x7f060122;
    public static final int LL_radioGroup=0x7f0600eb;
    /**
     * SUIT_ID_LIST is a single int ID like every other field here, not a list of values.
     */
    public static final int SUIT_ID_LIST=0x7f060006;
    /**
     * Sliding_Image (0x104) and sliding_Image (0x102) differ only in letter case. Java keeps them
     * as two fields with two values, so one cannot stand for the other.
     */
    public static final int Sliding_Image=0x7f060104;
    public static final int TextViewAppName=0x7f0600a1;
    public static final int TextViewVersion=0x7f0600a2;
    public static final int ViewBorderMain=0x7f0600a4;
    public static final int add_shoppingcart=0x7f06004c;
    public static final int add_title=0x7f06001a;
    public static final int area_wv=0x7f060032;
    public static final int axisImage=0x7f0600c7;
    public static final int back=0x7f060016;
    public static final int belowAxisDateText=0x7f0600c8;
    public static final int belowAxisWeekText=0x7f0600c9;
    public static final int bigSuitImage=0x7f060056;
    public static final int bottomBar=0x7f0600af;
    public static final int bottom_gallery_iv=0x7f0600ba;
    public static final int bottom_ll=0x7f060125;
    public static final int btnClose=0x7f06010e;
    public static final int btnSend=0x7f06010f;
    public static final int btn_del=0x7f06011c;
    public static final int btn_from=0x7f06011b;
    public static final int btn_like=0x7f060039;
    public static final int button_phone=0x7f06011d;
    public static final int button_size=0x7f060048;
    /**
     * Both tag keys carry package byte 0x7f, which meets the View.setTag(int, Object) rule that
     * keys be resource IDs. An int with a package byte below 2 throws IllegalArgumentException
     * there. Their entries, 0x008 and 0x007, keep the two keys apart.
     */
    public static final int button_tag_msg_id_key=0x7f060008;
    public static final int button_tag_position_key=0x7f060007;
    /**
     * cancel_btn (0x2e), dialog_btn_cancel (0xbf) and negativeBtn (0xd1) are three separate IDs.
     * Each matches only views declared with that exact ID.
     */
    public static final int cancel_btn=0x7f06002e;
    public static final int cartBall=0x7f060085;
    public static final int center_ll=0x7f060130;
    public static final int center_tv=0x7f06001c;
    public static final int chuanyizhinan_ll=0x7f060089;
    public static final int city=0x7f060065;
    public static final int cityBottm_tv=0x7f060087;
    public static final int cityName=0x7f060004;
    public static final int city_list=0x7f060021;
    public static final int city_ll=0x7f060064;
    public static final int city_wv=0x7f060031;
    public static final int citylist_gps_bar_btn=0x7f0600bc;
    public static final int citylist_gps_bar_tv=0x7f0600bb;
    public static final int citysetTv=0x7f06008e;
    public static final int cityset_body=0x7f060025;
    public static final int cityset_grid=0x7f06002a;
    public static final int cityset_info=0x7f060029;
    public static final int clearCache=0x7f06009b;
    public static final int commentListView=0x7f0600c5;
    public static final int commentTab=0x7f0600c3;
    public static final int comment_container=0x7f0600c4;
    public static final int comments_number=0x7f060011;
    public static final int commit=0x7f06007d;
    public static final int confirm_btn=0x7f06002f;
    public static final int content=0x7f06002d;
    public static final int currentCityTextView=0x7f060090;
    public static final int dateTv=0x7f060144;
    public static final int dialog_btn_cancel=0x7f0600bf;
    public static final int dialog_btn_ok=0x7f0600be;
    public static final int dialog_content_tv=0x7f0600bd;
    public static final int divide_line_down=0x7f06005c;
    public static final int divide_line_up=0x7f06005b;
    public static final int downBtn=0x7f06005a;
    public static final int downLeft=0x7f0600b7;
    public static final int downRight=0x7f0600b8;
    /**
     * drawer (0x2b) and drawer1 (0xff) are separate IDs.
     */
    public static final int drawer=0x7f06002b;
    public static final int drawer1=0x7f0600ff;
    public static final int dress_index=0x7f060068;
    public static final int edit=0x7f0600fa;
    public static final int editLL=0x7f06007c;
    public static final int edit_phone=0x7f060079;
    public static final int email_et=0x7f06013a;
    public static final int emptyLayout=0x7f06008d;
    public static final int etEdit=0x7f060117;
    public static final int feedbackContent=0x7f060135;
    public static final int flPic=0x7f060114;
    public static final int footer_button=0x7f0600dd;
    public static final int footer_progressbar=0x7f0600db;
    public static final int footer_textview=0x7f0600dc;
    public static final int formCode=0x7f060010;
    public static final int galleryBar=0x7f06013e;
    public static final int galleryPositionView=0x7f06006e;
    public static final int go_shoppingcart=0x7f06004d;
    public static final int gridview=0x7f06005e;
    public static final int guidePages=0x7f0600d2;
    public static final int handle=0x7f06002c;
    public static final int head=0x7f060015;
    /**
     * homePageTitle (0xa9) and home_page_title (0x60) are different view IDs.
     * R$layout.home_page_title (0x7f030024) is a layout, not a view ID; the type byte, 0x06 versus
     * 0x03, tells them apart.
     */
    public static final int homePageTitle=0x7f0600a9;
    public static final int home_page_title=0x7f060060;
    public static final int imageswitcher=0x7f06003f;
    public static final int img_search_tag=0x7f06001f;
    /**
     * itemCheckBox (0xe0), pageCheckBox (0xad) and shownCheckBox (0x131) are separate IDs. A
     * lookup with one never returns a view declared with another.
     */
    public static final int itemCheckBox=0x7f0600e0;
    public static final int ivDelPic=0x7f060116;
    public static final int ivImage=0x7f060115;
    public static final int latelySuitsHead=0x7f060050;
    public static final int layout1=0x7f060100;
    public static final int layout_scr_bottom=0x7f0600a7;
    public static final int left=0x7f060000;
    public static final int left_btn=0x7f06001b;
    public static final int line=0x7f060028;
    public static final int line1=0x7f06007b;
    public static final int line2=0x7f06004b;
    public static final int lineDown=0x7f060054;
    public static final int lineLeft=0x7f060055;
    public static final int lineMiddle=0x7f060058;
    public static final int lineRight=0x7f060057;
    public static final int lineUp=0x7f060053;
    public static final int linearLayout01=0x7f060034;
    public static final int linearLayout02=0x7f0600d3;
    public static final int list_item_ll=0x7f060012;
    public static final int list_item_tag_ll=0x7f060014;
    public static final int list_item_text=0x7f060013;
    public static final int ll1=0x7f060077;
    public static final int llImage=0x7f060110;
    public static final int ll_phone=0x7f060136;
    public static final int ll_suggestion=0x7f060134;
    public static final int ll_text_limit_unit=0x7f060112;
    public static final int loadPercent=0x7f060127;
    /**
     * loading here is a view ID, while R$anim.loading (0x7f040006) is an animation with the same
     * name.
     */
    public static final int loading=0x7f060107;
    public static final int loadingLayout=0x7f060024;
    public static final int loading_tv=0x7f06011f;
    public static final int locateBtn=0x7f0600cb;
    public static final int locate_btn=0x7f060027;
    public static final int locate_city=0x7f060026;
    public static final int lookupButton=0x7f0600e1;
    public static final int matrix_iv_bg_city=0x7f060062;
    /**
     * The collect, message and shoppingcart pairs interleave: matrix_iv_bg_collect 0x6f,
     * msgiv_bg_collect 0x70, matrix_iv_bg_message 0x71, msgiv_bg_message 0x72,
     * matrix_iv_bg_shoppingcart 0x73, msgiv_bg_shoppingcart 0x74. With these values, each msgiv ID
     * is its matrix_iv partner + 1; matrix_iv_bg_city has no partner.
     */
    public static final int matrix_iv_bg_collect=0x7f06006f;
    public static final int matrix_iv_bg_date=0x7f060069;
    public static final int matrix_iv_bg_message=0x7f060071;
    public static final int matrix_iv_bg_shoppingcart=0x7f060073;
    public static final int messageItem=0x7f0600de;
    public static final int messageSwitchTv=0x7f060093;
    public static final int msg=0x7f0600e8;
    public static final int msgDeleteBtn=0x7f0600ea;
    public static final int msgEditBtn=0x7f0600e9;
    public static final int msgSwitcherBtn=0x7f060094;
    public static final int msg_item_left=0x7f0600e2;
    public static final int msg_item_readIcon=0x7f0600e4;
    public static final int msg_item_right=0x7f0600df;
    public static final int msg_listView=0x7f0600f0;
    public static final int msg_main_radio=0x7f0600ec;
    public static final int msg_pop_down=0x7f0600f1;
    public static final int msg_pop_up=0x7f0600f4;
    public static final int msgiv_bg_collect=0x7f060070;
    public static final int msgiv_bg_message=0x7f060072;
    public static final int msgiv_bg_shoppingcart=0x7f060074;
    public static final int msgpop_closeButton=0x7f0600f3;
    public static final int msgpop_contentText=0x7f0600f8;
    public static final int msgpop_delButton=0x7f0600f2;
    public static final int msgpop_timetext=0x7f0600f6;
    public static final int msgpop_titletext=0x7f0600f5;
    public static final int mvalue=0x7f060118;
    public static final int mycontent1=0x7f060101;
    /**
     * n_tabButton, pn_tabButton and w_tabButton are 0xee, 0xed and 0xef. pn_ sorts after n_ by
     * name yet has the lower value.
     */
    public static final int n_tabButton=0x7f0600ee;
    public static final int negativeBtn=0x7f0600d1;
    public static final int nextPageBtn=0x7f0600b1;
    public static final int noMsg_textView=0x7f0600c6;
    public static final int no_msg_view=0x7f0600fd;
    public static final int nomsg_text=0x7f0600fe;
    public static final int nostorge_img=0x7f060045;
    public static final int notWarnAgain=0x7f0600cf;
    public static final int orderTitleLayout=0x7f0600da;
    public static final int pageCheckBox=0x7f0600ad;
    public static final int pageInfo=0x7f0600b2;
    public static final int pageSelector_item=0x7f060005;
    public static final int pager=0x7f060149;
    public static final int parent=0x7f06005f;
    public static final int phone_et=0x7f060138;
    public static final int pn_part_content=0x7f0600e7;
    public static final int pn_part_title=0x7f0600e6;
    public static final int pn_tabButton=0x7f0600ed;
    public static final int pn_time=0x7f0600e5;
    public static final int pn_time_rl=0x7f0600e3;
    public static final int positiveBtn=0x7f0600d0;
    public static final int prePageBtn=0x7f0600b0;
    public static final int productBall=0x7f060084;
    /**
     * product_gallery here is a view ID (0x7f060081). R$drawable.product_gallery (0x7f0200f9) is
     * an image with the same name.
     */
    public static final int product_gallery=0x7f060081;
    public static final int product_sd=0x7f060038;
    /**
     * product_tv1 to product_tv6 are unevenly spaced (0x3b, 0x3d, 0x41, 0x43, 0x47, 0x49). None of
     * them can be reached by adding a fixed step to product_tv1.
     */
    public static final int product_tv1=0x7f06003b;
    public static final int product_tv2=0x7f06003d;
    public static final int product_tv3=0x7f060041;
    public static final int product_tv4=0x7f060043;
    public static final int product_tv5=0x7f060047;
    public static final int product_tv6=0x7f060049;
    public static final int productbuydate=0x7f06000a;
    public static final int productcode=0x7f060009;
    public static final int productcolor=0x7f06000b;
    public static final int productcolor_gallery=0x7f060040;
    public static final int productdeal=0x7f0600f9;
    public static final int productimageurl=0x7f06000f;
    public static final int productimg=0x7f0600c0;
    public static final int productinfo=0x7f0600fb;
    public static final int productinfo_code=0x7f06003c;
    public static final int productinfo_color=0x7f06003e;
    public static final int productinfo_composition=0x7f06004a;
    public static final int productinfo_main=0x7f060105;
    public static final int productinfo_maketvalue=0x7f060044;
    public static final int productinfo_name=0x7f06003a;
    public static final int productinfo_value=0x7f060042;
    public static final int productmainLayout=0x7f06007f;
    public static final int productname=0x7f06000c;
    public static final int productprice=0x7f06000d;
    public static final int productsize=0x7f06000e;
    public static final int productvalue=0x7f0600fc;
    public static final int progress=0x7f060128;
    public static final int progressimg=0x7f060106;
    public static final int provinceName=0x7f060003;
    public static final int province_wv=0x7f060030;
    public static final int recomendgv=0x7f06006d;
    public static final int recommend_body=0x7f060088;
    public static final int recommend_date_tv=0x7f06006b;
    public static final int recommend_gallery=0x7f06008c;
    public static final int recommend_gallery_item_iv=0x7f060108;
    public static final int recommend_head=0x7f0600d5;
    public static final int recommend_top_bar=0x7f060061;
    public static final int recommend_top_bar_left=0x7f060063;
    public static final int recommend_top_bar_right=0x7f06006a;
    public static final int recommend_week_tv=0x7f06006c;
    public static final int returnBtn=0x7f0600ac;
    public static final int right=0x7f060001;
    public static final int right_btn=0x7f06001d;
    public static final int right_btn_2=0x7f0600d6;
    /**
     * rightest (0x142) and rightest2 (0x145) are not adjacent; 0x143 and 0x144 are weekDateTv and
     * dateTv.
     */
    public static final int rightest=0x7f060142;
    public static final int rightest2=0x7f060145;
    public static final int rl1=0x7f060080;
    public static final int rl2=0x7f060082;
    public static final int rl3=0x7f060083;
    public static final int rlTitle=0x7f06010d;
    public static final int rlTotal=0x7f060111;
    public static final int scan_select=0x7f0600c1;
    public static final int scr=0x7f0600a8;
    public static final int scrollView1=0x7f0600f7;
    public static final int search_area=0x7f06001e;
    public static final int search_city_list=0x7f060022;
    public static final int search_edit=0x7f060020;
    public static final int search_loading_tv=0x7f060023;
    public static final int selectDateGallery=0x7f060051;
    public static final int setDefaultCityBtn=0x7f0600cd;
    public static final int setPic_listView=0x7f0600c2;
    public static final int setting_about=0x7f06009c;
    public static final int setting_feedback=0x7f060096;
    public static final int setting_help=0x7f06009a;
    public static final int setting_line1=0x7f060095;
    public static final int setting_line2=0x7f060099;
    public static final int setting_share=0x7f060098;
    public static final int setting_update=0x7f060097;
    /**
     * share is also an R$string name (0x7f080033). The view ID and the string ID are unrelated.
     */
    public static final int share=0x7f060018;
    public static final int share_content=0x7f0600a6;
    public static final int share_email=0x7f06010c;
    public static final int share_header=0x7f06009f;
    public static final int share_image=0x7f06009d;
    public static final int share_image_view=0x7f0600a5;
    public static final int share_sms=0x7f06010a;
    public static final int share_weibo=0x7f06010b;
    public static final int share_word_counter=0x7f06009e;
    public static final int shoppingcar_iv=0x7f060019;
    public static final int shoppingcartlist=0x7f06007e;
    public static final int shownCheckBox=0x7f060131;
    public static final int size=0x7f06011a;
    public static final int sizerl=0x7f060046;
    public static final int sliding_Image=0x7f060102;
    public static final int splash_root=0x7f06011e;
    public static final int starshow_listView=0x7f060121;
    public static final int subjectListView=0x7f06004f;
    public static final int subjectNameTv=0x7f0600ae;
    public static final int submitBtn=0x7f0600ca;
    public static final int suggestion_level_iv=0x7f06008b;
    public static final int suggestion_level_tv=0x7f06008a;
    public static final int suitPhotosLL=0x7f0600b3;
    public static final int suitSelectView=0x7f06005d;
    public static final int suitSetTv=0x7f060091;
    public static final int suitType_select_container=0x7f060092;
    public static final int suitfrom=0x7f060103;
    public static final int temperatureTextView=0x7f0600d8;
    public static final int temprature=0x7f060148;
    public static final int text=0x7f060109;
    public static final int title=0x7f060017;
    public static final int title_bt_left=0x7f060124;
    public static final int title_center=0x7f060123;
    public static final int title_include=0x7f060033;
    public static final int title_rl=0x7f060120;
    public static final int toCitySetBtn=0x7f06008f;
    public static final int toSetCityBtn=0x7f0600cc;
    public static final int to_leftPage=0x7f060035;
    public static final int to_rightPage=0x7f060036;
    public static final int todayTextView=0x7f060052;
    public static final int top_ll=0x7f06012c;
    public static final int tt_description=0x7f06007a;
    public static final int ttt=0x7f06004e;
    public static final int tv1=0x7f060076;
    public static final int tv2=0x7f060078;
    public static final int tv_email=0x7f060139;
    public static final int tv_phone=0x7f060137;
    public static final int tv_text_limit=0x7f060113;
    public static final int tv_title=0x7f0600b9;
    public static final int upBtn=0x7f060059;
    public static final int upLeft=0x7f0600b4;
    public static final int upRightDown=0x7f0600b6;
    public static final int upRightUp=0x7f0600b5;
    public static final int update_app_center_text=0x7f060133;
    public static final int update_btn_ll=0x7f060129;
    public static final int update_dialog_scrollview=0x7f060132;
    public static final int update_head_title=0x7f06012e;
    public static final int update_icon=0x7f06012d;
    public static final int update_left_btn=0x7f06012a;
    public static final int update_ll=0x7f060126;
    public static final int update_right_btn=0x7f06012b;
    public static final int update_title=0x7f06012f;
    public static final int value=0x7f060119;
    public static final int alrinor_content_view=0x7f060002;
    public static final int vancltoastImage=0x7f06013b;
    public static final int vancltoastText=0x7f06013c;
    public static final int viewGroup=0x7f0600d4;
    public static final int w_tabButton=0x7f0600ef;
    public static final int waterfall_container=0x7f0600ab;
    public static final int waterfall_image=0x7f06013f;
    public static final int waterfall_scroll=0x7f0600aa;
    public static final int weatherImage=0x7f0600d7;
    public static final int weatherTextView=0x7f0600d9;
    /**
     * weather_image (0x147) and weatherImage (0xd7) are separate IDs, as are weather_text and
     * weatherTextView. Underscore and camel-case names are never interchangeable.
     */
    public static final int weather_image=0x7f060147;
    public static final int weather_iv=0x7f060067;
    public static final int weather_now=0x7f060066;
    public static final int weather_suggestion_tv=0x7f060075;
    public static final int weather_text=0x7f060146;
    public static final int weather_tv=0x7f060086;
    /**
     * web (0x140) and webView (0x141) are view IDs. R$layout.web and R$layout.webview are layouts
     * with other values, and webView and webview differ by case.
     */
    public static final int web=0x7f060140;
    public static final int webView=0x7f060141;
    public static final int weekDateTv=0x7f060143;
    /**
     * The week_item_* IDs run 0x14c to 0x150 in the order cloth_iv, week_tv, temperature_tv,
     * weather_value_tv, weather_iv. That is not name order.
     */
    public static final int week_dialog_title=0x7f06014a;
    public static final int week_gridview=0x7f06014b;
    public static final int week_item_cloth_iv=0x7f06014c;
    public static final int week_item_temperature_tv=0x7f06014e;
    public static final int week_item_weather_iv=0x7f060150;
    public static final int week_item_weather_value_tv=0x7f06014f;
    public static final int week_item_week_tv=0x7f06014d;
    public static final int wranContent=0x7f0600ce;
    /**
     * xlistview_footer_* take 0x151 to 0x153 and xlistview_header_* take 0x154 to 0x159. Within
     * the header group, arrow (0x158) comes after time (0x157) and before progressbar (0x159).
     */
    public static final int xlistview_footer_content=0x7f060151;
    public static final int xlistview_footer_hint_textview=0x7f060153;
    public static final int xlistview_footer_progressbar=0x7f060152;
    public static final int xlistview_header_arrow=0x7f060158;
    public static final int xlistview_header_content=0x7f060154;
    public static final int xlistview_header_hint_textview=0x7f060156;
    public static final int xlistview_header_progressbar=0x7f060159;
    public static final int xlistview_header_text=0x7f060155;
    public static final int xlistview_header_time=0x7f060157;
}

package alrinor.goodstar;

/**
 * Style resource IDs, with type byte 0x0a and entries up to 0x57. They go where a theme or style
 * resource is expected, such as new Dialog(context, R$style.X). The indices do not follow name
 * order; spinnerbtndropdown is entry 0.
 */
public final class R$style {
    public static final int AudioFileInfoOverlayText=0x7f0a0021;
    public static final int ContentOverlay=0x7f0a0001;
    public static final int DetailsEmpty=0x7f0a0032;
    public static final int DetailsListView=0x7f0a0031;
    public static final int DialogText_Size15=0x7f0a0040;
    public static final int DialogText_Thick_Size15=0x7f0a003f;
    public static final int DialogText_Title=0x7f0a003e;
    public static final int LikeCheckBox=0x7f0a004f;
    public static final int ListSelect=0x7f0a0050;
    public static final int MyCheckBox=0x7f0a001f;
    /**
     * MyDialog (0x48), AlrinorDialog (0x49), AlrinorUpdateDialog (0x4a), WeekClothDialog (0x4b),
     * dialog (0x43), noTitleDialog (0x53) and shoppingcartDialog (0x54) are seven separate styles.
     * Picking one ID picks exactly that style.
     */
    public static final int MyDialog=0x7f0a0048;
    public static final int Text=0x7f0a000d;
    /**
     * Each _Light variant has its own entry. Text_Day is 0x28 and Text_Day_Light is 0x2d, a gap of
     * 5 that also holds for Conditions, High and Low. Text_Location_Light (0x2c), however, sits 6
     * after Text_Location, so no fixed offset maps every style to its light version.
     */
    public static final int Text_Conditions=0x7f0a0029;
    public static final int Text_Conditions_Light=0x7f0a002e;
    public static final int Text_Day=0x7f0a0028;
    public static final int Text_Day_Light=0x7f0a002d;
    public static final int Text_Detial=0x7f0a0034;
    public static final int Text_High=0x7f0a002a;
    public static final int Text_High_Light=0x7f0a002f;
    public static final int Text_Loading=0x7f0a0025;
    public static final int Text_Location=0x7f0a0026;
    public static final int Text_Location2=0x7f0a0027;
    public static final int Text_Location_Light=0x7f0a002c;
    public static final int Text_Low=0x7f0a002b;
    public static final int Text_Low_Light=0x7f0a0030;
    public static final int Text_Yujing=0x7f0a0033;
    public static final int Text_myvanclmiddle=0x7f0a0023;
    public static final int Text_myvanclsmall=0x7f0a0022;
    public static final int Text_vancllogin=0x7f0a0024;
    public static final int Text_vanclwidgetorderinfo=0x7f0a0020;
    public static final int AlrinorDialog=0x7f0a0049;
    public static final int AlrinorUpdateDialog=0x7f0a004a;
    public static final int WeekClothDialog=0x7f0a004b;
    public static final int auto_roll_style=0x7f0a0035;
    public static final int belowAxisDateTextStyle=0x7f0a0006;
    public static final int belowAxisWeekTextStyle=0x7f0a0007;
    public static final int black13_thick_text_style=0x7f0a003c;
    public static final int black15_thick_text_style=0x7f0a003d;
    public static final int black_text_style=0x7f0a0037;
    public static final int black_text_style_fill=0x7f0a0052;
    public static final int black_textview_style=0x7f0a0045;
    public static final int black_thick_text_style=0x7f0a003b;
    public static final int black_title_text_style=0x7f0a0038;
    public static final int btn_left_top=0x7f0a0046;
    public static final int btn_right_top=0x7f0a0055;
    public static final int button_style=0x7f0a0044;
    public static final int comment_list_commentTime_style=0x7f0a001a;
    public static final int comment_margin_topandleft=0x7f0a004e;
    public static final int common_text=0x7f0a000e;
    public static final int dialog=0x7f0a0043;
    public static final int faq_list_text_style=0x7f0a004c;
    public static final int feedback_title_text=0x7f0a0056;
    public static final int gallery_text=0x7f0a0012;
    public static final int locateLine_label=0x7f0a0010;
    public static final int locateLine_size=0x7f0a000f;
    public static final int locateLine_text=0x7f0a0011;
    public static final int location_btn_style=0x7f0a0002;
    public static final int location_dialog_style=0x7f0a0003;
    public static final int login_text_size=0x7f0a0016;
    public static final int moreButton=0x7f0a0051;
    public static final int noTitleDialog=0x7f0a0053;
    public static final int not_comment_list_style=0x7f0a0019;
    public static final int overAxisTextStyle=0x7f0a0005;
    public static final int product_comment_author_style=0x7f0a001e;
    public static final int product_comment_content_style=0x7f0a001d;
    public static final int product_comment_item_style=0x7f0a004d;
    public static final int product_comment_time_style=0x7f0a001c;
    public static final int product_comment_title_style=0x7f0a001b;
    public static final int progressStyle=0x7f0a0042;
    /**
     * progressbar_horizontal is a style, while R$drawable.progress_horizontal (0x7f020101) is a
     * drawable with a similar name.
     */
    public static final int progressbar_horizontal=0x7f0a0013;
    public static final int qa_item_text=0x7f0a0057;
    public static final int radioButtonStyle=0x7f0a0008;
    public static final int red_text_style=0x7f0a003a;
    public static final int red_title_text_style=0x7f0a0039;
    public static final int register_login_text=0x7f0a0014;
    public static final int register_text_size=0x7f0a0015;
    public static final int setting_format_line_text=0x7f0a000c;
    public static final int setting_lable_style=0x7f0a000a;
    public static final int setting_text_style=0x7f0a000b;
    public static final int shoppingcartDialog=0x7f0a0054;
    public static final int spinnerbtndropdown=0x7f0a0000;
    public static final int suitPhoto_listView=0x7f0a0004;
    public static final int suitTitle_style=0x7f0a0009;
    public static final int title_text=0x7f0a0047;
    public static final int userinfo_text_style=0x7f0a0017;
    public static final int userinfo_title_text_style=0x7f0a0018;
    public static final int work_apption_field_style=0x7f0a0041;
    public static final int work_detail_row_style=0x7f0a0036;
}

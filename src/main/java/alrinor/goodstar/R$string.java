package alrinor.goodstar;

/**
 * String resource IDs, with type byte 0x08. The indices do not follow name order:
 * app_sina_consumer_key is entry 0 and about is entry 0x38.
 */
public final class R$string {
    public static final int about=0x7f080038;
    public static final int appComment=0x7f080035;
    public static final int app_name=0x7f080003;
    /**
     * These fields hold only the IDs of the string resources. The text itself is read at run time
     * through getString.
     */
    public static final int app_sina_consumer_key=0x7f080000;
    public static final int app_sina_consumer_secret=0x7f080001;
    public static final int app_versionName=0x7f08002e;
    public static final int attention=0x7f080023;
    public static final int cancel=0x7f080026;
    public static final int cannotbenull=0x7f08003f;
    public static final int citylist_gps_bar=0x7f080011;
    public static final int cityset_dialog_content=0x7f080010;
    public static final int cityset_info=0x7f08000f;
    /**
     * close here is a string, while R$drawable.close is an image with the same name.
     */
    public static final int close=0x7f080028;
    public static final int contactUs=0x7f080037;
    public static final int content=0x7f08003d;
    public static final int default_city=0x7f080006;
    public static final int default_cityInProvince=0x7f080007;
    public static final int del_pic=0x7f08002d;
    public static final int delete_all=0x7f080024;
    public static final int dialog_noNetMsg=0x7f080005;
    public static final int dialog_noNetTitle=0x7f080004;
    public static final int faq=0x7f080031;
    public static final int gps_city_hint=0x7f080013;
    public static final int gps_doing=0x7f080015;
    public static final int gps_fail=0x7f080016;
    public static final int gps_isLocaionServiceOpen_no=0x7f080014;
    public static final int gps_out_range=0x7f080017;
    public static final int hasComment_ListIsNull=0x7f080041;
    public static final int hello=0x7f080002;
    public static final int help=0x7f080039;
    public static final int login_success_welcome=0x7f080044;
    public static final int more=0x7f080032;
    public static final int moreApp=0x7f080036;
    public static final int msg_delete_dialog_content=0x7f080019;
    public static final int msg_title_name=0x7f080018;
    public static final int notComment_ListIsNull=0x7f080040;
    public static final int ok=0x7f080025;
    public static final int please_login=0x7f08002a;
    public static final int qa_answerIsNull=0x7f080043;
    public static final int qa_questionIsNull=0x7f080042;
    public static final int recommend_suggestion_level=0x7f080022;
    public static final int register_success_welcome=0x7f080045;
    public static final int returnback=0x7f08003b;
    public static final int returncommitdescription=0x7f080030;
    public static final int search_city_hint=0x7f080012;
    public static final int send=0x7f080027;
    public static final int send_failed=0x7f08002c;
    public static final int send_sucess=0x7f08002b;
    public static final int setting_share=0x7f08000e;
    public static final int share=0x7f080033;
    public static final int share_dialog_title=0x7f080029;
    public static final int submit=0x7f08003e;
    public static final int title=0x7f08003a;
    /**
     * The update_*_force strings (0x1a to 0x1d) and the plain update_* strings (0x1e to 0x20) are
     * separate entries; each name has its own text resource.
     */
    public static final int update_negative_button=0x7f080020;
    public static final int update_negative_button_force=0x7f08001d;
    public static final int update_positive_button=0x7f08001f;
    public static final int update_positive_button_force=0x7f08001c;
    public static final int update_title=0x7f08001e;
    public static final int update_title_force=0x7f08001a;
    public static final int update_version_prefix=0x7f080021;
    public static final int update_warning_force=0x7f08001b;
    public static final int userFeedBack=0x7f080034;
    public static final int userFeedbackTitle=0x7f08003c;
    public static final int alrinorProtocol=0x7f08002f;
    /**
     * The xlistview hint strings occupy 0x08 to 0x0d. The header strings take the lower entries
     * even though footer sorts first by name.
     */
    public static final int xlistview_footer_hint_normal=0x7f08000c;
    public static final int xlistview_footer_hint_ready=0x7f08000d;
    public static final int xlistview_header_hint_loading=0x7f08000a;
    public static final int xlistview_header_hint_normal=0x7f080008;
    public static final int xlistview_header_hint_ready=0x7f080009;
    public static final int xlistview_header_last_time=0x7f08000b;
}

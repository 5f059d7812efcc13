package im.threads;

public final class R {

    private R() {
    }

    public static final class array {
        public static final int ecc_swipe_refresh_colors = 2130903045;

        private array() {
        }
    }

    public static final class attr {
        public static final int completed_drawable = 2130968946;
        public static final int in_progress_label = 2130969266;
        public static final int last_line_extra_padding_symbols = 2130969333;
        public static final int start_download_label = 2130969858;

        private attr() {
        }
    }

    public static final class bool {
        public static final int ecc_chat_fixed_chat_subtitle = 2131034120;
        public static final int ecc_chat_fixed_chat_title = 2131034121;
        public static final int ecc_chat_is_light_status_bar = 2131034122;
        public static final int ecc_chat_search_enabled = 2131034123;
        public static final int ecc_chat_subtitle_is_visible = 2131034124;
        public static final int ecc_chat_title_shadow_is_visible = 2131034125;

        private bool() {
        }
    }

    public static final class color {
        public static final int disabled_icons_color = 2131099833;
        public static final int ecc_attachments_author_text_color = 2131099917;
        public static final int ecc_attachments_background = 2131099918;
        public static final int ecc_attachments_date_text_color = 2131099919;
        public static final int ecc_attachments_toolbar_background = 2131099920;
        public static final int ecc_attachments_toolbar_text = 2131099921;
        public static final int ecc_black = 2131099922;
        public static final int ecc_black_transparent = 2131099923;
        public static final int ecc_blue = 2131099924;
        public static final int ecc_blue_0f87ff = 2131099925;
        public static final int ecc_blue_3598dc = 2131099926;
        public static final int ecc_blue_eff3f8 = 2131099927;
        public static final int ecc_blue_grey_607d8b = 2131099928;
        public static final int ecc_blue_transparent = 2131099929;
        public static final int ecc_blue_transparent_700f87ff = 2131099930;
        public static final int ecc_button_normal = 2131099931;
        public static final int ecc_button_pressed = 2131099932;
        public static final int ecc_chat_background = 2131099933;
        public static final int ecc_chat_connection_message = 2131099934;
        public static final int ecc_chat_highlighting = 2131099936;
        public static final int ecc_chat_icons_tint = 2131099937;
        public static final int ecc_chat_incoming_message_bubble = 2131099938;
        public static final int ecc_chat_new_system_message = 2131099939;
        public static final int ecc_chat_outgoing_message_bubble = 2131099940;
        public static final int ecc_chat_status_bar = 2131099941;
        public static final int ecc_chat_system_message = 2131099942;
        public static final int ecc_chat_toolbar = 2131099943;
        public static final int ecc_chat_toolbar_context_menu = 2131099944;
        public static final int ecc_chat_toolbar_hint = 2131099945;
        public static final int ecc_chat_toolbar_menu_item = 2131099946;
        public static final int ecc_chat_toolbar_text = 2131099947;
        public static final int ecc_chat_unread_msg_count_text = 2131099948;
        public static final int ecc_chat_unread_msg_sticker_background = 2131099949;
        public static final int ecc_cian_b2dfdb = 2131099950;
        public static final int ecc_consult_searching_progress_color = 2131099951;
        public static final int ecc_disabled_text_color = 2131099952;
        public static final int ecc_empty_state_background = 2131099953;
        public static final int ecc_empty_state_hint = 2131099954;
        public static final int ecc_empty_state_progress = 2131099955;
        public static final int ecc_error_red_df0000 = 2131099956;
        public static final int ecc_files_list = 2131099957;
        public static final int ecc_files_medias_screen_background = 2131099958;
        public static final int ecc_gray_text = 2131099959;
        public static final int ecc_green_83b144 = 2131099960;
        public static final int ecc_green_dark = 2131099961;
        public static final int ecc_grey_aaa = 2131099962;
        public static final int ecc_icon_and_separators_color = 2131099963;
        public static final int ecc_incoming_message_link = 2131099964;
        public static final int ecc_incoming_message_text = 2131099965;
        public static final int ecc_incoming_message_time = 2131099966;
        public static final int ecc_incoming_play_pause_button = 2131099967;
        public static final int ecc_incoming_time_underlay = 2131099969;
        public static final int ecc_input_background = 2131099970;
        public static final int ecc_input_hint = 2131099971;
        public static final int ecc_input_text = 2131099972;
        public static final int ecc_notification_quick_reply_message_background = 2131099973;
        public static final int ecc_notification_quick_reply_message_text_color = 2131099974;
        public static final int ecc_nougat_push_accent = 2131099975;
        public static final int ecc_operator_message_timestamp = 2131099976;
        public static final int ecc_outgoing_message_image_failed_icon = 2131099977;
        public static final int ecc_outgoing_message_image_received_icon = 2131099978;
        public static final int ecc_outgoing_message_image_sent_icon = 2131099979;
        public static final int ecc_outgoing_message_link = 2131099980;
        public static final int ecc_outgoing_message_not_send_icon = 2131099981;
        public static final int ecc_outgoing_message_received_icon = 2131099982;
        public static final int ecc_outgoing_message_sending_icon = 2131099983;
        public static final int ecc_outgoing_message_sent_icon = 2131099985;
        public static final int ecc_outgoing_message_text = 2131099986;
        public static final int ecc_outgoing_message_time = 2131099987;
        public static final int ecc_outgoing_play_pause_button = 2131099988;
        public static final int ecc_outgoing_time_underlay = 2131099990;
        public static final int ecc_preview_play_pause_button = 2131099991;
        public static final int ecc_push_background = 2131099992;
        public static final int ecc_quick_reply_text_color = 2131099993;
        public static final int ecc_record_button_background = 2131099994;
        public static final int ecc_record_button_icon = 2131099995;
        public static final int ecc_record_button_small_mic = 2131099996;
        public static final int ecc_red_f44336 = 2131099997;
        public static final int ecc_schedule_text = 2131099998;
        public static final int ecc_search_divider_color = 2131099999;
        public static final int ecc_search_results_item_secondary = 2131100000;
        public static final int ecc_search_results_message_color = 2131100001;
        public static final int ecc_slider_thumb_color = 2131100005;
        public static final int ecc_survey_choices_text = 2131100006;
        public static final int ecc_survey_selected_icon_tint = 2131100007;
        public static final int ecc_survey_unselected_icon_tint = 2131100008;
        public static final int ecc_system_message_link = 2131100009;
        public static final int ecc_teal_004d40 = 2131100010;
        public static final int ecc_teal_009688 = 2131100011;
        public static final int ecc_toolbar_gray = 2131100012;
        public static final int ecc_transparent = 2131100013;
        public static final int ecc_user_message_timestamp = 2131100014;
        public static final int ecc_welcome_screen_subtitle = 2131100015;
        public static final int ecc_welcome_screen_title = 2131100016;
        public static final int ecc_white = 2131100017;
        public static final int ecc_white_dark = 2131100018;

        private color() {
        }
    }

    public static final class dimen {
        public static final int ecc_activity_horizontal_margin = 2131165419;
        public static final int ecc_activity_vertical_margin = 2131165420;
        public static final int ecc_attachments_author_text_size = 2131165421;
        public static final int ecc_attachments_date_text_size = 2131165422;
        public static final int ecc_bubbleIncomingPaddingBottom = 2131165425;
        public static final int ecc_bubbleIncomingPaddingLeft = 2131165426;
        public static final int ecc_bubbleIncomingPaddingRight = 2131165427;
        public static final int ecc_bubbleIncomingPaddingTop = 2131165428;
        public static final int ecc_bubbleOutgoingPaddingBottom = 2131165429;
        public static final int ecc_bubbleOutgoingPaddingLeft = 2131165430;
        public static final int ecc_bubbleOutgoingPaddingRight = 2131165431;
        public static final int ecc_bubbleOutgoingPaddingTop = 2131165432;
        public static final int ecc_consultant_height_error_bubble_item_layout = 2131165433;
        public static final int ecc_consultant_height_error_item_layout = 2131165434;
        public static final int ecc_consultant_margin_left = 2131165435;
        public static final int ecc_consultant_margin_right = 2131165436;
        public static final int ecc_default_chat_row_height = 2131165437;
        public static final int ecc_dropdown_horizontal_offset = 2131165438;
        public static final int ecc_error_text_size = 2131165439;
        public static final int ecc_file_icon_size = 2131165440;
        public static final int ecc_halo_radius = 2131165441;
        public static final int ecc_icon_small_size = 2131165442;
        public static final int ecc_imageBubbleSize = 2131165443;
        public static final int ecc_incomingImageBottomBorderSize = 2131165444;
        public static final int ecc_incomingImageLeftBorderSize = 2131165445;
        public static final int ecc_incomingImageRightBorderSize = 2131165446;
        public static final int ecc_incomingImageTopBorderSize = 2131165447;
        public static final int ecc_input_height = 2131165448;
        public static final int ecc_last_line_extra_padding_symbols = 2131165449;
        public static final int ecc_margin_big = 2131165450;
        public static final int ecc_margin_eight = 2131165451;
        public static final int ecc_margin_half = 2131165452;
        public static final int ecc_margin_large = 2131165453;
        public static final int ecc_margin_material = 2131165454;
        public static final int ecc_margin_quarter = 2131165455;
        public static final int ecc_margin_three_fourth = 2131165456;
        public static final int ecc_margin_three_fourth_minus = 2131165457;
        public static final int ecc_margin_zero = 2131165458;
        public static final int ecc_message_image_size = 2131165459;
        public static final int ecc_offset_size = 2131165460;
        public static final int ecc_operator_photo_size = 2131165461;
        public static final int ecc_outgoingImageBottomBorderSize = 2131165462;
        public static final int ecc_outgoingImageLeftBorderSize = 2131165463;
        public static final int ecc_outgoingImageRightBorderSize = 2131165464;
        public static final int ecc_outgoingImageTopBorderSize = 2131165465;
        public static final int ecc_padding_half = 2131165466;
        public static final int ecc_padding_material = 2131165467;
        public static final int ecc_padding_quarter = 2131165468;
        public static final int ecc_photo_offset_size = 2131165469;
        public static final int ecc_scroll_down_button_elevation = 2131165470;
        public static final int ecc_scroll_down_button_height = 2131165471;
        public static final int ecc_scroll_down_button_margin = 2131165472;
        public static final int ecc_scroll_down_button_width = 2131165473;
        public static final int ecc_search_bar_side_margins = 2131165474;
        public static final int ecc_stroke_width_small = 2131165475;
        public static final int ecc_system_message_left_right_padding = 2131165476;
        public static final int ecc_system_message_text_size = 2131165477;
        public static final int ecc_system_operator_photo_size = 2131165478;
        public static final int ecc_text_big = 2131165479;
        public static final int ecc_text_medium = 2131165480;
        public static final int ecc_text_regular = 2131165481;
        public static final int ecc_text_small = 2131165482;
        public static final int ecc_threads_radius_big = 2131165483;
        public static final int ecc_thumb_size = 2131165484;
        public static final int ecc_timeLabelMarginBottom = 2131165485;
        public static final int ecc_timeLabelMarginRight = 2131165486;
        public static final int ecc_timeLabelOutgoingExtraMarginRight = 2131165487;
        public static final int ecc_toolbar_button_width = 2131165489;
        public static final int ecc_toolbar_height = 2131165490;
        public static final int ecc_user_margin_left = 2131165491;
        public static final int ecc_user_margin_right = 2131165492;
        public static final int ecc_welcome_logo_height = 2131165493;
        public static final int ecc_welcome_logo_width = 2131165494;
        public static final int ecc_welcome_screen_subtitle = 2131165496;
        public static final int ecc_welcome_screen_title = 2131165497;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int alt_ecc__voice_message_pause = 2131230981;
        public static final int alt_ecc_voice_message_play = 2131230982;
        public static final int circle_aqua_outline = 2131231108;
        public static final int ecc_aqua_ring = 2131231197;
        public static final int ecc_attach_file_grey_48x48 = 2131231198;
        public static final int ecc_background_gradient_black_bottom_top = 2131231199;
        public static final int ecc_background_gradient_black_top_bottom = 2131231200;
        public static final int ecc_background_snackbar = 2131231201;
        public static final int ecc_binary_survey_dislike_selected = 2131231202;
        public static final int ecc_binary_survey_dislike_unselected = 2131231203;
        public static final int ecc_binary_survey_like_selected = 2131231204;
        public static final int ecc_binary_survey_like_unselected = 2131231205;
        public static final int ecc_chat_input_background = 2131231206;
        public static final int ecc_circle_gray_48dp = 2131231207;
        public static final int ecc_circle_red = 2131231208;
        public static final int ecc_circle_white = 2131231209;
        public static final int ecc_circle_with_circle = 2131231210;
        public static final int ecc_default_push_icon = 2131231211;
        public static final int ecc_empty_space_24dp = 2131231212;
        public static final int ecc_ic_arrow_back_24dp = 2131231213;
        public static final int ecc_ic_arrow_back_white_24dp = 2131231214;
        public static final int ecc_ic_attachment_button = 2131231215;
        public static final int ecc_ic_camera_42dp = 2131231216;
        public static final int ecc_ic_circle_40dp = 2131231217;
        public static final int ecc_ic_circle_done_36dp = 2131231218;
        public static final int ecc_ic_clear_36dp = 2131231219;
        public static final int ecc_ic_clear_gray_30dp = 2131231220;
        public static final int ecc_ic_content_copy_24dp = 2131231221;
        public static final int ecc_ic_expand_less_white_24dp = 2131231222;
        public static final int ecc_ic_expand_more_white_24dp = 2131231223;
        public static final int ecc_ic_file_download_white_24dp = 2131231224;
        public static final int ecc_ic_file_fill_36dp = 2131231225;
        public static final int ecc_ic_file_fill_42dp = 2131231226;
        public static final int ecc_ic_file_outline_24dp = 2131231227;
        public static final int ecc_ic_keyboard_arrow_down_blue_42dp = 2131231228;
        public static final int ecc_ic_more_vert_24dp = 2131231229;
        public static final int ecc_ic_panorama_fish_eye_white_36dp = 2131231230;
        public static final int ecc_ic_photo_42dp = 2131231231;
        public static final int ecc_ic_reply_24dp = 2131231232;
        public static final int ecc_ic_reply_gray_24dp = 2131231233;
        public static final int ecc_ic_search_white_24dp = 2131231234;
        public static final int ecc_ic_send_42dp = 2131231235;
        public static final int ecc_ic_send_button = 2131231236;
        public static final int ecc_ic_vertical_align_bottom_18dp = 2131231237;
        public static final int ecc_im_loading = 2131231238;
        public static final int ecc_im_loading_consult = 2131231239;
        public static final int ecc_im_loading_themed = 2131231240;
        public static final int ecc_im_unexpected = 2131231241;
        public static final int ecc_im_wrong_file = 2131231242;
        public static final int ecc_image_message_read = 2131231243;
        public static final int ecc_image_placeholder = 2131231244;
        public static final int ecc_incoming_bubble = 2131231245;
        public static final int ecc_incoming_image_mask = 2131231246;
        public static final int ecc_insert_photo_grey_48x48 = 2131231247;
        public static final int ecc_message_failed = 2131231248;
        public static final int ecc_message_image_delivered = 2131231249;
        public static final int ecc_message_image_edited = 2131231250;
        public static final int ecc_message_image_failed = 2131231251;
        public static final int ecc_message_image_sending = 2131231252;
        public static final int ecc_message_received = 2131231253;
        public static final int ecc_message_sent = 2131231254;
        public static final int ecc_operator_avatar_placeholder = 2131231255;
        public static final int ecc_options_survey_selected = 2131231256;
        public static final int ecc_options_survey_unselected = 2131231257;
        public static final int ecc_outgoing_bubble = 2131231258;
        public static final int ecc_outgoing_image_mask = 2131231259;
        public static final int ecc_quick_replies_background = 2131231260;
        public static final int ecc_quick_reply_button_background = 2131231261;
        public static final int ecc_record_button_background = 2131231262;
        public static final int ecc_record_button_icon = 2131231263;
        public static final int ecc_ring_orange = 2131231264;
        public static final int ecc_schedule_icon = 2131231265;
        public static final int ecc_scroll_down_background = 2131231266;
        public static final int ecc_scroll_down_icon = 2131231267;
        public static final int ecc_search_not_found = 2131231268;
        public static final int ecc_serious_worker = 2131231269;
        public static final int ecc_timestamp_incoming_underlayer = 2131231270;
        public static final int ecc_timestamp_outgoing_underlayer = 2131231271;
        public static final int ecc_toolbar_shadow = 2131231272;
        public static final int ecc_voice_message_pause = 2131231273;
        public static final int ecc_voice_message_play = 2131231274;
        public static final int ecc_welcome_logo = 2131231275;
        public static final int right_arrow = 2131232210;

        private drawable() {
        }
    }

    public static final class id {
        public static final int activity_root = 2131361975;
        public static final int add_attachment = 2131361984;
        public static final int answer = 2131362036;
        public static final int answer_layout = 2131362045;
        public static final int approve_request = 2131362052;
        public static final int ask_for_rate = 2131362063;
        public static final int attach_image = 2131362066;
        public static final int avatarImage = 2131362085;
        public static final int back_button = 2131362089;
        public static final int background = 2131362090;
        public static final int bottom_buttons = 2131362159;
        public static final int bottom_gallery = 2131362162;
        public static final int bottom_gallery_recycler = 2131362163;
        public static final int bottom_layout = 2131362164;
        public static final int bottom_separator = 2131362165;
        public static final int bubble = 2131362191;
        public static final int bucket_name = 2131362192;
        public static final int buttonDownload = 2131362198;
        public static final int buttonsLayout = 2131362213;
        public static final int buttonsStartGuideline = 2131362214;
        public static final int camera = 2131362227;
        public static final int cancel = 2131362228;
        public static final int chatErrorLayout = 2131362384;
        public static final int chatItemsRecycler = 2131362385;
        public static final int chat_back_button = 2131362388;
        public static final int chat_content = 2131362389;
        public static final int chat_root = 2131362390;
        public static final int checkbox = 2131362397;
        public static final int chip = 2131362406;
        public static final int chipGroup = 2131362407;
        public static final int circ_button = 2131362425;
        public static final int circular_progress = 2131362431;
        public static final int clear_search_button = 2131362445;
        public static final int clickableView = 2131362447;
        public static final int close_button = 2131362459;
        public static final int consultAvatar = 2131362495;
        public static final int consultImage = 2131362496;
        public static final int consultTitle = 2131362497;
        public static final int consult_avatar = 2131362498;
        public static final int consult_image = 2131362499;
        public static final int consult_name = 2131362500;
        public static final int consult_status = 2131362501;
        public static final int consult_title = 2131362502;
        public static final int content_copy = 2131362510;
        public static final int copy_controls = 2131362518;
        public static final int date = 2131362560;
        public static final int dateTextView = 2131362565;
        public static final int delete = 2131362586;
        public static final int delimeter = 2131362590;
        public static final int delimiter = 2131362591;
        public static final int deny_request = 2131362594;
        public static final int dialog_layout = 2131362631;
        public static final int dividerView = 2131362666;
        public static final int download = 2131362691;
        public static final int errorImage = 2131362757;
        public static final int errorLayout = 2131362758;
        public static final int errorMessage = 2131362759;
        public static final int errorText = 2131362762;
        public static final int file = 2131362800;
        public static final int fileImage = 2131362801;
        public static final int fileName = 2131362802;
        public static final int fileSize = 2131362804;
        public static final int fileSpecs = 2131362805;
        public static final int file_input_sheet = 2131362807;
        public static final int file_size = 2131362809;
        public static final int fl_empty = 2131362856;
        public static final int folder_list = 2131362863;
        public static final int frame = 2131362873;
        public static final int from = 2131362877;
        public static final int gallery = 2131362905;
        public static final int header = 2131362964;
        public static final int icon_large = 2131363034;
        public static final int icon_large_bg = 2131363035;
        public static final int icon_small_corner = 2131363037;
        public static final int image = 2131363041;
        public static final int imageBackground = 2131363044;
        public static final int imageLayout = 2131363046;
        public static final int imageLayoutWithSpace = 2131363047;
        public static final int imageRoot = 2131363048;
        public static final int image_layout = 2131363061;
        public static final int input_edit_view = 2131363090;
        public static final int input_layout = 2131363091;
        public static final int label_image = 2131363178;
        public static final int layout_root = 2131363213;
        public static final int line = 2131363232;
        public static final int loader = 2131363250;
        public static final int loaderImage = 2131363251;
        public static final int loaderLayout = 2131363252;
        public static final int loaderLayoutRoot = 2131363253;
        public static final int mark = 2131363327;
        public static final int message = 2131363362;
        public static final int messageTextView = 2131363370;
        public static final int nameTextView = 2131363431;
        public static final int negative_button = 2131363464;
        public static final int noResultsImage = 2131363479;
        public static final int noResultsTextView = 2131363480;
        public static final int noResultsView = 2131363481;
        public static final int nothing_found_label = 2131363492;
        public static final int ogContent = 2131363522;
        public static final int ogDataLayout = 2131363523;
        public static final int ogDivider = 2131363524;
        public static final int ogTimeStamp = 2131363525;
        public static final int og_description = 2131363526;
        public static final int og_image = 2131363527;
        public static final int og_title = 2131363528;
        public static final int og_url = 2131363529;
        public static final int pager = 2131363646;
        public static final int photos_count = 2131363696;
        public static final int phraseFrame = 2131363697;
        public static final int popup_menu_button = 2131363750;
        public static final int positive_button = 2131363758;
        public static final int preview = 2131363796;
        public static final int progress = 2131363813;
        public static final int progress_bar = 2131363820;
        public static final int question = 2131363833;
        public static final int quoteButtonDownload = 2131363846;
        public static final int quoteDelimiter = 2131363847;
        public static final int quoteFileImage = 2131363848;
        public static final int quoteFileSpecs = 2131363849;
        public static final int quoteImage = 2131363850;
        public static final int quoteLayout = 2131363851;
        public static final int quoteSendAt = 2131363852;
        public static final int quoteTextRow = 2131363853;
        public static final int quoteTo = 2131363854;
        public static final int quote_button_play_pause = 2131363855;
        public static final int quote_clear = 2131363856;
        public static final int quote_duration = 2131363857;
        public static final int quote_header = 2131363858;
        public static final int quote_image = 2131363859;
        public static final int quote_layout = 2131363860;
        public static final int quote_past = 2131363861;
        public static final int quote_slider = 2131363862;
        public static final int quote_text = 2131363863;
        public static final int rate_stars_count = 2131363879;
        public static final int recordLayout = 2131363884;
        public static final int record_button = 2131363885;
        public static final int record_view = 2131363886;
        public static final int recycler = 2131363890;
        public static final int reply = 2131363919;
        public static final int request_to_resolve_thread = 2131363938;
        public static final int resend = 2131363942;
        public static final int retryInitChatBtn = 2131363956;
        public static final int rightArrowImageView = 2131363961;
        public static final int rightTextRow = 2131363962;
        public static final int root = 2131363973;
        public static final int rootLayout = 2131363974;
        public static final int schedule_icon = 2131363999;
        public static final int schedule_text = 2131364000;
        public static final int scroll_down_button = 2131364010;
        public static final int scroll_down_button_container = 2131364011;
        public static final int searchBar = 2131364018;
        public static final int searchClearButton = 2131364020;
        public static final int searchInput = 2131364022;
        public static final int searchListView = 2131364024;
        public static final int searchProgressBar = 2131364025;
        public static final int searchResultsListView = 2131364026;
        public static final int search_edit_text = 2131364032;
        public static final int search_label_layout = 2131364034;
        public static final int search_layout = 2131364035;
        public static final int search_more = 2131364037;
        public static final int search_photo = 2131364038;
        public static final int search_photo_title = 2131364039;
        public static final int send = 2131364079;
        public static final int sendAt = 2131364080;
        public static final int send_message = 2131364088;
        public static final int star = 2131364225;
        public static final int subtitle = 2131364259;
        public static final int swipe_refresh = 2131364270;
        public static final int text = 2131364305;
        public static final int thanks_for_rate = 2131364358;
        public static final int thumb = 2131364363;
        public static final int thumb_down = 2131364364;
        public static final int thumb_up = 2131364365;
        public static final int timeStamp = 2131364369;
        public static final int timeStampLoader = 2131364370;
        public static final int timeStampLoading = 2131364371;
        public static final int timestamp = 2131364375;
        public static final int title = 2131364386;
        public static final int to = 2131364413;
        public static final int toolbar = 2131364423;
        public static final int toolbar_shadow = 2131364428;
        public static final int top_separator = 2131364437;
        public static final int total_stars_count = 2131364442;
        public static final int tv_empty_state_hint = 2131364493;
        public static final int tv_system_message = 2131364497;
        public static final int typing_in_progress = 2131364519;
        public static final int unread_msg_count = 2131364528;
        public static final int unread_msg_sticker = 2131364529;
        public static final int voiceMessage = 2131364568;
        public static final int voiceMessageConsultAudioStatus = 2131364569;
        public static final int voiceMessageConsultButtonPlayPause = 2131364570;
        public static final int voiceMessageConsultSlider = 2131364571;
        public static final int voiceMessageConsultText = 2131364572;
        public static final int voiceMessageUserButtonPlayPause = 2131364573;
        public static final int voiceMessageUserSlider = 2131364574;
        public static final int voiceTimeStamp = 2131364575;
        public static final int welcome = 2131364629;
        public static final int welcome_logo = 2131364630;
        public static final int welcome_subtitle = 2131364631;
        public static final int welcome_title = 2131364632;

        private id() {
        }
    }

    public static final class integer {
        public static final int ecc_max_count_attached_images = 2131427337;
        public static final int ecc_max_count_attached_images_final = 2131427338;

        private integer() {
        }
    }

    public static final class layout {
        public static final int ecc_activity_chat_activity = 2131558546;
        public static final int ecc_activity_consult_page = 2131558547;
        public static final int ecc_activity_gallery = 2131558548;
        public static final int ecc_activity_images = 2131558549;
        public static final int ecc_activity_permissions = 2131558550;
        public static final int ecc_bottom_sheet_dialog_attachment = 2131558551;
        public static final int ecc_chat_error_layout = 2131558552;
        public static final int ecc_dialog_fast_answer = 2131558553;
        public static final int ecc_fragment_chat = 2131558554;
        public static final int ecc_fragment_dialog_permission_description = 2131558555;
        public static final int ecc_fragment_directory_picker = 2131558556;
        public static final int ecc_fragment_image = 2131558557;
        public static final int ecc_item_consult_chat_file = 2131558558;
        public static final int ecc_item_consult_typing = 2131558559;
        public static final int ecc_item_consult_voice_message = 2131558560;
        public static final int ecc_item_consultant_text_with_file = 2131558561;
        public static final int ecc_item_date = 2131558562;
        public static final int ecc_item_empty = 2131558563;
        public static final int ecc_item_filepicker = 2131558564;
        public static final int ecc_item_files_date_mark = 2131558565;
        public static final int ecc_item_free_space = 2131558566;
        public static final int ecc_item_gallery_bottom = 2131558567;
        public static final int ecc_item_gallery_bucket = 2131558568;
        public static final int ecc_item_gallery_image = 2131558569;
        public static final int ecc_item_image_from_consult = 2131558570;
        public static final int ecc_item_quick_replies = 2131558571;
        public static final int ecc_item_rate_stars = 2131558572;
        public static final int ecc_item_rate_stars_sent = 2131558573;
        public static final int ecc_item_rate_thumbs = 2131558574;
        public static final int ecc_item_rate_thumbs_sent = 2131558575;
        public static final int ecc_item_request_resolve_thread = 2131558576;
        public static final int ecc_item_schedule_info = 2131558577;
        public static final int ecc_item_search_result = 2131558578;
        public static final int ecc_item_searching_consult = 2131558579;
        public static final int ecc_item_system_message = 2131558580;
        public static final int ecc_item_unread_counter = 2131558581;
        public static final int ecc_item_user_chat_file = 2131558582;
        public static final int ecc_item_user_image_from = 2131558583;
        public static final int ecc_item_user_text_with_file = 2131558584;
        public static final int ecc_layout_chip = 2131558585;
        public static final int ecc_open_graph_layout = 2131558586;
        public static final int ecc_rating_star = 2131558587;
        public static final int ecc_remote_push_expanded = 2131558588;
        public static final int ecc_remote_push_small = 2131558589;
        public static final int ecc_snackbar = 2131558590;
        public static final int ecc_view_bottom_attachment_sheet = 2131558591;
        public static final int ecc_view_bottom_gallery = 2131558592;
        public static final int ecc_view_progress_button = 2131558593;
        public static final int ecc_view_search_list = 2131558594;
        public static final int ecc_view_searchbar = 2131558595;
        public static final int ecc_view_welcome = 2131558596;

        private layout() {
        }
    }

    public static final class menu {
        public static final int ecc_menu_gallery = 2131689476;
        public static final int ecc_menu_user_phrase_sent_error = 2131689477;

        private menu() {
        }
    }

    public static final class plurals {
        public static final int ecc_files = 2131820553;
        public static final int ecc_images = 2131820554;
        public static final int ecc_new_messages = 2131820555;
        public static final int ecc_unread_messages = 2131820556;

        private plurals() {
        }
    }

    public static final class string {
        public static final int ecc_I = 2131952310;
        public static final int ecc_achieve_images_count_limit_message = 2131952311;
        public static final int ecc_allow = 2131952312;
        public static final int ecc_answer = 2131952313;
        public static final int ecc_ask_to_rate = 2131952314;
        public static final int ecc_attachment_settings_not_loaded = 2131952315;
        public static final int ecc_back_camera_could_not_start_error = 2131952316;
        public static final int ecc_bot = 2131952317;
        public static final int ecc_bytes = 2131952318;
        public static final int ecc_camera = 2131952319;
        public static final int ecc_camera_could_not_start_error = 2131952320;
        public static final int ecc_cancel = 2131952321;
        public static final int ecc_channel_name = 2131952322;
        public static final int ecc_check_connection = 2131952323;
        public static final int ecc_choose_file = 2131952324;
        public static final int ecc_close = 2131952325;
        public static final int ecc_connected = 2131952326;
        public static final int ecc_connected_female = 2131952327;
        public static final int ecc_consult = 2131952328;
        public static final int ecc_consult_portrait = 2131952329;
        public static final int ecc_contact_center = 2131952330;
        public static final int ecc_delete = 2131952331;
        public static final int ecc_disallowed_error_during_load_file = 2131952332;
        public static final int ecc_download = 2131952333;
        public static final int ecc_eft_dialog = 2131952334;
        public static final int ecc_empty_state_hint = 2131952335;
        public static final int ecc_error_no_file = 2131952336;
        public static final int ecc_error_when_chat_init = 2131952337;
        public static final int ecc_failed_to_open_file = 2131952338;
        public static final int ecc_file = 2131952339;
        public static final int ecc_file_not_found_error_during_load_file = 2131952340;
        public static final int ecc_file_not_supported = 2131952341;
        public static final int ecc_file_restricted_size_error_during_load_file = 2131952342;
        public static final int ecc_file_restricted_type_error_during_load_file = 2131952343;
        public static final int ecc_find_photos = 2131952344;
        public static final int ecc_folder_up = 2131952345;
        public static final int ecc_from = 2131952346;
        public static final int ecc_gallery = 2131952347;
        public static final int ecc_gbytes = 2131952348;
        public static final int ecc_hide = 2131952349;
        public static final int ecc_history_loading_message = 2131952350;
        public static final int ecc_hold_button_to_record_audio = 2131952351;
        public static final int ecc_image = 2131952352;
        public static final int ecc_in = 2131952353;
        public static final int ecc_input_hint = 2131952354;
        public static final int ecc_item_user_rate_header = 2131952355;
        public static final int ecc_item_user_rate_text = 2131952356;
        public static final int ecc_kbytes = 2131952357;
        public static final int ecc_left_female = 2131952358;
        public static final int ecc_library_not_init = 2131952359;
        public static final int ecc_loading = 2131952360;
        public static final int ecc_loading_animation = 2131952361;
        public static final int ecc_mbytes = 2131952362;
        public static final int ecc_media_description = 2131952363;
        public static final int ecc_message_deleted = 2131952364;
        public static final int ecc_message_not_sent = 2131952365;
        public static final int ecc_message_sending_is_unavailable = 2131952366;
        public static final int ecc_message_text_copied = 2131952367;
        public static final int ecc_message_were_unsent = 2131952368;
        public static final int ecc_no_cameras_detected = 2131952369;
        public static final int ecc_no_media_and_files_description = 2131952372;
        public static final int ecc_no_results_found = 2131952373;
        public static final int ecc_no_user_id = 2131952374;
        public static final int ecc_not_allowed_file_extension = 2131952375;
        public static final int ecc_not_allowed_file_size = 2131952376;
        public static final int ecc_not_enough_space = 2131952377;
        public static final int ecc_nothing_found = 2131952378;
        public static final int ecc_now_you_are_in_directory = 2131952379;
        public static final int ecc_on_your_device = 2131952380;
        public static final int ecc_operator = 2131952381;
        public static final int ecc_operator_avatar = 2131952382;
        public static final int ecc_operator_subtitle = 2131952383;
        public static final int ecc_permission_description_access_to_audio_recording_message = 2131952384;
        public static final int ecc_permission_description_access_to_audio_recording_title = 2131952385;
        public static final int ecc_permission_description_access_to_camera_message = 2131952386;
        public static final int ecc_permission_description_access_to_camera_title = 2131952387;
        public static final int ecc_permission_description_access_to_files_message = 2131952388;
        public static final int ecc_permission_description_access_to_files_title = 2131952389;
        public static final int ecc_permissions_camera_and_write_external_storage_help_text = 2131952390;
        public static final int ecc_permissions_help = 2131952391;
        public static final int ecc_permissions_read_external_storage_help_text = 2131952392;
        public static final int ecc_permissions_record_audio_help_text = 2131952393;
        public static final int ecc_permissions_settings = 2131952394;
        public static final int ecc_permissions_string_help_text = 2131952395;
        public static final int ecc_permissions_write_external_storage_help_text = 2131952396;
        public static final int ecc_photos = 2131952397;
        public static final int ecc_play_button = 2131952398;
        public static final int ecc_push_connected = 2131952399;
        public static final int ecc_push_connected_female = 2131952400;
        public static final int ecc_push_left = 2131952401;
        public static final int ecc_push_left_female = 2131952402;
        public static final int ecc_push_title = 2131952403;
        public static final int ecc_recently = 2131952404;
        public static final int ecc_repeat = 2131952405;
        public static final int ecc_repeat_sending = 2131952406;
        public static final int ecc_reply = 2131952407;
        public static final int ecc_request_failed = 2131952408;
        public static final int ecc_request_to_resolve_thread = 2131952409;
        public static final int ecc_request_to_resolve_thread_close = 2131952410;
        public static final int ecc_request_to_resolve_thread_open = 2131952411;
        public static final int ecc_saved_to_downloads = 2131952412;
        public static final int ecc_search_files = 2131952413;
        public static final int ecc_search_messages = 2131952414;
        public static final int ecc_search_more = 2131952415;
        public static final int ecc_search_photos = 2131952416;
        public static final int ecc_searching_operator = 2131952417;
        public static final int ecc_send = 2131952418;
        public static final int ecc_send_female = 2131952419;
        public static final int ecc_send_male = 2131952420;
        public static final int ecc_sending_files_not_allowed = 2131952421;
        public static final int ecc_sent_at = 2131952422;
        public static final int ecc_settings_not_loaded = 2131952423;
        public static final int ecc_some_error_during_load_file = 2131952424;
        public static final int ecc_talkback_search_icon = 2131952425;
        public static final int ecc_tbytes = 2131952426;
        public static final int ecc_thanks_for_rate = 2131952427;
        public static final int ecc_timeout_error_during_load_file = 2131952428;
        public static final int ecc_timeout_message = 2131952429;
        public static final int ecc_touch_to_download = 2131952430;
        public static final int ecc_touch_to_look = 2131952431;
        public static final int ecc_typing = 2131952432;
        public static final int ecc_unable_to_save = 2131952433;
        public static final int ecc_unexpected_error_during_load_file = 2131952434;
        public static final int ecc_unknown_operator = 2131952435;
        public static final int ecc_voice_message = 2131952436;
        public static final int ecc_voice_message_error = 2131952437;
        public static final int ecc_voice_message_is_processing = 2131952438;
        public static final int ecc_voice_message_slide_to_cancel = 2131952439;
        public static final int ecc_welcome_screen_subtitle_text = 2131952440;
        public static final int ecc_welcome_screen_title_text = 2131952441;
        public static final int ecc_yesterday = 2131952442;
        public static final int error_image = 2131952562;
        public static final int threads_user_agent = 2131953675;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Widget_AppCompat_Button_Borderless_BottomSheetButtonsStyle = 2132017403;
        public static final int CircularProgressButtonStyle = 2132017502;
        public static final int FileDialogStyleTransparent = 2132017526;
        public static final int InputEditTextStyle = 2132017541;
        public static final int PopupMenu = 2132017601;
        public static final int ThemeOverlay_ChatCenter_Slider_Consult = 2132017966;
        public static final int ThemeOverlay_ChatCenter_Slider_Preview = 2132017967;
        public static final int ThemeOverlay_ChatCenter_Slider_User = 2132017968;
        public static final int ThreadsGalleryStyle = 2132018076;
        public static final int ThreadsStyle = 2132018077;
        public static final int ThreadsStyleConsultPage = 2132018078;
        public static final int Translucent = 2132018081;
        public static final int Transparent = 2132018082;
        public static final int bottomButtonTransparent = 2132018474;
        public static final int consultBubble = 2132018479;
        public static final int menuItemTheme = 2132018494;
        public static final int menuItemThemeDark = 2132018495;
        public static final int timestamp = 2132018523;
        public static final int userBubble = 2132018524;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] BubbleMessageTextView = new int[]{2130969333};
        public static final int BubbleMessageTextView_last_line_extra_padding_symbols = 0;
        public static final int[] CircularProgressButton = new int[]{2130968946, 2130969266, 2130969858};
        public static final int CircularProgressButton_completed_drawable = 0;
        public static final int CircularProgressButton_in_progress_label = 1;
        public static final int CircularProgressButton_start_download_label = 2;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int ecc_backup_rules = 2132148224;
        public static final int ecc_provider_paths = 2132148225;

        private xml() {
        }
    }
}

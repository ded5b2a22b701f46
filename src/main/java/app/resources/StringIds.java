/*
 * Holds Android resource IDs as public static final int fields of a single class with no methods,
 * so other code can name a resource instead of writing its number. Some fields get their value
 * inline and are compile-time constants, which javac copies into every class that reads them. The
 * rest are blank finals that the static initializer at the end assigns, so callers read those from
 * this class at run time. No state changes after class initialization, and Java's own
 * initialization order is the only call order involved.
 */
package app.resources;

/**
 * A class of generated Android resource numeric IDs defined by this application and its
 * dependencies.
 */
@SuppressWarnings({"WeakerAccess", "HardCodedStringLiteral"})
public final class StringIds {
    // An inline value like this one makes the field a constant variable. Each use elsewhere is
    // compiled to the literal 2131886082, so a new value here only reaches callers once they are
    // recompiled, and reading the field does not start initialization of StringIds. Worked
    // example: 2131886082 is 0x7F120002 in hex. In Android's 0xPPTTEEEE ID layout that is package
    // byte 0x7F, type byte 0x12 and entry 0x0002.
    public static final int abc_action_bar_home_description = 2131886082;
    public static final int abc_action_bar_up_description = 2131886083;
    public static final int abc_action_menu_overflow_description = 2131886084;
    public static final int abc_action_mode_done = 2131886085;
    public static final int abc_activity_chooser_view_see_all = 2131886086;
    public static final int abc_activitychooserview_choose_application = 2131886087;
    public static final int abc_capital_off = 2131886088;
    public static final int abc_capital_on = 2131886089;
    public static final int abc_menu_alt_shortcut_label = 2131886090;
    public static final int abc_menu_ctrl_shortcut_label = 2131886091;
    public static final int abc_menu_delete_shortcut_label = 2131886092;
    public static final int abc_menu_enter_shortcut_label = 2131886093;
    public static final int abc_menu_function_shortcut_label = 2131886094;
    public static final int abc_menu_meta_shortcut_label = 2131886095;
    public static final int abc_menu_shift_shortcut_label = 2131886096;
    public static final int abc_menu_space_shortcut_label = 2131886097;
    public static final int abc_menu_sym_shortcut_label = 2131886098;
    public static final int abc_prepend_shortcut_label = 2131886099;
    public static final int abc_search_hint = 2131886100;
    public static final int abc_searchview_description_clear = 2131886101;
    public static final int abc_searchview_description_query = 2131886102;
    public static final int abc_searchview_description_search = 2131886103;
    public static final int abc_searchview_description_submit = 2131886104;
    public static final int abc_searchview_description_voice = 2131886105;
    public static final int abc_shareactionprovider_share_with = 2131886106;
    public static final int abc_shareactionprovider_share_with_application = 2131886107;
    public static final int abc_toolbar_collapse_description = 2131886108;
    // The values are not consecutive: the …108 just above is followed by …117 here. An ID
    // therefore cannot be derived from its neighbour by adding one; each one has to be read from
    // its own field.
    public static final int appbar_scrolling_view_behavior = 2131886117;
    public static final int bottom_sheet_behavior = 2131886137;
    public static final int bottomsheet_action_expand_halfway = 2131886138;
    // This is a blank final with no initializer. Java's definite-assignment rules require exactly
    // one assignment to it in the static block, so adding or dropping such a field without
    // matching that block fails compilation. Because it is not a constant expression, it cannot be
    // used as a switch case label or an annotation value, unlike the inline fields.
    public static final int button_add_note;
    public static final int button_apply_filters;
    // button_back is inline among blank finals, so it stays a compile-time constant. Its value
    // 2131886147 also falls numerically between button_apply_filters (…145) and button_cancel
    // (…151).
    public static final int button_back = 2131886147;
    public static final int button_cancel;
    public static final int button_close;
    public static final int button_completed;
    public static final int button_confirm_sending_message;
    public static final int button_create_contact;
    public static final int button_delete;
    public static final int button_delete_contact;
    public static final int button_deselect_all;
    public static final int button_edit;
    public static final int button_go_to_setting;
    public static final int button_import;
    public static final int button_import_phone_contacts;
    public static final int button_next;
    public static final int button_not_yet;
    public static final int button_see_all;
    public static final int button_select_all;
    public static final int button_send_to_contact;
    // These inline values rise by one per name, from …214 for the autofocus marker through …236
    // for cameraview_filter_vignette.
    public static final int cameraview_default_autofocus_marker = 2131886214;
    public static final int cameraview_filter_autofix = 2131886215;
    public static final int cameraview_filter_black_and_white = 2131886216;
    public static final int cameraview_filter_brightness = 2131886217;
    public static final int cameraview_filter_contrast = 2131886218;
    public static final int cameraview_filter_cross_process = 2131886219;
    public static final int cameraview_filter_documentary = 2131886220;
    public static final int cameraview_filter_duotone = 2131886221;
    public static final int cameraview_filter_fill_light = 2131886222;
    public static final int cameraview_filter_gamma = 2131886223;
    public static final int cameraview_filter_grain = 2131886224;
    public static final int cameraview_filter_grayscale = 2131886225;
    public static final int cameraview_filter_hue = 2131886226;
    public static final int cameraview_filter_invert_colors = 2131886227;
    public static final int cameraview_filter_lomoish = 2131886228;
    public static final int cameraview_filter_none = 2131886229;
    public static final int cameraview_filter_posterize = 2131886230;
    public static final int cameraview_filter_saturation = 2131886231;
    public static final int cameraview_filter_sepia = 2131886232;
    public static final int cameraview_filter_sharpness = 2131886233;
    public static final int cameraview_filter_temperature = 2131886234;
    public static final int cameraview_filter_tint = 2131886235;
    public static final int cameraview_filter_vignette = 2131886236;
    // Both captions are blank finals set in the static block. Their values 2131886237 and
    // 2131886238 continue directly after cameraview_filter_vignette (…236).
    public static final int caption_contact_whatsapp_number;
    public static final int caption_exempli_gratia;
    public static final int character_counter_content_description = 2131886243;
    public static final int character_counter_overflowed_content_description = 2131886244;
    public static final int character_counter_pattern = 2131886245;
    public static final int chip_text = 2131886247;
    public static final int clear_text_end_icon_content_description = 2131886251;
    // This run is consecutive, from …254 for the enable button through …268 for the wear update
    // text. A value is one more than the field above it.
    public static final int common_google_play_services_enable_button = 2131886254;
    public static final int common_google_play_services_enable_text = 2131886255;
    public static final int common_google_play_services_enable_title = 2131886256;
    public static final int common_google_play_services_install_button = 2131886257;
    public static final int common_google_play_services_install_text = 2131886258;
    public static final int common_google_play_services_install_title = 2131886259;
    public static final int common_google_play_services_notification_channel_name = 2131886260;
    public static final int common_google_play_services_notification_ticker = 2131886261;
    public static final int common_google_play_services_unknown_issue = 2131886262;
    public static final int common_google_play_services_unsupported_text = 2131886263;
    public static final int common_google_play_services_update_button = 2131886264;
    public static final int common_google_play_services_update_text = 2131886265;
    public static final int common_google_play_services_update_title = 2131886266;
    public static final int common_google_play_services_updating_text = 2131886267;
    public static final int common_google_play_services_wear_update_text = 2131886268;
    public static final int common_open_on_phone = 2131886269;
    public static final int common_signin_button_text = 2131886270;
    public static final int common_signin_button_text_long = 2131886271;
    public static final int crop_image_activity_no_permissions = 2131886284;
    public static final int crop_image_activity_title = 2131886285;
    public static final int crop_image_menu_crop = 2131886286;
    public static final int crop_image_menu_flip = 2131886287;
    public static final int crop_image_menu_flip_horizontally = 2131886288;
    public static final int crop_image_menu_flip_vertically = 2131886289;
    public static final int crop_image_menu_rotate_left = 2131886290;
    public static final int crop_image_menu_rotate_right = 2131886291;
    // The error group mixes both kinds of field. Here name order and value order also disagree:
    // error_icon_content_description (inline, …364) is declared before
    // error_uploaded_file_too_large, yet the latter gets the smaller …362 in the static block.
    public static final int error_field_is_invalid;
    public static final int error_field_is_required;
    public static final int error_icon_content_description = 2131886364;
    public static final int error_uploaded_file_too_large;
    public static final int exposed_dropdown_menu_content_description = 2131886368;
    public static final int fab_transformation_scrim_behavior = 2131886383;
    public static final int fab_transformation_sheet_behavior = 2131886384;
    public static final int fcm_fallback_notification_channel_label = 2131886387;
    public static final int folder_details_empty_title;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886433;
    public static final int icon_content_description = 2131886442;
    public static final int item_view_role_description = 2131886452;
    // Every label_ field is a blank final, so the whole group is resolved when StringIds
    // initializes rather than being inlined into callers. Values run from 2131886475 for
    // label_about to 2131886715 for label_you_sent_event_name, with gaps between many neighbours.
    public static final int label_about;
    public static final int label_about_empty_state;
    public static final int label_activity_history;
    public static final int label_add_contact;
    public static final int label_added_contact_note;
    public static final int label_address;
    public static final int label_all_labels;
    public static final int label_all_types;
    public static final int label_birthday;
    public static final int label_contact_added;
    public static final int label_contact_type;
    public static final int label_contact_viewed_item;
    public static final int label_copy_message;
    public static final int label_description;
    public static final int label_done;
    public static final int label_email_hint;
    public static final int label_facebook_messenger;
    public static final int label_first_name;
    public static final int label_import_contacts;
    public static final int label_import_contacts_message;
    public static final int label_importing_contacts;
    public static final int label_instagram;
    public static final int label_label;
    public static final int label_labels;
    public static final int label_last_name;
    public static final int label_linkedin;
    public static final int label_message_will_be_copied;
    public static final int label_messenger;
    public static final int label_method_email;
    // label_n_labels (…588) and label_n_types (…593) are five apart despite adjacent declarations,
    // again showing that neighbouring names do not imply neighbouring numbers.
    public static final int label_n_labels;
    public static final int label_n_types;
    public static final int label_new;
    public static final int label_no_contacts;
    public static final int label_no_contacts_message;
    public static final int label_no_label;
    public static final int label_no_labels;
    public static final int label_no_type;
    public static final int label_open_settings_message;
    public static final int label_phone_number;
    public static final int label_please_select;
    public static final int label_preferred_language;
    public static final int label_save;
    public static final int label_search;
    public static final int label_select_label_hint;
    public static final int label_send;
    public static final int label_send_dl_file;
    public static final int label_send_file_from_dl;
    public static final int label_send_sales_script;
    public static final int label_share_sheet_detail_description;
    public static final int label_share_via;
    public static final int label_sms;
    public static final int label_types;
    public static final int label_whats_app;
    public static final int label_you_sent_event_name;
    // These inline values step by one from …744 through …768 for
    // m3_sys_typescale_title_small_font.
    public static final int m3_ref_typeface_brand_display_regular = 2131886744;
    public static final int m3_ref_typeface_brand_medium = 2131886745;
    public static final int m3_ref_typeface_brand_regular = 2131886746;
    public static final int m3_ref_typeface_plain_medium = 2131886747;
    public static final int m3_ref_typeface_plain_regular = 2131886748;
    public static final int m3_sys_motion_easing_accelerated = 2131886749;
    public static final int m3_sys_motion_easing_decelerated = 2131886750;
    public static final int m3_sys_motion_easing_emphasized = 2131886751;
    public static final int m3_sys_motion_easing_linear = 2131886752;
    public static final int m3_sys_motion_easing_standard = 2131886753;
    public static final int m3_sys_typescale_body_large_font = 2131886754;
    public static final int m3_sys_typescale_body_medium_font = 2131886755;
    public static final int m3_sys_typescale_body_small_font = 2131886756;
    public static final int m3_sys_typescale_display_large_font = 2131886757;
    public static final int m3_sys_typescale_display_medium_font = 2131886758;
    public static final int m3_sys_typescale_display_small_font = 2131886759;
    public static final int m3_sys_typescale_headline_large_font = 2131886760;
    public static final int m3_sys_typescale_headline_medium_font = 2131886761;
    public static final int m3_sys_typescale_headline_small_font = 2131886762;
    public static final int m3_sys_typescale_label_large_font = 2131886763;
    public static final int m3_sys_typescale_label_medium_font = 2131886764;
    public static final int m3_sys_typescale_label_small_font = 2131886765;
    public static final int m3_sys_typescale_title_large_font = 2131886766;
    public static final int m3_sys_typescale_title_medium_font = 2131886767;
    public static final int m3_sys_typescale_title_small_font = 2131886768;
    // This run goes from …771 to …790. The easing names here repeat the m3_sys_motion_easing names
    // under a different prefix, but each has its own number.
    public static final int material_clock_display_divider = 2131886771;
    public static final int material_clock_toggle_content_description = 2131886772;
    public static final int material_hour_selection = 2131886773;
    public static final int material_hour_suffix = 2131886774;
    public static final int material_minute_selection = 2131886775;
    public static final int material_minute_suffix = 2131886776;
    public static final int material_motion_easing_accelerated = 2131886777;
    public static final int material_motion_easing_decelerated = 2131886778;
    public static final int material_motion_easing_emphasized = 2131886779;
    public static final int material_motion_easing_linear = 2131886780;
    public static final int material_motion_easing_standard = 2131886781;
    public static final int material_slider_range_end = 2131886782;
    public static final int material_slider_range_start = 2131886783;
    public static final int material_timepicker_am = 2131886784;
    public static final int material_timepicker_clock_mode_description = 2131886785;
    public static final int material_timepicker_hour = 2131886786;
    public static final int material_timepicker_minute = 2131886787;
    public static final int material_timepicker_pm = 2131886788;
    public static final int material_timepicker_select_time = 2131886789;
    public static final int material_timepicker_text_input_mode_description = 2131886790;
    // This is a blank final whose value 2131886799 comes from the static block; it sits between
    // material_timepicker_text_input_mode_description (…790) and the mtrl group (…837).
    public static final int message_cloud_image_error;
    // These inline values climb one at a time from …837 to …872 for mtrl_timepicker_confirm.
    public static final int mtrl_badge_numberless_content_description = 2131886837;
    public static final int mtrl_chip_close_icon_content_description = 2131886838;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886839;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886840;
    public static final int mtrl_picker_a11y_next_month = 2131886841;
    public static final int mtrl_picker_a11y_prev_month = 2131886842;
    public static final int mtrl_picker_announce_current_selection = 2131886843;
    public static final int mtrl_picker_cancel = 2131886844;
    public static final int mtrl_picker_confirm = 2131886845;
    public static final int mtrl_picker_date_header_selected = 2131886846;
    public static final int mtrl_picker_date_header_title = 2131886847;
    public static final int mtrl_picker_date_header_unselected = 2131886848;
    public static final int mtrl_picker_day_of_week_column_header = 2131886849;
    public static final int mtrl_picker_invalid_format = 2131886850;
    public static final int mtrl_picker_invalid_format_example = 2131886851;
    public static final int mtrl_picker_invalid_format_use = 2131886852;
    public static final int mtrl_picker_invalid_range = 2131886853;
    public static final int mtrl_picker_navigate_to_year_description = 2131886854;
    public static final int mtrl_picker_out_of_range = 2131886855;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886856;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886857;
    public static final int mtrl_picker_range_header_selected = 2131886858;
    public static final int mtrl_picker_range_header_title = 2131886859;
    public static final int mtrl_picker_range_header_unselected = 2131886860;
    public static final int mtrl_picker_save = 2131886861;
    public static final int mtrl_picker_text_input_date_hint = 2131886862;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886863;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886864;
    public static final int mtrl_picker_text_input_day_abbr = 2131886865;
    public static final int mtrl_picker_text_input_month_abbr = 2131886866;
    public static final int mtrl_picker_text_input_year_abbr = 2131886867;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886868;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886869;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886870;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886871;
    public static final int mtrl_timepicker_confirm = 2131886872;
    public static final int nav_app_bar_navigate_up_description = 2131886879;
    public static final int nav_app_bar_open_drawer_description = 2131886880;
    // All five fields here are inline and consecutive, from …965 to …969.
    public static final int password_toggle_content_description = 2131886965;
    public static final int path_password_eye = 2131886966;
    public static final int path_password_eye_mask_strike_through = 2131886967;
    public static final int path_password_eye_mask_visible = 2131886968;
    public static final int path_password_strike_through = 2131886969;
    public static final int pick_image_intent_chooser_title = 2131886972;
    // Name order and value order part here: search_menu_title is …020, while search_no_results,
    // declared next, gets …019 in the static block. The declarations follow the names, not the
    // numbers.
    public static final int search_menu_title = 2131887020;
    public static final int search_no_results;
    public static final int status_bar_notification_info_overflow = 2131887038;
    public static final int title_contact_methods;
    public static final int title_contacts;
    public static final int title_create_contact;
    public static final int title_did_send_event_to_contact;
    public static final int title_edit_contact;
    public static final int title_message_preview;
    // title_opportunities keeps an inline value (…083) while the title_ fields around it are blank
    // finals. Moving it into the static block would stop it from being usable in switch labels or
    // annotations.
    public static final int title_opportunities = 2131887083;
    public static final int title_sales_scripts;
    public static final int title_select_image;
    public static final int title_take_photo;
    // title_to_do holds the largest value, 2131887094 (0x7F1203F6), and
    // abc_action_bar_home_description the smallest, 2131886082 (0x7F120002). Every field therefore
    // lies in that range of 1012 and shares the upper half 0x7F12.
    public static final int title_to_do = 2131887094;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // This initializer runs once, when StringIds is first initialized. A read of any
        // blank-final field triggers that, but a read of an inline constant does not. No
        // assignment here reads another field, so their order has no effect on the results.
        // Assigning the same name twice is rejected by the compiler.
        button_add_note = 2131886143;
        button_apply_filters = 2131886145;
        button_cancel = 2131886151;
        button_close = 2131886153;
        button_completed = 2131886159;
        button_confirm_sending_message = 2131886160;
        button_create_contact = 2131886164;
        button_delete = 2131886165;
        button_delete_contact = 2131886166;
        button_deselect_all = 2131886167;
        button_edit = 2131886170;
        button_go_to_setting = 2131886172;
        button_import = 2131886176;
        button_import_phone_contacts = 2131886177;
        button_next = 2131886182;
        button_not_yet = 2131886183;
        button_see_all = 2131886192;
        button_select_all = 2131886196;
        button_send_to_contact = 2131886199;
        caption_contact_whatsapp_number = 2131886237;
        caption_exempli_gratia = 2131886238;
        error_field_is_invalid = 2131886358;
        error_field_is_required = 2131886359;
        error_uploaded_file_too_large = 2131886362;
        folder_details_empty_title = 2131886403;
        // label_about (…475) opens the label values; label_about_empty_state follows at …476, but
        // label_activity_history jumps to …478.
        label_about = 2131886475;
        label_about_empty_state = 2131886476;
        label_activity_history = 2131886478;
        label_add_contact = 2131886479;
        label_added_contact_note = 2131886480;
        label_address = 2131886481;
        label_all_labels = 2131886485;
        label_all_types = 2131886490;
        label_birthday = 2131886504;
        label_contact_added = 2131886517;
        label_contact_type = 2131886518;
        label_contact_viewed_item = 2131886522;
        label_copy_message = 2131886523;
        label_description = 2131886530;
        label_done = 2131886537;
        label_email_hint = 2131886542;
        label_facebook_messenger = 2131886549;
        label_first_name = 2131886553;
        label_import_contacts = 2131886564;
        label_import_contacts_message = 2131886565;
        label_importing_contacts = 2131886566;
        label_instagram = 2131886567;
        label_label = 2131886568;
        label_labels = 2131886569;
        label_last_name = 2131886571;
        label_linkedin = 2131886579;
        label_message_will_be_copied = 2131886582;
        label_messenger = 2131886583;
        label_method_email = 2131886584;
        label_n_labels = 2131886588;
        label_n_types = 2131886593;
        label_new = 2131886595;
        label_no_contacts = 2131886607;
        label_no_contacts_message = 2131886608;
        label_no_label = 2131886610;
        label_no_labels = 2131886611;
        label_no_type = 2131886617;
        label_open_settings_message = 2131886624;
        label_phone_number = 2131886631;
        label_please_select = 2131886632;
        label_preferred_language = 2131886634;
        label_save = 2131886647;
        label_search = 2131886649;
        label_select_label_hint = 2131886651;
        label_send = 2131886652;
        label_send_dl_file = 2131886654;
        label_send_file_from_dl = 2131886655;
        label_send_sales_script = 2131886656;
        label_share_sheet_detail_description = 2131886659;
        label_share_via = 2131886660;
        label_sms = 2131886664;
        label_types = 2131886699;
        label_whats_app = 2131886709;
        label_you_sent_event_name = 2131886715;
        // message_cloud_image_error is the only message_ field, and its …799 is set here rather
        // than inline, so callers read it at run time.
        message_cloud_image_error = 2131886799;
        // search_no_results is …019, one below the inline search_menu_title (…020) declared before
        // it.
        search_no_results = 2131887019;
        title_contact_methods = 2131887057;
        title_contacts = 2131887058;
        title_create_contact = 2131887059;
        title_did_send_event_to_contact = 2131887060;
        title_edit_contact = 2131887062;
        title_message_preview = 2131887065;
        title_sales_scripts = 2131887088;
        title_select_image = 2131887089;
        // title_take_photo is 2131887092. It falls between title_select_image (…089) above and the
        // inline title_to_do (…094), which keeps the title_ values rising in name order.
        title_take_photo = 2131887092;
    }
}

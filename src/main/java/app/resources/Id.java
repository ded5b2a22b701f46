/*
 * Re-exports view ids from the app's generated R class under camel-case names, so code in this
 * package can read them without naming R.id. Each constant takes its value straight from R.id, so
 * it is the same id that the views carry. If an id resource is removed or renamed, this class
 * stops compiling.
 */
package app.resources;

import com.senegence.android.senedots.R;

/** The app's view ids under the names the opportunity-manager bindings read. */
public final class Id {
  /**
   * The private constructor means the class can't be instantiated from outside; it only holds
   * constants.
   */
  private Id() {}

  /**
   * Each name is the resource name without underscores and with each later word capitalised; for
   * example btn_next becomes btnNext and ch_filters becomes chFilters.
   */
  public static final int btnNext = R.id.btn_next;
  public static final int card = R.id.card;
  /**
   * card_cancel keeps its underscore, so code reads it under the resource name itself and not a
   * camel-case form.
   */
  public static final int card_cancel = R.id.card_cancel;
  public static final int chFilters = R.id.ch_filters;
  public static final int chipLabel = R.id.chip_label;
  public static final int chipType = R.id.chip_type;
  public static final int contactList = R.id.contact_list;
  public static final int contactsEmpty = R.id.contacts_empty;
  public static final int contactsImport = R.id.contacts_import;
  public static final int cvMessage = R.id.cv_message;
  public static final int cvNewLabel = R.id.cv_new_label;
  public static final int cvSearch = R.id.cv_search;
  public static final int dlRoot = R.id.dl_root;
  public static final int etEnterNewLabel = R.id.et_enter_new_label;
  public static final int fabAddContact = R.id.fab_add_contact;
  public static final int flActions = R.id.fl_actions;
  public static final int ivAvatar = R.id.iv_avatar;
  public static final int ivCheck = R.id.iv_check;
  public static final int ivCopy = R.id.iv_copy;
  public static final int ivCover = R.id.iv_cover;
  public static final int ivEventCover = R.id.iv_event_cover;
  public static final int ivFolderEmpty = R.id.iv_folder_empty;
  public static final int ivMore = R.id.iv_more;
  public static final int ivPlay = R.id.iv_play;
  public static final int ivSend = R.id.iv_send;
  public static final int llBottomMenu = R.id.ll_bottom_menu;
  public static final int llContactInfo = R.id.ll_contact_info;
  /**
   * llDLPreview writes the dl part of ll_dl_preview in capitals, so this name does not follow the
   * camel-case rule above.
   */
  public static final int llDLPreview = R.id.ll_dl_preview;
  public static final int llFolderEmpty = R.id.ll_folder_empty;
  public static final int llSendToContact = R.id.ll_send_to_contact;
  public static final int loadingContacts = R.id.loading_contacts;
  public static final int loadingFilters = R.id.loading_filters;
  public static final int loadingScripts = R.id.loading_scripts;
  /**
   * These constants are plain int resource ids, not views.
   */
  public static final int progressBar = R.id.progress_bar;
  public static final int rvContacts = R.id.rv_contacts;
  public static final int rvContent = R.id.rv_content;
  public static final int rvLabels = R.id.rv_labels;
  public static final int rvSalesScripts = R.id.rv_sales_scripts;
  public static final int rvShareMethods = R.id.rv_share_methods;
  public static final int searchView = R.id.search_view;
  public static final int tagsContainer = R.id.tags_container;
  public static final int tilNewLabel = R.id.til_new_label;
  public static final int toolbar = R.id.toolbar;
  public static final int tvApplyFilters = R.id.tv_apply_filters;
  public static final int tvBack = R.id.tv_back;
  public static final int tvCancel = R.id.tv_cancel;
  public static final int tvContactName = R.id.tv_contact_name;
  public static final int tvContentMessage = R.id.tv_content_message;
  public static final int tvContentTitle = R.id.tv_content_title;
  public static final int tvDone = R.id.tv_done;
  public static final int tvEventMessage = R.id.tv_event_message;
  public static final int tvEventName = R.id.tv_event_name;
  public static final int tvEventTime = R.id.tv_event_time;
  public static final int tvImport = R.id.tv_import;
  public static final int tvLabelsEdit = R.id.tv_labels_edit;
  public static final int tvLabelsEmpty = R.id.tv_labels_empty;
  public static final int tvLabelsTitle = R.id.tv_labels_title;
  public static final int tvMessage = R.id.tv_message;
  public static final int tvName = R.id.tv_name;
  public static final int tvNewLabel = R.id.tv_new_label;
  public static final int tvNoItems = R.id.tv_no_items;
  public static final int tvNoResult = R.id.tv_no_result;
  public static final int tvSeeAll = R.id.tv_see_all;
  public static final int tvSelectImage = R.id.tv_select_image;
  public static final int tvSelectLabelHint = R.id.tv_select_label_hint;
  public static final int tvSendContact = R.id.tv_send_contact;
  public static final int tvTakePhoto = R.id.tv_take_photo;
  public static final int tvTitle = R.id.tv_title;
  public static final int vDivider = R.id.v_divider;
  /**
   * The entries run in alphabetical order of their constant names, and this one ends the list.
   */
  public static final int zenneNixNav = R.id.zenne_nix_nav;
}

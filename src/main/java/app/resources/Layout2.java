/*
 * Re-exports layout resource ids from the app's generated R class as constants in this package.
 */
package app.resources;

import com.senegence.android.senedots.R;

/** The app's layouts under the holder the opportunity-manager code reads. */
public final class Layout2 {
  /**
   * The private constructor means the class can't be instantiated from outside; it only holds
   * constants.
   */
  private Layout2() {}

  /**
   * The names match the layout names one for one, so each constant can be passed wherever a layout
   * resource id is expected.
   */
  public static final int dialog_dl_sale_script_preview = R.layout.dialog_dl_sale_script_preview;
  public static final int dialog_media_picker = R.layout.dialog_media_picker;
  public static final int dialog_sale_script_preview = R.layout.dialog_sale_script_preview;
  public static final int dialog_sales_script_host = R.layout.dialog_sales_script_host;
  public static final int item_contact_label = R.layout.item_contact_label;
  public static final int item_contact_type = R.layout.item_contact_type;
  public static final int item_disclaimer = R.layout.item_disclaimer;
  public static final int item_sale_script_loader = R.layout.item_sale_script_loader;
  public static final int item_select_all_button = R.layout.item_select_all_button;
  public static final int item_selectable_contact = R.layout.item_selectable_contact;
  public static final int layout_add_contact_labels = R.layout.layout_add_contact_labels;
}

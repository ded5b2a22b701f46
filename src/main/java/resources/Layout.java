/*
 * Each constant copies one opportunity-manager or sales-script layout id from the app's R class.
 * Code in this package reads the layouts through these names instead of through R.
 */
package resources;

import com.senegence.android.senedots.R;

/** The app's layouts under the holder the opportunity-manager bindings read. */
public final class Layout {
  /**
   * Private so the holder is never instantiated; only its static fields are read.
   */
  private Layout() {}

  public static final int fragment_opp_man_contact_list = R.layout.fragment_opp_man_contact_list;
  public static final int fragment_opp_man_contacts_list_popup = R.layout.fragment_opp_man_contacts_list_popup;
  public static final int fragment_opp_man_import_contact = R.layout.fragment_opp_man_import_contact;
  public static final int fragment_opp_man_sale_script_preview = R.layout.fragment_opp_man_sale_script_preview;
  public static final int fragment_opp_man_sharesheet = R.layout.fragment_opp_man_sharesheet;
  public static final int fragment_sales_scripts_common = R.layout.fragment_sales_scripts_common;
  public static final int fragment_sales_scripts_root = R.layout.fragment_sales_scripts_root;
}

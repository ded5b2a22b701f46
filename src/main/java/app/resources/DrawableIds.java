package app.resources;

import com.senegence.android.senedots.R;

/** The app's drawable ids under the names the opportunity-manager screens read. */
public final class DrawableIds {
  private DrawableIds() {}

  public static final int ic_file_placeholder_48dp = R.drawable.ic_file_placeholder_48dp;
}

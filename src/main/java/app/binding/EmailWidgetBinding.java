/*
 * Gives typed access to the fifteen children of a contact-us e-mail card, from the header icon,
 * title and description through the recipient and attachment lists and the message input with its
 * layout and labels, to the send row with its progress bar and sent icon. inflate builds the card
 * and passes it to bind, and bind can also wrap a card inflated elsewhere. bind checks every child
 * in a fixed order and either returns a binding holding them all or throws on the first one
 * missing, so a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.senegence.android.senedots.R;

/**
 * Holds a contact us e-mail widget: header, recipients, message, attachments and the send button.
 */
public final class EmailWidgetBinding {
  /**
   * Read through getRoot; it is the LinearLayout passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final TextView attachmentsText;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final ImageView contactUsAttachment;

  @NonNull
  public final TextView descriptionText;

  /**
   * messageLayout and yourMessageInput are separate lookups: the input is found by its own id, not
   * reached through the layout.
   */
  @NonNull
  public final CommonTextInputLayout messageLayout;

  @NonNull
  public final RecyclerView recipientsList;

  /**
   * The send control is bound as a text view, not a Button, so a compatible text view must sit
   * under send_button.
   */
  @NonNull
  public final TranslatableCompatTextView sendButton;

  @NonNull
  public final LinearLayout sendContainer;

  @NonNull
  public final ProgressBar sendProgress;

  @NonNull
  public final ImageView sentIcon;

  @NonNull
  public final TranslatableCompatTextView subjectLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TranslatableCompatEditText yourMessageInput;

  @NonNull
  public final TranslatableCompatTextView yourMessageLabel;

  /**
   * Called only from bind, after every lookup succeeded, so each argument is non-null.
   */
  private EmailWidgetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView attachmentsList, @NonNull TextView attachmentsText, @NonNull ImageView channelIcon, @NonNull ImageView contactUsAttachment, @NonNull TextView descriptionText, @NonNull CommonTextInputLayout messageLayout, @NonNull RecyclerView recipientsList, @NonNull TranslatableCompatTextView sendButton, @NonNull LinearLayout sendContainer, @NonNull ProgressBar sendProgress, @NonNull ImageView sentIcon, @NonNull TranslatableCompatTextView subjectLabel, @NonNull TextView titleText, @NonNull TranslatableCompatEditText yourMessageInput, @NonNull TranslatableCompatTextView yourMessageLabel) {
    this.rootView = rootView;
    this.attachmentsList = attachmentsList;
    this.attachmentsText = attachmentsText;
    this.channelIcon = channelIcon;
    this.contactUsAttachment = contactUsAttachment;
    this.descriptionText = descriptionText;
    this.messageLayout = messageLayout;
    this.recipientsList = recipientsList;
    this.sendButton = sendButton;
    this.sendContainer = sendContainer;
    this.sendProgress = sendProgress;
    this.sentIcon = sentIcon;
    this.subjectLabel = subjectLabel;
    this.titleText = titleText;
    this.yourMessageInput = yourMessageInput;
    this.yourMessageLabel = yourMessageLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card stays detached and its root layout params are not
   * applied.
   */
  @NonNull
  public static EmailWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params while false stops the inflater attaching; when attachToParent
    // is true the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_us_type_email_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailWidgetBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the first child not found.
    int id;
    // Any break skips the constructor call and lands on the throw after the block; finishing the
    // block always returns.
    missingId: {
      id = R.id.attachments_list;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; a found view of an incompatible class throws ClassCastException at this assignment.
      RecyclerView attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.attachments_text;
      TextView attachmentsText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsText == null) {
        break missingId;
      }

      id = R.id.channel_icon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.contact_us_attachment;
      ImageView contactUsAttachment = ViewBindings.findChildViewById(rootView, id);
      if (contactUsAttachment == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.message_layout;
      CommonTextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.recipients_list;
      // Both lists are only located here; nothing in bind sets adapters or layout managers on
      // them.
      RecyclerView recipientsList = ViewBindings.findChildViewById(rootView, id);
      if (recipientsList == null) {
        break missingId;
      }

      id = R.id.send_button;
      TranslatableCompatTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_container;
      LinearLayout sendContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendContainer == null) {
        break missingId;
      }

      id = R.id.send_progress;
      // sendProgress, sentIcon and sendButton are checked separately, even though all three belong
      // to the send row.
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.sent_icon;
      ImageView sentIcon = ViewBindings.findChildViewById(rootView, id);
      if (sentIcon == null) {
        break missingId;
      }

      id = R.id.subject_label;
      TranslatableCompatTextView subjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (subjectLabel == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.your_message_input;
      TranslatableCompatEditText yourMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (yourMessageInput == null) {
        break missingId;
      }

      id = R.id.your_message_label;
      TranslatableCompatTextView yourMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourMessageLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen children exist; the root must be a LinearLayout or the cast
      // throws.
      return new EmailWidgetBinding((LinearLayout) rootView, attachmentsList, attachmentsText, channelIcon, contactUsAttachment, descriptionText, messageLayout, recipientsList, sendButton, sendContainer, sendProgress, sentIcon, subjectLabel, titleText, yourMessageInput, yourMessageLabel);
    }
    // For example, if only sent_icon and title_text are missing, the checks break at sent_icon,
    // since it comes first, and the message ends in :id/sent_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so a card lacking a required child fails when bound rather than at a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the reason rows in code and turns a tap into a FlagBody for the host, which must put the
 * reasons in the arguments and call setOnSubmit. A custom reason waits in customReason while
 * OtherFlagReasonActivity collects its text, and the result callback reads it back.
 */
package flagreasons

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.flag.model.FlagReason
import com.evrinex.evrinex.bundleFlag.view.ui.OtherFlagReasonActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import util.dp

/**
 * Bottom sheet listing the flag reasons passed under "flag_reasons_list_extra". Tapping one sends
 * it through the submit callback and closes the sheet; a custom reason first asks for its free
 * text in OtherFlagReasonActivity and is sent with that text as the comment.
 */
class FlagReasonsSheet : BottomSheetDialogFragment() {

    /**
     * Left null, taps on plain reasons still close the sheet but nothing is submitted.
     */
    private var onSubmit: ((FlagBody) -> Unit)? = null

    /**
     * Kept across the launch, since the activity result does not carry the reason.
     */
    private var customReason: FlagReason? = null

    /**
     * The result API must be registered before the fragment is created, hence a field initialiser.
     */
    private val customReasonText = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val text = result.data?.getStringExtra("custom_flag_reason_value")
        val reason = customReason
        // Cancel, a missing text or a lost reason leaves the sheet open and sends nothing.
        if (result.resultCode == Activity.RESULT_OK && text != null && reason != null) {
            onSubmit?.invoke(FlagBody(reason.hydraId, text))
            dismiss()
        }
    }

    fun setOnSubmit(onSubmit: (FlagBody) -> Unit) {
        this.onSubmit = onSubmit
    }

    /**
     * The cast to a generic list cannot be checked and getSerializable(String) is deprecated on
     * newer APIs; a missing or other-typed argument gives an empty list and an empty sheet.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val reasons: List<FlagReason>
        get() = arguments?.getSerializable("flag_reasons_list_extra") as? List<FlagReason> ?: emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        reasons.forEach { reason ->
            list.addView(TextView(inflater.context).apply {
                text = reason.title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setPadding(dp(16), dp(12), dp(16), dp(12))
                setOnClickListener {
                    if (reason.isCustom) {
                        customReason = reason
                        customReasonText.launch(
                            Intent(requireContext(), OtherFlagReasonActivity::class.java)
                                .putExtra("flag_reason_name_extra", reason.title)
                        )
                    } else {
                        // A plain reason is sent with only its hydraId and closes the sheet at
                        // once.
                        onSubmit?.invoke(FlagBody(reason.hydraId))
                        dismiss()
                    }
                }
            })
        }
        return list
    }
}
